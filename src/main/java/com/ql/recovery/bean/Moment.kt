/*
 * Parcels a moment made of a type string, an integer value, two boolean flags and an optional
 * EventDetail. The booleans are stored as ints, and the detail is preceded by a presence flag.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class Moment(
    var type: String,
    var value: Int,
    var noteMode: Boolean,
    var detail: EventDetail?,
    var isShrink: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Moment> {
        override fun createFromParcel(parcel: Parcel): Moment {
            return Moment(parcel)
        }

        override fun newArray(size: Int): Array<Moment?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Read order must match writeToParcel: type, value, noteMode as 0 or 1, the detail flag with
     * the detail if that flag is nonzero, then isShrink.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else EventDetail.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(value)
        parcel.writeInt(if (noteMode) 1 else 0)
        // Writing 0 with no payload lets the reader skip EventDetail parsing and continue straight
        // to isShrink.
        if (detail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            detail!!.writeToParcel(parcel, flags)
        }
        // isShrink is written last and parcelled explicitly, so a true value survives the round
        // trip instead of falling back to the default false.
        parcel.writeInt(if (isShrink) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
