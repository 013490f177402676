package app.io.streams;

/** A shared resource: created once by createPool, released by shutdownPool. */
public interface PoolProvider {
    Object createPool();

    void shutdownPool(Object instance);
}
