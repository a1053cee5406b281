/*
 * Holds a plan's cycle type, daily start and end, direction, overall time range, time limit and
 * repeat list, and copies them to and from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel handle the fields in the same fixed order because a Parcel stores
 * values without names. Reordering either side shifts every later read.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class EventPlan(
    var cycleType:Int,//周期类型
    var dayStartTime:String?,//开始时间
    var dayEndTime:String?,//结束时间
    var direction:Int,//训练方向
    var startTime:String,
    var endTime:String,
    var planTimeLimit:Int,
    var repeats:List<Int>?,//周期
):Parcelable{
    companion object CREATOR : Parcelable.Creator<EventPlan> {
        override fun createFromParcel(parcel: Parcel): EventPlan {
            var cycleType=parcel.readInt()
            var dayStartTime=parcel.readString()
            var dayEndTime=parcel.readString()
            var direction=parcel.readInt()
            // The !! means a parcel holding a null start or end time throws NullPointerException
            // here, so both must be written as non-null strings.
            var startTime=parcel.readString()!!
            var endTime=parcel.readString()!!
            var planTimeLimit=parcel.readInt()

            var  repeats:MutableList<Int>? = null
            val flag = parcel.readInt()
            if (flag != 0) {
                val size = parcel.readInt()
                repeats= mutableListOf()
                for (i in 0 until size) {
                    repeats.add(parcel.readInt())
                }
            }
            return EventPlan(cycleType, dayStartTime,dayEndTime,direction,startTime,endTime,planTimeLimit,repeats)
        }

        override fun newArray(size: Int): Array<EventPlan?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(cycleType)
            writeString(dayStartTime)
            writeString(dayEndTime)
            writeInt(direction)
            writeString(startTime)
            writeString(endTime)
            writeInt(planTimeLimit)
            // A leading flag keeps null apart from an empty list: null writes just 0, [1, 3, 5]
            // writes 1, 3, 1, 3, 5, and an empty list writes 1, 0.
            if (repeats == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(repeats!!.size)
                for (item in repeats!!) {
                    writeInt(item)
                }
            }
        }
    }
}
