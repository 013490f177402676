// Stand-in for Remote Config's internal ConfigRealtimeHttpClient: the step the code's dispatcher
// names. There are no realtime updates here.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigRealtimeHttpClient {
    public static Object a(ConfigRealtimeHttpClient self, Task<?> installationTask, Task<?> task) {
        return Tasks.forResult(null);
    }
}
