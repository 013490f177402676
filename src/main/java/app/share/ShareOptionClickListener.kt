/*
 * Reacts to taps on template options, with the action chosen by kind: 0 cycles the image scale
 * type, 1 toggles page orientation, 2 opens a grid dialog, and any other value opens a margin
 * slider dialog. The toggles change the activity's template in place and save it at once through
 * updateTemplate. The dialogs bind a slider layout to the same template and leave saving to
 * ShareDialogClickListener or MarginSliderListener.
 */
package app.share

import android.view.View
import android.view.WindowManager
import android.view.Gravity
import android.content.DialogInterface
import app.model.storage.Template
import app.ui.binding.SliderBaseBinding
import app.ui.binding.SliderPanelBinding
import app.cloud.DismissClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.share.TemplateShareActivity

class ShareOptionClickListener(private val docId: String?, private val activity: TemplateShareActivity, private val name: String?, private val kind: Int) : View.OnClickListener {

    /**
     * Same as the primary constructor with the first two arguments swapped.
     */
    constructor(activity: TemplateShareActivity, docId: String?, name: String?, kind: Int) : this(docId, activity, name, kind)

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                if (docId != null) {
                    activity.template.let {
                        // The cycle order is CENTER_INSIDE, CENTER_CROP, STRETCH, then back to
                        // CENTER_INSIDE; any unknown value restarts the cycle at CENTER_INSIDE.
                        if (it.scaleType == Template.SCALE_CENTER_INSIDE) {
                            it.scaleType = Template.SCALE_CENTER_CROP
                        } else if (it.scaleType == Template.SCALE_CENTER_CROP) {
                            it.scaleType = Template.SCALE_STRETCH
                        } else if (it.scaleType == Template.SCALE_STRETCH) {
                            it.scaleType = Template.SCALE_CENTER_INSIDE
                        } else {
                            it.scaleType = Template.SCALE_CENTER_INSIDE
                        }
                        activity.updateTemplate(it, name, docId)
                    }
                }
            }
            1 -> {
                if (docId != null) {
                    activity.template.let {
                        // Landscape and portrait swap, and an unknown orientation falls back to
                        // portrait.
                        if (it.pageOrientation == Template.ORIENTATION_PORTRAIT) {
                            it.pageOrientation = Template.ORIENTATION_LANDSCAPE
                        } else if (it.pageOrientation == Template.ORIENTATION_LANDSCAPE) {
                            it.pageOrientation = Template.ORIENTATION_PORTRAIT
                        } else {
                            it.pageOrientation = Template.ORIENTATION_PORTRAIT
                        }
                        activity.updateTemplate(it, name, docId)
                    }
                }
            }
            2 -> {
                val dialogBinding = SliderPanelBinding.inflate(
                    activity.layoutInflater
                )
                val builder = MaterialAlertDialogBuilder(activity)
                builder.setView(dialogBinding.root)
                with(builder) {
                    // The layout's settings variable receives the live template object, the same
                    // one that is later edited when Apply is pressed.
                    dialogBinding.settings = activity.template

                    val btnClick = activity.getString(R.string.apply)
                    // The Apply button reads rows and columns from this binding's sliders; with a
                    // null docId the dialog still opens, but Apply saves nothing.
                    val listen = ShareDialogClickListener(docId, activity, name, dialogBinding)

                    with(this.create()){
                        this.setButton(DialogInterface.BUTTON_POSITIVE, btnClick, listen)
                        this.setButton(DialogInterface.BUTTON_NEUTRAL, activity.getString(R.string.cancel), DismissClickListener())
                        this.show()
                        // Window settings are applied after show(), which places the dialog at the
                        // bottom of the screen without dimming the content behind it.
                        window?.setGravity(Gravity.BOTTOM)
                        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    }
                }
            }
            else -> {
                // Kinds 3 and above, and negative kinds, land here.
                val dialogBinding = SliderBaseBinding.inflate(
                    activity.layoutInflater
                )
                val builder = MaterialAlertDialogBuilder(activity)
                builder.setView(dialogBinding.root)
                with(builder) {
                    dialogBinding.settings = activity.template

                    val listen = MarginSliderListener(docId, activity, name)
                    // No buttons are added, because the margin is saved each time the slider is
                    // released rather than when the dialog closes.
                    dialogBinding.slider.addOnSliderTouchListener(listen)

                    with(this.create()) {
                        this.show()
                        window?.setGravity(Gravity.BOTTOM)
                        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    }
                }
            }
        }
    }
}
