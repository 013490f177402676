// Stand-in for Firestore's internal TransactionRunner: only the steps the code's dispatchers name.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * One shared task, settled by whichever of a or c runs first; later calls change nothing.
 */
public class TransactionRunner {
    private final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    public static void a(TransactionRunner self, Transaction transaction, Task<?> task) {
        if (task.isSuccessful()) self.source.trySetResult(task.getResult());
        else self.source.trySetException(task.getException());
    }

    public static void c(TransactionRunner self, Task<?> userTask, Task<?> task) {
        if (task.isSuccessful()) self.source.trySetResult(userTask.getResult());
        else self.source.trySetException(task.getException());
    }

    public Task<Object> getTask() {
        return source.getTask();
    }
}
