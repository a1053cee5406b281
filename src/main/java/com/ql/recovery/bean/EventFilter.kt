/*
 * Bundles event totals with per-label and per-project breakdowns so they can travel through a
 * Parcel. Each list is written as its size followed by each EventFilterDetail in order.
 * createFromParcel reads that same sequence, so field order must match on both sides.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class EventFilter(
    var allCount: Int,
    var labelCount: List<EventFilterDetail>,
    var projectCount: List<EventFilterDetail>,
    var waitingCount: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(allCount)
        // The size prefix tells the reader how many entries to read; an empty list writes only 0.
        parcel.writeInt(labelCount.size)
        labelCount.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(projectCount.size)
        projectCount.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(waitingCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventFilter> {
        override fun createFromParcel(parcel: Parcel): EventFilter {
            val allCount: Int = parcel.readInt()
            val labelCountSize: Int = parcel.readInt()
            val labelCount: MutableList<EventFilterDetail> = ArrayList<EventFilterDetail>(labelCountSize)
            // The range 0..labelCountSize-1 is empty when the size is 0; a size of 2 reads exactly
            // two entries.
            for (i in 0..labelCountSize-1) {
                labelCount.add(EventFilterDetail.CREATOR.createFromParcel(parcel))
            }
            val projectCountSize: Int = parcel.readInt()
            val projectCount: MutableList<EventFilterDetail> = ArrayList<EventFilterDetail>(projectCountSize)
            for (i in 0..projectCountSize-1) {
                projectCount.add(EventFilterDetail.CREATOR.createFromParcel(parcel))
            }
            val waitingCount: Int = parcel.readInt()
            return EventFilter(allCount, labelCount, projectCount, waitingCount)
        }

        override fun newArray(size: Int): Array<EventFilter?> {
            return arrayOfNulls(size)
        }
    }

}
