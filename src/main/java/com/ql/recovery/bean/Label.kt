/*
 * Label writes and reads its fields in the same order as a Parcelable. Its optional events list is
 * sent as a presence flag, then a count, then each Record through its own writeToParcel. The
 * constructor rebuilds the list with Record.CREATOR, so a missing list comes back null while an
 * empty list comes back as an empty ArrayList.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *@Description 标签
 */
data class Label(
    var id: String,
    var color: String,
    var description: String?,
    var name: String,
    var sort: Int,
    var status: Int,
    var userId: String,
    var events: List<Record>?
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        if(parcel.readInt() == 0) null else ArrayList<Record>().apply {
            // Reads the count written before the records, then one Record per pass; for example, a
            // count of 3 reads three records back in their original order.
            repeat(parcel.readInt()) {
                add(Record.CREATOR.createFromParcel(parcel))
            }
        }

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(color)
        parcel.writeString(description)
        parcel.writeString(name)
        parcel.writeInt(sort)
        parcel.writeInt(status)
        parcel.writeString(userId)
        // Flag 0 means there is no list; flag 1 is followed by the size and then the records, in
        // the order the constructor expects.
        if (events == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(this.events!!.size)
            this.events!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Label> {
        override fun createFromParcel(parcel: Parcel): Label {
            return Label(parcel)
        }

        override fun newArray(size: Int): Array<Label?> {
            return arrayOfNulls(size)
        }
    }
}
