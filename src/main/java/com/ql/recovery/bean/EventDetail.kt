/*
 * Lets an event record pass between Android components through a Parcel. writeToParcel writes the
 * fields in a fixed order, and createFromParcel reads them back in that same order, so the two
 * must change together. The nested comment is written after a presence flag, and its bytes come
 * from EventRecordComment's own parceling.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class EventDetail(
    var id: String? = null,
    var startTime: String,
    var endTime: String,
    var eventColor: String? = null,
    var eventId: String? = null,
    var eventImg: String? = null,
    var eventName: String? = null,
    var eventRecordComment: EventRecordComment? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(eventColor)
        parcel.writeString(eventId)
        parcel.writeString(eventImg)
        parcel.writeString(eventName)
        // Flag 1 tells the reader that nested comment data follows; 0 means it was null and
        // nothing more was written.
        parcel.writeInt(if(eventRecordComment == null) 0 else 1)
        eventRecordComment?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventDetail> {
        override fun createFromParcel(parcel: Parcel): EventDetail {
            val id: String? = parcel.readString()
            // startTime and endTime are non-null here, so a null read makes the not-null assertion
            // throw.
            val startTime: String = parcel.readString()!!
            val endTime: String = parcel.readString()!!
            val eventColor: String? = parcel.readString()
            val eventId: String? = parcel.readString()
            val eventImg: String? = parcel.readString()
            val eventName: String? = parcel.readString()
            var eventRecordComment: EventRecordComment? = null
            if (parcel.readInt() != 0) {
                eventRecordComment = EventRecordComment.CREATOR.createFromParcel(parcel)
            }
            return EventDetail(
                id, startTime, endTime, eventColor,
                eventId, eventImg, eventName, eventRecordComment
            )
        }

        override fun newArray(size: Int): Array<EventDetail?> {
            return arrayOfNulls(size)
        }
    }
}
