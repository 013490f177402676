/*
 * Recreates objects of many parcelable classes from a Parcel, with the constructor's type argument
 * picking the class, so an instance built with one type reads only that class. createFromParcel
 * reads fields positionally, so each branch's read order must equal the order in which the
 * matching class wrote them; reordering one read shifts every later field. Any type without its
 * own branch, including negative values, falls back to ParcelableBox. newArray switches on the
 * same type to build a correctly typed empty array, so both when blocks must map the same numbers
 * to the same classes.
 */
package app.parcel

import state.ParcelableBase
import state.ParcelableBundle
import state.ParcelableEntry
import state.ParcelableHolder
import state.ParcelableSnapshot
import state.ParcelableState
import state.ParcelableValue
import app.filepicker.model.ConfigMode
import app.filepicker.model.PickerConfig
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.S_2
import androidx.fragment.app.X_2
import androidx.fragment.app.a0_2
import androidx.versionedparcelable.ParcelImpl
import com.google.android.material.datepicker.p_2
import com.google.android.material.datepicker.w_2
import range.ParcelableRange
import uri.ParcelableGroup
import uri.ParcelableLink
import uri.ParcelableUri
import layout.ParcelableCounter
import layout.ParcelableSelection
import layout.ParcelableSelectionState
import holder.ParcelableInteger
import widget.ParcelableBox
import animation.ParcelableItem

// One creator for many parcelable classes; [type] selects which one is read.
class ParcelCreator(val type: Int) : Parcelable.Creator<Any?> {

    /**
     * Some branches leave all reading to a class's parcel constructor; others construct first and
     * then read further fields here, after whatever that constructor consumed, as in cases 1, 6
     * and 28.
     */
    override fun createFromParcel(parcel: Parcel): Any? =
        when (type) {
            0 -> {
                ParcelImpl.CREATOR.createFromParcel(parcel)
            }
            1 -> {
                ParcelableRange(parcel).also { range ->
                    range.valueFrom = parcel.readFloat()
                    range.valueTo = parcel.readFloat()
                    range.values = ArrayList()
                    parcel.readList(range.values, Float::class.java.classLoader)
                    range.stepSize = parcel.readFloat()
                    // createBooleanArray returns null for a written null array, so !! throws, and
                    // an empty array throws on index 0; only the first element is used.
                    range.hasFocus = parcel.createBooleanArray()!![0]
                }
            }
            2 -> {
                // The list is read before the link, and its elements are cast unchecked to
                // ParcelableUri?.
                ParcelableGroup(
                    parcel.readArrayList(ParcelableGroup::class.java.classLoader) as ArrayList<ParcelableUri?>?,
                    parcel.readParcelable<ParcelableLink>(ParcelableGroup::class.java.classLoader)
                )
            }
            3 -> {
                ParcelableUri(
                    parcel.readParcelable<Uri>(ParcelableUri::class.java.classLoader)
                )
            }
            4 -> {
                // The Uri comes first, then the int.
                ParcelableLink(
                    parcel.readParcelable<Uri>(ParcelableLink::class.java.classLoader),
                    parcel.readInt()
                )
            }
            5 -> {
                // Arguments follow the constructor order and the parcel order at once. A string or
                // parcelable read with !! throws if a null was written; the texts, null until set,
                // are read as they are. The mode string must name a ConfigMode constant, or valueOf
                // throws.
                PickerConfig(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readParcelable(PickerConfig::class.java.classLoader)!!,
                    parcel.readParcelable(PickerConfig::class.java.classLoader)!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    ConfigMode.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    ArrayList<app.filepicker.model.FileItem>().also { list ->
                        repeat(parcel.readInt()) {
                            // A count precedes the file items; a count of zero or less gives an
                            // empty list, and each item must be non-null or !! throws.
                            list.add(parcel.readParcelable(PickerConfig::class.java.classLoader)!!)
                        }
                    },
                    parcel.createStringArray()!!
                ).also { config ->
                    config.folderTitle = parcel.readString()
                    // Together with folderTitle above, these fields are set after construction and
                    // so sit at the very end of the parcel; any nonzero int means true.
                    config.showNumberIndicator = parcel.readInt() != 0
                    config.limitMessage = parcel.readString()
                }

            }
            6 -> {
                ParcelableItem(parcel).also { parc ->
                    parc.name = parcel.readString()
                    parc.progress = parcel.readFloat()
                    // Only exactly 1 counts as playing, whereas case 5 treats any nonzero int as
                    // true.
                    parc.playing = if (parcel.readInt() == 1) true else false
                    parc.folder = parcel.readString()
                    parc.repeatMode = parcel.readInt()
                    parc.repeatCount = parcel.readInt()
                }
            }
            //7
            7 -> {
                // Cases 7 to 15 and 18 leave all reading to the class's own parcel constructor.
                ParcelableBase(parcel)
            }
            //8
            8 -> {
                ParcelableBundle(parcel)
            }
            9 -> {
                ParcelableSnapshot(parcel)
            }
            10 -> {
                ParcelableEntry(parcel)
            }
            //11
            11 -> {
                ParcelableValue(parcel)
            }
            //12
            12 -> {
                ParcelableHolder(parcel)
            }
            //13
            13 -> {
                ParcelableState(parcel)
            }
            //14
            14 -> {
                androidx.fragment.app.b_2(parcel)
            }
            //15
            15 -> {
                androidx.fragment.app.c_2(parcel)
            }
            //16
            16 -> {
                // A string then an int, stored in a and b.
                S_2().also { parc ->
                    parc.a = parcel.readString()
                    parc.b = parcel.readInt()
                }
            }
            //17
            17 -> {
                // e, f and X get defaults first, but every field is then overwritten in parcel
                // order, so a written null list comes back as null rather than the empty default.
                X_2().also { parc ->
                    parc.e = null
                    parc.f = ArrayList()
                    parc.X = ArrayList()
                    parc.a = parcel.createStringArrayList()
                    parc.b = parcel.createStringArrayList()
                    // Typed array and list reads expect the length-prefixed form written by
                    // writeTypedArray or writeTypedList, built through each element class's
                    // CREATOR.
                    parc.c = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR)
                    parc.d = parcel.readInt()
                    parc.e = parcel.readString()
                    parc.f = parcel.createStringArrayList()
                    parc.X = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR)
                    parc.Y = parcel.createTypedArrayList(S_2.CREATOR)
                }
            }
            //18
            18 -> {
                a0_2(parcel)
            }
            19 ->{
                // The parcel order differs from the constructor's argument order.
                val start = parcel.readParcelable<p_2>(p_2::class.java.classLoader)
                val end = parcel.readParcelable<p_2>(p_2::class.java.classLoader)
                val openAt = parcel.readParcelable<p_2>(p_2::class.java.classLoader)
                val validator = parcel.readParcelable<com.google.android.material.datepicker.e_2>(
                    com.google.android.material.datepicker.e_2::class.java.classLoader
                )
                // The read order is start, end, openAt, validator, int, but the constructor takes
                // start, end, validator, openAt, int; readParcelable may return null for any of
                // the four.
                com.google.android.material.datepicker.b_2(
                    start,
                    end,
                    validator,
                    openAt,
                    parcel.readInt()
                )
            }
            20 ->{
                com.google.android.material.datepicker.e_2(parcel.readLong())
            }
            21 ->{
                p_2.b(parcel.readInt(), parcel.readInt())
            }
            22 -> {
                // readValue reads a tagged value, so a written null comes back as null rather than
                // 0.
                w_2().also { parc ->
                    parc.a = parcel.readValue(Long::class.javaObjectType.classLoader) as Long?
                }
            }
            23 ->{

                // The first int is passed as is; the second is a presence flag where 0 means no
                // Intent, and any other value means an Intent follows and is read in place.
                e.a_2(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
                )
            }
            24 ->{
                // The IntentSender must be present or !! throws; the Intent may be null; two ints
                // follow it.
                e.k_2(
                    parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
                    parcel.readParcelable<Intent>(Intent::class.java.classLoader),
                    parcel.readInt(),
                    parcel.readInt(),
                )
            }
            25 -> {
                ParcelableCounter().apply {
                    position = parcel.readInt()
                    offset = parcel.readInt()
                    // fromEnd is true only for exactly 1.
                    fromEnd = parcel.readInt() == 1
                }
            }
            26 -> {
                ParcelableSelection().also {  select ->
                    select.position = parcel.readInt()
                    select.direction = parcel.readInt()
                    select.hasGapAfter = parcel.readInt() == 1
                    // gaps is filled only for a positive count; for zero or less it keeps the
                    // value ParcelableSelection starts with. readIntArray fills the given array in
                    // place and expects the written length to equal size.
                    val size = parcel.readInt()
                    if (size > 0) {
                       select.gaps = IntArray(size)
                        parcel.readIntArray(select.gaps!!)
                    }
                }
            }
            27 -> {
                ParcelableSelectionState().also {  select ->
                    select.anchorPosition = parcel.readInt()
                    select.visibleAnchorPosition = parcel.readInt()
                    select.offsetCount = parcel.readInt()
                    // Same counted pattern as gaps in case 26, once for offsets and once for
                    // lookups; each count is stored even when no array is read.
                    if (select.offsetCount > 0) {
                        select.offsets = IntArray(select.offsetCount)
                        parcel.readIntArray(select.offsets!!)
                    }
                    select.lookupCount = parcel.readInt()
                    if (select.lookupCount > 0) {
                        select.lookups = IntArray(select.lookupCount)
                        parcel.readIntArray(select.lookups!!)
                    }
                    // Each of these three flags is true only for exactly 1.
                    select.reverseLayout = parcel.readInt() == 1
                    select.fromEnd = parcel.readInt() == 1
                    select.rtl = parcel.readInt() == 1

                    // as? turns a result that is not an ArrayList into null instead of throwing;
                    // the elements are cast unchecked.
                    select.selections = parcel.readArrayList(ParcelableSelection::class.java.classLoader)
                            as? ArrayList<ParcelableSelection>
                }
            }
            28 -> {
                // The constructor reads first, then a tagged Integer that may come back null.
                ParcelableInteger(parcel).also { parc ->
                    parc.value = parcel.readValue(ParcelableInteger::class.java.classLoader) as Int?
                }
            }
            else -> {
                // Fallback for every type without its own branch; it reads one int.
                ParcelableBox().also { parce ->
                    parce.value = parcel.readInt()
                }
            }
        }


    /**
     * The parameter named type is the requested array length; this.type selects the element class,
     * using the same numbering as createFromParcel, with ParcelableBox again as the fallback.
     */
    override fun newArray(type: Int): Array<out Any?>? {
        return when (this.type) {
            0 -> {
                arrayOfNulls<ParcelImpl>(type)
            }
            1 -> {
                arrayOfNulls<ParcelableRange>(type)
            }
            2 -> {
                arrayOfNulls<ParcelableGroup>(type)
            }
            3 -> {
                arrayOfNulls<ParcelableUri>(type)
            }
            4 -> {
                arrayOfNulls<ParcelableLink>(type)
            }
            5 -> {
                arrayOfNulls<PickerConfig>(type)
            }
            6 -> {
                arrayOfNulls<ParcelableItem>(type)
            }
            //7
            7 -> {
                arrayOfNulls<ParcelableBase>(type)
            }
            //8
            8 -> {
                arrayOfNulls<ParcelableBundle>(type)
            }
            //9
            9 -> {
                arrayOfNulls<ParcelableSnapshot>(type)
            }
            //10
            10 -> {
                arrayOfNulls<ParcelableEntry>(type)
            }
            //11
            11 -> {
                arrayOfNulls<ParcelableValue>(type)
            }
            //12
            12 -> {
                arrayOfNulls<ParcelableHolder>(type)
            }
            //13
            13 -> {
                arrayOfNulls<ParcelableState>(type)
            }
            //14
            14 -> {
                arrayOfNulls<androidx.fragment.app.b_2>(type)
            }
            //15
            15 -> {
                arrayOfNulls<androidx.fragment.app.c_2>(type)
            }
            //16
            16 -> {
                arrayOfNulls<S_2>(type)
            }
            //17
            17 -> {
                arrayOfNulls<X_2>(type)
            }
            //18
            18 -> {
                arrayOfNulls<a0_2>(type)
            }
            19 -> {
                arrayOfNulls<com.google.android.material.datepicker.b_2>(type)
            }
            20 -> {
                arrayOfNulls<com.google.android.material.datepicker.e_2>(type)
            }
            21 -> {
                arrayOfNulls<p_2>(type)
            }
            22 -> {
                arrayOfNulls<w_2>(type)
            }

            23 -> {
                arrayOfNulls<e.a_2>(type)
            }
            24 -> {
                arrayOfNulls<e.k_2>(type)
            }
            25 -> {
                arrayOfNulls<ParcelableCounter>(type)
            }
            26 -> {
                arrayOfNulls<ParcelableSelection>(type)
            }
            27 -> {
                arrayOfNulls<ParcelableSelectionState>(type)
            }
            28 -> {
                arrayOfNulls<ParcelableInteger>(type)
            }
            else -> {
                 arrayOfNulls<ParcelableBox>(type)
            }
        }
    }
}
