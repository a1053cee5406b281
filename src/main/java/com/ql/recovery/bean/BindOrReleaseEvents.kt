/*
 * Carries optional bind and release lists of LabelEventRelation across Android components as a
 * Parcelable. Each list is encoded as a presence flag, then its size and entries, bind before
 * release; the Parcel constructor starts from the default null lists and fills them in that order,
 * so both methods must change together.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class BindOrReleaseEvents(
    var bindEvents: MutableList<LabelEventRelation>? = null,
    var releaseEvents: MutableList<LabelEventRelation>? = null
) : Parcelable {
    /**
     * A 0 flag leaves a list null, but flag 1 with size 0 gives an empty list, so null and empty
     * stay distinct after a round trip.
     */
    constructor(parcel: Parcel) : this() {
        if (parcel.readInt() != 0) {
            var len = parcel.readInt()
            bindEvents = ArrayList()
            repeat(len) {
                bindEvents?.add(LabelEventRelation.CREATOR.createFromParcel(parcel))
            }
        }
        if (parcel.readInt() != 0) {
            var len = parcel.readInt()
            releaseEvents = ArrayList()
            repeat(len) {
                releaseEvents?.add(LabelEventRelation.CREATOR.createFromParcel(parcel))
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, two bind events and a null release list write 1, 2, the two entries, then
        // 0.
        if (bindEvents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bindEvents!!.size)
            bindEvents?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (releaseEvents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(releaseEvents!!.size)
            releaseEvents?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BindOrReleaseEvents> {
        override fun createFromParcel(parcel: Parcel): BindOrReleaseEvents {
            return BindOrReleaseEvents(parcel)
        }

        override fun newArray(size: Int): Array<BindOrReleaseEvents?> {
            return arrayOfNulls(size)
        }
    }
}
