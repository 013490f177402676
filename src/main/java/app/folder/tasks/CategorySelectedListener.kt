/*
 * Records the category passed to onProgress in a caller-owned Ref.ObjectRef and marks the owner
 * binding as selected. Code holding the same ref reads the choice later; ImportDocumentsTask, for
 * instance, does nothing while its ref element is null.
 */
package app.folder.tasks

import app.adapter.ProgressListener
import app.ui.binding.ButtonListBinding
import kotlin.jvm.internal.Ref
import app.model.AeroCategory

class CategorySelectedListener(
    private val categoryRef: Ref.ObjectRef<AeroCategory?>,
    private val owner: ButtonListBinding,
    private val type: Int
) : ProgressListener {

    override fun onProgress(category: AeroCategory) {
        // Both branches run identical steps, so every type value gives the same result.
        when (type) {
            0 -> {
                // Type 0：设置当前分类，并更新绑定状态
                categoryRef.element = category
                owner.setSelected(true)
            }
            else -> {
                // 其他类型：同样设置当前分类，并更新绑定状态
                categoryRef.element = category
                owner.setSelected(true)
            }
        }
    }
}
