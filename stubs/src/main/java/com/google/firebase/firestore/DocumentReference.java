// Stand-in for Firestore's DocumentReference: reads and writes go straight to the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        synchronized (firestore) {
            return Tasks.forResult(new DocumentSnapshot(this, firestore.documents.get(path)));
        }
    }

    public Task<Void> set(Object data) {
        return run(() -> write(data, false));
    }

    public Task<Void> set(Object data, SetOptions options) {
        return run(() -> write(data, true));
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        return run(() -> update(fields(field, value, moreFieldsAndValues)));
    }

    public Task<Void> delete() {
        return run(this::remove);
    }

    void write(Object data, boolean merge) {
        synchronized (firestore) {
            Map<String, Object> fields = Mapper.toMap(data);
            Map<String, Object> previous = firestore.documents.get(path);
            Map<String, Object> result = merge && previous != null ? Mapper.copy(previous) : new LinkedHashMap<>();
            Mapper.merge(result, fields);
            firestore.documents.put(path, result);
        }
    }

    void update(Map<String, Object> fields) {
        synchronized (firestore) {
            Map<String, Object> previous = firestore.documents.get(path);
            if (previous == null) throw new IllegalStateException("NOT_FOUND: No document to update: " + path);
            Map<String, Object> result = Mapper.copy(previous);
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                Mapper.setPath(result, entry.getKey(), Mapper.serialize(entry.getValue()));
            }
            firestore.documents.put(path, result);
        }
    }

    void remove() {
        synchronized (firestore) {
            firestore.documents.remove(path);
        }
    }

    static Map<String, Object> fields(String field, Object value, Object[] more) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put(field, value);
        for (int i = 0; i + 1 < more.length; i += 2) fields.put((String) more[i], more[i + 1]);
        return fields;
    }

    private static Task<Void> run(Runnable write) {
        try {
            write.run();
            return Tasks.forResult(null);
        } catch (RuntimeException e) {
            return Tasks.forException(new FirebaseFirestoreException(e.getMessage()));
        }
    }
}
