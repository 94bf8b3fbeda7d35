/*
 * Holds the app's numeric codes for message, alarm, sport, weather and device settings, plus
 * static calendar helpers. The helpers build java.util.Calendar values from the current time: a
 * week start that follows the saved preference from BleSharedPreferences, a month start, a month's
 * length, a Sunday-based week start and a run of consecutive dates. None of them clear the time of
 * day, so returned calendars keep the hour and minute of the moment they were made.
 */
package com.solmeza.multi.config;

import com.solmeza.multi.share.BleSharedPreferences;
import com.solmeza.multi.util.DebugLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Constants {
	public static final int USER_ID = 1;
	public static final int DB_VERSION = 1;// 数据库版本号

	// 消息提醒枚举值
	public static final int MSG_TYPE_MSG = 1;// 短信
	public static final int MSG_TYPE_EMAIL = 2;// 邮件
	public static final int MSG_TYPE_WX = 3;// 微信
	public static final int MSG_TYPE_QQ = 4;// QQ
	public static final int MSG_TYPE_WEIBO = 5;// 微博
	public static final int MSG_TYPE_FACEBOOK = 6;// Facebook
	public static final int MSG_TYPE_TWITTER = 7;// Twitter
	public static final int MSG_TYPE_WHATSAPP = 8;// Whatsapp
	public static final int MSG_TYPE_MESSENGER = 9;// Messenger
	public static final int MSG_TYPE_INSTAGRAM = 10;// Instagram
	public static final int MSG_TYPE_LINKEDIN = 11;// LINKEDIN
	public static final int MSG_TYPE_CALENDAR = 12;// 日程来电

	// 闹钟枚举值
	public static final int ALARM_TYPE_GETUP = 0;// 起床
	public static final int ALARM_TYPE_SLEEP = 1;// 睡觉
	public static final int ALARM_TYPE_EXERCISE = 2;// 运动
	public static final int ALARM_TYPE_MEDICINE = 3;// 服药
	public static final int ALARM_TYPE_ENGAGEMENT = 4;// 约会
	public static final int ALARM_TYPE_GETTOGETHER = 5;// 聚会
	public static final int ALARM_TYPE_MEETIING = 6;// 会议
	public static final int ALARM_TYPE_CUSTOMIZE = 7;// 自定义

	// 防丢模式
	public static final int LOSE_MODE_NO_ANTI = 0;
	public static final int LOSE_MODE_NEAR_ANTI = 1;
	public static final int LOSE_MODE_MID_ANTI = 2;
	public static final int LOSE_MODE_FAR_ANTI = 3;

	// 单位
	public static final int METRIC = 1;// 公制
	public static final int BRITISH = 2;// 英制

	// 步幅单位
	public static final int UNIT_STRIDE_CM = 1;
	public static final int UNIT_STRIDE_CMXX = 2;

	// 语言
	public static final int LANGUAGE_ZH = 1;
	public static final int LANGUAGE_EN =2;

	// 1:24;2:12
	public static final int TIME_MODE_24 = 1;
	public static final int TIME_MODE_12 =2;

	// 性别
	public static final int MALE = 0;
	public static final int FEMALE = 1;

	// 睡眠状态
	public static final int SLEEP_AWAKE = 1;
	public static final int SLEEP_DEEP = 3;
	public static final int SLEEP_LIGHR = 2;

	// 采样率
	public static final int HZ_50 = 50;
	public static final int HZ_25 = 25;
	public static final int HZ_40 = 40;

	// LED开关
	public static final int LED_OPTION_ON = 1;
	public static final int LED_OPTION_OFF = 0;

	// 传感器开关
	public static final int SENSOR_FLAG_IAVALID = 0;
	public static final int SENSOR_FLAG_ON = 85;
	public static final int SENSOR_FLAG_OFF = 170;

	// 电机状态
	public static final int MOTOR_STATUS_START = 0;
	public static final int MOTOR_STATUS_STOP = 1;
	
	// 按键操作方式
	public static final int OPERATE_TYPE_CLICK = 1;    // 单击
	public static final int OPERATE_TYPE_LONG_CLICK = 2;  // 长按
	public static final int OPERATE_TYPE_TAP = 3;
	public static final int OPERATE_TYPE_DOUBLE_TAP = 4;
	
	// 屏幕显示模式
	public static int HORIZONTAL_SCREEN_MODE = 0x01;
	public static int VERTICAL_SCREEN_MODE = 0x02;
	
	// 心率测试模式
	public static int HEARTRATE_MODE_MANUAL = 0xAA;
	public static int HEARTRATE_MODE_AUTOMATIC = 0x88;
	
	public static int HAND_MODE_LEFT = 0;
	public static int HAND_MODE_RIGHT = 1;
	
	public static int SWITCH_DATA_NOT_SAVE = 0;
	public static int SWITCH_DATA_SAVE = 1;
	
	public static int WEEK_START_SATURDAY = 0;
	public static int WEEK_START_SUNDAY = 1;
	public static int WEEK_START_MONDAY = 2;
	
	// 运动类型
	public static int SPORT_ORBIT            = 0;      // 轨迹运动
	public static int SPORT_MORE             = 1;      // 多维运动
	
	public static int SPORT_TYPE_NULL        = 0;		// 未知运动
	public static int SPORT_TYPE_WALK        = 1;		// 走
	public static int SPORT_TYPE_RUN         = 2;		// 跑
	public static int SPORT_TYPE_CYCLING     = 3;		// 自行车
	public static int SPORT_TYPE_ONFOOT      = 4;		// 徒步
	public static int SPORT_TYPE_SWIM        = 5;		// 游泳
	public static int SPORT_TYPE_CLIMB       = 6;		// 登山
	public static int SPORT_TYPE_BADMINTON   = 7;		// 羽毛球
	public static int SPORT_TYPE_OTHER       = 8;		// 其他运动
	public static int SPORT_TYPE_FITNESS     = 9;		// 健身操
	public static int SPORT_TYPE_DYNAMIC     = 10;		// 动感单车
	public static int SPORT_TYPE_ELLIPOSID   = 11;		// 椭圆机
	public static int SPORT_TYPE_TREADMILL   = 12;     // 跑步机
	public static int SPORT_TYPE_SIT_UP      = 13;     // 仰卧起坐
	public static int SPORT_TYPE_PUSHUP      = 14;	    // 俯卧撑
	public static int SPORT_TYPE_DUMBBELLS   = 15;	    // 哑铃
	public static int SPORT_TYPE_LIFTING     = 16;     // 举重
	public static int SPORT_TYPE_AEROBICS    = 17;     // 有氧运动
	public static int SPORT_TYPE_YOGA        = 18;	    // 瑜伽
	public static int SPORT_TYPE_ROPE        = 19;     // 跳绳
	public static int SPORT_TYPE_PINGPONG    = 20;	    // 乒乓球
	public static int SPORT_TYPE_BASKETBALL  = 21;	    // 篮球
	public static int SPORT_TYPE_SOCKER      = 22;	    // 足球
	public static int SPORT_TYPE_VOLLEYBALL  = 23;	    // 排球
	public static int SPORT_TYPE_TENNISBALL  = 24;	    // 网球
	public static int SPORT_TYPE_GOLF        = 25;	    // 高尔夫
	public static int SPORT_TYPE_BASEBALL    = 26;	    // 棒球
	public static int SPORT_TYPE_SKI         = 27;     // 滑雪
	public static int SPORT_TYPE_ROLLER      = 28;     // 轮滑
	public static int SPORT_TYPE_DANCING     = 29;     // 跳舞
	
	// 天气类型
	public static int WEATHER_TYPE_UNKNOWN       = 0;
	public static int WEATHER_TYPE_CLEAR 		 = 1;
	public static int WEATHER_TYPE_CLOUDY        = 2;
	public static int WEATHER_TYPE_OVERCASTSKY   = 3;
	public static int WEATHER_TYPE_RAIN          = 4;
	public static int WEATHER_TYPE_RAINSTORM     = 5;
	public static int WEATHER_TYPE_SHOWER        = 6;
	public static int WEATHER_TYPE_SNOW          = 7;
	public static int WEATHER_TYPE_SLEET         = 8;
	public static int WEATHER_TYPE_TYPHOON       = 9;
	public static int WEATHER_TYPE_SANDSTORMS    = 16;
	
	// 运动数据有效位
	public static int SPORT_FLAG_VALID       = 0;
	public static int SPORT_FLAG_INVALID     = 1;
	
	public static final String SPORT_LIVEDATA = "sport.livedata";
	public static final String SPORT_UPDATA = "sport.updata";
	public static final String SLEEP_UPDATA = "sleep.updata";
	public static final String HEART_UPDATA = "heart.updata";
	public static final String UPDATA_FINISH = "updata.finish";
	public static final String BLUEE_TOOTH_STATUS_CLOSE = "blueetooth.close";
	public static final String BLUEE_TOOTH_STATUS_CONNECT = "blueetooth.connect";

	/**
	 * True only for walk, run, cycling and on-foot (types 1 to 4). Any other value, including
	 * SPORT_TYPE_NULL, gives false.
	 */
	public static boolean isOrbit(int sportType){
		if (sportType == SPORT_TYPE_WALK || sportType == SPORT_TYPE_RUN || 
				sportType == SPORT_TYPE_CYCLING || sportType == SPORT_TYPE_ONFOOT) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns day + 1 dates: cal's own time first, then one per following day, so day 2 starting
	 * on the 10th gives the 10th, 11th and 12th. The caller's cal is advanced in place. A zero or
	 * negative day yields just the start date.
	 */
	public static ArrayList<Date> printDates(Calendar cal, int day) {
		ArrayList<Date> dates = new ArrayList<Date>();
		dates.add(cal.getTime());
		for (int i = 0; i < day; i++) {
			cal.add(Calendar.DAY_OF_MONTH, 1);
			dates.add(cal.getTime());
		}

		return dates;

	}

	/**
	 * n is an offset in weeks from today; the week is the one that holds that date and starts on the
	 * chosen day, whatever the locale's first day of week.
	 */
	public static Calendar getWeeks(int n) {
		Calendar cal = Calendar.getInstance();

		
		// A preference matching none of the three values leaves cal at today shifted by n weeks,
		// with no alignment to a week start.
		if (BleSharedPreferences.getInstance().getWeekStart() == WEEK_START_SATURDAY) {
			cal.setFirstDayOfWeek(Calendar.SATURDAY);
			// Shifting by whole weeks keeps the weekday, so the snap below lands on the start of
			// the week n weeks away. With a Saturday start, a Friday is the last day of its week,
			// so it snaps back six days.
			cal.add(Calendar.DATE, n * 7);
			// Setting DAY_OF_WEEK moves within the Calendar's current week, whose bounds follow
			// the first day of week set above.
			cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
		} else if (BleSharedPreferences.getInstance().getWeekStart() == WEEK_START_MONDAY) {
			cal.setFirstDayOfWeek(Calendar.MONDAY);
			cal.add(Calendar.DATE, n * 7);
			// Example: n = -1 on a Wednesday moves to the previous Wednesday, and this set then
			// goes back two days to that week's Monday. A Sunday ends a Monday-based week, so it
			// goes back six days.
			cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		} else if (BleSharedPreferences.getInstance().getWeekStart() == WEEK_START_SUNDAY) {
			cal.add(Calendar.DATE, n * 7);
			// 回退到本周的星期日
			int dayofweek = cal.get(Calendar.DAY_OF_WEEK);
			DebugLog.d("dayofweek=" + cal.get(Calendar.DAY_OF_WEEK));
			// Calendar.SUNDAY is 1, so subtracting DAY_OF_WEEK - 1 days leaves a Sunday in place
			// and moves a Saturday (7) back six days, whatever the locale's first day of week.
			cal.add(Calendar.DATE, -(dayofweek - 1));
		}

		return cal;
	}

	/**
	 * month is 1-based (1 to 12) and is converted to Calendar's 0-based MONTH. The result is the
	 * length of that month, for example 29 for month 2 of a leap year and 30 for month 4.
	 */
	public static int getLastDay(int year, int month) {
		Calendar cal = Calendar.getInstance();
		// 设置年份
		cal.set(Calendar.YEAR, year);
		// 设置月份
		cal.set(Calendar.MONTH, month - 1);
		// 设置日历中月份的第1天
		cal.set(Calendar.DAY_OF_MONTH, 1);
		// The day is set to 1 so the date lies inside the requested month even when today's day
		// number exceeds that month's length. The count is also printed to standard output.
		int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		System.out.println(lastDay);
		return lastDay;

	}

	/**
	 * m is an offset in months from today. add clamps the day into the target month, then the day
	 * is set to 1, so m = -1 gives the first of last month.
	 */
	public static Calendar  getMonth(int m) {
		
		Calendar c = Calendar.getInstance();
		
		c.add(Calendar.MONTH, m);     
		
		c.set(Calendar.DAY_OF_MONTH, 1);
		
		return c;
	}

	/**
	 * Always uses a Sunday-start week, regardless of the saved preference, and month is 1-based.
	 * The date moves back DAY_OF_WEEK - 1 days, so a Wednesday (4) goes back three days to its
	 * Sunday.
	 */
	public static Calendar getFirstDayOfWeek(int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month - 1);
		cal.set(Calendar.DAY_OF_MONTH, day);

		int dayWeek = cal.get(Calendar.DAY_OF_WEEK);// 1代表星期日2代表星期一
		cal.add(Calendar.DATE, -(dayWeek - 1));
		return cal;
	}
	
	
}
