/*
 * Serializes a tree of records to and from an Android Parcel, so that a record and all of its
 * nested children can be passed as one value. The secondary constructor reads fields in exactly
 * the order writeToParcel writes them. Nested records, event plans and label relations are written
 * inline by their own writeToParcel and read back by their CREATORs. Because fields are read by
 * position, both methods must change together.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * name and color are the only required strings: the parcel constructor applies !! to them, so a
 * parcel holding null in either position throws.
 */
data class Record(var id: String? = null, var parentId: String? = null, var name: String, var color: String,
                  var img: String? = null, var userId: String? = null, var projectName: String? = null,
                  var projectId: String? = null, var commentFlag: Int = 1,
                  var children: List<Record>? = null,
                  var eventPlan: EventPlan? = null,
                  var labelNames: List<String>? = null,
                  var labelRelations: List<LabelEventRelation>? = null,
                  var logTimeLimit: Int? = null, var planFullTime: Long? = null, var planRealTime: Long? = null,
                  var sort: Int = 0, var status: Int = 1, var type: Int = 1
)
    : Parcelable {
    // Nullable values are preceded by a presence flag: 0 means null
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            if(parcel.readInt() == 0) null else mutableListOf<Record>().apply {
                // The count follows the presence flag. Each child is decoded by a recursive call
                // through CREATOR, so trees of any depth round-trip.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(Record.createFromParcel(parcel))
                }
            },
            if(parcel.readInt() != 0) EventPlan.createFromParcel(parcel) else null,
            parcel.createStringArrayList(),
            if(parcel.readInt() == 0) null else mutableListOf<LabelEventRelation>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(LabelEventRelation.createFromParcel(parcel))
                }
            },
            if(parcel.readInt() != 0) parcel.readInt() else null,
            if(parcel.readInt() != 0) parcel.readLong() else null,
            if(parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readInt(), parcel.readInt(), parcel.readInt()
    ) {}

    /**
     * The write order here must match the parcel constructor field for field. Adding, removing or
     * swapping a field on one side only shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(parentId)
        parcel.writeString(name)
        parcel.writeString(color)
        parcel.writeString(img)
        parcel.writeString(userId)
        parcel.writeString(projectName)
        parcel.writeString(projectId)
        parcel.writeInt(commentFlag)
        // A null list is written as a single int 0. An empty list is written as 1 then 0, so it
        // reads back as an empty list, and null and empty stay distinct.
        if(children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children!!.size)
            for (c in children!!) {
                c.writeToParcel(parcel, flags)
            }
        }
        if(eventPlan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // EventPlan must read back exactly the bytes it writes here, or every field after it
            // is misaligned.
            eventPlan?.writeToParcel(parcel, flags)
        }
        // This field has no separate flag. writeStringList encodes null as length -1, and
        // createStringArrayList turns that back into null.
        parcel.writeStringList(labelNames)
        if(labelRelations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(labelRelations!!.size)
            for(labelRelation in labelRelations!!) {
                labelRelation.writeToParcel(parcel, flags)
            }
        }
        // For example, planFullTime = 5000 is written as int 1 followed by long 5000, and null is
        // written as int 0 alone.
        if(logTimeLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(logTimeLimit!!)
        }
        if(planFullTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(planFullTime!!)
        }
        if(planRealTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(planRealTime!!)
        }
        // These three ints are read by the last three readInt calls in the constructor.
        parcel.writeInt(sort)
        parcel.writeInt(status)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to rebuild parcels. The recursive child decoding
     * above also calls it directly.
     */
    companion object CREATOR : Parcelable.Creator<Record> {
        override fun createFromParcel(parcel: Parcel): Record {
            return Record(parcel)
        }

        override fun newArray(size: Int): Array<Record?> {
            return arrayOfNulls(size)
        }
    }
}
