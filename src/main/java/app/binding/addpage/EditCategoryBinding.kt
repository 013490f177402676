package app.binding.addpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.UUID
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.model.WorkSpec

/**
 * One name the code gives to several small holders: the file picker's view binding (root layout,
 * done button, toolbar), a view-model provider for an owner and factory, a one-time work request
 * builder for a worker class, and the crop-ratio list's layout manager, snap helper and activity.
 */
class EditCategoryBinding {
    var rootLayout: View? = null
    var rootView: View? = null
    var actionButton: View? = null
    var toolbar: View? = null

    private var provider: ViewModelProvider? = null
    private var request: OneTimeWorkRequest.Builder? = null

    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    /** A name dialog's views (ActionClickListener kind 5): the name input and the layout that shows its error. */
    var editText: View? = null
    var textLayout: View? = null

    constructor(rootLayout: View, rootView: View, actionButton: View, toolbar: View) {
        this.rootLayout = rootLayout
        this.rootView = rootView
        this.actionButton = actionButton
        this.toolbar = toolbar
    }

    /** The built-in category's properties dialog (layout category_edit_property): title and subtitle. */
    constructor(root: View, titleLayout: TextInputLayout, titleInput: TextInputEditText, subtitleInput: TextInputEditText) {
        this.rootView = root
        this.titleLayout = titleLayout
        this.titleInput = titleInput
        this.subtitleInput = subtitleInput
    }

    var titleLayout: View? = null
    var titleInput: View? = null
    var subtitleInput: View? = null
    val root: View get() = rootView!!
    val etCategoryTitle: TextInputEditText get() = titleInput as TextInputEditText
    val etCategorySubtitle: TextInputEditText get() = subtitleInput as TextInputEditText

    /** The name field, as the editing screen's save dialog names it. */
    val textInput: TextInputEditText get() = etCategoryTitle

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): EditCategoryBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EditCategoryBinding {
            val root = inflater.inflate(tech.cybevel.ixdavan.R.layout.category_edit_property, parent, attachToParent)
            return EditCategoryBinding(
                root,
                androidx.core.view.ViewCompat.requireViewById<TextInputLayout>(root, tech.cybevel.ixdavan.R.id.category_title_layout),
                androidx.core.view.ViewCompat.requireViewById<TextInputEditText>(root, tech.cybevel.ixdavan.R.id.et_category_title),
                androidx.core.view.ViewCompat.requireViewById<TextInputEditText>(root, tech.cybevel.ixdavan.R.id.et_category_subtitle)
            )
        }
    }

    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) {
        provider = ViewModelProvider(owner, factory)
    }

    /** kind 22 builds a one-time request for the worker class. */
    constructor(kind: Int, workerClass: Class<out ListenableWorker>) {
        request = OneTimeWorkRequest.Builder(workerClass)
        workSpec = WorkSpec(UUID.randomUUID().toString(), workerClass.name)
    }

    constructor(layoutManager: LinearLayoutManager, snapHelper: Any, activity: Any) {
        first = layoutManager
        second = snapHelper
        third = activity
    }

    fun <T : ViewModel> get(modelClass: Class<T>): T = provider!!.get(modelClass)

    /** The request's spec as the callers fill it; build() takes its input from here. */
    lateinit var workSpec: WorkSpec

    fun build(): OneTimeWorkRequest = request!!.setInputData(workSpec.input).build()

    /** A disk-cache put's writer: its encoder writes data to the entry's file with options. */
    lateinit var data: Any
    var options: Any? = null
    var encoder: Any? = null

    /** The document-tag DAO's database and its insert and update adapters, as ItemWriter runs them. */
    @JvmField var database: Any? = null
    @JvmField var writeDao: Any? = null
    @JvmField var updateDao: Any? = null
}
