/*
 * Product describes one purchasable item, parsed from JSON through the SerializedName keys and
 * made Parcelable so it can be passed between Android components. writeToParcel writes every field
 * in a fixed order, and the nested Creator rebuilds the Product by reading them back in that same
 * order. The static CREATOR field is the entry point Android uses to unparcel it.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Description: 商品
 */
data class Product(
    val id :Int,
    val code: String,
    @SerializedName("first_buy_discount")
    val firstBuyDiscount: Float, val name: String,
    var price: String,
    @SerializedName("user_price")
    var userPrice: String,
    @SerializedName("origin_price")
    var originPrice: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("period_type")
    val periodType: Int,
    var quantity: Int,
    @SerializedName("can_try")
    var canTry:Boolean,
    @SerializedName("try_price")
    var tryPrice:String,
    @SerializedName("try_days")
    var tryDays:Int,
    @SerializedName("is_hot")
    var isHot:Boolean,
) : Parcelable {
    /**
     * Fields are written in constructor order, and createFromParcel must read them in exactly this
     * order and with the same types, or each value lands in the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeFloat(firstBuyDiscount)
        parcel.writeString(name)
        parcel.writeString(price)
        parcel.writeString(userPrice)
        parcel.writeString(originPrice)
        parcel.writeInt(type)
        parcel.writeInt(periodType)
        parcel.writeInt(quantity)
        // The boolean is stored as int 1 or 0, and reading treats any nonzero value as true.
        parcel.writeInt(if (canTry) 1 else 0)
        parcel.writeString(tryPrice)
        parcel.writeInt(tryDays)
        parcel.writeInt(if (isHot) 1 else 0)


    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // Arguments are positional and mirror writeToParcel; each !! throws
            // NullPointerException if a string slot holds null.
            return Product(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is the name Android looks up when
         * recreating a Product.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()
    }
}
