/*
 * Computes calendar-day gaps between dates and renders durations given in seconds or milliseconds
 * as clock-style or Chinese-unit strings. The millisecond formatter splits off whole days and
 * hands the remainder to the seconds formatter; the other methods stand alone.
 */
package com.ixdeto.tools.pocketscanner.util

import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {

    //计算 相隔天数
    fun differentDays(msgTime: Date, nowTime: Date): Int {
        // Both calendars use the default time zone, so the day boundaries, and thus the result,
        // depend on the device setting.
        val cal1 = Calendar.getInstance()
        cal1.time = msgTime
        val cal2 = Calendar.getInstance()
        cal2.time = nowTime
        val day1 = cal1[Calendar.DAY_OF_YEAR]
        val day2 = cal2[Calendar.DAY_OF_YEAR]
        val year1 = cal1[Calendar.YEAR]
        val year2 = cal2[Calendar.YEAR]
        // Counts calendar-day boundaries crossed, not 24-hour spans: 23:00 to 01:00 the next day
        // yields 1.
        return if (year1 != year2) {
            //不同年
            var timeDistance = 0
            var i = year1
            while (i < year2) {
                timeDistance += if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    //闰年
                    366
                } else {
                    //不是闰年
                    365
                }
                i++
            }
            // When msgTime falls in a later year, this loop subtracts whole years instead, giving
            // a negative result.
            while (i > year2) {
                i--
                timeDistance -= if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) 366 else 365
            }
            // Whole years from year1 up to year2, plus the day-of-year gap. For example, Dec 31 2023
            // to Jan 1 2024 is 365 + (1 - 365) = 1.
            timeDistance + (day2 - day1)
        } else {
            //同年
            day2 - day1
        }
    }

    //格式 xx:xx:xx 时间 单位 秒
    fun formatSeconds(seconds: Long): String {
        return when {
            seconds <= 0 -> {
                "00:00"
            }
            seconds < 60 -> {
                //秒
                String.format(Locale.getDefault(), "00:%02d", seconds % 60)
            }
            // Below one hour the output has two fields, e.g. 75 seconds gives "01:15"; from 3600
            // up it gains an hours field, e.g. 3671 gives "01:01:11".
            seconds < 60 * 60 -> {
                //分

                String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
            }
            else -> {
                //小时
                String.format(
                    Locale.getDefault(),
                    "%02d:%02d:%02d", seconds / 3600,
                    seconds % 3600 / 60, seconds % 60
                )
            }
        }
    }
    /**
     * 输入秒数 返回分秒
     * 11s=========》 11秒
     * 71s=========》 01分11秒
     * 3671s=======》 01时01分
     */
    fun formatSecond(seconds: Int): String {
        // From one hour on, the seconds are dropped, so 3719 also gives 01时01分.
        return when {
            seconds <= 0 -> {
                "0分"
            }
            seconds < 60 -> {
                //秒
                String.format(Locale.getDefault(), "%02d秒", seconds % 60)
            }
            seconds < 60 * 60 -> {
                //分
                String.format(Locale.getDefault(), "%02d分%02d秒", seconds / 60, seconds % 60)
            }
            else -> {
                //小时
                String.format(
                    Locale.getDefault(),
                    "%02d时%02d分", seconds / 3600,
                    seconds % 3600 / 60
                )
            }
        }
    }

    /**
     * 毫秒转时间
     */
    fun formatSecondByMill(millTime: Long, dayUnit: String = "天"): String {
        //不足一秒不进1
        var time = ""
        // Exactly one day (86,400,000 ms) still takes this branch and prints "24:00:00"; the
        // division discards any sub-second remainder.
        if (millTime <= 24 * 60 * 60 * 1000) {
            time = formatSeconds(millTime / 1000)
        } else {
            // Beyond a day, the whole-day count prefixes the remainder, e.g. 90,061,000 ms gives
            // "1天 01:01:01" with the default unit.
            time = (millTime / (24 * 60 * 60 * 1000)).toString() + dayUnit + " " + formatSeconds(
                (millTime - 24 * 60 * 60 * 1000 * (millTime / (24 * 60 * 60 * 1000))) / 1000
            )
        }
        return time
    }
}
