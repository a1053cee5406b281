/*
 * A box parcelled as four ints in the order left, top, width, height. createFromParcel reads them
 * back in that same order, so the writer and the reader must change together.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The box of a detected object, in pixels of the image.
 */
data class Point(var left: Int, var top: Int, var width: Int, var height: Int) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(left)
        out.writeInt(top)
        out.writeInt(width)
        out.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Parcel looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Point> {
        override fun createFromParcel(parcel: Parcel): Point {
            return Point(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Point?> {
            return arrayOfNulls(size)
        }
    }
}
