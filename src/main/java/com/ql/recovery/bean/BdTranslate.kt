/*
 * Translation response parsed by Gson and carried as a Parcelable. The two strings are written
 * first, then a 0 or 1 flag that says whether a Translate object follows; the Parcel constructor
 * reads the same sequence.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class BdTranslate(
    @SerializedName("error_code")
    var errorCode: String,
    @SerializedName("error_msg")
    var errorMsg: String,
    var data: Translate?
) : Parcelable {
    /**
     * The !! asserts rely on writeToParcel having written both strings first, and
     * parcelableCreator supplies Translate's creator for the optional part.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        // a 0 flag marks missing data
        if (parcel.readInt() == 0) null else parcelableCreator<Translate>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorCode)
        parcel.writeString(errorMsg)
        val translate = data
        if (translate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            translate.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BdTranslate> {
        override fun createFromParcel(parcel: Parcel): BdTranslate {
            return BdTranslate(parcel)
        }

        override fun newArray(size: Int): Array<BdTranslate?> {
            return arrayOfNulls(size)
        }
    }
}
