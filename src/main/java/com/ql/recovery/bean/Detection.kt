/*
 * Parcelable record of a name, a double score and a Point location, with the Point stored inline
 * through its own parcel methods.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class Detection(var name:String,var score :Double,var location: Point) :Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeDouble(score)
        // Point writes itself into the same Parcel after name and score, so a reader must consume
        // those two values first.
        location.writeToParcel(out,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Detection> {
        override fun createFromParcel(parcel: Parcel): Detection {
            // Order mirrors writeToParcel: name, then score, then Point.CREATOR reads back the
            // Point's own fields.
            return Detection(parcel.readString()!!, parcel.readDouble(), Point.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Detection?> {
            return arrayOfNulls(size)
        }
    }
}
