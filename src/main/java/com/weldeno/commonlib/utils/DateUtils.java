/*
 * Date helpers for the app: shared formatter constants and pattern strings, with small methods
 * that format the current or a given time and turn one text date layout into another. Most
 * converters parse with one formatter and re-format with another. They differ in what a failed or
 * empty input gives: null, an empty string, or the input unchanged. The parse methods return null
 * on failure, and format returns an empty string. isTimeOut reads the last operation time stored
 * on the application object and applies a five-minute window.
 */
package com.weldeno.commonlib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.weldeno.commonlib.ComApplication;
import com.orhanobut.logger.LoggerOrhanobut;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

	public final static int MINUTE60 = 3600;
	/**
	 * The quoted T is a literal, so this formatter reads and writes values like
	 * date-T-hour:minute; getNowDateString and getTimeDifference2Now both use it.
	 */
	public final static SimpleDateFormat df2Date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");// 格式化时间
	public final static SimpleDateFormat dfday = new SimpleDateFormat("yyyy-MM-dd");
	public final static SimpleDateFormat mdday = new SimpleDateFormat("MM-dd");
	public final static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");// 将待解析的字符串转化为date格式
	public final static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd HH:mm:ss");// 将待解析的字符串转化为date格式
	/**
	 * There are two spaces between the date and the time, so text made here is not read back by
	 * FORMATER_CHAT, which has one.
	 */
	public final static SimpleDateFormat df2ymdhm = new SimpleDateFormat("yyyy-MM-dd  HH:mm");// 格式化时间
	public final static SimpleDateFormat df2DateNote = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");// 格式化时间
	public final static SimpleDateFormat dfhms= new SimpleDateFormat("HH:mm:ss");// 格式化时间
	public final static SimpleDateFormat df_statement = new SimpleDateFormat("MM/dd/yyyy");// 格式化时间
	public final static SimpleDateFormat df_chinese = new SimpleDateFormat("yyyy年MM月dd日");// 格式化时间
	public final static SimpleDateFormat english_df = new SimpleDateFormat("MMM d, yyyy hh:mm:ss aa",  Locale.US);// 格式化时间
	public final static SimpleDateFormat english_df2 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa",  Locale.US);// 格式化时间
	public final static SimpleDateFormat english_df3 = new SimpleDateFormat("hh:mm:ss a", new Locale("ENGLISH", "CHINA"));// 格式化时间
	public final static SimpleDateFormat df2_mdhm = new SimpleDateFormat("MM-dd HH:mm");// 格式化时间

	/** 日期格式 MM/dd */
	public static final String FORMATER_TIME_LINE = "MM/dd";

	/** 日期格式 MM-dd HH:mm */
	public static final String FORMATER_MD_HM = "MM-dd HH:mm";

	/** 日期格式 MM-dd */
	public static final String FORMATER_MD = "MM-dd";

	/** 日期格式 HH:mm */
	public static final String FORMATER_HM = "HH:mm";

	/** 日期格式 yyyy-MM-dd */
	public static final String FORMATER_YMD = "yyyy-MM-dd";

	/** 日期格式 yyyy-MM-dd HH:mm*/
	public static final String FORMATER_CHAT = "yyyy-MM-dd HH:mm";

	/** 日期格式 yyyy-MM-dd HH:mm:ss */
	public static final String FORMATER_YMDHMS = "yyyy-MM-dd HH:mm:ss";

	public static final String FORMATER_YMDHMS_CN = "yyyy年MM月dd日  HH:mm:ss";

	public static final String FORMATER_YMD_CN = "yyyy年MM月dd日";
	
	/**
	 * 日期时间转换
	 * @return
	 */
	public static String converDate(int calendarType, int value, String formatterType){

		// Starts from the current local time, shifts it by value units of the given Calendar
		// field, then formats it with the given pattern. For example, DAY_OF_MONTH with -1 and
		// "yyyy-MM-dd" gives yesterday's date.
		Calendar now = Calendar.getInstance();
		now.setTime(new Date());
		now.add(calendarType,value);
		Date date = now.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat(formatterType);

		return sdf.format(date);
	}
	/**
	 * 得到与现在的时间差
	 */
	public static boolean getTimeDifference2Now(String datetime){
		// Returns true when the given time is more than one hour in the past or cannot be parsed.
		// A time in the future gives a negative difference and so returns false.
		boolean isOutTime= false;
		Date nowDate = new Date();
		Date pastDate;
		try {
			// Read in GMT+08, the zone getNowDateString writes in.
			SimpleDateFormat format = (SimpleDateFormat) df2Date.clone();
			format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
			pastDate = format.parse(datetime);

			long cha = nowDate.getTime() - pastDate.getTime();//转换成毫秒
			// 3600000 ms is one hour. A difference of exactly 3600000 is not greater, so it
			// returns false, while 3600001 returns true.
			if(cha > 3600000*1) {
				isOutTime = true;
			} else {
				isOutTime = false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
			// Unparseable text is treated as expired, so a bad stored value can never keep
			// something marked as fresh.
			isOutTime = true;
		}
		return isOutTime;
	}

	/**
     * 得到当前时间
     */
    public static String getNowDateString() {
		// Works on a clone so that setting the zone does not change the shared df2Date used by
		// other methods.
		SimpleDateFormat format = (SimpleDateFormat) df2Date.clone();
		format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        Date date = new Date(System.currentTimeMillis());
        String nowDate = format.format(date);

        return nowDate;
    }

	public static String fomat2Day(String statrtTime){
		String time = statrtTime;
		try {
			// Null or empty input gives an empty string. Otherwise the leading yyyy-MM-dd part is
			// re-formatted, and any trailing text after it is ignored by parseObject. On a parse
			// failure the original string is returned.
			if(TextUtils.isEmpty(statrtTime)){
				time = "";
			} else {
				time = dfday.format(dfday.parseObject(statrtTime));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	public static String getDatemdfromlocal(String str){
		String result = null;
		try {
			Date date = null;
			// Reads a compact yyyyMMdd string and returns MM-dd. Any exception, including one from
			// null input, leaves the result null.
			date = sdf.parse(str);
			result = mdday.format(date.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;

	}

	public static String transformTime(Date date){
		return sdf2.format(date);
	}

	public static String[] transforDayAndTime(String data){
		String[] str = null;
		try {
			Date date = english_df2.parse(data);
			// On success this is a two-element array: date as yyyy-MM-dd, then time as HH:mm:ss,
			// both from one US-style parse. On a parse failure it is null.
			str = new String[] {dfday.format(date), dfhms.format(date)};
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return str;
	}

	/**
	 * 判断是否超时<根据最后一次操作时间判断>
	 *
	 * @param context
	 * @return
	 */
	public static boolean isTimeOut(Context context) {
		// Defaults to timed out, so a missing last operation time counts as expired.
		boolean isTimeOut = true;
		Date time = ((ComApplication) context.getApplicationContext()).getLastOperationTime();

		if (time == null) {
			LoggerOrhanobut.d("isTimeOut", isTimeOut + "");
			return isTimeOut;
		}

		Date presentDate = new Date(System.currentTimeMillis());
		Calendar ca5 = Calendar.getInstance();
		ca5.setTime(time);
		ca5.add(Calendar.MINUTE, 5);
		Date date5min = ca5.getTime();

		// The comparison is strict: exactly five minutes after the last operation is still not
		// timed out, and one millisecond later is.
		if (presentDate
				.compareTo(date5min) > 0) {// 操作时间时候比5分钟后时间大
			isTimeOut = true;
		} else {// 操作时间没有超过5分钟
			isTimeOut = false;
		}
		LoggerOrhanobut.d("isTimeOut", isTimeOut + "");
		return isTimeOut;
	}

	public static String formatSeconds(Long seconds) {
		// Splits into whole minutes and the remaining seconds. For example, 125 gives m=2 and 5
		// seconds, so the result is 2'5''. For 45, m is 0, so the minute part is left out and the
		// result is 45''.
		int m = (int) (seconds / 60);
		String result = "";

		if (m != 0) {
			result += m + "'";
		}
		seconds -= m * 60;
		result += (int) seconds.longValue() + "''";
		return result;
	}

	public static String format_md(Date date) {
		return format(date, FORMATER_MD);
	}

	public static String format_md_hm(Date date) {
		return format(date, FORMATER_MD_HM);
	}

	@SuppressLint("SimpleDateFormat")
	public static String format(Date date, String formater) {
		String result = "";
		try {
			// A new formatter is built on each call, so the shared static formatters are not
			// touched. An invalid pattern or any other exception gives an empty string.
			result = new SimpleDateFormat(formater).format(date);
		} catch (Exception e) {
		}
		return result;
	}

	public static String format_ymd(Date date) {
		return format(date, FORMATER_YMD);
	}

	public static String format_HM(Date date) {
		return format(date, FORMATER_HM);
	}

	public static String format_chat(Date date) {
		return format(date, FORMATER_CHAT);
	}

	public static String format_ymdhms(Date date) {
		return format(date, FORMATER_YMDHMS);
	}

	@SuppressLint("SimpleDateFormat")
	public static Date parse(String text, String formater) {
		SimpleDateFormat sdf = new SimpleDateFormat(formater);
		Date result = null;
		try {
			// The formatter is lenient by default, and on a ParseException the result stays null.
			result = sdf.parse(text);
		} catch (ParseException e) {
		}
		return result;
	}

	@SuppressLint("SimpleDateFormat")
	public static Date parse(String text, SimpleDateFormat sdf) {
		Date result = null;
		try {
			// Parses with the caller's formatter instance itself, so callers passing the static
			// fields share that object.
			result = sdf.parse(text);
		} catch (ParseException e) {
		}
		return result;
	}

	public static Date parse_ymd(String text) {
		return parse(text, FORMATER_YMD);
	}

	public static Date parse_md(String text) {
		return parse(text, FORMATER_MD);
	}

	public static Date parse_hm(String text) {
		return parse(text, FORMATER_HM);
	}

	// 英文的时分秒转换
	public static Date parse_hm_EN(String text) {
		return parse(text, english_df3);
	}

	public static Date parse_ymdhms(String text) {
		return parse(text, FORMATER_YMDHMS);
	}

	public static Date parse_english(String text) {
		return parse(text, english_df2);
	}


	@SuppressWarnings("unused")
	public static Date yesterday() {
		return addDay(-1);
	}

	@SuppressWarnings("unused")
	public static Date tomorrow() {
		return addDay(1);
	}

	@SuppressWarnings("unused")
	public static Date now() {
		return new Date(System.currentTimeMillis());
	}

	public static Date addDay(int day) {
		Calendar c = Calendar.getInstance();
		// Calendar.add carries across month and year boundaries, so -1 on the first day of a year
		// gives the last day of the previous year.
		c.add(Calendar.DAY_OF_YEAR, day);
		return c.getTime();
	}

	public static String getYMDHMS() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("本机时间:");
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH counts from 0, so January is 0 and is shifted to 1.
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DAY_OF_MONTH);
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);
		int second = c.get(Calendar.SECOND);
		buffer.append(c.get(Calendar.YEAR) + "年");
		// Month, day, hour, minute and second are zero-padded to two digits, so month 3 becomes
		// 03, while the year is written as is.
		buffer.append(month < 10 ? "0" + month + "月" : month + "月");
		buffer.append(day < 10 ? "0" + day + "日" : day + "日");
		buffer.append(hour < 10 ? "0" + hour + "时" : hour + "时");
		buffer.append(minute < 10 ? "0" + minute + "分" : minute + "分");
		buffer.append(second < 10 ? "0" + second + "秒" : second + "秒");
		return buffer.toString();
	}

	public static int year() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	public static int month() {
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	public static int day() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	public static int hour() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	public static int minute() {
		return Calendar.getInstance().get(Calendar.MINUTE);
	}

	public static int second() {
		return Calendar.getInstance().get(Calendar.SECOND);
	}
	/**
	 * 将取得对账单的时间格式化
	 * @param date
	 * @return
	 */
	public static String getStatementDate(String date){
		// Turns MM/dd/yyyy into the yyyy年MM月dd日 form. On a parse failure the input string is
		// returned unchanged.
		try {
			Date d = df_statement.parse(date);
			date = df_chinese.format(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return  date;
	}
	
	/**
	 * 将英文时间格式化为yyyy-MM-dd
	 * @param date
	 * @return
	 */
	public static String english2Day(String date){
		String result = null;
		try {
			// Parses the US month-name layout with AM/PM and returns yyyy-MM-dd, or null on any
			// exception.
			Date d = english_df.parse(date);
			result = dfday.format(d.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 将英文时间格式化为yyyy.MM.dd HH:mm:ss
	 * @param data
	 * @return
	 */
	public static String fromEnglish2ymdhms(String data){
		String date = null;
		// Empty or null input, or text that is not in MM/dd/yyyy hh:mm:ss aa form, gives null.
		// Otherwise the result is in yyyy.MM.dd HH:mm:ss form, with the hour converted to 24-hour.
		if(!TextUtils.isEmpty(data)){
			try {
				Date d = english_df2.parse(data);
				date = df2DateNote.format(d.getTime());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return date;
	}

	/**
	 * 将英文时间格式化为yyyy-MM-dd
	 * @param data
	 * @return
	 */
	public static String fromEnglish2ymd(String data){
		String date = "";
		if(!TextUtils.isEmpty(data)){
			// Non-empty input is kept as the fallback, so text that fails to parse is returned as
			// it came. Empty input gives an empty string.
			date = data;
			try {
				Date d = english_df2.parse(data);
				date = dfday.format(d.getTime());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return date;
	}
	/**
	 * 将美式时间转换为中国的时间，并显示到分钟
	 * @param data
	 * @return
	 */
	public static String fromEnglish2df2Date2(String data){
		String date = "";
		if(!TextUtils.isEmpty(data)){
			// Same fallback rule as fromEnglish2ymd, but the output is df2ymdhm, with minutes and
			// the two-space separator.
			date = data;
			try {
				Date d = english_df2.parse(data);
				date = df2ymdhm.format(d.getTime());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return date;
	}

	/**
	 *  将MM/dd/yyyy hh:mm:ss aa格式的时间格式化为MM-dd
	 * @param str
	 * @return
	 */
	public static String getDatemd(String str){
		String result = null;
		try {
			Date date = null;
			// A US-style date-time becomes MM-dd. Any exception leaves null.
			date = english_df2.parse(str);
			result = mdday.format(date.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String getDatemdHmFromUs(String data){
		// Starts from the input, so on failure the caller gets the original text back instead of
		// null.
		String date = data;
		try {
			Date d = english_df2.parse(data);
			date = df2_mdhm.format(d.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}
}
