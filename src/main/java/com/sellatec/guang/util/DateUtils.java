/*
 * Converts between Date and text with a new SimpleDateFormat per call, using "yyyy-MM-dd" for
 * dates and "yyyy-MM-dd HH:mm:ss" for date-times. It also gives the current month's first and last
 * days and relative-time labels. Formatting a null Date returns null, and parsing blank or
 * unparseable text returns null, so callers must check the result. timeAgo builds on now and
 * parseDateTime to measure the elapsed milliseconds.
 */
package com.sellatec.guang.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public abstract class DateUtils {

    private static final int[] DAYS_IN_MONTH = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

    /**
     * 返回当前时间
     * 
     * @return 当前时间(yyyy-MM-dd HH:mm:ss)
     */
    public static String now() {
        return formatDateTime(new Date());
    }

    /**
     * 返回当前日期
     * 
     * @return 当前日期(yyyy-MM-dd)
     */
    public static String today() {
        return formatDate(new Date());
    }

    /**
     * 返回当月第一天日期
     * 
     * @return 当月第一天日期(yyyy-MM-dd)
     */
    public static String firstDayOfMonth() {

        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        GregorianCalendar calendar = new GregorianCalendar();
        // Setting the day of month to 1 on a calendar at the current time gives this month's first
        // day; the date-only format drops the time of day.
        calendar.set(Calendar.DATE, 1);
        Date nextDate = calendar.getTime();
        return s.format(nextDate);
    }

    /**
     * 返回当月末最后一天日期
     * 
     * @return 当月末最后一天日期(yyyy-MM-dd)
     */
    public static String lastDayOfMonth() {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        Date nextDate;
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.add(Calendar.MONTH, 1);
        // Day 0 of the next month rolls back to the last day of the current month. E.g. from
        // January 31, adding a month clamps to the end of February, and day 0 then gives January
        // 31.
        calendar.set(Calendar.DATE, 0);
        nextDate = calendar.getTime();
        return s.format(nextDate);
    }

    /**
     * 根据给定时间，返回离当前时间的间隔时间
     * 
     * @param target 给定时间
     * @return 间隔时间字符串
     */
    public static String timeAgo(String target) {
        if (target == null) {
            return null;
        }
        // The current time is formatted and parsed back, so both sides are at whole-second
        // precision. A target in the future gives a negative span and "刚刚".
        long between = parseDateTime(now()).getTime() - parseDateTime(target).getTime();
        // 一年按12个31天的月计算
        long year = 12L * 31 * (1000 * 60 * 60 * 24);
        // The L suffixes make these products long. A year here is 372 days, or 32,140,800,000 ms,
        // which is past the int range.
        long month = 31L * (1000 * 60 * 60 * 24);
        long day = (1000 * 60 * 60 * 24);
        long hour = (1000 * 60 * 60);
        long minutes = (1000 * 60);

        // Comparisons are strict and division truncates. E.g. 90 minutes (5,400,000 ms) is past an
        // hour and gives "1个小时前", while exactly 60,000 ms gives "刚刚".
        if (between > year) {
            return (between / year) + "年前";
        } else if (between > month) {
            return (between / month) + "个月前";
        } else if (between > day) {
            return (between / day) + "天前";
        } else if (between > hour) {
            return (between / hour) + "个小时前";
        } else if (between > minutes) {
            return (between / minutes) + "分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * 格式化日期
     * 
     * @param date 给定日期
     * @return 格式化日期(yyyy-MM-dd)
     */
    public static String formatDate(Date date) {
        return formatDateWith(date, "yyyy-MM-dd");
    }

    /**
     * 解析日期
     * 
     * @param date 给定日期
     * @return 解析日期(yyyy-MM-dd)
     */
    public static Date parseDate(String date) {
        return parseDateWith(date, "yyyy-MM-dd");
    }

    /**
     * 格式化时间
     * 
     * @param date 给定时间
     * @return 格式化时间(yyyy-MM-dd HH:mm:ss)
     */
    public static String formatDateTime(Date date) {
        return formatDateWith(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 自定义格式化时间
     * 
     * @param date 给定时间
     * @param DateFormat 时间格式
     * @return 自定义格式化时间
     */
    public static String formatDateCustom(Date date, String DateFormat) {
        return formatDateWith(date, DateFormat);
    }

    /**
     * 解析时间
     * 
     * @param date 给定时间
     * @return 解析时间(yyyy-MM-dd HH:mm:ss)
     */
    public static Date parseDateTime(String date) {
        return parseDateWith(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 格式化日期
     * 
     * @param date 给定日期
     * @param pattern 日期格式
     * @return 格式化日期
     */
    public static String formatDateWith(Date date, String pattern) {
        if (date == null) {
            return null;
        } else {
            // A fresh formatter each call means no SimpleDateFormat instance is shared between
            // threads; it uses the default locale and time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            return simpleDateFormat.format(date);
        }
    }

    /**
     * 解析日期
     * 
     * @param date 给定日期
     * @param pattern 日期格式
     * @return 解析日期
     */
    public static Date parseDateWith(String date, String pattern) {
        Date returnDate = null;
        if (!StringUtils2.isBlank(date)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            try {
                // parse reads from the start of the text and ignores anything after the pattern,
                // so "yyyy-MM-dd" also accepts a full date-time string. A ParseException leaves
                // the result null.
                returnDate = simpleDateFormat.parse(date);
            } catch (ParseException e) {
            }
        }
        return returnDate;
    }

}
