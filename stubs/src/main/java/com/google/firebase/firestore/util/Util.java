// Stand-in for Firestore's internal util.Util: the step the code's dispatcher names.
package com.google.firebase.firestore.util;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Util {
    public static Object e(Task<?> task) {
        return task.isSuccessful() ? Tasks.forResult(null) : Tasks.forException(task.getException());
    }
}
