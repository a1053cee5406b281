/*
 * Parcels an optional list of EventDetail records using a presence flag, followed by the list size
 * and each record's own parcel data.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class MomentDetail(
    var records: List<EventDetail>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MomentDetail> {
        override fun createFromParcel(parcel: Parcel): MomentDetail {
            return MomentDetail(parcel)
        }

        override fun newArray(size: Int): Array<MomentDetail?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            // The list starts without a preset capacity and grows as each EventDetail is read from
            // the parcel.
            val list = ArrayList<EventDetail>()
            val size = parcel.readInt()
            for (i in 0 until size) {
                val detail = EventDetail.CREATOR.createFromParcel(parcel)
                list.add(detail)
            }
            list
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes just 0, while an empty list writes 1 then 0 and is restored as an
        // empty list rather than null.
        if (records == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(records!!.size)
            for (r in records!!) {
                r.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
