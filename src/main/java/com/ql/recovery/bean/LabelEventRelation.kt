/*
 * Parcels one relation between an event and a label, holding the event ID, an optional own ID, the
 * label's ID and name, and a sort number.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class LabelEventRelation(
    var eventId: String,
    var id: String? = null,
    var labelId: String,
    var labelName: String,
    var sort: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LabelEventRelation> {
        override fun createFromParcel(parcel: Parcel): LabelEventRelation {
            return LabelEventRelation(parcel)
        }

        override fun newArray(size: Int): Array<LabelEventRelation?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Fields are read in the same order as writeToParcel writes them; the !! on eventId, labelId
     * and labelName throws if the parcel held null there, and only id may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventId)
        // writeString accepts null, so a missing id is carried through and restored as null.
        parcel.writeString(id)
        parcel.writeString(labelId)
        parcel.writeString(labelName)
        parcel.writeInt(sort)
    }

    override fun describeContents(): Int {
        return 0
    }
}
