/*
 * Holds a parcelable timed entry for one user, pairing start and end timestamps with an achieved
 * value and a Record.
 */
package com.ixdeto.tools.pocketscanner.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.ql.recovery.bean.Record

@Parcelize
data class TimerRecord(
    var id: Long, var   userId: String, var   startTime: Long, var  endTime: Long,
    var  achieved: Int, var   record: Record
    ) : Parcelable
