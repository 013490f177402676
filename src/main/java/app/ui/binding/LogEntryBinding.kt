/*
 * Binds an AuditEvent, held in the inherited sortOption property, to a document row's three text
 * views: a message in name, a relative creation time in date and the event title in sizeTV. The
 * message is the event body or, when the body is null or empty, the device manufacturer and model.
 * Only setSortOption (bit 0x1) and invalidateAll (bit 0x2) mark work. dirtyFlags_0 starts at 0 and
 * no init block runs, so nothing is bound until one of those two is called.
 */
package app.ui.binding

import android.text.format.DateUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import app.adapters.BindingAdapters
import app.model.storage.AuditEvent
import app.parcel.FileUtils
import java.util.Date

open class LogEntryBinding(
    _root: View,
    title: TextView,
    date: TextView,
    size: TextView
) : DocumentRowBinding(_root, title, date, size) {
    @JvmField
    var dirtyFlags_0: Long = 0L

    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = dirtyFlags_0
            dirtyFlags_0 = 0L
        }
        val androidxDatabindingViewDataBindingSortOption: AuditEvent? = sortOption
        val sortOptionDirty = dirtyFlags and 3L
        var androidxDatabindingViewDataBindingSortOptionBodyNull = true
        var useDeviceText = false
        var text: String? = null
        val javaLangStringSortOptionTitle: String?
        val javaUtilDateSortOptionCreated: Date?
        val javaLangStringSortOptionBody: String?
        val bodyIsNull: Boolean
        // Mask 3 (event changed or full rebind) gates everything; there is no finer split between
        // views.
        if (sortOptionDirty != 0L) {
            if (androidxDatabindingViewDataBindingSortOption != null) {
                javaLangStringSortOptionTitle = androidxDatabindingViewDataBindingSortOption.title
                javaUtilDateSortOptionCreated = androidxDatabindingViewDataBindingSortOption.created
                javaLangStringSortOptionBody = androidxDatabindingViewDataBindingSortOption.body
            } else {
                javaLangStringSortOptionTitle = null
                javaUtilDateSortOptionCreated = null
                javaLangStringSortOptionBody = null
            }
            bodyIsNull = javaLangStringSortOptionBody == null
            if (sortOptionDirty != 0L) {
                if (bodyIsNull) {
                    // 0x20 means the body is null and 0x10 that it is not; these bits, like 0x8
                    // and 0x4, live only in the local copy.
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }
        } else {
            bodyIsNull = false
            javaLangStringSortOptionTitle = null
            javaUtilDateSortOptionCreated = null
            javaLangStringSortOptionBody = null
        }
        val androidxDatabindingViewDataBindingSortOptionBodyIsEmpty =
            if ((dirtyFlags and 0x10L) != 0L && javaLangStringSortOptionBody != null) javaLangStringSortOptionBody.isEmpty() else false
        val bodyDirty = dirtyFlags and 3L
        // Decides useDeviceText: a null body leaves it true, otherwise it becomes body.isEmpty().
        // For example, "" sets 0x10, isEmpty is true, so 0x8 is set and the device text is used;
        // "Signed in" sets 0x4 and the body itself is shown.
        if (bodyDirty != 0L) {
            if (!bodyIsNull) {
                androidxDatabindingViewDataBindingSortOptionBodyNull = androidxDatabindingViewDataBindingSortOptionBodyIsEmpty
            }
            if (bodyDirty != 0L) {
                if (androidxDatabindingViewDataBindingSortOptionBodyNull) {
                    dirtyFlags = dirtyFlags or 8L
                } else {
                    dirtyFlags = dirtyFlags or 4L
                }
            }
            useDeviceText = androidxDatabindingViewDataBindingSortOptionBodyNull
        }
        // Without a body, the device description is shown instead
        val deviceText: String?
        if ((dirtyFlags and 8L) != 0L) {
            val androidxDatabindingViewDataBindingSortOptionDevice: String?
            val androidxDatabindingViewDataBindingSortOptionDeviceJavaLangStringDeviceModel: String?
            if (androidxDatabindingViewDataBindingSortOption != null) {
                androidxDatabindingViewDataBindingSortOptionDevice =
                        androidxDatabindingViewDataBindingSortOption.deviceManufacturer
                androidxDatabindingViewDataBindingSortOptionDeviceJavaLangStringDeviceModel =
                        androidxDatabindingViewDataBindingSortOption.deviceModel
            } else {
                androidxDatabindingViewDataBindingSortOptionDeviceJavaLangStringDeviceModel = null
                androidxDatabindingViewDataBindingSortOptionDevice = null
            }
            // Kotlin string concatenation joins the manufacturer and a space, so a null
            // manufacturer becomes "null " before it is passed with the model to FileUtils.concat.
            deviceText = FileUtils.concat(
                androidxDatabindingViewDataBindingSortOptionDevice + " ",
                androidxDatabindingViewDataBindingSortOptionDeviceJavaLangStringDeviceModel
            )
        } else {
            deviceText = null
        }
        val textDirty = dirtyFlags and 3L
        if (textDirty != 0L) {
            text = if (useDeviceText) deviceText else javaLangStringSortOptionBody
        }
        if (textDirty != 0L) {
            BindingAdapters.bindText(this.name, text)
            val dateView = this.date
            // created must be non-null on every bound pass because of !!. The time is shown
            // relative to now, in minute steps, with abbreviated units.
            dateView.setText(
                DateUtils.getRelativeTimeSpanString(
                    javaUtilDateSortOptionCreated!!.time,
                    System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_RELATIVE
                )
            )
            BindingAdapters.bindText(this.sizeTV, javaLangStringSortOptionTitle)
        }
    }

    /**
     * True while a set or invalidate has not yet been bound.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags_0 != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Overwrites the bits with 0x2, which falls inside mask 3, the only mask checked.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags_0 = 0x2L
        }
        requestRebind()
    }

    /**
     * Only id 33 is accepted and routed to setSortOption; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (33 == variableId) {
            setSortOption(variable as AuditEvent?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setSortOption(sortOption: AuditEvent?) {
        this.sortOption = sortOption
        synchronized(this) {
            dirtyFlags_0 = dirtyFlags_0 or 0x1L
        }
        w()
        requestRebind()
    }
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Registers one view id with index 4 in the shared table.
            sViewsWithIds.put(2131297102, 4)
        }
    }

}
