package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "file_table")
data class FileWithType(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var uid: Int,
    var name: String,
    var cover: String,
    var path: String,
    var size: Long,
    @ColumnInfo(name = "modify")
    var date: Long,
    var type: String,
    var docType: String,
    var typeName: String,
    var ext: String? = null,
    var status: Int? = 0,
    var check: Boolean = false
) : Parcelable {
    /**
     * Reads the fields back in write order; the non-null strings use !!, so ext is the only string
     * that may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        // 先读标记位，为0就是null，否则再读取int值
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(uid)
        parcel.writeString(name)
        parcel.writeString(cover)
        parcel.writeString(path)
        parcel.writeLong(size)
        parcel.writeLong(date)
        parcel.writeString(type)
        parcel.writeString(docType)
        parcel.writeString(typeName)
        parcel.writeString(ext)

        //我们先判断状态，为空就放0，不为空就放1，再检查该值，把它保存
        if (status == null) {
            parcel.writeInt(0)
        } else {
            // The 1 flag tells the constructor that one more int, the status value, follows.
            parcel.writeInt(1)
            status?.let { parcel.writeInt(it) }
        }
        // Stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (check) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FileWithType> {
        override fun createFromParcel(parcel: Parcel): FileWithType {
            return FileWithType(parcel)
        }

        override fun newArray(size: Int): Array<FileWithType?> {
            return arrayOfNulls(size)
        }
    }
}
