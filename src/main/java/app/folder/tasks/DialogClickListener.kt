package app.folder.tasks

import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.binding.folder.FolderEditPropertyBinding
import app.category.SaveDocumentClickListener
import app.category.categoryQueryContinuation
import app.model.AeroCategory
import app.model.storage.ColorItem
import app.ui.binding.SearchBarBase
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.main.MainActivity

/**
 * Done buttons of two home-screen dialogs. Built with a shared PDF's Uri, it saves a PDF that
 * needs no password into the chosen category (the password path's SaveDocumentClickListener, with
 * no password and no completion callback). Built with a user category, it saves the edited title
 * and the colour picked in the palette.
 */
class DialogClickListener private constructor(
    private val save: SaveDocumentClickListener?,
    private val binding: FolderEditPropertyBinding?,
    private val activity: MainActivity,
    private val category: AeroCategory?,
    private val selectedColor: Ref.ObjectRef<ColorItem?>?,
    private val alertDialog: AlertDialog?
) : View.OnClickListener {

    constructor(
        category: Ref.ObjectRef<*>,
        activity: MainActivity,
        binding: SearchBarBase,
        uri: Uri,
        dialog: BottomSheetDialog
    ) : this(SaveDocumentClickListener(category, activity, binding, uri, "", dialog) {}, null, activity, null, null, null)

    constructor(
        binding: FolderEditPropertyBinding,
        activity: MainActivity,
        category: AeroCategory,
        selectedColor: Ref.ObjectRef<ColorItem?>,
        alertDialog: AlertDialog
    ) : this(null, binding, activity, category, selectedColor, alertDialog)

    override fun onClick(v: View) {
        if (save != null) return save.onClick(v)
        val binding = binding ?: return
        val title = binding.etCategoryTitle.text.toString()
        if (title.isBlank()) {
            binding.etCategoryTitle.error = activity.getString(R.string.invalid_new_name_title)
            return
        }
        val edited = category!!.copy()
        edited.title = title
        selectedColor?.element?.let { edited.baseColor = it.colorCode }
        val viewModel = activity.getMainViewModel()
        viewModel.viewModelScope.launch { categoryQueryContinuation(viewModel, edited) }
        alertDialog?.dismiss()
    }
}
