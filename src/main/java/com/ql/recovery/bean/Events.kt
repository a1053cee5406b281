/*
 * Holds one page of a paged record query: the page position, page count, totals and the records
 * themselves. It copies this page to and from an Android Parcel. Each Record is written by its own
 * writeToParcel and read back by Record.createFromParcel, between the list flag and searchCount,
 * so both sides must keep the same order.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class Events(
    var current: Int,//目前在第几页
    var hitCount: Boolean,
    var records: List<Record>?,
    var searchCount: Boolean,
    var pages: Int,//总多少页
    var size:Int,
    var total:Int//总多少数量
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(current)
            // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
            // non-zero value as true.
            writeInt(if(hitCount) 1 else 0)
            if (records == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(records!!.size)
                for (item in records!!) {
                    item.writeToParcel(this,flags)
                }
            }
            writeInt(if(searchCount) 1 else 0)
            writeInt(pages)
            writeInt(size)
            writeInt(total)
        }
    }

    companion object CREATOR : Parcelable.Creator<Events> {
        override fun createFromParcel(parcel: Parcel): Events {
            val  current= parcel.readInt()
            val hitCount= parcel.readInt()!=0
            var  records:MutableList<Record>? = null
            val flag = parcel.readInt()
            if (flag != 0) {
                // This is the length of the records list, separate from the page size that is read
                // into the later size value.
                val size = parcel.readInt()
                records= mutableListOf()
                for (i in 0 until size) {
                    records.add(Record.createFromParcel(parcel))
                }
            }
            val  searchCount=parcel.readInt()!=0
            val  pages=parcel.readInt()
            val  size= parcel.readInt()
            val total= parcel.readInt()
            return Events(current, hitCount, records, searchCount, pages, size, total)
        }

        override fun newArray(size: Int): Array<Events?> {
            return arrayOfNulls(size)
        }
    }
}
