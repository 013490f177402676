// Stand-in for App Check's internal PlayIntegrityAppCheckProvider: the step the code's dispatcher names.
package com.google.firebase.appcheck.playintegrity.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appcheck.internal.AppCheckTokenResponse;

public class PlayIntegrityAppCheckProvider {
    public static Task<AppCheckTokenResponse> b(AppCheckTokenResponse response) {
        return Tasks.forResult(response);
    }
}
