package app.io.streams;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/** Thread helpers for the pools PoolProvider creates. */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    /** Daemon threads named from pattern, its %d replaced by 0, 1, 2, ... in creation order. */
    public static ThreadFactory namedThreadFactory(String pattern) {
        AtomicLong count = new AtomicLong();
        ThreadFactory base = Executors.defaultThreadFactory();
        return runnable -> {
            Thread thread = base.newThread(runnable);
            thread.setName(String.format(java.util.Locale.ROOT, pattern, count.getAndIncrement()));
            thread.setDaemon(true);
            return thread;
        };
    }
}
