/*
 * Static helpers that Java can call. All five join functions pass the directory and path unchanged
 * to PathUtils.join, and both collection functions pass their arguments to PathUtils.collection.
 * concat and withExtension only append one string to the other.
 */
package app.parcel

import app.common.PathUtils
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File

/** Path and name helpers: stored paths start with "/" and are joined to their base dir as they stand. */
object FileUtils {
    /**
     * With a null argument, concat and withExtension insert the text "null", since Kotlin string
     * concatenation renders null that way.
     */
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    @JvmStatic
    fun joinPath(dir: File?, path: String?): String = PathUtils.join(dir, path)

    @JvmStatic
    fun buildPath(dir: File?, path: String?): String = PathUtils.join(dir, path)

    @JvmStatic
    fun pathOf(dir: File?, path: String?): String = PathUtils.join(dir, path)

    @JvmStatic
    fun resolve(dir: File?, path: String?): String = PathUtils.join(dir, path)

    @JvmStatic
    fun resolvePath(dir: File?, path: String?): String = PathUtils.join(dir, path)

    @JvmStatic
    fun withExtension(name: String?, extension: String): String = name + extension

    /** e.g. ("share", "_") for document 12, page 3 gives "share_12_3.jpg". */
    @JvmStatic
    fun createFileName(docId: Int, pageNo: Int, prefix: String, separator: String, extension: String): String =
        "$prefix$separator$docId$separator$pageNo$extension"

    /**
     * Given the same root, id and child, userCollection and userDocuments make the same
     * PathUtils.collection call.
     */
    @JvmStatic
    fun userCollection(db: FirebaseFirestore, root: String, id: String, child: String): CollectionReference =
        PathUtils.collection(db, root, id, child)

    @JvmStatic
    fun userDocuments(db: FirebaseFirestore, root: String, id: String, child: String): CollectionReference =
        PathUtils.collection(db, root, id, child)
}
