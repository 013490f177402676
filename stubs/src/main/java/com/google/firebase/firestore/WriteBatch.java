// Stand-in for Firestore's WriteBatch: commit applies every queued write, or none if one fails.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<Runnable> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference reference, Object data) {
        writes.add(() -> reference.write(data, false));
        return this;
    }

    public WriteBatch update(DocumentReference reference, String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> fields = DocumentReference.fields(field, value, moreFieldsAndValues);
        writes.add(() -> reference.update(fields));
        return this;
    }

    /**
     * Completes before returning and can run again, replaying the same writes, whereas Firestore's
     * commit is asynchronous and a committed batch throws IllegalStateException on further use.
     */
    public Task<Void> commit() {
        synchronized (firestore) {
            Map<String, Map<String, Object>> before = new HashMap<>(firestore.documents);
            try {
                for (Runnable write : writes) write.run();
                return Tasks.forResult(null);
            } catch (RuntimeException e) {
                firestore.documents.clear();
                firestore.documents.putAll(before);
                return Tasks.forException(new FirebaseFirestoreException(e.getMessage()));
            }
        }
    }
}
