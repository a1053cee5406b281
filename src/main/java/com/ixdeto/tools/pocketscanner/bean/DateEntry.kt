/*
 * Holds a date split into string fields; year, month, day and week are filled from today's date at
 * construction, while the time fields start as zero strings.
 */
package com.ixdeto.tools.pocketscanner.bean

import com.ql.recovery.util.AppUtil
import com.ixdeto.tools.pocketscanner.util.DateUtil

class DateEntry {
    var year: String = ""
    var month: String = ""
    var day: String = ""
    /**
     * Hour, minute and second keep "00" unless set later, because init never touches them.
     */
    var hour: String = "00"
    var minute: String = "00"
    var second: String = "00"
    var week: String = ""


    /**
     * The week comes from a string of year-month-day plus midnight, so it relies on the format of
     * those three AppUtil results.
     */
    init {
        year = AppUtil.getTodayYear()
        month = AppUtil.getTodayMonth()
        day = AppUtil.getTodayDay()
        week =
            DateUtil.getWeekByDate("$year-$month-$day 00:00:00")
    }

    override fun toString(): String {
        return "DateEntry(year=$year, month=$month, day=$day, hour=$hour, minute=$minute, second=$second, week=$week)"
    }


}
