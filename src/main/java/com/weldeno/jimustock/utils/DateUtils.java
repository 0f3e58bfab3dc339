/*
 * Converts date and time strings between fixed patterns using shared static SimpleDateFormat
 * instances. Most methods catch parse failures and print the stack trace. Depending on the method,
 * a failure returns the input unchanged, null or "". getNowDateString changes the time zone of the
 * shared df2Date, which also affects later parses in getTimeDifference2Now.
 */
package com.weldeno.jimustock.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    public final static SimpleDateFormat df2Date = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm");
    public final static SimpleDateFormat dfday = new SimpleDateFormat("yyyy-MM-dd");
    public final static SimpleDateFormat mdday = new SimpleDateFormat("MM-dd");
    public final static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

    public final static SimpleDateFormat sdf2 = new SimpleDateFormat(
            "yyyyMMdd HH:mm:ss");

    public final static SimpleDateFormat df2Date2 = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    public final static SimpleDateFormat dfhms = new SimpleDateFormat("HH:mm:ss");
    public final static SimpleDateFormat df2hm = new SimpleDateFormat("HH:mm:ss a");

    /**
     * Moves the current time by amount in the given Calendar field, for example DAY_OF_MONTH and
     * -1 for one day back, and formats the result with a new formatter built from pattern.
     */
    public static String converDate(int field,int amount,String pattern) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(field, amount);
        Date today = cal.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String result = sdf.format(today);
        return result;
    }

    /**
     * Returns true only when the parsed time is more than 3,600,000 ms, one hour, before now. A
     * parse failure leaves the result false.
     */
    public static boolean getTimeDifference2Now(String dateString) {
        boolean needRefresh = false;
        Date now = new Date();
        try {
            Date parse = df2Date.parse(dateString);
            long todayM = now.getTime();
            long dateM = parse.getTime();
            if (todayM - dateM > 60 * 60 * 1000) {
                needRefresh = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return needRefresh;
    }

    public static String getNowDateString(){
        // Setting the zone on the shared df2Date lasts beyond this call, so later parses with it
        // are also read as GMT+08.
        DateUtils.df2Date.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return DateUtils.df2Date.format(new Date(System.currentTimeMillis()));
    }


    /**
     * Round-trips the string through dfday so it comes back in yyyy-MM-dd form. Empty or null
     * input gives "", and a parse failure returns the input unchanged.
     */
    public static String fomat2Day(String dateString) {
        try {
            if(TextUtils.isEmpty(dateString)){
                dateString ="";
            }else{
                Date date = dfday.parse(dateString);
                dateString = dfday.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }
    /**
     * 12-hour to 24-hour time, e.g. "01:05:00 PM" -> "13:05:00". The AM/PM marker is read in
     * English. Empty input gives "", a parse failure gives null.
     */
    public static String fomat2TimeHs(String dateString){
        String time = null;
        try {
            if(TextUtils.isEmpty(dateString)){
                time="";
            }else {
                SimpleDateFormat dfsj = new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH);
                Date date = dfsj.parse(dateString);
                SimpleDateFormat dfmd = new SimpleDateFormat("HH:mm:ss");
                time = dfmd.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and keeps only the date part. Empty input gives "", and a
     * failure returns the input unchanged.
     */
    public static String fomaty_m_dhms2Dayy_m_s(String dateString) {
        try {
            if(TextUtils.isEmpty(dateString)){
                dateString ="";
            }else{
                Date date = df2Date2.parse(dateString);
                dateString = dfday.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * Reads month-first english_df3 text with a 12-hour time and returns "MM-dd". The catch takes
     * any Exception, including a null input, and returns null.
     */
    public static String getDatemd(String date){

        String resDate  = null;
        try {
            Date parse = english_df3.parse(date);
            resDate = mdday.format(parse.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resDate;
    }

    /**
     * Formats in the default time zone as "yyyyMMdd HH:mm:ss".
     */
    public static String transformTime(Date date){
        return sdf2.format(date);
    }

    /**
     * h is the 1-12 hour, so these patterns need the AM/PM marker to tell morning from afternoon.
     */
    public static final SimpleDateFormat english_df = new SimpleDateFormat("MMM d, yyyy h:m:s a", Locale.ENGLISH);
    public static final SimpleDateFormat english_df2 = new SimpleDateFormat("dd/MM/yyyy h:m:s a", Locale.ENGLISH);
    public static final SimpleDateFormat english_df3 = new SimpleDateFormat("MM/dd/yyyy h:m:s a", Locale.ENGLISH);
    /**
     * Splits "yyyy-MM-dd HH:mm:ss" into a date and a 24-hour time. The array is created only after
     * parsing succeeds, so null means the input did not parse.
     */
    public static String[] transforDayAndTime(String date){
        String[] result = null;
        try {
            Date parse = df2Date2.parse(date);
            result = new String[2];
            result[0] = dfday.format(parse);
            result[1] = dfhms.format(parse);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads english_df text, where the month is an English name followed by day, year and a
     * 12-hour time, and returns yyyy-MM-dd or null on any exception.
     */
    public static String english2Day(String date){
        Date parse = null;
        try {
             parse = english_df.parse(date);
            return dfday.format(parse.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * english_df2 puts the day before the month, unlike english_df3. The result is yyyy-MM-dd, or
     * null on any exception.
     */
    public static String newsymbolApplayDate(String date){
        Date parse = null;
        try {
            parse = english_df2.parse(date);

            return dfday.format(parse.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
