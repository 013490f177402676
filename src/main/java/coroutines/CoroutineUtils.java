package coroutines;

/** Base of the collection classes in app.collections. */
public abstract class CoroutineUtils {
}
