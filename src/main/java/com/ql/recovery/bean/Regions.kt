/*
 * Sends a list of Region values through a Parcel as one object. The list size is written first,
 * then each Region is written inline by its own writeToParcel.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class Regions(
        val list: List<Region>
): Parcelable {
    /**
     * Reads the count, then decodes exactly that many Regions through Region's CREATOR. An empty
     * list round-trips as the single int 0.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<Region>().apply {
            val total = parcel.readInt()
            for(i in 0 until total) {
                add(Region.createFromParcel(parcel))
            }
        }
    )
    /**
     * The size must come first, because the constructor uses it to know how many Regions follow.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        for(r in list) {
            r.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<Regions> {
        override fun createFromParcel(parcel: Parcel): Regions {
            return Regions(parcel)
        }

        override fun newArray(size: Int): Array<Regions?> {
            return arrayOfNulls(size)
        }
    }

}
