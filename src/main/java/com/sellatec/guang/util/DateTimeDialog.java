/*
 * Shows an AlertDialog with a date picker and a 24-hour time picker, started from a "yyyy年MM月dd日
 * HH:mm" string or from the current time. showDialog inflates the layout and initPickers sets the
 * start values. After that, both picker listeners recompute selectedTime as "yyyy-MM-dd HH:mm:ss"
 * and show it as the dialog title. The set button writes selectedTime into the given TextView
 * through SetTextListener, and the cancel button empties it through ClearTextListener.
 */
package com.sellatec.guang.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.sellatec.guang.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimeDialog implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener{

	/**
	 * Package-private so SetTextListener can read it when the set button is clicked.
	 */
	String selectedTime;

	private DatePicker datePicker;

	private TimePicker timePicker;

	private AlertDialog dialog;

	private String initialTime;

	private Activity activity;

	/**
	 * 
	 * @param activity
	 * @param initialTime
	 *            格式：yyyy年MM月dd日 HH:mm
	 */
	public DateTimeDialog(Activity activity, String initialTime) {
		super();
		this.activity = activity;
		this.initialTime = initialTime;
	}

	/**
	 * @param str
	 *            字符串
	 * @param flag
	 *            类型，eg: 年
	 * @param startOrEnd
	 *            eg: index,last
	 * @param frontOrBack
	 *            front,back
	 */
	public static String cutString(String str, String flag, String startOrEnd, String frontOrBack) {
		// In back mode only one character after the flag is skipped, so flag must be a single
		// character, and a missing flag gives "". E.g. cutString("ab:cd", ":", "index", "front")
		// is "ab", and with "back" it is "cd".
		int flagInstr;
		if (startOrEnd.equalsIgnoreCase("index")) {
			flagInstr = str.indexOf(flag);
		} else {
			flagInstr = str.lastIndexOf(flag);
		}

		if (frontOrBack.equalsIgnoreCase("front")) {
			if (flagInstr != -1) {
				return str.substring(0, flagInstr);
			}
		} else {
			if (flagInstr != -1) {
				return str.substring(flagInstr + 1, str.length());
			}
		}
		return "";
	}

	/**
	 * 解析"yyyy年MM月dd日 HH:mm"格式的字符串
	 * <br>
	 * 年月日时分
	 */
	private Calendar parseCalendar(String string){
		Calendar result=Calendar.getInstance();

		// The part before 日 is split by 年 and 月, and the part after it is split by ":". The space
		// before the hour is removed by trim below.
		String riqi = cutString(string, "日", "index", "front");

		String sj = cutString(string, "日", "index", "back");

		String year = cutString(riqi, "年", "index", "front");

		String yue_ri = cutString(riqi, "年", "index", "back");

		String moth = cutString(yue_ri, "月", "index", "front");

		String day = cutString(yue_ri, "月", "index", "back");

		String hour = cutString(sj, ":", "index", "front");

		String minute = cutString(sj, ":", "index", "back");

		// Calendar months count from 0, hence the -1. Seconds and milliseconds keep their current
		// values from getInstance. A piece that is not a number makes Integer.valueOf throw
		// NumberFormatException.
		result.set(Integer.valueOf(year.trim()), Integer.valueOf(moth.trim())-1, Integer.valueOf(day.trim()), Integer.valueOf(hour.trim()), Integer.valueOf(minute.trim()));

		return result;
	}

	/**
	 * 显示日期和时间选择框,title为设置时间 
	 */
	public AlertDialog showDialog(TextView textView) {
		LinearLayout dateTimeLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.common_datetime, null);
		datePicker = (DatePicker) dateTimeLayout.findViewById(R.id.datepicker);
		timePicker = (TimePicker) dateTimeLayout.findViewById(R.id.timepicker);

		initPickers(datePicker,timePicker);

		// The listener is attached only after the pickers hold their start values. So setting the
		// hour and minute above does not reach onTimeChanged, which writes to dialog, before
		// dialog is assigned.
		timePicker.setOnTimeChangedListener(this);

		dialog = new AlertDialog.Builder(activity).setTitle(initialTime).setView(dateTimeLayout).setPositiveButton("设置", new SetTextListener(this, textView)).setNegativeButton("取消", new ClearTextListener(this, textView)).show();

		// Called once after show, so selectedTime is set and the title changes from initialTime to
		// the formatted selection even if the user changes nothing.
		onDateChanged(null, 0, 0, 0);
		return dialog;

	}

	/**
	 * 初始化dataPicker和timePicker
	 */
	public void initPickers(DatePicker datePicker,TimePicker timePicker) {
		Calendar cal = Calendar.getInstance();
		// With no initial time, one is built from the current time without zero padding (minute 5
		// gives ":5"), and the dialog title starts from it.
		if(this.initialTime==null||"".equals(this.initialTime)){
			this.initialTime =
			 cal.get(Calendar.YEAR)+"年"+(cal.get(Calendar.MONTH)+1)+"月"
					 +cal.get(Calendar.DAY_OF_MONTH)+"日"+
					  " "+cal.get(Calendar.HOUR_OF_DAY)+":"
					  +cal.get(Calendar.MINUTE)
			 ;
		}else{
			cal=parseCalendar(this.initialTime);
		}

		// 初始化显示datePicker
		datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), this);

		// 初始化显示timePicker
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(cal.get(Calendar.MINUTE));

	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// 获得日历实例
		Calendar calendar = Calendar.getInstance();
		// The arguments are ignored and both pickers are read, which lets onTimeChanged reuse this
		// method with dummy zeros. datePicker, timePicker and dialog must already be set by
		// showDialog.
		calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
				timePicker.getCurrentHour(), timePicker.getCurrentMinute());
		// SimpleDateFormat 日期格式化字符串中HH为24小时制，hh为12小时制
		selectedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());

		this.dialog.setTitle(selectedTime);

	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		onDateChanged(null, 0, 0, 0);

	}



}
