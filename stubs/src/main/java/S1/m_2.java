// Stands in for WorkManager's SerialExecutorImpl (obfuscated name): runs tasks one after another.
package S1;

import java.util.concurrent.Executor;

public class m_2 extends androidx.work.impl.utils.SerialExecutorImpl {
    public m_2(Executor executor) {
        super(executor);
    }
}
