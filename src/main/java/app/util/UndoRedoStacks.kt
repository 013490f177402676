package app.util

import app.adapter.ProgressListener
import app.model.AeroCategory
import app.ui.binding.ActionListBinding
import app.ui.binding.DualListBindingBase
import kotlin.jvm.internal.Ref
import tech.cybevel.ixdavan.ui.scanner.ScannerActivity

/**
 * A category picked in a category list: kind 22 sets the scanner's category and enables its
 * confirm button; other kinds store it in the shared selection and check the dialog's binding.
 */
class UndoRedoStacks(private val kind: Int, private val target: Any, private val binding: Any) : ProgressListener {
    override fun onProgress(progress: AeroCategory) {
        when (kind) {
            22 -> {
                (target as ScannerActivity).category = progress
                (binding as ActionListBinding).setEnabled(true)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element = progress
                when (binding) {
                    is app.ui.binding.InputListBindingBase -> binding.setChecked(true)
                    is app.ui.binding.ListPanelBinding -> binding.setSelected(true)
                    is app.ui.binding.ToggleButtonBinding2 -> binding.setEnabled(true)
                    else -> (binding as DualListBindingBase).setChecked(true)
                }
            }
        }
    }
}
