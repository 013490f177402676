package sources;

/** A source of state that a SearchFieldBinding can be built on (it holds it as its lock). */
public interface StateSource {
}
