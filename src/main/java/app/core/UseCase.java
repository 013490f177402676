package app.core;

/** A camera use case, known by the id of its info. */
public interface UseCase {
    Info getInfo();

    interface Info {
        String getId();
    }
}
