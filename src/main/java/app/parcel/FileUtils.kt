package app.parcel

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File

// Path and string helpers: stored paths start with "/" and are appended to a base directory.
object FileUtils {
    @JvmStatic
    fun concat(a: String?, b: String?): String = a + b

    @JvmStatic
    fun joinPath(dir: File?, path: String?): String = "$dir$path"

    @JvmStatic
    fun buildPath(dir: File?, path: String?): String = joinPath(dir, path)

    @JvmStatic
    fun resolvePath(dir: File?, path: String?): String = joinPath(dir, path)

    @JvmStatic
    fun resolve(dir: File?, path: String?): String = joinPath(dir, path)

    @JvmStatic
    fun pathOf(dir: File?, path: String?): String = joinPath(dir, path)

    // A name of "report.pdf" with ".png" gives "report.pdf.png".
    @JvmStatic
    fun withExtension(name: String?, extension: String): String = name + extension

    // (7, 2, "share", "_", ".jpg") gives "share_7_2.jpg".
    @JvmStatic
    fun createFileName(id: Any?, index: Any?, prefix: String, separator: String, extension: String): String =
        prefix + separator + id + separator + index + extension

    @JvmStatic
    fun userCollection(db: FirebaseFirestore, root: String, uid: String, name: String): CollectionReference =
        db.collection(root).document(uid).collection(name)

    @JvmStatic
    fun userDocuments(db: FirebaseFirestore, root: String, uid: String, name: String): CollectionReference =
        userCollection(db, root, uid, name)
}
