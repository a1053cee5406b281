/*
 * Holds a record's id, comment text, image URLs and score, and copies them to and from an Android
 * Parcel in the fixed order id, comment, image list, score.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class EventRecordComment(
    var id: String?,
    var comment: String?,//备注
    var imgUrls:List<String>?,//图片地址
    var score:Int?//训练评分
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(comment)
            writeStringList(imgUrls)
            // writeInt cannot carry null, so a flag goes before the score: null writes 0, and a
            // score of 8 writes 1 then 8, which createFromParcel reads back the same way.
            if (score == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(score!!)
            }
        }
    }
    companion object CREATOR : Parcelable.Creator<EventRecordComment> {
        override fun createFromParcel(parcel: Parcel): EventRecordComment {
            val id = parcel.readString()
            val  comment= parcel.readString()

            val  imgUrls:List<String>? = parcel.createStringArrayList()

            val   score= if (parcel.readInt() == 0) null else parcel.readInt()
            return EventRecordComment(id,comment,imgUrls,score)
        }

        override fun newArray(size: Int): Array<EventRecordComment?> {
            return arrayOfNulls(size)
        }
    }
}
