/*
 * Carries a region's id, name, phone code, ISO value and type through a Parcel. The five fields
 * are written in declaration order and read back in the same order.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class Region(
        val id: Int,
        val name: String,
        val phone_code: String,
        val iso: String,
        var type: String
) : Parcelable {
    /**
     * Each string is read with !!, so a null at any of these positions throws instead of building
     * a Region.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {}

    /**
     * Keep this order identical to the constructor's reads, since fields are matched only by
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(phone_code)
        parcel.writeString(iso)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Region> {
        override fun createFromParcel(parcel: Parcel): Region {
            return Region(parcel)
        }

        override fun newArray(size: Int): Array<Region?> {
            return arrayOfNulls(size)
        }
    }
}
