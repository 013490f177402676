package app.common

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File

object PathUtils {
    /** Stored paths start with "/" and are relative to [dir], so the two are joined as they stand. */
    @JvmStatic
    fun join(dir: File?, path: String?): String = "$dir$path"

    /** collection/document/collection, e.g. users/<uid>/ixdavan. */
    @JvmStatic
    fun collection(db: FirebaseFirestore, root: String, id: String, child: String): CollectionReference =
        db.collection(root).document(id).collection(child)
}
