/*
 * Static date helpers built on the default Calendar and SimpleDateFormat, with a new instance made
 * on each call, so no state is shared between calls. They cover clamping a date to the start or
 * end of its day, week, month or year, and measuring gaps between parsed strings. They also list
 * each hour, day, week, month, quarter or year in a range as strings, convert between timestamps
 * and strings, and fill DateEntry objects with Chinese weekday labels. Most parse failures are
 * caught and turned into 0, an empty list or the epoch rather than thrown.
 */
package com.ixdeto.tools.pocketscanner.util;

import android.annotation.SuppressLint;

import com.ixdeto.tools.pocketscanner.bean.DateEntry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/*
 * 日期工具类
 */
@SuppressLint("SimpleDateFormat")
public class DateUtil {
    public static Date now() {
        return new Date();
    }

    public static Date getDayStartTime() {
        return getDayStartTime(now());
    }

    /**
     * Formats today's midnight with a 24-hour pattern, so the result ends in 00:00:00.
     */
    public static String getDayStartDate() {
        return dateToString(getDayStartTime(now()), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Uses the default locale and time zone, unlike the Locale.CHINA formatters used further down.
     */
    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    // 获得某天最小时间 00:00:00
    public static Date getDayStartTime(Date date) {
        // Only the time-of-day fields are cleared, in the default time zone, so the date part
        // stays the input's calendar day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date getDayEndTime() {
        return getDayEndTime(now());
    }

    public static String getDayEndDate() {
        return dateToString(getDayEndTime(now()), "yyyy-MM-dd HH:mm:ss");
    }

    // 获得某天最大时间 23:59:59
    public static Date getDayEndTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    public static Date getWeekStartTime() {
        return getWeekStartTime(now());
    }

    // 获得本周一0点时间
    public static Date getWeekStartTime(Date date) {
        // The Monday first day is set before DAY_OF_WEEK is changed, because the week that field
        // resolves within depends on it.
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(date);
        // Weeks are taken to start on Monday, so a Sunday input resolves to the Monday six days
        // before it.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date getWeekEndTime() {
        return getWeekEndTime(now());
    }

    // 获得本周日24点时间
    public static Date getWeekEndTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // Moves from that week's Monday forward six days, so any weekday lands on the Sunday of
        // the same Monday-based week. The time is set to 23:59:59.999, not to the next midnight.
        calendar.add(Calendar.DAY_OF_WEEK, 6);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    public static Date getMonthStartTime() {
        return getMonthStartTime(now());
    }

    // 获得本月第一天0点时间
    public static Date getMonthStartTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date getMonthEndTime() {
        return getMonthEndTime(now());
    }

    // 获得本月最后一天24点时间
    public static Date getMonthEndTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Moving to day 1 before adding the month avoids clamping: from the 31st of January,
        // adding a month first would give February 28 and then the 27th. Going via the 1st gives
        // February 1, then January 31.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DATE, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    public static Date getYearStartTime() {
        return getYearStartTime(now());
    }

    // 获得本年第一天0点时间
    public static Date getYearStartTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date getYearEndTime() {
        return getYearEndTime(now());
    }

    // 获得本年最后一天24点时间
    public static Date getYearEndTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Going to January 1, forward a year, then back a day gives December 31 of the input's
        // year, whatever its length.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        calendar.add(Calendar.YEAR, 1);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    // 获取某日期的星期
    public static int dayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // When the locale starts weeks on Sunday, Calendar's 1..7 (Sunday..Saturday) is shifted to
        // 1..7 for Monday..Sunday: Monday 2 becomes 1 and Sunday 1 becomes 0, then 7. Otherwise
        // the raw DAY_OF_WEEK is returned, with Sunday still 1.
        boolean firstDay = calendar.getFirstDayOfWeek() == Calendar.SUNDAY;
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        if (firstDay) {
            day = day - 1;
            if (day == 0) {
                day = 7;
            }
        }
        return day;
    }

    //两个时间相差天数
    public static int differentDays(String start, String end, String patten) {
        int differentdays = 0;//两个时间相差的天数

        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patten);
            Date startDate = simpleDateFormat.parse(start);
            Date endDate = simpleDateFormat.parse(end);

            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(startDate);

            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(endDate);

            long time1 = calendar1.getTimeInMillis();
            long time2 = calendar2.getTimeInMillis();

            // The absolute gap is divided by 86,400,000 ms and truncated: 10:00 to 09:00 the next
            // day is 23 hours, so 0. Any parse failure also leaves 0.
            String differentdaysStr = String.valueOf(Math.abs(time2 - time1) / (1000 * 3600 * 24));
            differentdays = Integer.parseInt(differentdaysStr);
        } catch (Exception ignored) {

        }
        return differentdays;
    }

    public static int differentMinutes(String startTime, String endTime) {
        try {
            SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long between = 0;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dfs.parse(startTime));
            long time1 = calendar.getTimeInMillis();
            calendar.setTime(dfs.parse(endTime));
            long time2 = calendar.getTimeInMillis();
            // Signed and truncated toward zero, so an end before the start gives a negative count.
            // A result beyond int range fails parseInt and falls into the catch, returning 0.
            between = (time2 - time1) / (60 * 1000);
            return Integer.parseInt(String.valueOf(between));
        } catch (Exception e) {
            return 0;
        }
    }

    public static int differentSeconds(String startTime, String endTime) {
        try {
            SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            long between = 0;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(Objects.requireNonNull(dfs.parse(startTime)));
            long time1 = calendar.getTimeInMillis();
            calendar.setTime(Objects.requireNonNull(dfs.parse(endTime)));
            long time2 = calendar.getTimeInMillis();
            // Signed seconds between the two parsed times. Parse failures or a gap too large for
            // an int return 0.
            between = (time2 - time1) / 1000;
            return Integer.parseInt(String.valueOf(between));
        } catch (Exception e) {
            return 0;
        }
    }

    public static int differentSeconds(DateEntry startDateEntry, DateEntry endDateEntry) {
        try {
            // Builds the same "yyyy-MM-dd HH:mm:ss" shape from the entry's fields. The "-", " "
            // and ":" separators let unpadded parts such as "5" still parse.
            String startTime = startDateEntry.getYear() + "-" + startDateEntry.getMonth() + "-" + startDateEntry.getDay() + " " +
                    startDateEntry.getHour() + ":" + startDateEntry.getMinute() + ":" + startDateEntry.getSecond();

            String endTime = endDateEntry.getYear() + "-" + endDateEntry.getMonth() + "-" + endDateEntry.getDay() + " " +
                    endDateEntry.getHour() + ":" + endDateEntry.getMinute() + ":" + endDateEntry.getSecond();

            SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            long between = 0;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(Objects.requireNonNull(dfs.parse(startTime)));
            long time1 = calendar.getTimeInMillis();
            calendar.setTime(Objects.requireNonNull(dfs.parse(endTime)));
            long time2 = calendar.getTimeInMillis();

            // Unlike the String overload, an end earlier than the start gives 0 instead of a
            // negative count.
            if (time2 < time1)
                return 0;

            between = (time2 - time1) / 1000;
            return Integer.parseInt(String.valueOf(between));
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getDay(String strDate, String pattern) {
        final SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        Date date;
        try {
            // Parsing and reformatting with the same pattern returns the input in that pattern's
            // form. An unparseable input yields the current time in that form.
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            date = new Date();
        }

        return sdf.format(date);
    }

    //将秒转化成小时
    public static String seconds2Hour(int second) {
        String strHour = "";
        long hour = 0;
        long minute = 0;
        long seconds = 0;
        // Only values strictly above 3600 take the hour branch, so exactly 3600 becomes minute 60
        // and reads "60分钟".
        if (second > 3600) {
            hour = second / 3600;
            long temp1 = second % 3600;
            if (temp1 != 0) {
                if (temp1 >= 60) {
                    minute = temp1 / 60;
                    long temp2 = temp1 % 60;
                    if (temp2 != 0) {
                        seconds = temp2;
                    }
                } else {
                    seconds = temp1;
                }
            }
        } else {
            minute = second / 60;
            long temp2 = second % 60;
            if (temp2 != 0) {
                seconds = temp2;
            }
        }

        // Seconds are shown only when nothing larger is nonzero. 45 gives "45秒", 90 gives "1分钟",
        // 3661 gives "1小时1分", 7205 gives "2小时", and 0 gives "0分钟".
        if (seconds != 0 && minute == 0 && hour == 0) {
            strHour = seconds + "秒";
        } else if (minute != 0 && seconds == 0 && hour == 0) {
            strHour = minute + "分钟";
        } else if (hour != 0 && seconds == 0 && minute == 0) {
            strHour = hour + "小时";
        } else if (minute != 0 && seconds != 0 && hour == 0) {
            strHour = minute + "分钟";
        } else if (hour != 0 && seconds != 0 && minute == 0) {
            strHour = hour + "小时";
        } else if (hour != 0 && seconds == 0 && minute != 0) {
            strHour = hour + "小时" + minute + "分";
        } else if (hour != 0 && seconds != 0 && minute != 0) {
            strHour = hour + "小时" + minute + "分";
        } else {
            strHour = 0 + "分钟";
        }
        return strHour;
    }

    /**
     * Starts with dBegin itself and then adds whole-day steps that do not pass dEnd. Begin day 1
     * at 10:00 and end day 3 at 08:00 gives day 1 and day 2 at 10:00. A begin after the end
     * returns a list holding only dBegin.
     */
    public static List<Date> findDates(Date dBegin, Date dEnd) {
        Calendar calBegin = Calendar.getInstance();
        // 使用给定的 Date 设置此 Calendar 的时间
        calBegin.setTime(dBegin);
        List lDate = new ArrayList();
        lDate.add(dBegin);
        while (dEnd.after(calBegin.getTime())) {
            // 根据日历的规则，为给定的日历字段添加或减去指定的时间量
            calBegin.add(Calendar.DAY_OF_MONTH, 1);
            if (dEnd.compareTo(calBegin.getTime()) < 0)
                break;
            lDate.add(calBegin.getTime());

        }
        return lDate;
    }

    public static List<String> findHourStringDesc(String starHour, String endHour) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH");
        List<String> datesstring = new ArrayList<>();

        try {
            Date startDate = simpleDateFormat.parse(starHour);
            Date endDate = simpleDateFormat.parse(endHour);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            datesstring.add(simpleDateFormat.format(calendar.getTime()));
            // Both bounds are cut to the hour, so stepping by one hour from the start reaches the
            // end exactly. The result is ascending and includes both ends. A start after the end
            // gives only the start, and any parse failure leaves the list empty.
            while (endDate.after(calendar.getTime())) {
                calendar.add(Calendar.HOUR, 1);
                datesstring.add(simpleDateFormat.format(calendar.getTime()));
            }
        } catch (Exception ignored) {
        }

        return datesstring;
    }

    public static List<String> findDateStringDesc(String starDate, String endDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        List<String> datesstring = new ArrayList<>();
        try {

            Date firstDate = simpleDateFormat.parse(starDate);
            Date endDate1 = simpleDateFormat.parse(endDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(firstDate);
            datesstring.add(simpleDateFormat.format(calendar.getTime()));
            // Same walk as the hourly list at day precision: ascending, both ends included, and
            // empty if either string fails to parse.
            while (endDate1.after(calendar.getTime())) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                datesstring.add(simpleDateFormat.format(calendar.getTime()));
            }
        } catch (Exception ignored) {
        }
        return datesstring;
    }

    /**
     * 获取MaxData,MinData内的所有周
     * list "2016-23(年-周)" 可以使用String str = list.get(i).split("-")[0];
     * int week=Integer.parseInt(list.get(i).split("-")[1]);转换
     *
     * @param minData "2017-08-28"
     * @param maxData "2017-09-20"
     * @return List "2016-23(年-周)"
     */
    public static List<String> findWeekStringDesc(String minData, String maxData) {
        List<String> listWeek = new ArrayList<>();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cmin = Calendar.getInstance();
            Calendar cmax = Calendar.getInstance();
            cmin.setTime(sdf.parse(minData));
            cmax.setTime(sdf.parse(maxData));
            // The maximum's own week is added only if cmin is still before cmax after the last
            // step. A Monday minimum and the next Monday as maximum give one entry, the minimum's
            // week. Week numbers follow the default locale's week rules.
            while (cmin.before(cmax)) {
                listWeek.add(String.valueOf(cmin.get(Calendar.YEAR)).concat("-").concat(String.valueOf(cmin.get(Calendar.WEEK_OF_YEAR))));
                cmin.add(Calendar.WEEK_OF_YEAR, 1);
            }
        } catch (Exception ignored) {
        }
        return listWeek;
    }

    /**
     * 获取MaxData,MinData内的所有月
     * list "2016-01(年-月)"
     */
    public static List<String> findMonthStringDesc(String minData, String maxData) {
        List<String> listMonth = new ArrayList<>();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            Calendar cmin = Calendar.getInstance();
            Calendar cmax = Calendar.getInstance();
            cmin.setTime(sdf.parse(minData));
            // cmin is pinned to day 1 and cmax to day 2 of its month, so the maximum month is
            // always included. "…-01" to "…-03" yields three entries, and equal bounds yield one.
            cmin.set(cmin.get(Calendar.YEAR), cmin.get(Calendar.MONTH), 1);
            cmax.setTime(sdf.parse(maxData));
            cmax.set(cmax.get(Calendar.YEAR), cmax.get(Calendar.MONTH), 2);
            while (cmin.before(cmax)) {
                listMonth.add(sdf.format(cmin.getTime()));
                cmin.add(Calendar.MONTH, 1);
            }
        } catch (Exception ignored) {
        }
        return listMonth;
    }

    /**
     * 获取MaxData,MinData内的所有季度
     * list "2016-1(年-季)"
     */
    public static List<String> findQuarterStringDesc(String minData, String maxData) {
        List<String> listQuarter = new ArrayList<>();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            Calendar cmin = Calendar.getInstance();
            Calendar cmax = Calendar.getInstance();
            cmin.setTime(sdf.parse(minData));
            cmax.setTime(sdf.parse(maxData));
            while (cmin.before(cmax)) {
                // MONTH is zero-based, so (MONTH + 3) / 3 maps months 0-2 to 1, 3-5 to 2, 6-8 to 3
                // and 9-11 to 4. Starting at month "01" with maximum "12" gives quarters 1 to 4.
                // cmax is not pushed forward, so equal bounds give an empty list.
                listQuarter.add(String.valueOf(cmin.get(Calendar.YEAR)).concat("-").concat(String.valueOf(((cmin.get(Calendar.MONTH) + 3) / 3))));
                cmin.add(Calendar.MONTH, 3);
            }
        } catch (Exception ignored) {
        }
        return listQuarter;
    }

    /**
     * 获取MaxData,MinData内的所有年份
     * list "2016"
     * */
    public static List<String> findYearStringDesc(String minData, String maxData){
        List<String> listYear = new ArrayList<String>();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            Calendar cmin = Calendar.getInstance();
            Calendar cmax = Calendar.getInstance();
            cmin.setTime(sdf.parse(minData));
            // January 1 of the minimum year and December 2 of the maximum year make both years
            // included: equal bounds give one year, and a two-year span gives two.
            cmin.set(cmin.get(Calendar.YEAR), 0, 1);
            cmax.setTime(sdf.parse(maxData));
            cmax.set(cmax.get(Calendar.YEAR), 11, 2);

            while (cmin.before(cmax)) {
                listYear.add(sdf.format(cmin.getTime()));
                cmin.add(Calendar.YEAR, 1);
            }
        } catch (Exception e) {
        }
        return listYear;
    }

    @SuppressLint("SimpleDateFormat")
    public static long date2TimeStamp(String timeString) {
        long timeStamp;

        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            // Milliseconds since the epoch for a "yyyy-MM-dd HH:mm:ss" string in the default time
            // zone. A ParseException returns 0, which the formatters below show as the epoch.
            timeStamp = formatter.parse(timeString).getTime();
        } catch (ParseException e) {
            return 0;
        }
        return timeStamp;
    }

    /**
     * 时间戳转字符串，pattern为空时使用 yyyy-MM-dd HH:mm:ss
     *
     * @param time 时间戳
     * @return 格式化后的字符串
     */
    public static String timeStamp2Date(Long time, String pattern) {
        String str = "yyyy-MM-dd HH:mm:ss";
        if (pattern != null && !pattern.isEmpty()) {
            str = pattern;
        }

        // A value whose decimal form has exactly 10 digits is taken as seconds and multiplied by
        // 1000. Every other length, including 0, is taken as milliseconds.
        if (time.toString().length() == 10) {
            return new SimpleDateFormat(str, Locale.CHINA).format(new Date(time * 1000));
        } else {
            return new SimpleDateFormat(str, Locale.CHINA).format(new Date(time));
        }
    }

    /**
     * 时间戳转字符串 yyyy-MM-dd HH:mm:ss
     *
     * @param time 时间戳
     * @return 字符串 yyyy-MM-dd HH:mm:ss
     */
    public static String timeStamp2Date(Long time) {
        // Same seconds-or-milliseconds rule as the two-argument overload, with the fixed full
        // pattern.
        if (time.toString().length() == 10) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time * 1000));
        } else {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
        }
    }

    public static List<String> getHourList() {
        // 小时
        List<String> list_hours = new ArrayList<String>();

        // 小时
        for (int n = 0; n < 24; n++) {
            // Zero-padded two-digit labels "00" to "23", 24 entries in order.
            if (n < 10)
                list_hours.add("0" + n);
            else
                list_hours.add("" + n);
        }
        return list_hours;
    }

    public static List<String> getMinuteList() {
        // 分钟
        List<String> list_minute = new ArrayList<String>();

        // 分钟
        for (int n = 0; n < 60; n++) {
            // Zero-padded two-digit labels "00" to "59", 60 entries in order.
            if (n < 10)
                list_minute.add("0" + n);
            else
                list_minute.add("" + n);
        }
        return list_minute;
    }


    public static String getDateWithoutHour(String strDate) {
        String dateText;
        // Round-trips through a millisecond timestamp to reformat a full date-time string. An
        // unparseable input shows the epoch date in the default time zone.
        long timestamp = DateUtil.date2TimeStamp(strDate);
        dateText = DateUtil.timeStamp2Date(timestamp, "yyyy年MM月dd日");

        return dateText;
    }

    public static String getYearFromDate(String strDate) {
        String year_;
        long timestamp = DateUtil.date2TimeStamp(strDate);
        year_ = DateUtil.timeStamp2Date(timestamp, "yyyy");

        return year_;
    }

    public static String getDateWithoutYear(String strDate) {
        String day_without_year;
        long timestamp = DateUtil.date2TimeStamp(strDate);
        day_without_year = DateUtil.timeStamp2Date(timestamp, "MM月dd日");

        return day_without_year;
    }

    public static String getHourWithoutYear(String strDate) {
        String dateText;
        long timestamp = DateUtil.date2TimeStamp(strDate);
        dateText = DateUtil.timeStamp2Date(timestamp, "HH:mm");

        return dateText;
    }

    public static DateEntry getDateEntry(String strDate) {
        long timestamp = DateUtil.date2TimeStamp(strDate);
        // The "-" separators make split yield exactly six parts: year, month, day, hour, minute
        // and second. The length check returns a blank DateEntry if that shape is not met.
        String dateText = DateUtil.timeStamp2Date(timestamp, "yyyy-MM-dd-HH-mm-ss");
        String[] arr = dateText.split("-");
        DateEntry entity = new DateEntry();
        if (arr.length != 6) {
            return entity;
        }
        entity.setYear(arr[0]);
        entity.setMonth(arr[1]);
        entity.setDay(arr[2]);
        entity.setHour(arr[3]);
        entity.setMinute(arr[4]);
        entity.setSecond(arr[5]);

        // The weekday is found by parsing strDate again, so it matches the fields above only when
        // strDate is in the full date-time form.
        entity.setWeek(getWeekByDate(strDate));
        return entity;
    }

    public static DateEntry getDateEntry(long timestamp) {
        String dateText = DateUtil.timeStamp2Date(timestamp, "yyyy-MM-dd-HH-mm-ss");
        String[] arr = dateText.split("-");
        DateEntry entity = new DateEntry();
        if (arr.length != 6) {
            return entity;
        }
        entity.setYear(arr[0]);
        entity.setMonth(arr[1]);
        entity.setDay(arr[2]);
        entity.setHour(arr[3]);
        entity.setMinute(arr[4]);
        entity.setSecond(arr[5]);

        // The weekday comes from formatting the timestamp back into the full string and parsing it
        // again. The same 10-digit seconds rule applies here as in the call above.
        String strDate = DateUtil.timeStamp2Date(timestamp);
        entity.setWeek(getWeekByDate(strDate));
        return entity;
    }

    public static String getMonthOfYear(int year, int month) {
        String date_;
        // Months 1 to 9 get a leading zero, so (Y, 3) gives "Y-03". Any other value, including 0
        // or 13, is appended unpadded.
        switch (month) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                date_ = year + "-0" + month;
                break;
            case 10:
            case 11:
            case 12:
                date_ = year + "-" + month;
                break;
            default:
                date_ = year + "-" + month;
                break;
        }

        return date_;
    }


    public static String getTodayDate() {
        // SimpleDateFormat.format accepts the boxed millisecond value as a Number and treats it as
        // a Date.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(System.currentTimeMillis());
    }

    public static String getTodayYear() {
        return new SimpleDateFormat("yyyy", Locale.getDefault()).format(System.currentTimeMillis());
    }

    public static String getTodayMonth() {
        return new SimpleDateFormat("MM", Locale.getDefault()).format(System.currentTimeMillis());
    }

    public static String getTodayDay() {
        return new SimpleDateFormat("dd", Locale.getDefault()).format(System.currentTimeMillis());
    }

    public static List<String> getChineseMonthDayList() {
        List<String> dateList = new ArrayList<String>();

        String date_;
        Calendar now = Calendar.getInstance();
        // Lists every day of the current year, so 365 or 366 entries. In each month, DAY_OF_MONTH
        // is set before any get, so a leftover day such as 31 is never resolved against a shorter
        // month.
        now.set(Calendar.YEAR, Integer.parseInt(getTodayYear()));

        for (int i = 0; i <= 11; i++) {
            String monthText;
            String dayText;
            now.set(Calendar.MONTH, i);

            // 计算该月的天数
            int max = getMonthOfDay(Integer.parseInt(getTodayYear()), i + 1);

            for (int k = 1; k <= max; k++) {
                now.set(Calendar.DAY_OF_MONTH, k);
                int month = i + 1;
                int day_of_week = now.get(Calendar.DAY_OF_WEEK);

                if (month < 10)
                    monthText = "0" + month;
                else
                    monthText = month + "";

                if (k < 10)
                    dayText = "0" + k;
                else
                    dayText = k + "";

                // Produces labels of the form "MM月dd日 周X", with the weekday taken from Calendar's
                // DAY_OF_WEEK for that day.
                date_ = monthText + "月" + dayText + "日" + " " + getChineseWeek(day_of_week);

                dateList.add(date_);
            }
        }


        return dateList;
    }

    public static List<String> getMonthDayList() {
        List<String> dateList = new ArrayList<String>();

        String date_;
        Calendar now = Calendar.getInstance();
        now.set(Calendar.YEAR, Integer.parseInt(getTodayYear()));

        for (int i = 0; i <= 11; i++) {
            String monthText;
            String dayText;
            now.set(Calendar.MONTH, i);

            // 计算该月的天数
            int max = getMonthOfDay(Integer.parseInt(getTodayYear()), i + 1);

            for (int k = 1; k <= max; k++) {
                now.set(Calendar.DAY_OF_MONTH, k);
                int month = i + 1;


                if (month < 10)
                    monthText = "0" + month;
                else
                    monthText = month + "";

                if (k < 10)
                    dayText = "0" + k;
                else
                    dayText = k + "";

                int day_of_week = now.get(Calendar.DAY_OF_WEEK);
                // Same walk as the Chinese list, but each entry is "yyyy-MM-dd-周X", so splitting
                // on "-" gives year, month, day and weekday label.
                date_ = now.get(Calendar.YEAR) + "-" + monthText + "-" + dayText + "-" + getChineseWeek(day_of_week);

                dateList.add(date_);
            }
        }


        return dateList;
    }

    public static String getWeekByDate(String strDate) {
        // An unparseable string gives timestamp 0, so the weekday reported is that of the epoch in
        // the default time zone.
        long timestam = DateUtil.date2TimeStamp(strDate);
        Date date = new Date(timestam);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int currentWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return getChineseWeek(currentWeek);
    }


    /**
     * 传入某一年的某一月
     *
     * @return 返回指定月的天数
     */
    public static int getMonthOfDay(int year, int month) {
        // Applies the Gregorian leap rule: 1900 is divisible by 100 but not 400, so February has
        // 28 days, while 2000 gives 29. A month outside 1..12 returns 0.
        int days = year % 4 == 0 && year % 100 != 0 || year % 400 == 0 ? 29 : 28;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            case 2:
                break;
            default:
                days = 0;
                break;
        }
        return days;
    }

    public static String getNumberWeek(String week) {
        String number = "";
        // Maps labels to "0" for Sunday through "6" for Saturday, one less than the Calendar
        // numbers used by getChineseWeek. An unknown label gives an empty string.
        switch (week) {
            case "周日":
                number = "0";
                break;
            case "周一":
                number = "1";
                break;
            case "周二":
                number = "2";
                break;
            case "周三":
                number = "3";
                break;
            case "周四":
                number = "4";
                break;
            case "周五":
                number = "5";
                break;
            case "周六":
                number = "6";
                break;
        }
        return number;
    }

    public static String getChineseWeek(int week) {

        String chinese_week = "";
        // Expects Calendar's DAY_OF_WEEK numbering, 1 for Sunday through 7 for Saturday. Any other
        // value returns an empty string.
        switch (week) {
            case 1:
                chinese_week = "周日";
                break;
            case 2:
                chinese_week = "周一";
                break;
            case 3:
                chinese_week = "周二";
                break;
            case 4:
                chinese_week = "周三";
                break;
            case 5:
                chinese_week = "周四";
                break;
            case 6:
                chinese_week = "周五";
                break;
            case 7:
                chinese_week = "周六";
                break;

        }
        return chinese_week;
    }
}
