// Stand-in for Remote Config's internal ConfigFetchHandler: the steps the code's dispatchers name.
// Nothing is fetched, so each finds no new config.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Date;
import java.util.Map;

public class ConfigFetchHandler {
    public static class FetchResponse {
    }

    public static Task<FetchResponse> b(FetchResponse response, ConfigContainer container) {
        return Tasks.forResult(response);
    }

    public static Object c(ConfigFetchHandler self, Date time, Task<?> task) {
        return Tasks.forResult(new FetchResponse());
    }

    public static Object d(ConfigFetchHandler self, Map<String, String> headers, Task<?> task) {
        return Tasks.forResult(new FetchResponse());
    }
}
