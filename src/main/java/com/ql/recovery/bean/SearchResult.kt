/*
 * Parcels a search result type with an optional Record: the type string goes first, then an int
 * flag, then the record's own fields only when the flag is nonzero.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class SearchResult(var type: String, var record: Record?):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // A leading flag tells the reader whether a record follows
        if (record != null) {
            parcel.writeInt(1)
            record!!.writeToParcel(parcel, flags)
        }else{
            parcel.writeInt(0)
        }
    }
    companion object{
        @field:JvmField
        val CREATOR = object : Parcelable.Creator<SearchResult> {
            override fun createFromParcel(parcel: Parcel): SearchResult {
                return SearchResult(parcel)
            }

            override fun newArray(size: Int): Array<SearchResult?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Reads the type, then the flag: a flag of 0 leaves record null, and any other value hands the
     * rest of the parcel to Record.CREATOR.
     */
    private constructor(parcel: Parcel):this(parcel.readString()!!,
        if(parcel.readInt()!=0) Record.CREATOR.createFromParcel(parcel) else null){

    }
}
