/*
 * Wires up each part of the setup screen as its ViewStub inflates, with kind naming the layout.
 * Each branch binds the inflated view with DataBindingUtil, casts it to the expected binding and
 * attaches click, editor-action or pattern listeners. The PIN-entry and confirm-PIN bindings are
 * also stored on the activity as securityHelper and settingsHelper. The listeners for the other
 * stubs read those fields to reach the PIN fields.
 */
package app.setup

import android.view.View
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding.PatternButtonBinding
import app.ui.binding.PatternInputBinding
import app.ui.binding.PinEntryBinding
import app.ui.binding.PinEntryBindingBase
import app.ui.binding.SelectableCardBinding
import app.ui.binding.ToggleButtonBinding
import app.ui.click.ClickDispatcher
import tech.cybevel.ixdavan.ui.setup.SecurityActivity

class SecurityInflateListener (val activity: SecurityActivity, val kind: Int ) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, view: View) {
        val activity = activity
        when(kind) {
            0 -> {
                val binder = activity.binding
                binder.setSelectedColor(1)
                // The nullable cast tolerates bind returning null, but a binding of the wrong type
                // still throws ClassCastException.
                val securityBinding = DataBindingUtil.bind<ViewDataBinding>(view) as SelectableCardBinding?
                securityBinding?.apply {
                    // The secondary card maps to kind 0, which focuses the PIN field, and the
                    // primary card maps to kind 1, which only changes colour.
                    this.secondaryCard.setOnClickListener(SecurityClickListener(activity, 0))
                    this.primaryCard.setOnClickListener(SecurityClickListener(activity, 1))
                }
            }
            1 -> {
                val pinBinding = DataBindingUtil.bind<ViewDataBinding>(view) as PinEntryBindingBase?
                activity.securityHelper = pinBinding
                pinBinding?.apply {
                    val pinListener = PinEditorActionListener(activity, this as PinEntryBindingBase)
                    this.pinView.setOnEditorActionListener(pinListener)
                    // Submit goes through ClickDispatcher with code 16, while the keyboard Done
                    // key goes through PinEditorActionListener.
                    this.submitButton.setOnClickListener(ClickDispatcher(16, activity, pinBinding))
                }
            }
            2 -> {
                val confirmPinBinding = DataBindingUtil.bind<ViewDataBinding>(view) as PinEntryBinding?
                activity.settingsHelper = confirmPinBinding
                // settingsHelper is what PinEditorActionListener uses to move focus here, so this
                // stub must inflate before that focus change can happen.
                confirmPinBinding?.apply {
                    this.pinView.setOnEditorActionListener(
                        ConfirmPinEditorActionListener(
                            activity,
                            confirmPinBinding,
                            view
                        )
                    )
                    this.submitButton.setOnClickListener(ClickDispatcher(17, activity, confirmPinBinding))
                }
            }
            3 -> {
                val patternInputBinding = DataBindingUtil.bind<ViewDataBinding>(view) as PatternInputBinding?
                patternInputBinding?.apply {
                    // Kind 0 makes the listener write the drawn pattern into this
                    // PatternInputBinding.
                    this.patternView.patternListeners.add(PatternListener(this, 0))
                    this.confirmButton.setOnClickListener(ClickDispatcher(18, activity, this))
                }
            }
            4 -> {
                val buttonBinding = DataBindingUtil.bind<ViewDataBinding>(view) as PatternButtonBinding?
                buttonBinding?.apply {
                    // Kind 1 makes the listener write into the password field, and submit then
                    // saves through SecurityClickListener kind 2.
                    patternView.patternListeners.add(PatternListener(buttonBinding, 1))
                    val siv = SecurityClickListener(activity, 2)
                    submitButton.setOnClickListener(siv)
                }
            }
            else -> {
                // Every other kind, negatives included, lands here, and kind 3 makes the button
                // finish the activity.
                val toggleBinding = DataBindingUtil.bind<ViewDataBinding>(view) as ToggleButtonBinding?
                toggleBinding?.button?.setOnClickListener(SecurityClickListener(activity, 3))
            }
        }
    }
}
