/*
 * Static helpers used across the wallet screens. They cover starting activities, either by class
 * or by a class name loaded from XmlParse, and hiding the keyboard. They also handle date-range
 * checks with toasts, SHA-1 and MD5 hex digests, and amount formatting and validation between
 * decimal strings and hundredths. Other helpers look up values in the plist.xml asset, pick a
 * contact's phone number, build a device user-agent and store offline ids in preferences. The
 * methods are independent except that getSysPhone and getSysPhonenum form a pair: the Intent
 * returned to onActivityResult is passed to getSysPhonenum. Launchers that load by name print
 * ClassNotFoundException and start nothing.
 */
package com.ih.paywallet.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ih.impl.util.JsonUtil;
import com.ih.impl.util.LogUtil;
import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.impl.xml.XmlParse;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

/**
 * 工具类
 * 
 */
public final class ActUtil {
	private static LinkedList activities;

	/***
	 *隐藏键盘
	 */
	public static void KeyBoardCancle(Activity context) {
		// peekDecorView returns null while the window's decor is not yet created; then there is no
		// window token to hide from, so nothing happens.
		View view = context.getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * 统一登录
	 */
	public static void Login(Context act) {
		try {
			// The login screen is resolved by class name from XmlParse.getIntentLoginAction, so
			// this class needs no compile-time reference to it.
			Class forward = act.getClassLoader().loadClass(
					XmlParse.getIntentLoginAction(act));
			Intent intent = new Intent(act, forward);
			act.startActivity(intent);

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 主界面跳转方法
	 * 
	 * @param act
	 *            目前界面
	 * @param forwardAct
	 *            跳转界面
	 */
	public static void assignAct(Activity act, Class forwardAct) {
		Intent intent = new Intent(act, forwardAct);
		// With CLEAR_TOP, if the target is already in the task, the activities above it are
		// finished and it comes forward instead of stacking a new copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		act.startActivity(intent);
	}

	/**
	 * Gives two lowercase hex characters per byte; 0xFF & b maps negative bytes to 0..255 and
	 * single digits get a leading 0, e.g. byte -1 gives "ff" and byte 10 gives "0a".
	 */
	private static String bytesToHex(byte[] data) {
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (byte b : data) {
			String code = Integer.toHexString(0xFF & b);
			if (code.length() == 1)
				sb.append(0);
			sb.append(code);
		}
		return sb.toString();
	}

	/**
	 * Returns false with a toast when DATE2 is before DATE1 or the span is over 90 whole days, so
	 * 91 days fails and 90 passes. The day count uses integer division of milliseconds, so partial
	 * days truncate. A parse failure is only printed and leaves the result true.
	 */
	public static boolean compare_date(Context mainContext, String DATE1,
			String DATE2) {
		boolean result = true;
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date dt1 = df.parse(DATE1);
			Date dt2 = df.parse(DATE2);
			long days = (dt2.getTime() - dt1.getTime()) / (1000 * 3600 * 24);
			if (dt2.getTime() - dt1.getTime() < 0) {
				PromptUtil.showToast(mainContext, "结束日期不能小于开始日期");
				return false;
			} else if (days > 90) {
				PromptUtil.showToast(mainContext, "结束日期和开始日期范围不能大于3个月");
				return false;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return result;
	}

	/**
	 * Behaves exactly like the overload above, with the Context moved to the last parameter.
	 */
	public static boolean compare_date(String DATE1, String DATE2, Context act) {
		boolean result = true;
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date dt1 = df.parse(DATE1);
			Date dt2 = df.parse(DATE2);
			long days = (dt2.getTime() - dt1.getTime()) / (1000 * 3600 * 24);
			if (dt2.getTime() - dt1.getTime() < 0) {
				PromptUtil.showToast(act, "结束日期不能小于开始日期");
				return false;
			} else if (days > 90) {
				PromptUtil.showToast(act, "结束日期和开始日期范围不能大于3个月");
				return false;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return result;
	}

	/** 去掉时间部分，只保留日期 */
	public static String cutDate(String sdate) {
		String date = "";
		// Only the text before the first space is kept; a string without a space is returned
		// unchanged.
		if (sdate.contains(" ")) {
			date = sdate.split(" ")[0];
		} else {
			date = sdate;
		}
		return date;
	}

	/**
	 * 清除缓存图片
	 */
	public static void del_sdCard(Context context) {
		// Deletion runs only when external storage is mounted and removes the direct children of
		// Constantparams.SAVEPIC_PATH. The same toast appears whether or not the folder existed,
		// and the result of each delete is not checked.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			String sdCard = Constantparams.SAVEPIC_PATH;
			LogUtil.i("DemoTest", "sdCard---->" + sdCard);
			File file = new File(sdCard);
			if (!file.exists()) {
				PromptUtil.showToast(context, "缓存已清除");
			} else {
				File[] files = file.listFiles();
				for (File child : files) {
					child.delete();
				}
				PromptUtil.showToast(context, "缓存已清除");
			}
		} else {
			PromptUtil.showToast(context, "您的手机没有找到sd卡");
		}
	}

	/*
	 * 登陆密码加密
	 */
	public static String digesPSW(String msg) {
		// Hashes the bytes in the platform default charset to 40 hex characters; if SHA-1 is
		// unavailable the input is returned as is.
		String result = msg;
		MessageDigest alg;

		try {
			alg = MessageDigest.getInstance("SHA-1");
			byte[] bs = alg.digest(msg.getBytes());
			result = bytesToHex(bs);
		} catch (NoSuchAlgorithmException e) {

		}
		return result;
	}

	public static String digesTransactionPSW(String password, String oppAccount) {
		Hsmcli hsmcli = new Hsmcli();
		// Hsmcli.PkEncryptAPin receives both the password and oppAccount, and its result is
		// upper-cased before return.
		String pin = hsmcli.PkEncryptAPin(password, oppAccount);
		if (pin != "") {
			pin = pin.toUpperCase();
		}
		return pin;
	}

	public static String encryptForMD5(String msg) {
		// Gives a 32-character hex MD5; the input itself is returned if MD5 is unavailable.
		String result = msg;
		try {
			MessageDigest alg = MessageDigest.getInstance("MD5");
			alg.update(msg.getBytes());
			result = bytesToHex(alg.digest());
		} catch (NoSuchAlgorithmException e) {

		}
		return result;
	}

	public static String format(String str) {
		String ret = "";
		if (str != null && str.length() >= 1) {
			// "#,###.00" drops a leading zero, so "0.5" gives ".50" and "1234.5" gives "1,234.50".
			// Null or empty input gives "", and non-numeric text throws NumberFormatException.
			ret = new DecimalFormat("#,###.00")
					.format(Double.parseDouble(str));
		}
		return ret;
	}

	public static String formatDivide(String str) {
		String ret = "";
		if (str != null && str.length() >= 1) {
			// Treats the input as hundredths: "123456" gives "1,234.56", and "5" gives "0.05"
			// because "0" keeps the integer digit.
			ret = new DecimalFormat("#,##0.00").format(Double
					.parseDouble(str) / 100);
		}
		return ret;
	}

	/**
	 * 格式化金额
	 */
	public static String formatMoney(String str) {
		String re = "";
		if (str != null && str.length() >= 1) {
			// Inverse of formatDivide: "12.34" gives "1234". Math.round absorbs double error,
			// since 0.29*100 is 28.999999999999996 and rounds to 29.
			re = String.valueOf((int) Math.round(Double.parseDouble(str) * 100));
		}
		return re;
	}

	/**
	 * 普通的跳转界面方法
	 * 
	 * @param currentActivity
	 *            当前界面指向
	 * @param forwardAct
	 *            跳转界面
	 */
	public static void forwardAct(Activity currentActivity, Class forwardAct) {
		Intent intent = new Intent(currentActivity, forwardAct);
		currentActivity.startActivity(intent);
	}

	/**
	 * 带参数的跳转界面方法
	 * 
	 * @param bundle
	 *            参数
	 */
	public static void forwardAct(Activity currentActivity, Class forwardAct,
			Bundle bundle) {
		Intent intent = new Intent(currentActivity, forwardAct);
		intent.putExtras(bundle);
		currentActivity.startActivity(intent);
	}

	/**
	 * 为了附加一个参数，来判断是否显示标题栏
	 */
	public static void forwardAct(Activity currentActivity, Class forwardAct,
			boolean hasTitle) {
		Intent intent = new Intent(currentActivity, forwardAct);
		// The target screen reads the boolean extra "hasHeader" to decide on its title bar.
		intent.putExtra("hasHeader", hasTitle);
		currentActivity.startActivity(intent);
	}

	/**
	 * 相对于当前时间的跳转 1为当前时间+1 2为当前事假+2，类推
	 */
	public static String getAssignTime(String formatTime, int month, int day) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(formatTime);
		Calendar cd = Calendar.getInstance();
		// The month is added before the day, and Calendar clamps an overflowing day-of-month, so
		// adding one month to the 31st lands on the last day of the next month before the days are
		// added. month 0, day -7 gives a week ago, formatted with the SimpleDateFormat pattern
		// formatTime.
		cd.add(Calendar.MONTH, month);
		cd.add(Calendar.DAY_OF_MONTH, day);
		return dateFormat.format(cd.getTime());
	}

	public static String getCashs(String amt) {
		Double pas = (Double.parseDouble(amt)) * 100;
		// Converts to hundredths through BigDecimal: "0.29" gives 28.999999999999996, which
		// setScale(2, HALF_DOWN) turns into 29.00, and toBigInteger then yields "29".
		BigDecimal bd = new BigDecimal(pas);
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_DOWN);
		return bd.toBigInteger().toString();

	}

	/**
	 * 判断连续数字
	 */
	public static boolean getContinuou(String pass) {
		// True only when every neighbouring byte pair differs by exactly 1 either way. "1234",
		// "3210" and "1232" give true and "1357" gives false. An empty or one-character string
		// gives false because ret is never set.
		boolean ret = false;
		byte[] b = pass.getBytes();
		for (int i = 0; i < b.length; i++) {
			// Index 0 has no predecessor, so comparison starts at the second byte.
			if (i >= b.length || i == 0) {

			} else if (b[i] - b[i - 1] == 1 || b[i] - b[i - 1] == -1) {
				ret = true;
			} else {
				ret = false;
				break;
			}
		}
		return ret;
	}

	/**
	 * 证件类型字典转换
	 */
	public static String getPapers(Context act, String chinese, String parent,
			Boolean transec) {
		// Reads assets/plist.xml. With transec true it returns the text of the string element
		// whose name attribute equals chinese inside the dict named parent. With transec false it
		// returns the name attribute of the string element whose text equals chinese in that dict.
		// Both no match and a read error return chinese.
		InputStream is = null;
		boolean is_CharEle = false; // 当前的元素节点是否为 字符节点
		boolean found = false; // 是否已找到匹配项
		String NodeName = ""; // 标签名称
		String NodeName1 = ""; // 字典名称
		String NodeContent = ""; // 标签内容
		try {
			is = act.getAssets().open("plist.xml");
			XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
			parser.setInput(is, "UTF-8"); // 设置输入流 并指明编码方式
			// The label lets a match leave both the switch and the loop at once.
			parse: while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
				switch (parser.getEventType()) {
				case XmlPullParser.START_TAG:
					NodeName = parser.getName();
					if ("dict".equals(NodeName)) {
						// Holds the name of the most recently opened dict, which the match tests
						// against parent.
						NodeName1 = parser.getAttributeValue(null, "name");
					}
					if ("string".equals(NodeName)) { // 判断标签名称
						NodeContent = parser.getAttributeValue(null, "name");
						// Marks that the next TEXT event is this string's content; it is cleared
						// after the check so later text is not compared.
						is_CharEle = true;
					}
					break;
				case XmlPullParser.TEXT:
					if (is_CharEle) {
						if (transec) {
							if (chinese.equals(NodeContent)
									&& NodeName1.equals(parent)) {
								NodeContent = parser.getText();
								found = true;
								// NodeContent now holds the element's text instead of its name
								// attribute.
								break parse;
							}
						} else if (chinese.equals(parser.getText())
								&& NodeName1.equals(parent)) {
							found = true;
							break parse;
						}
						is_CharEle = false;
					}
					break;
				}
				parser.next();
			}
		} catch (Exception e) {
			Log.e("GLBS.error", "数字字典转换失败", e);
			return chinese;
		}
		// 未找到时返回原值
		if (!found) {
			NodeContent = chinese;
		}
		try {
			is.close();
		} catch (Exception e) {
			Log.e("GLBS.error", "数字字典转换失败", e);
		}
		return NodeContent;

	}

	/**
	 * 平分银行卡号方法(以“4”位分隔)
	 */
	public static String getSplitCard(String cardNo) {
		StringBuilder sb = new StringBuilder();
		// Inserts two spaces after every 4 characters: "1234567890" gives "1234  5678  90". An
		// exact multiple of 4 gets no trailing separator, and null gives "".
		if (cardNo != null) {
			int length = cardNo.length();
			while (length > 4) {
				sb.append(cardNo.substring(0, 4)).append("  ");
				cardNo = cardNo.substring(4, cardNo.length());
				length = cardNo.length();
			}
			sb.append(cardNo);
		}
		return sb.toString();
	}

	/* 时间分隔 */
	public static String[] getSplitTime(String time) {
		String times[] = new String[3];
		if (time != null) {
			// Only the date before the first space is used: "YYYY-MM-DD hh:mm" gives {"YYYY年MM月",
			// "DD", null}. A null input leaves all three entries null.
			String dates[] = time.trim().split(" ")[0].split("-");
			times[0] = dates[0] + "年" + dates[1] + "月";
			times[1] = dates[2];
		}
		return times;
	}

	/**
	 * 跳转到系统通讯录
	 */
	public static void getSysPhone(Activity act, int REQUEST_SYS_PHONENUM) {
		Intent it = new Intent();
		// The picked contact comes back to act's onActivityResult under REQUEST_SYS_PHONENUM,
		// where getSysPhonenum reads it.
		it.setAction(Intent.ACTION_PICK);
		it.setData(ContactsContract.Contacts.CONTENT_URI);
		act.startActivityForResult(it, REQUEST_SYS_PHONENUM);
	}

	/**
	 * 获取系统电话本手机号
	 */
	public static String getSysPhonenum(Intent i, Activity act) {
		String phoneNum = "";
		if (i == null) {
			return phoneNum;
		}
		// 获得联系人URI
		Uri uri = i.getData();

		// The picked contact's URI ends in its contact id, which both queries below filter on.
		String contactId = uri.getLastPathSegment();

		Cursor cur = act.getContentResolver().query(Data.CONTENT_URI,
				new String[] { Data.CONTACT_ID, Data.DISPLAY_NAME },
				"contact_id=?", new String[] { String.valueOf(contactId) },
				null);
		String name = "";
		if (cur.moveToFirst()) {
			name = cur.getString(cur.getColumnIndex(Data.DISPLAY_NAME));
		}
		// 查询该用户的电话
		Cursor phones = act.getContentResolver().query(
				CommonDataKinds.Phone.CONTENT_URI, null,
				"contact_id = ?", new String[] { String.valueOf(contactId) },
				null);
		// Collects every phone number row of the contact in query order.
		List<String> num = new ArrayList<String>();
		if (phones != null) {
			while (phones.moveToNext()) {
				num.add(phones
						.getString(phones
								.getColumnIndex(CommonDataKinds.Phone.NUMBER)));
			}
		}
		CharSequence[] cs = new CharSequence[num.size()];
		String[] nameArr = new String[] { name };

		for (int j = 0; j < cs.length; j++) {
			cs[j] = num.get(j);
		}

		// Both branches take the first number, so a contact with several numbers yields the first
		// row and one with none yields "".
		if (cs.length > 1) {
			phoneNum = cs[0].toString();
		} else if (cs.length == 1) {
			phoneNum = cs[0].toString();
		}
		return phoneNum;
	}

	/**
	 * 获取流水号（时间戳加一位随机数）
	 */
	public static String getTransactionId() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyyMMddHHmmssSSS");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		String str = simpleDateFormat.format(curDate);

		Random random = new Random();
		int p = random.nextInt(10);
		String c = p + "";
		str = str + c;

		LogUtil.i("TestDemo", "p--->" + p + "--->str---->" + str);

		return str;

	}

	/** 获取user agent */
	public static String getUA(Context context) {
		StringBuilder sb = new StringBuilder();

		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Joins brand, model, "Android", release, device id, subscriber id and "1" with "^"; a
		// null id is appended as the text "null".
		sb.append(android.os.Build.BRAND).append("^")
				.append(android.os.Build.MODEL).append("^").append("Android")
				.append("^").append(android.os.Build.VERSION.RELEASE)
				.append("^").append(tm.getDeviceId()).append("^")
				.append(tm.getSubscriberId()).append("^").append("1");
		String ua = sb.toString();
		LogUtil.i("TestDemo", "ua---->" + ua);
		return ua;
	}

	/**
	 * 数字字典转换
	 */
	public static String getValue(Context act, String english, String dic_name,
			Boolean transec) {
		// Expects each element to carry attributes at index 0 (key) and 1 (dict name) and
		// text-only content; otherwise the exception is logged and english comes back unchanged.
		try {
			String NodeName = ""; // 标签名称
			String dicname = "";// 字典标签名称
			InputStream is = act.getAssets().open("plist.xml");
			XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
			parser.setInput(is, "UTF-8"); // 设置输入流 并指明编码方式
			int eventType = parser.getEventType();
			String NodeContent = ""; // 标签内容
			while (eventType != XmlPullParser.END_DOCUMENT) {

				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG: // 开始元素事件
					// Once an element's second attribute equals dic_name, dicname keeps that value
					// for the rest of the scan.
					if (dic_name.equals(parser.getAttributeValue(1))) {
						dicname = dic_name;
					}
					NodeName = parser.getAttributeValue(0);
					NodeContent = parser.nextText();
					// nextText() 已停在结束标签上，直接交给结束元素事件处理
					eventType = parser.getEventType();
					continue;
				case XmlPullParser.END_TAG: // 结束元素事件
					// With transec true it matches the key and returns the text; with false it
					// matches the text and returns the key.
					if (transec) {
						if (dic_name.equals(dicname)
								&& NodeName.equals(english)) {
							english = NodeContent;
							return english;
						}
						break;
					}
					if (dic_name.equals(dicname)
							&& NodeContent.equals(english)) {
						english = NodeName;
						return english;
					}
					break;
				}
				eventType = parser.next();
			}
			is.close();
		} catch (Exception e) {
			LogUtil.e("GLBS.error", "数字字典转换失败", e);
		}
		return english;
	}

	/**
	 * 转换隐藏姓名方法 ，例*三
	 */
	public static String hideName(String name) {
		String re = "";
		int len = name.length();
		if (name != null && len >= 1) {
			// Keeps only the last character after "*": "abc" gives "*c", and "" gives "".
			re = "*" + name.substring(len - 1, len);
		}
		return re;
	}

	/**
	 * 初始化imageloader
	 */
	public static void initImageLoader(Context context) {
		if (null != context) {
			// ImageLoader is a process-wide singleton, so only the first call configures it. It
			// uses a 2 MB memory cache, MD5-named disc files and LIFO order, so the most recently
			// requested images load first.
			if (!ImageLoader.getInstance().isInited()) {
				ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
						context)
						.threadPriority(Thread.NORM_PRIORITY - 2)
						.memoryCacheSize(2 * 1024 * 1024) // 2 Mb 缓存
						.denyCacheImageMultipleSizesInMemory()
						.discCacheFileNameGenerator(new Md5FileNameGenerator())
						.tasksProcessingOrder(QueueProcessingType.LIFO)
						.build();
				// Initialize ImageLoader with configuration.
				ImageLoader.getInstance().init(config);
			}
		}
	}

	public static boolean isCellphone(String phone) {
		// matches() needs the whole string to be 11 digits starting with 1, such as "1" followed
		// by ten digits; spaces or a "+" prefix fail.
		String check = "1[0-9]{10}";
		Pattern regex = Pattern.compile(check);
		Matcher matcher = regex.matcher(phone);
		return matcher.matches();
	}

	public static boolean isEasy(String s) {
		boolean re = false;
		// True only when every character equals the first: "1111" gives true, "1121" gives false,
		// and "" gives false because the length test fails.
		char[] date = s.toCharArray(); // 将字符拆开
		if (s.length() * 6 >= 1) {
			for (int i = 0; i < s.length(); i++) {
				if (s.charAt(0) == date[i]) {
					re = true;
				} else {
					re = false;
					return false;
				}
			}
			return re;
		} else {
			return re;
		}
	}

	/**
	 * 验证Email
	 * 
	 * @param email
	 *            email地址
	 * @return 验证成功返回true，验证失败返回false
	 */

	public static boolean isEmail(String email) {
		String str = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		Pattern p = Pattern.compile(str);
		Matcher m = p.matcher(email);
		return m.matches();
	}

	public static boolean isLogin(Context context) {
		boolean isLogin = false;
		try {
			// The user counts as logged in when the stored session id differs from the
			// "___no_data___" marker. Otherwise the login screen starts and false is returned so
			// the caller can stop.
			if (!SharedPreferencesUtil
					.getSessionid(context)
					.equals("___no_data___")) {
				isLogin = true;
			} else {
				Class forward = context.getClassLoader().loadClass(
						XmlParse.getIntentLoginAction(context));
				Intent intent = new Intent(context, forward);
				context.startActivity(intent);
			}

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return isLogin;
	}

	/** 判断输入金额长度以及格式 */
	public static boolean isNum(String amt, Activity act) {
		String re = null;
		// "" gives 请输入金额. ".5", "5." and "001" are rejected. "0", "0.00" and over 9 integer digits
		// fail, as do 3 or more decimals. "0.5" passes. Any failure shows a dialog and returns
		// false.
		if (amt.length() == 0) {
			re = "请输入金额";
		} else if (amt.startsWith(".") || amt.endsWith(".")
				|| amt.startsWith("00")) {
			re = "请输入有效金额";
		} else {
			if (amt.contains(".")) {
				// s[0] is the integer part and s[1] the decimals; a leading or trailing dot is
				// already excluded above.
				String[] s = amt.split("\\.");
				if (s[0].length() > 9) {
					re = "你输入金额的整数不能多于9位";
				} else if (s[1].length() >= 3) {
					re = "你输入金额的小数不能多于2位";
				} else if (Double.parseDouble(amt) == 0) {
					re = "请输入有效金额";
				}
			} else {
				if (amt.length() > 9) {
					re = "你输入金额的整数不能多于9位";
				} else {
					if (amt.length() > 0 && Double.parseDouble(amt) == 0) {
						re = "请输入有效金额";
					}
				}
			}
		}
		if (re != null) {
			PromptUtil.singleButtonDialog(act, "提示", re);
			return false;
		}
		return true;
	}
	
	 public static boolean isRunningForeground(Context context)  
	    {      
	          
	        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);  
	        // Compares the package of the top activity of the most recent task with this app's
	        // package.
	        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;  
	        String currentPackageName = cn.getPackageName();  
	          
	        if(!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(context.getPackageName()))  
	        {  
	            return true;  
	        }  
	          
	        return false;  
	        
	    } 

	/**
	 * 读取图片属性：旋转的角度
	 * 
	 * @param path
	 *            图片绝对路径
	 * @return degree旋转的角度
	 */
	public static int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			// Maps EXIF orientation to clockwise degrees; a missing tag, flips or a read error
			// give 0.
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	public static void showHome(Activity act) {
		try {
			Class forward = act.getClassLoader().loadClass(
					XmlParse.getIntentHomeAction(act));
			Intent intent = new Intent(act, forward);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			act.startActivity(intent);

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static Intent toActivity(Activity act, String path) {
		// Builds but does not start the intent, and returns null when the class cannot be loaded,
		// so callers must check.
		Intent itent = null;
		try {
			Class forward = act.getClassLoader().loadClass(path);
			itent = new Intent(act, forward);
			itent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return itent;
	}

	public static void toCamera(Activity act) {
		try {
			Class cls = act.getClassLoader().loadClass(
					"com.ih.paywallet.act.WalletCaptureActivity");
			// The capture result returns to act's onActivityResult with request code 3.
			act.startActivityForResult(new Intent(act, cls), 3);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps the offline QR code's seed and ids (totp_key, deviceid, sessionid_wallet) that the
	 * server hands out when the wallet or its offline pay is opened.
	 */
	public static void saveOfflineIds(Context context, String result) {
		String data = JsonUtil.getJSONData(result);
		// Each key is read from what JsonUtil.getJSONData returns and stored under the same
		// preference name.
		for (String key : new String[] { "totp_key", "deviceid", "sessionid_wallet" }) {
			SharedPreferencesUtil.setString(context, key, JsonUtil.getString(data, key));
		}
	}

	public static String twoDecimal(String doubleString) {
		// Locale.US forces "." as the decimal separator on any device: "3" gives "3.00" and
		// "0.456" gives "0.46". Null or empty input gives "暂未获取".
		DecimalFormat df2 = new DecimalFormat("##0.00", new DecimalFormatSymbols(Locale.US));
		String price = "暂未获取";
		if (doubleString != null && doubleString.length() > 0) {
			Double str = Double.valueOf(doubleString);
			price = df2.format(str);
		}
		return price;
	}
	
	
}
