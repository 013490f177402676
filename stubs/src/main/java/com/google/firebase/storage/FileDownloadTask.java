// Stand-in for Cloud Storage's FileDownloadTask. Its result is typed Object like UploadTask's; the
// result is a TaskSnapshot.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class FileDownloadTask extends StorageTask<Object> {
    FileDownloadTask(Task<Object> task, TaskSnapshot snapshot) {
        super(task, snapshot);
    }

    public static class TaskSnapshot extends StorageTask.SnapshotBase {
        TaskSnapshot(long bytes) {
            super(bytes);
        }
    }
}
