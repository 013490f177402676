package app.folder.tasks

import android.net.Uri
import app.category.SaveDocumentClickListener
import app.ui.binding.SearchBarBase
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import tech.cybevel.ixdavan.ui.main.MainActivity

/**
 * Saves a shared PDF that needs no password into the chosen category: the same action as the
 * password path's SaveDocumentClickListener, with no password and no completion callback.
 */
fun DialogClickListener(
    category: Ref.ObjectRef<*>,
    activity: MainActivity,
    binding: SearchBarBase,
    uri: Uri,
    dialog: BottomSheetDialog
) = SaveDocumentClickListener(category, activity, binding, uri, "", dialog) {}
