// Stand-in for Firestore's Query over one collection: orderBy (documents without the field drop
// out, as in Firestore), startAfter a snapshot, and limit.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final List<String> orderFields = new ArrayList<>();
    private final List<Direction> orderDirections = new ArrayList<>();
    private DocumentSnapshot after;
    private long limit = -1;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    private Query copy() {
        Query query = new Query(firestore, path);
        query.orderFields.addAll(orderFields);
        query.orderDirections.addAll(orderDirections);
        query.after = after;
        query.limit = limit;
        return query;
    }

    public Query orderBy(String field, Direction direction) {
        Query query = copy();
        query.orderFields.add(field);
        query.orderDirections.add(direction);
        return query;
    }

    /**
     * Any limit is accepted here (0 gives no documents, below 0 means no limit), whereas Firestore
     * throws IllegalArgumentException for a limit that is not positive.
     */
    public Query limit(long limit) {
        Query query = copy();
        query.limit = limit;
        return query;
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        Query query = copy();
        query.after = snapshot;
        return query;
    }

    /**
     * The returned Task is already complete, whereas Firestore's get completes asynchronously.
     */
    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> matched = new ArrayList<>();
        synchronized (firestore) {
            String prefix = path + "/";
            for (Map.Entry<String, Map<String, Object>> entry : firestore.documents.entrySet()) {
                String key = entry.getKey();
                if (!key.startsWith(prefix) || key.indexOf('/', prefix.length()) >= 0) continue;
                boolean hasFields = true;
                for (String field : orderFields) hasFields &= Mapper.getPath(entry.getValue(), field) != null;
                if (hasFields) matched.add(new DocumentSnapshot(new DocumentReference(firestore, key), entry.getValue()));
            }
        }
        matched.sort(this::compare);
        List<DocumentSnapshot> result = new ArrayList<>();
        for (DocumentSnapshot snapshot : matched) {
            if (after != null && compare(snapshot, after) <= 0) continue;
            if (limit >= 0 && result.size() >= limit) break;
            result.add(snapshot);
        }
        return Tasks.forResult(new QuerySnapshot(result));
    }

    private int compare(DocumentSnapshot a, DocumentSnapshot b) {
        for (int i = 0; i < orderFields.size(); i++) {
            int c = Mapper.compareValues(a.get(orderFields.get(i)), b.get(orderFields.get(i)));
            if (c != 0) return orderDirections.get(i) == Direction.DESCENDING ? -c : c;
        }
        // Ties go by ascending document ID, whereas Firestore orders them in the direction of the
        // last orderBy.
        return a.getId().compareTo(b.getId());
    }
}
