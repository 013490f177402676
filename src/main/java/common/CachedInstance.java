package common;

import java.util.concurrent.Executor;

/** The cached direct executor: runs each command at once on the calling thread. */
public class CachedInstance implements Executor {
    public static CachedInstance instance;

    private final int kind;

    public CachedInstance(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
