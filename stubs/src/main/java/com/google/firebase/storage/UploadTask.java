// Stand-in for Cloud Storage's UploadTask. Its result is typed Object because the code's listeners
// on it are typed Any; the result is a TaskSnapshot.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class UploadTask extends StorageTask<Object> {
    UploadTask(Task<Object> task, TaskSnapshot snapshot) {
        super(task, snapshot);
    }

    public static class TaskSnapshot extends StorageTask.SnapshotBase {
        TaskSnapshot(long bytes) {
            super(bytes);
        }
    }
}
