/*
 * Writes one filter entry to a Parcel as int, string, string, int, and rebuilds it by reading in
 * that same order.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class EventFilterDetail(
    var count: Int,
    var id: String,
    var name: String,
    var sort: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.count)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(sort)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventFilterDetail> {
        override fun createFromParcel(parcel: Parcel): EventFilterDetail {
            val count: Int = parcel.readInt()
            // id and name must be non-null in the parcel; a null read throws here.
            val id: String = parcel.readString()!!
            val name: String = parcel.readString()!!
            val sort: Int = parcel.readInt()
            return EventFilterDetail(count, id, name, sort)
        }

        override fun newArray(size: Int): Array<EventFilterDetail?> {
            return arrayOfNulls(size)
        }
    }

}
