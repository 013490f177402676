/*
 * Binds one AeroField to a list row card: title, value, an action button whose icon depends on the
 * field type, a marker icon and a copy button. It also routes taps on those views back to the
 * screen held by a FieldHandler. Setters store a value, OR a bit into dirtyFlags_5 and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and touches only
 * the views whose bits were set. Bit 0x20, set by invalidateAll, forces every view update and
 * attaches all four listeners. Clicks and long clicks read field, position and handler at the
 * moment of the event, not from the last binding pass.
 */
package app.ui.binding

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.e_2 as ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.adapters.BindingAdapters
import app.callback.ClickListener
import app.callback.ItemLongClickListener
import app.callback.LongClickHandler
import app.callback.OnItemClickListener
import app.compat.ContextColors
import app.document.actions.FieldHandler
import app.model.AeroField
import app.permissions.PermissionRequester
import com.bumptech.glide.c_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import java.io.Serializable
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import tech.cybevel.ixdavan.ui.fields.AddFieldActivity

/**
 * Holds the views cast from bindings by index: 0 card, 1 icon, 2 title, 3 value, 4 action button,
 * 5 copy button. It is also the click and long-click target of its own listeners.
 */
open class AeroFieldBinding private constructor(
    _root: View,
    bindings: Array<Any?>
) : FieldBinding(_root), OnItemClickListener, ItemLongClickListener {
    @JvmField
    var field: AeroField? = null
    @JvmField
    var position: Int = 0
    @JvmField
    var marked: Boolean = false
    @JvmField
    var isIconVisibile: Boolean = false
    @JvmField
    var handler: FieldHandler? = null
    @JvmField
    val cardView: MaterialCardView = bindings[0] as MaterialCardView
    @JvmField
    val tvTitle: TextView = bindings[2] as TextView
    @JvmField
    val tvValue: TextView = bindings[3] as TextView
    /**
     * Pending-change bits: 0x1 field, 0x2 position, 0x4 isIconVisibile, 0x8 handler, 0x10 marked,
     * 0x20 everything. It starts at all ones, but the init block replaces that with 0x20 before
     * any pass.
     */
    @JvmField
    var dirtyFlags_5: Long = -0x1L
    @JvmField
    val ivIcon: ImageView
    @JvmField
    val ivAction: MaterialButton
    @JvmField
    val copyButton: MaterialButton
    @JvmField
    val copyButtonOnClickListener: ClickListener
    @JvmField
    val cardLongClickListener: LongClickHandler
    @JvmField
    val ivActionOnClickListener: ClickListener
    @JvmField
    val cardClickListener: ClickListener

    /**
     * Public entry point. The private constructor expects the six bound views in the index order
     * that the field initializers and the init block cast them.
     */
    constructor(_root: View) : this(_root, ViewDataBinding.O(_root, 6, null))

    override fun getCategory(): AeroField? = field

    override fun getCard(): MaterialCardView = cardView

    init {
        this.cardView.setTag(null)
        this.tvTitle.setTag(null)
        this.tvValue.setTag(null)
        this.ivIcon = bindings[1] as ImageView
        this.ivIcon.setTag(null)
        this.ivAction = bindings[4] as MaterialButton
        this.ivAction.setTag(null)
        this.copyButton = bindings[5] as MaterialButton
        this.copyButton.setTag(null)
        setRootTag(_root)
        // The first arguments 1, 3 and 4 match the sourceId values that onClick branches on. The
        // long-click handler takes no id because onLongClick does not check which view fired.
        this.copyButtonOnClickListener = ClickListener(4, 0, this)
        this.cardLongClickListener = LongClickHandler(this)
        this.ivActionOnClickListener = ClickListener(3, 0, this)
        this.cardClickListener = ClickListener(1, 0, this)
        // Runs last, so the first pass sees only bit 0x20, which binds every view and attaches the
        // listeners. field must be set before that pass, because the 0x21 block dereferences it
        // with !!.
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // Copies and clears the bits in one locked step, so a setter called while the views are
        // being updated marks the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = dirtyFlags_5
            dirtyFlags_5 = 0L
        }
        val androidxDatabindingViewDataBindingField: AeroField? = field
        val androidxDatabindingViewDataBindingIsIconVisibile = isIconVisibile
        val androidxDatabindingViewDataBindingMarked = marked
        // 0x21 means the field changed or a full rebind was requested; only then are title and
        // value read from it.
        val fieldDirty = dirtyFlags and 0x21L
        var markedDrawable: Drawable? = null
        val actionVisibility = 0
        val titleIsNull: Boolean
        val fieldTitle: String?
        val fieldValue: String?
        if (fieldDirty != 0L) {
            if (androidxDatabindingViewDataBindingField != null) {
                fieldTitle = androidxDatabindingViewDataBindingField.title
                fieldValue = androidxDatabindingViewDataBindingField.value
            } else {
                fieldTitle = null
                fieldValue = null
            }
            titleIsNull = fieldTitle == null
            if (fieldDirty != 0L) {
                if (titleIsNull) {
                    // 0x400/0x800 and the other high bits exist only in this local copy. They
                    // record which branch was taken and steer the emptiness check below.
                    dirtyFlags = dirtyFlags or 0x800L
                } else {
                    dirtyFlags = dirtyFlags or 0x400L
                }
            }
        } else {
            fieldTitle = null
            fieldValue = null
            titleIsNull = false
        }
        val iconDirty = dirtyFlags and 0x24L
        val iconVisibility: Int
        if (iconDirty != 0L) {
            if (iconDirty != 0L) {
                dirtyFlags = dirtyFlags or if (androidxDatabindingViewDataBindingIsIconVisibile) 0x80L else 0x40L
            }
            // The icon is GONE unless isIconVisibile is true; 0 is View.VISIBLE.
            iconVisibility = if (!androidxDatabindingViewDataBindingIsIconVisibile) View.GONE else 0
        } else {
            iconVisibility = 0
        }
        val markedDirty = dirtyFlags and 0x30L
        if (markedDirty != 0L) {
            if (markedDirty != 0L) {
                dirtyFlags = dirtyFlags or if (androidxDatabindingViewDataBindingMarked) 0x200L else 0x100L
            }
            val context: Context
            val drawableId: Int
            // Picks one of two drawables by marked, but only when bit 0x10 or 0x20 is set;
            // otherwise markedDrawable stays null and is not applied.
            if (androidxDatabindingViewDataBindingMarked) {
                context = ivIcon.context
                drawableId = 2131230863
            } else {
                context = ivIcon.context
                drawableId = 2131230864
            }
            markedDrawable = c_2.u(context, drawableId)
        }
        // A title is hidden when it is null or empty. For example, "" sets 0x400, isEmpty gives
        // true, so the title becomes GONE; null takes the titleIsNull branch below and is also
        // hidden; "Name" stays visible.
        var titleHidden = if ((0x400L and dirtyFlags) != 0L && fieldTitle != null) fieldTitle.isEmpty() else false
        val titleDirty = dirtyFlags and 0x21L
        val titleVisibility: Int
        if (titleDirty != 0L) {
            if (titleIsNull) {
                titleHidden = true
            }
            if (titleDirty != 0L) {
                dirtyFlags = dirtyFlags or if (titleHidden) 0x2000L else 0x1000L
            }
            titleVisibility = if (titleHidden) View.GONE else 0
        } else {
            titleVisibility = 0
        }
        // Listeners are attached only on a full rebind, not when single values change, so the same
        // listener objects stay on the views.
        if ((0x20L and dirtyFlags) != 0L) {
            this.cardView.setOnClickListener(cardClickListener)
            this.cardView.setOnLongClickListener(cardLongClickListener)
            this.ivAction.setOnClickListener(ivActionOnClickListener)
            this.copyButton.setOnClickListener(copyButtonOnClickListener)
        }
        if ((0x21L and dirtyFlags) != 0L) {
            BindingAdapters.bindText(tvTitle, fieldTitle)
            tvTitle.setVisibility(titleVisibility)
            BindingAdapters.bindText(tvValue, fieldValue)
            val button = this.ivAction
            val checkedField = androidxDatabindingViewDataBindingField!!
            // The action button is hidden only for type "Text"; any other type, including null,
            // shows it.
            button.setVisibility(if (checkedField.type == "Text") View.GONE else actionVisibility)
            val type = checkedField.type
            // Only Location, Email and Contact set an icon, matching the three types onClick
            // branch 3 acts on. Any other type keeps whatever icon the button already had.
            if (type != null) {
                when (type) {
                    "Location" -> button.setIcon(ContextColors.getDrawable(button.context, 2131230905))
                    "Email" -> button.setIcon(ContextColors.getDrawable(button.context, 2131230886))
                    "Contact" -> button.setIcon(ContextColors.getDrawable(button.context, 2131230856))
                }
            }
        }
        if ((dirtyFlags and 0x24L) != 0L) {
            ivIcon.setVisibility(iconVisibility)
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            ivIcon.setImageDrawable(markedDrawable)
        }
    }

    /**
     * Reports true while any bit from a setter or from invalidateAll is still waiting for
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags_5 != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the bits rather than ORing them, since every mask in executeBindings includes 0x20.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags_5 = 0x20L
        }
        requestRebind()
    }

    /**
     * Maps ids to setters: 42 field, 56 position, 35 isIconVisibile, 11 handler, 64 marked; any
     * other id returns false. A null or mismatched value for position or for either boolean fails
     * the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (42 == variableId) {
            setField(variable as AeroField?)
        }
        else if (56 == variableId) {
            setPosition(variable as Int)
        }
        else if (35 == variableId) {
            setIsIconVisibile(variable as Boolean)
        }
        else if (11 == variableId) {
            setHandler(variable as FieldHandler?)
        }
        else {
            if (64 != variableId) {
                return false
            }
            setMarked(variable as Boolean)
        }
        return true
    }

    /**
     * handler only feeds the click callbacks. Bit 0x8 matches no mask in executeBindings, so the
     * pass it schedules changes no view.
     */
    fun setHandler(handler: FieldHandler?) {
        this.handler = handler
        synchronized(this) {
            dirtyFlags_5 = dirtyFlags_5 or 0x8L
        }
        w()
        requestRebind()
    }

    fun setIsIconVisibile(isIconVisibile: Boolean) {
        this.isIconVisibile = isIconVisibile
        synchronized(this) {
            dirtyFlags_5 = dirtyFlags_5 or 0x4L
        }
        w()
        requestRebind()
    }

    fun setField(field: AeroField?) {
        this.field = field
        synchronized(this) {
            dirtyFlags_5 = dirtyFlags_5 or 0x1L
        }
        w()
        requestRebind()
    }

    /**
     * As with handler, no mask reads bit 0x2; position is used only by the card click and long
     * click to toggle selection.
     */
    fun setPosition(position: Int) {
        this.position = position
        synchronized(this) {
            dirtyFlags_5 = dirtyFlags_5 or 0x2L
        }
        w()
        requestRebind()
    }

    fun setMarked(marked: Boolean) {
        this.marked = marked
        synchronized(this) {
            dirtyFlags_5 = dirtyFlags_5 or 0x10L
        }
        w()
        requestRebind()
    }

    // sourceId 1: card, 3: action button, 4: copy button
    override fun onClick(viewArg: View?, sourceId: Int) {
        // Every branch does nothing while handler is null; otherwise each one uses !! on field.
        when (sourceId) {
            1 -> {
                val androidxDatabindingViewDataBindingField = field
                val androidxDatabindingViewDataBindingPosition = position
                val androidxDatabindingViewDataBindingHandler = handler
                if (androidxDatabindingViewDataBindingHandler != null) {
                    val aeroField = androidxDatabindingViewDataBindingField!!
                    val activity = androidxDatabindingViewDataBindingHandler.activity
                    // Ignores the tap unless the activity is at least STARTED. Outside selection
                    // mode it opens AddFieldActivity with the page at the pager's current index,
                    // the document and this field. In selection mode it toggles this row's
                    // position instead.
                    if ((activity.lifecycle as LifecycleRegistry).currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
                        if (!activity.binding.selectionMode) {
                            val intent = Intent(activity, AddFieldActivity::class.java)
                            intent.putExtra("page", activity.thumbnails[activity.binding.viewPager.currentItem] as Serializable)
                            intent.putExtra("document", activity.document)
                            intent.putExtra("field", aeroField)
                            activity.startActivity(intent)
                        }
                        else {
                            activity.toggleSelection(androidxDatabindingViewDataBindingPosition)
                        }
                    }
                }
            }
            3 -> {
                val androidxDatabindingViewDataBindingField = field
                val androidxDatabindingViewDataBindingHandler = handler
                if (androidxDatabindingViewDataBindingHandler != null) {
                    val aeroField = androidxDatabindingViewDataBindingField!!
                    val type = aeroField.type
                    if (type != null) {
                        val activity = androidxDatabindingViewDataBindingHandler.activity
                        when (type) {
                            "Location" -> {
                                // Uri.encode keeps spaces but escapes other reserved characters: a
                                // value of "x y,z" gives "geo:0,0?q=x y%2Cz". setPackage limits
                                // the intent to that one package.
                                val uri = Uri.parse("geo:0,0?q=" + Uri.encode(aeroField.value, " "))
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                intent.setPackage("com.google.android.apps.maps")
                                activity.startActivity(intent)
                            }
                            "Email" -> {
                                // Prefills a single recipient from value, with an empty subject
                                // and body, and shows it through a chooser.
                                val intent = Intent(Intent.ACTION_SEND)
                                intent.setType("text/plain")
                                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(aeroField.value))
                                intent.putExtra(Intent.EXTRA_SUBJECT, "")
                                intent.putExtra(Intent.EXTRA_TEXT, "")
                                activity.startActivity(Intent.createChooser(intent, activity.getString(2131886215)))
                            }
                            "Contact" -> {
                                // Calls directly when CALL_PHONE is granted. Otherwise it requests
                                // the permission through resultLauncher, unless a rationale should
                                // be shown, in which case the tap does nothing.
                                if (ContextColors.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                    val callIntent = Intent(Intent.ACTION_CALL)
                                    callIntent.setData(Uri.parse("tel:" + aeroField.value))
                                    activity.startActivity(callIntent)
                                }
                                else if (!PermissionRequester.shouldShowRationale(activity, Manifest.permission.CALL_PHONE)) {
                                    activity.resultLauncher.launch(Manifest.permission.CALL_PHONE)
                                }
                            }
                        }
                    }
                }
            }
            4 -> {
                val androidxDatabindingViewDataBindingField = field
                val androidxDatabindingViewDataBindingHandler = handler
                if (androidxDatabindingViewDataBindingHandler != null) {
                    val aeroField = androidxDatabindingViewDataBindingField!!
                    val activity = androidxDatabindingViewDataBindingHandler.activity
                    val manager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val title = aeroField.title
                    // The clip label falls back to "AeroClip" when the title is null or empty; the
                    // clip text is the field's value.
                    manager.setPrimaryClip(
                        ClipData.newPlainText(
                            if (title != null && title.length != 0) aeroField.title else "AeroClip",
                            aeroField.value
                        )
                    )
                    val value = aeroField.value
                    // The toast is shown only for a non-null value and is anchored on the
                    // activity's info layout.
                    if (value != null) {
                        val activityFieldsActivityBindingInfoBottomSheet = activity.binding.infoLayout
                        activity.showCustomToast(
                            activityFieldsActivityBindingInfoBottomSheet,
                            activity.getString(2131886758),
                            value,
                            2131230862
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns false only when handler is null; otherwise it consumes the long press even if the
     * activity is below STARTED. When STARTED, it enters selection mode if needed and toggles this
     * position, so the first long press both starts selection and selects the row.
     */
    override fun onLongClick(view: View?): Boolean {
        val androidxDatabindingViewDataBindingField = field
        val androidxDatabindingViewDataBindingPosition = position
        val androidxDatabindingViewDataBindingHandler = handler
        var handled = false
        if (androidxDatabindingViewDataBindingHandler != null) {
            // The !! requires field to be set whenever a handler is.
            androidxDatabindingViewDataBindingField!!
            val activity = androidxDatabindingViewDataBindingHandler.activity
            if ((activity.lifecycle as LifecycleRegistry).currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
                handled = true
            }
            if (handled) {
                if (!activity.binding.selectionMode) {
                    activity.binding.setSelectionMode(true)
                }
                activity.toggleSelection(androidxDatabindingViewDataBindingPosition)
            }
            handled = true
        }
        return handled
    }
    companion object {
        /**
         * Builds the binding for the list_item_field layout.
         */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean): AeroFieldBinding =
            androidx.databinding.e_2.L<AeroFieldBinding>(inflater, tech.cybevel.ixdavan.R.layout.list_item_field, parent, attachToParent, null)

        @JvmField
        val VIEWS_WITH_IDS_COUNT: Int = 0
    }

}
