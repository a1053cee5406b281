/*
 * Parcelable record of three strings and a line count, written to and rebuilt from a Parcel in one
 * fixed field order.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class Content(var src:String,var dst:String,var rect:String,var lineCount:Int):Parcelable{
    /**
     * Fields go out as src, dst, rect, then lineCount, and createFromParcel must read them back in
     * exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(src)
        out.writeString(dst)
        out.writeString(rect)
        out.writeInt(lineCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            // Reads mirror the write order, and the !! checks hold because the non-null string
            // fields are never written as null.
            return Content(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}
