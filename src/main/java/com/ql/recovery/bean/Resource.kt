/*
 * Carries a resource's type, icon, name and count across Android Parcels, so writeToParcel and
 * createFromParcel must keep the same field order of string, int, string, int.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class Resource(val type: String, val icon: Int, val name: String, var count: Int = 0) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(icon)
        parcel.writeString(name)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Resource> {
        override fun createFromParcel(parcel: Parcel): Resource {
            // Reads the fields back in exactly the order writeToParcel wrote them; a null string
            // in the parcel throws here because of the non-null assertions.
            return Resource(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Resource?> {
            return arrayOfNulls(size)
        }
    }
}
