/*
 * Wraps an optional list of Label records so it can be sent through an Android Parcel, writing a
 * presence flag, a count and then each Label in turn.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class LabelEvent(
    var records: List<Label>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LabelEvent> {
        override fun createFromParcel(parcel: Parcel): LabelEvent {
            return LabelEvent(parcel)
        }

        override fun newArray(size: Int): Array<LabelEvent?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in the exact order writeToParcel writes: a flag where 0 means null, then the size,
     * then each Label; for two labels the stream is 1, 2, label, label.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<Label>(size)
            for (i in 0 until size) {
                list.add(Label.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0, while an empty list writes 1 then 0 and reads back as an
        // empty list rather than null.
        records?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (label in it) {
                label.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
