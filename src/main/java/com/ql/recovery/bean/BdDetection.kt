/*
 * Holds a detection response parsed by Gson and passes it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must use the same field order: log id, a
 * presence flag then the error code, the message, the list size, then each Detection.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BdDetection(
    var logId: Long,
    @SerializedName("error_code")
    var errorCode: Int?,
    @SerializedName("error_msg")
    var errorMsg: String?,
    var results: MutableList<Detection>
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; for example, a stored size of 3 reads three
     * Detection entries through Detection.CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        // a 0 flag marks a missing error code
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<Detection>(size).apply {
                repeat(size) {
                    add(Detection.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(logId)
        // Copied to a local so the null check smart-casts on this mutable property.
        val code = errorCode
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
        parcel.writeString(errorMsg)
        parcel.writeInt(results.size)
        results.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BdDetection> {
        override fun createFromParcel(parcel: Parcel): BdDetection {
            return BdDetection(parcel)
        }

        override fun newArray(size: Int): Array<BdDetection?> {
            return arrayOfNulls(size)
        }
    }
}
