// Stands in for WorkManager's main-thread executor (obfuscated name, a merged class with a kind):
// posts each task to the main looper.
package G;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class e_2 implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public e_2(Object owner, int kind) {
    }

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
