/*
 * Converts between date strings, Date objects and epoch milliseconds, and renders them as display
 * text: fixed formats, chat timestamps, elapsed-time labels, countdowns and interview dates with a
 * weekday. All formatters are shared static SimpleDateFormat instances. String inputs are parsed
 * as "yyyy-MM-dd" when they are 10 characters or fewer, and otherwise as "yyyy-MM-dd HH:mm:ss",
 * then reformatted. Most methods catch any exception and return an empty string, zero or a
 * fallback label instead of throwing. Relative results are measured against the device clock, read
 * through Calendar.getInstance() at call time.
 */
package com.example.administrator.yidiankuang.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 说明：时间操作类
 */
@SuppressLint("SimpleDateFormat")
public class TimeDateUtils {
	/**
	 * format_day and format_day_second are the only patterns used for parsing; every other
	 * formatter here is used only to produce output.
	 */
	private static SimpleDateFormat format_day = new SimpleDateFormat("yyyy-MM-dd");
	private static SimpleDateFormat format_day_second = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * Same pattern as format_day_second, so output from it matches getDateForSecond for the same
	 * Date.
	 */
	private static SimpleDateFormat show_day_second = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static SimpleDateFormat show_day_minute_chat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private static SimpleDateFormat show_month = new SimpleDateFormat("yyyy.MM");
	private static SimpleDateFormat show_day = new SimpleDateFormat("yyyy.MM.dd");
	private static SimpleDateFormat show_hour = new SimpleDateFormat("HH:mm");
	private static SimpleDateFormat format_month = new SimpleDateFormat("yyyy-MM");
	private static SimpleDateFormat show_day_ch = new SimpleDateFormat("MM月dd日");

	/**
	 * 2016-11-19
	 */
	public static String getDateForDay(Date date){
		return format_day.format(date);
	}

	/**
	 * 2016-11
	 */
	public static String getDateForMonth_Ch(Date date){
		return format_month.format(date);
	}

	/**
	 * 2016-11-19 10:30:22
	 */
	public static String getDateForSecond(Date date){
		return format_day_second.format(date);
	}

	/**
	 * 字符串转成date，解析失败返回当前时间
	 */
	public static Date getStringForDate_Hour(String datetimeStr){
		try {
			// A date-only string such as "2016-11-19" lacks the time part this pattern needs, so
			// it also falls through to the current time. Callers cannot tell that apart from a
			// real parse.
			return format_day_second.parse(datetimeStr);
		} catch (Exception e) {
		}
		return new Date();
	}

	/**取2016-11
	 * 2016-11
	 * @return 年-月
	 */
	public static String getFormatMonth(String time) {
		return getFormatMonth(time, false);
	}

	/**取2016-11
	 * 2016-11
	 * @return 年-月
	 */
	public static String getFormatMonth(String time, boolean isNowDate) {
		try {
			// The emptiness check runs first, so null never reaches time.length(). The
			// "0001-01-01T00:00:00" value is matched before parsing because its 'T' would make
			// format_day_second fail.
			if (TextUtils.isEmpty(time)){
				return "";
			} else if (TextUtils.equals(time, "0001-01-01T00:00:00")){
				return isNowDate ? "至今" : "";
			} else if (time.length() <= 10) {
				Date d = format_day.parse(time);
				return format_month.format(d);
			}else{
				Date d = format_day_second.parse(time);
				return format_month.format(d);
			}
		} catch (Exception e) {
			// A parse failure gives the same "" as empty input.
			return "";
		}
	}

	/**取2016.11
	 * 年.月
	 */
	public static String getStringForMonth(String time) {
		return getStringForMonth(time, false);
	}

	/**
	 * Same dispatch and sentinel handling as getFormatMonth but formats with show_month, so
	 * "2016-11-19" gives "2016.11"; failures also print the stack trace.
	 */
	public static String getStringForMonth(String time, boolean isNowDate) {
		try {
			if (TextUtils.isEmpty(time)){
				return "";
			} else if (TextUtils.equals(time, "0001-01-01T00:00:00")){
				return isNowDate ? "至今" : "";
			} else if (time.length() <= 10) {
				Date d = format_day.parse(time);
				return show_month.format(d);
			}else{
				Date d = format_day_second.parse(time);
				return show_month.format(d);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/*字符串转String  yyyy-MM-dd*/
	public static String getStringForDay(String datetimeStr) {
		// Normalises to the date part, so "2016-11-19 10:30:22" gives "2016-11-19".
		try {
			if (TextUtils.isEmpty(datetimeStr)){
				return "";
			} else if (datetimeStr.length() <= 10) {
				Date d = format_day.parse(datetimeStr);
				return format_day.format(d);
			}else{
				Date d = format_day_second.parse(datetimeStr);
				return format_day.format(d);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**字符串转String  yyyy.MM.dd*/
	public static String getStringForDayD(String time) {
		// Example: "2016-11-19 10:30:22" gives "2016.11.19".
		try {
			if (TextUtils.isEmpty(time)){
				return "";
			} else if (time.length() <= 10) {
				Date d = format_day.parse(time);
				return show_day.format(d);
			}else{
				Date d = format_day_second.parse(time);
				return show_day.format(d);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**字符串转String  yyyy-MM-dd HH:mm:ss*/
	public static String getStringForMinutes(String datetimeStr) {
		// Date-only input gets midnight, so "2016-11-19" gives "2016-11-19 00:00:00".
		try {
			if (TextUtils.isEmpty(datetimeStr)){
				return "";
			} else if (datetimeStr.length() <= 10) {
				Date d = format_day.parse(datetimeStr);
				return show_day_second.format(d);
			}else{
				Date d = format_day_second.parse(datetimeStr);
				return show_day_second.format(d);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/*字符串转String  HH:mm */
	public static String getStringForMin(String datetimeStr) {
		try {
			// There is no emptiness check here; null makes length() throw, and the catch turns
			// that into "". Date-only input yields "00:00".
			if (datetimeStr.length() <= 10) {
				Date d = format_day.parse(datetimeStr);
				return show_hour.format(d);
			}else{
				Date d = format_day_second.parse(datetimeStr);
				return show_hour.format(d);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/*字符串转String  MM月dd日 */
	public static String getTimeInterviewDay(String datetimeStr) {
		try {
			// Example: "2016-11-19 10:30:22" gives "11月19日".
			if (datetimeStr.length() <= 10) {
				Date d = format_day.parse(datetimeStr);
				return show_day_ch.format(d);
			}else{
				Date d = format_day_second.parse(datetimeStr);
				return show_day_ch.format(d);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * A currentTime of 0 means the reference is now; isDay defaults to false.
	 */
	public static String getChatTimeForHM(long chatTime) {
		return getChatTimeForHM(chatTime, 0);
	}
	public static String getChatTimeForHM(long chatTime, boolean isDay) {
		return getChatTimeForHM(chatTime, 0,isDay);
	}
	public static String getChatTimeForHM(long chatTime, long currentTime) {
		return getChatTimeForHM(chatTime, currentTime,false);
	}

	/**
	 * Picks the display form by comparing the chat time with a reference time (currentTime, or now
	 * when it is 0), and whether that reference day is today.
	 */
	private static String getChatTimeForHM(long chatTime, long currentTime,boolean isDay) {
		try {
			Calendar chatCal = Calendar.getInstance();
			if (chatTime==0){
				return "";
			}
			chatCal.setTimeInMillis(chatTime);
			Calendar currentTimeCal = Calendar.getInstance();
			// Leaving currentTimeCal unset keeps the instant from getInstance(), i.e. now.
			if (currentTime!=0){
				currentTimeCal.setTimeInMillis(currentTime);
			}
			// nowDateCal always holds the device clock and only decides whether the reference day
			// is today.
			Calendar nowDateCal = Calendar.getInstance();
			// Same calendar day means equal year and day-of-year. Any other day, earlier or later,
			// gets the full "yyyy-MM-dd HH:mm".
			if (chatCal.get(Calendar.YEAR) == currentTimeCal.get(Calendar.YEAR)
					&& chatCal.get(Calendar.DAY_OF_YEAR) == currentTimeCal
					.get(Calendar.DAY_OF_YEAR)) {
				// Every branch formats chatCal; currentTimeCal only decides which format applies.
				if (isDay) {
					return show_hour.format(chatCal.getTime());
				} else {
					// Within the same hour, a chat minute less than 5 from the current minute
					// returns empty.
					if ((chatCal.get(Calendar.HOUR_OF_DAY) == currentTimeCal
							.get(Calendar.HOUR_OF_DAY))
							&& Math.abs(chatCal.get(Calendar.MINUTE)
							- currentTimeCal.get(Calendar.MINUTE)) < 5) {
						// Example: chat 10:02 against reference 10:05 differs by 3 → "". Chat
						// 10:58 against 11:01 has different hours, so it is not blanked.
						return "";
					} else if (currentTimeCal.get(Calendar.YEAR) == nowDateCal
							.get(Calendar.YEAR)
							&& currentTimeCal.get(Calendar.DAY_OF_YEAR) == nowDateCal
							.get(Calendar.DAY_OF_YEAR)) {
						// Reference day is today, so only "HH:mm" is shown. A reference on another
						// day shows the full date and minute below.
						return show_hour.format(chatCal.getTime());
					} else {
						return show_day_minute_chat.format(chatCal
								.getTime());
					}
				}
			} else {
				return show_day_minute_chat.format(chatCal.getTime());
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/*yyyy年MM月 */
	public static String getTimeNow() {
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based, hence +1. There is no zero padding, so March gives
		// "2016年3月".
		return calendar.get(Calendar.YEAR) + "年"
				+ (calendar.get(Calendar.MONTH) + 1) + "月";

	}

	/*取当前时间 yyyy-MM-dd HH:mm:ss*/
	public static String getTimeNowStr() {
		try {
			Date today = new Date();
			return format_day_second.format(today);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/* 算出时间隔多少月或年，如 3个月、2年 */
	public static String getDistanceTime(String datetimeStr) {
		return getDistanceTime(false, datetimeStr);
	}

	public static String getDistanceTime(boolean isAge, String datetimeStr) {
		return getDistanceTime(isAge, datetimeStr, null);
	}

	/**
	 * A non-null then_date takes precedence over the string; both public overloads pass null, so
	 * the string path is the one used from outside.
	 */
	private static String getDistanceTime(boolean isAge, String datetimeStr, Date then_date) {
		StringBuilder sb = new StringBuilder();
		try {
			int year, month;
			Calendar thenTime = Calendar.getInstance();
			if (then_date != null) {
				thenTime.setTime(then_date);
			} else {
				if (TextUtils.isEmpty(datetimeStr) || TextUtils.equals(datetimeStr, "0001-01-01T00:00:00")) {
					return "";
				} else {
					thenTime.setTime(format_day.parse(datetimeStr));
				}
			}
			Calendar nowTime = Calendar.getInstance();
			// Only year and month fields are compared; days are ignored. A negative month borrows
			// a year. Example: then 2015-11, now 2016-03 → month 2-10 = -8 → 4, year 0 → "4个月".
			month = nowTime.get(Calendar.MONTH) - thenTime.get(Calendar.MONTH);
			year = nowTime.get(Calendar.YEAR) - thenTime.get(Calendar.YEAR);
			if (month < 0) {
				month = (12 + month) % 12;
				year--;
			}
			// In age mode six or more extra months round the year up: year 2, month 7 → "3". A
			// zero year gives "<1" whatever the months.
			if (isAge) {
				if (year != 0) {
					if (month % 12 >= 6) {
						//超过半年记为一年
						year = year + 1;
					}
					return year + "";
				} else {
					return "<1";
				}
			}
			// Example: same month and year → "至今"; year 1 and month 8 → "2年".
			if (year == 0 && month == 0) {
				sb.append("至今");
			} else if (year == 0) {
				sb.append(month);
				sb.append("个月");
			} else {
				if (month >= 6) {
					//超过半年记为一年
					year = year + 1;
				}
				sb.append(year);
				sb.append("年");
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/*算出时间隔多少分钟前 ;时,天,月,年*/
	public static String formatDisplayTime(String createdAt) {
		return formatDisplayTime(createdAt, false);
	}

	/**
	 * Buckets the elapsed milliseconds into minutes, hours, days, 30-day months and 360-day years,
	 * truncating each count. Example: 5,400,000 ms (90 minutes) → "1小时前" or "1HOUR".
	 */
	public static String formatDisplayTime(String createdAt, boolean isEnglish) {
		try {
			if (TextUtils.isEmpty(createdAt)){
				return "";
			}
			Calendar nowTime = Calendar.getInstance();
			Calendar thenTime = Calendar.getInstance();
			thenTime.setTime(format_day_second.parse(createdAt));
			long then = thenTime.getTimeInMillis();
			long now = nowTime.getTimeInMillis();// 得到毫秒数
			long divide = now - then;
			// A createdAt later than now gives a negative divide, which also lands here as "刚刚".
			if (divide < 60 * 1000) {
				return "刚刚";
			}else if (divide < 1000 * 60 * 60) {
				if (isEnglish) {
					return (divide / (1000 * 60)) + "MIN";
				} else {
					return (divide / (1000 * 60)) + "分钟前";
				}
			}else if (divide >= 1000 * 60 * 60 && divide < 1000 * 60 * 60 * 24) {
				if (isEnglish)
					return (divide / (1000 * 60 * 60)) + "HOUR";
				else
					return (divide / (1000 * 60 * 60)) + "小时前";
			} else if (divide >= 1000 * 60 * 60 * 24 && divide < 1000 * 60 * 60 * 24 * 30L) {
				if (isEnglish)
					return (divide / (1000 * 60 * 60 * 24)) + "DAY";
				else
					return (divide / (1000 * 60 * 60 * 24)) + "天前";
			} else if (divide >= 1000 * 60 * 60 * 24 * 30L && divide < 1000 * 60 * 60 * 24 * 30L * 12) {
				if (isEnglish)
					return (divide / (1000 * 60 * 60 * 24 * 30L)) + "MON";
				else
					return (divide / (1000 * 60 * 60 * 24 * 30L)) + "月前";
			} else {
				if (isEnglish){
					return (divide / (1000 * 60 * 60 * 24 * 30L * 12)) + "YEAR";
				}else{
					return (divide / (1000 * 60 * 60 * 24 * 30L * 12)) + "年前";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when parsing or another step throws, giving a label rather than "".
		if (isEnglish) {
			return "Unknown";
		} else {
			return "不明确";
		}
	}

	/*算出距给定时间15天后还剩多少天、小时、分钟*/
	public static String get15DayDown(String createdAt) {
		try {
			Calendar time = Calendar.getInstance();
			Calendar thenTime = Calendar.getInstance();
			thenTime.setTime(format_day_second.parse(createdAt));
			// The deadline is createdAt plus 15 days. Days are then counted by DAY_OF_YEAR
			// difference against now, adding this year's days for a deadline in the next year.
			thenTime.add(Calendar.DAY_OF_YEAR, 15);
			int day, hour, minute;
			day = thenTime.get(Calendar.DAY_OF_YEAR) - time.get(Calendar.DAY_OF_YEAR);
			if (thenTime.get(Calendar.YEAR) > time.get(Calendar.YEAR)) {
				// Example: now is day 359 of a 365-day year, deadline day 9 of the next year → 9 -
				// 359 + 365 = 15 days.
				day += time.getActualMaximum(Calendar.DAY_OF_YEAR);
			}
			// Minutes borrow from hours, then hours from days. Example: deadline 15:10 two days
			// ahead, now 16:20 → minute 50, hour -2 → 22, day 1 → "1天22小时".
			hour = thenTime.get(Calendar.HOUR_OF_DAY) - time.get(Calendar.HOUR_OF_DAY);
			minute = thenTime.get(Calendar.MINUTE) - time.get(Calendar.MINUTE);

			if (minute < 0) {
				minute = (60 + minute) % 60;
				hour--;
			}
			if (hour < 0) {
				hour = (24 + hour) % 24;
				day--;
			}

			// When any whole day remains, minutes are dropped from the text. With no day left,
			// hours and minutes are shown, or minutes alone when hours are also used up.
			if (day <= 0 && hour <= 0) {
				return minute + "分钟";
			} else if (day <= 0) {
				return hour + "小时" + minute + "分钟";
			} else if (hour == 0) {
				return day + "天";
			}else if (hour < 0) {
				day--;
				hour = (24 + hour) % 24;
				return day + "天" + hour + "小时";
			} else {
				return day + "天" + hour + "小时";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/*算出时间隔多少分钟前，传入的时间以秒为单位*/
	public static long ComparisonTime3(String createdAt) {
		try {
			Calendar thenTime = Calendar.getInstance();
			// The parsed number passes through the Calendar unchanged and is subtracted from the
			// current epoch seconds, then divided into whole minutes; non-numeric input returns 0.
			thenTime.setTimeInMillis(Long.parseLong(createdAt));
			long then = thenTime.getTimeInMillis();
			Calendar time = Calendar.getInstance();
			long now = time.getTimeInMillis() / 1000L;// 得到秒数
			return (now - then) / 60;
		} catch (Exception e) {
		}
		return 0;
	}

	public static long ComparisonTime(String createdAt) {
		try {
			Calendar thenTime = Calendar.getInstance();
			thenTime.setTime(format_day_second.parse(createdAt));
			// Both instants are truncated to seconds before the difference is divided by 60. So
			// 150 seconds ago gives 2, and a parse failure gives 0, the same as "just now".
			long then = thenTime.getTimeInMillis() / 1000L;
			Calendar time = Calendar.getInstance();
			long now = time.getTimeInMillis() / 1000L;// 得到秒数
			return (now - then) / 60;
		} catch (Exception e) {
		}
		return 0;
	}

	public static long ComparisonTime(long createdAt) {
		try {
			// Takes epoch milliseconds and uses the same minute arithmetic as the string overload.
			long then = createdAt / 1000L;
			Calendar time = Calendar.getInstance();
			long now = time.getTimeInMillis() / 1000L;// 得到秒数
			return (now - then) / 60;
		} catch (Exception e) {
		}
		return 0;
	}

	/*面试时间，如 2016.11.20（星期日）*/
	public static String getTimeInterview(String createdAt) {
		return getTimeInterview(createdAt, false);
	}

	/*isShowM 为 true 时显示 MM月dd日（星期几），否则 yyyy.MM.dd（星期几）*/
	public static String getTimeInterview(String createdAt, boolean isShowM) {
		// Empty input and the "0001-01-01T00:00:00" value both give "" before any parsing.
		if (TextUtils.isEmpty(createdAt) || TextUtils.equals(createdAt, "0001-01-01T00:00:00")){
			return "";
		} else {
			StringBuilder builder = new StringBuilder();
			try {
				Calendar cal = Calendar.getInstance();
				// This parse only feeds the weekday and needs a full date-time; if it throws, the
				// builder is still empty and "" is returned. The date text is produced by
				// reparsing in getTimeInterviewDay or getStringForDayD. Example: "2016-11-20
				// 09:00:00" → "2016.11.20（星期日）".
				cal.setTime(format_day_second.parse(createdAt));
				if (isShowM) {
					builder.append(getTimeInterviewDay(createdAt));
					builder.append("（");
					builder.append(getWeekDayStr(cal.get(Calendar.DAY_OF_WEEK)));
					builder.append("）");
				} else {
					builder.append(getStringForDayD(createdAt));
					builder.append("（");
					builder.append(getWeekDayStr(cal.get(Calendar.DAY_OF_WEEK)));
					builder.append("）");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return builder.toString();
		}
	}

	/*传数字，返回中文周几*/
	private static String getWeekDayStr(int day) {
		// Expects Calendar.DAY_OF_WEEK values (SUNDAY through SATURDAY); anything else returns "".
		switch (day) {
			case Calendar.SUNDAY:
				return "星期日";
			case Calendar.MONDAY:
				return "星期一";
			case Calendar.TUESDAY:
				return "星期二";
			case Calendar.WEDNESDAY:
				return "星期三";
			case Calendar.THURSDAY:
				return "星期四";
			case Calendar.FRIDAY:
				return "星期五";
			case Calendar.SATURDAY:
				return "星期六";
		}
		return "";
	}

	public static String getWeekTimeStr(int day_of_week) {
		// Uses 0 for Sunday through 6 for Saturday, one below Calendar's numbering. A
		// Calendar.DAY_OF_WEEK value is shifted by a day here: Calendar's 1 (Sunday) gives 星期一,
		// and 7 gives "".
		switch (day_of_week) {
			case 6:
				return "星期六";
			case 5:
				return "星期五";
			case 4:
				return "星期四";
			case 3:
				return "星期三";
			case 2:
				return "星期二";
			case 1:
				return "星期一";
			case 0:
				return "星期日";
			default:
				break;
		}
		return "";
	}
}
