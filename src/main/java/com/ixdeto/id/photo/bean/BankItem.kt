/*
 * Holds one bank entry and passes it through an Android Parcel: writeToParcel writes the fields in
 * a fixed order, and Creator reads them back in that same order.
 */
package com.ixdeto.id.photo.bean

import android.os.Parcel
import android.os.Parcelable

data class BankItem(
    val bankId: String,
    val shortName: String,   // 简称
    val fullName: String,    // 全称
    val bankCode: String,
    val cardType: String,
    val bankIcon: Int = 0,
    val isSelected: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bankId)
        out.writeString(shortName)
        out.writeString(fullName)
        out.writeString(bankCode)
        out.writeString(cardType)
        out.writeInt(bankIcon)
        // The boolean is written as 1 or 0, and any nonzero value reads back as true.
        out.writeInt(if (isSelected) 1 else 0)
    }

    class Creator : Parcelable.Creator<BankItem> {
        /**
         * Reads must follow the write order exactly; a null string here throws through !!.
         */
        override fun createFromParcel(parcel: Parcel): BankItem = BankItem(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<BankItem?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Parcelable lookup expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BankItem> = Creator()
    }
}
