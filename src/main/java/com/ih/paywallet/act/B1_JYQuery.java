/*
 * Shows a paged list of account transactions for a chosen date range, loaded by a background task
 * that sends a signed POST request. The start and end dates default to a week ago and today;
 * tapping either date opens a calendar overlay, whose handler writes the picked day into the end
 * that centerInto marks. The query button checks the range and restarts at page 1, while scrolling
 * to the bottom asks for the next page. DetailTask puts each page into palmAccountDetails, and
 * onPostExecute either replaces or extends clonePalmAccountDetails, which backs the list adapter.
 */
package com.ih.paywallet.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.impl.http.GlbsNet;
import com.ih.impl.util.LogUtil;
import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.impl.util.SignatureUtil;
import com.ih.impl.xml.XmlParse;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.AccountBean;
import com.ih.paywallet.bean.JsonMessage;
import com.ih.paywallet.bean.PalmAccountDetail;
import com.ih.paywallet.calendar.CalendarView;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.PromptUtil;
import com.ih.paywallet.util.WalletJsonUtil;
import com.ih.paywallet.view.XListView;
import com.ih.paywallet.view.XListView.IXListViewListener;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 
 * <p>Title: B1_JYQuery.java</p>
 * <p>Description: </p> 客户消费、转账明细
 *
 */
public final class B1_JYQuery extends WalletAppFrameAct {
	/**
	 * Set to true at the start of doInBackground and back to false at the end of onPostExecute, so
	 * onLoadMore cannot start a second page request while one is still running.
	 */
	boolean onloading = false;

	AccountBean mBean;
	XListView listView;
	TextView mShow, mStart_year, mStart_mouth, mEnd_year, mEnd_mouth;
	LinearLayout layout_2;

	public static final int UPDATE_TEXT = 4096;// 更新textView的文本信息

	public static final int SHOW_CALENDAR = 4097;// 显示日历
	public static final int HIDE_CALENDAR = 4098;// 隐藏日历

	private LinearLayout startLayout, endLayout;
	private ImageButton mQuery;
	private CalendarView calendarView;
	/**
	 * palmAccountDetails holds only the most recent page and is overwritten from the background
	 * thread; clonePalmAccountDetails collects every page shown so far and is the list the adapter
	 * displays.
	 */
	ArrayList palmAccountDetails = new ArrayList();
	ArrayList clonePalmAccountDetails = new ArrayList();
	LayoutInflater mInflater;
	String startDate = "", endDate = "";
	boolean centerInto = true;// 是否开始中心点如果为开始则为true，结束则为false
	boolean isPayCard = false;// 是否为付费卡

	protected static final int SUCCESS = 200;
	protected static final int FAILURE = 400;
	int page = 1;
	/**
	 * Computed once while page is still 1, so count stays 10 for every request; it is sent as the
	 * page size and also used as the scroll position after a later page is appended.
	 */
	int count = page * 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b1_jiao_yi_message_list_act);
		mInflater = LayoutInflater.from(B1_JYQuery.this);
		initView();
	}

	/**
	 * Sets the default range from the ActUtil.getAssignTime string with offsets 0 and -7 through
	 * today; each yyyy-MM-dd value is split on '-', the year is shown with 年 and the month and day
	 * are joined with '.'.
	 */
	private void defaultData() {
		String dayr = ActUtil.getAssignTime("yyyy-MM-dd", 0, -7);
		String ends[] = dayr.split("-");
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String date = sDateFormat.format(Calendar.getInstance().getTime());

		// Only today's string is checked for '-'; when it holds, both labels and both query dates
		// are filled together.
		if (date.contains("-")) {
			String day[] = date.split("-");
			mStart_year.setText(ends[0] + "年");
			mStart_mouth.setText(ends[1] + "." + ends[2]);

			mEnd_year.setText(day[0] + "年");
			mEnd_mouth.setText(day[1] + "." + day[2]);

			startDate = dayr;
			Log.i("DemoTest", "startDate----->" + startDate);
			endDate = date;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		initDate();
	}

	/**
	 * Runs on every onResume, so the date labels and startDate/endDate return to their defaults
	 * each time, but the request is only sent while nothing has been collected yet, so a list
	 * already on screen is kept.
	 */
	private void initDate() {
		mBean = (AccountBean) getIntent().getSerializableExtra("AccountBean");
		// isPayCard becomes true when the extra is present at all, whatever its value; it switches
		// both the request parameters and the amount formatting.
		if (getIntent().hasExtra("isPayCard")) {
			isPayCard = true;
		}
		setShow();
		defaultData();
		if (clonePalmAccountDetails.size() == 0) {
			new DetailTask().execute(new String[] { mBean.getAccount() });// 请求数据
		}

	}

	private void initView() {
		_setHeaderTitle("交易明细");

		ClickListener clickListener = new ClickListener();
		ControlHandler handler = new ControlHandler();

		mStart_mouth = (TextView) findViewById(R.id.b1_jiao_yi_message_list_start_mouth);
		mStart_year = (TextView) findViewById(R.id.b1_jiao_yi_message_list_start_year);
		mEnd_mouth = (TextView) findViewById(R.id.b1_jiao_yi_message_list_end_mouth);
		mEnd_year = (TextView) findViewById(R.id.b1_jiao_yi_message_list_end_year);

		listView = (XListView) findViewById(R.id.b1_jiao_yi_message_list);
		mShow = (TextView) findViewById(R.id.b1_jiao_yi_message_list_show_text);
		layout_2 = (LinearLayout) findViewById(R.id.b1_jiao_yi_message_list_layout);
		startLayout = (LinearLayout) findViewById(R.id.b1_jiao_yi_message_list_start_layout);
		endLayout = (LinearLayout) findViewById(R.id.b1_jiao_yi_message_list_end_layout);
		mQuery = (ImageButton) findViewById(R.id.b1_jiao_yi_message_list_query);
		calendarView = (CalendarView) findViewById(R.id.b1_jiao_yi_message_list_calendar);
		calendarView.setHandler(handler);
		calendarView.showPre();

		mQuery.setOnClickListener(clickListener);
		startLayout.setOnClickListener(clickListener);
		endLayout.setOnClickListener(clickListener);

		// Pull-to-refresh is turned off, which leaves onRefresh with nothing to do; only loading
		// more at the bottom is used.
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(new IXListViewListener() {

			@Override
			public void onRefresh() {

			}

			@Override
			public void onLoadMore() {
				if (!onloading) {
					// page is raised before the request, and the request is only sent when the
					// last page returned rows; a failed request lowers page again in
					// onPostExecute.
					page = page + 1;
					if (palmAccountDetails != null && palmAccountDetails.size() != 0) {
						new DetailTask().execute(new String[] { mBean.getAccount() });// 请求数据
					}
				}
			}
		});

	}

	/**
	 * Shows the calendar overlay and makes the page background fully transparent, then grows it
	 * from 70% to full size around its centre while fading it in over 300 ms; HIDE_CALENDAR sets
	 * the background alpha back to 255.
	 */
	final void openCalendar() {
		layout_2.setVisibility(View.VISIBLE);
		if (layout_2.getVisibility() == View.VISIBLE) {
			findViewById(R.id.b1_jiao_yi_message_backgroud).getBackground().setAlpha(0);
		}
		ScaleAnimation mScaleAnimation = new ScaleAnimation(0.7f, 1f, 0.7f, 1.f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		mScaleAnimation.setDuration(300);

		AlphaAnimation mAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		mAlphaAnimation.setDuration(300);

		AnimationSet mAnimationSet = new AnimationSet(true);
		mAnimationSet.addAnimation(mAlphaAnimation);
		mAnimationSet.addAnimation(mScaleAnimation);

		layout_2.setAnimation(mAnimationSet);
		mAnimationSet.start();

	}

	// 设置显示的文字
	private void setShow() {
		// Shows today's date in the year-month-day form with Chinese units, without leading zeros.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy年M月d日");
		String date = sDateFormat.format(Calendar.getInstance().getTime());
		mShow.setText(date);
	}

	/**
	 * 
	 * <p>Title: 日历消息处理</p>
	 * <p>Description: </p>
	 *
	 */
	public class ControlHandler extends Handler {
		private int mRetry = 0;

		public ControlHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPDATE_TEXT:
				Bundle bundle = msg.getData();
				String day = bundle.getString("day");

				if (day.contains("-")) {
					String days[] = day.split("-");
					if (centerInto) {
						mStart_year.setText(days[0] + "年");
						mStart_mouth.setText(days[1] + "." + days[2]);
						startDate = day;
					} else {
						mEnd_year.setText(days[0] + "年");
						mEnd_mouth.setText(days[1] + "." + days[2]);
						endDate = day;
					}
				}
				mShow.setText(day);
				break;
			case SHOW_CALENDAR:
				layout_2.setVisibility(View.VISIBLE);
				break;
			case HIDE_CALENDAR:
				layout_2.setVisibility(View.GONE);
				findViewById(R.id.b1_jiao_yi_message_backgroud).getBackground().setAlpha(255);
				break;
			}

		}

		/**
		 * pause and resume work on messages with what 0, which has no case in handleMessage.
		 */
		void pause() {
			mRetry = 0;
			removeMessages(0);
		}

		void resume() {
			if (!hasMessages(0)) {
				sendEmptyMessage(0);
			}
		}

	}

	/**
	 * 
	 * <p>Title：ListAdapter.java</p>
	 * <p>Description: 适配器</p> 
	 *
	 */
	final class ListAdapter extends BaseAdapter {
		// 列表数据
		private ArrayList palmAccountDetails;

		public ListAdapter(ArrayList palmAccountDetails) {
			this.palmAccountDetails = palmAccountDetails;
		}

		public int getCount() {
			// A list of size 0 gives 0 on both branches, so the result always equals the list
			// size.
			if (palmAccountDetails.size() > 0) {
				return palmAccountDetails.size();
			} else {
				return 0;
			}
		}

		public Object getItem(int position) {
			return palmAccountDetails.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses a recycled row through its ViewHolder tag and fills it from the PalmAccountDetail
		 * at position: the split date, the time, the description, the amount and the balance.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.b1_jiao_yi_message_list_item_act, null);
				holder = new ViewHolder();

				holder.mSecond = (TextView) convertView
						.findViewById(R.id.b1_jiao_yi_message_list_item_second);
				holder.mDay = (TextView) convertView
						.findViewById(R.id.b1_jiao_yi_message_list_item_day);
				holder.mYear = (TextView) convertView
						.findViewById(R.id.b1_jiao_yi_message_list_item_year);
				holder.mDescrip = (TextView) convertView
						.findViewById(R.id.b1_jiao_yi_message_list_item_descrip);
				holder.mMoney = (TextView) convertView
						.findViewById(R.id.b1_jiao_yi_message_list_item_money);
				holder.mBalaence = (TextView) convertView
						.findViewById(R.id.b1_jiao_yi_message_list_item_balance);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			String dateTime[] = ActUtil.getSplitTime(((PalmAccountDetail) palmAccountDetails
					.get(position)).getTransaction_date());
			holder.mYear.setText(dateTime[0]);
			holder.mDay.setText(dateTime[1]);
			holder.mSecond.setText(((PalmAccountDetail) palmAccountDetails.get(position))
					.getTransaction_time());
			// 处理显示的金额
			String money = "";
			// Pay-card amounts go through ActUtil.formatDivide and others through ActUtil.format,
			// and the same choice is made for the balance below.
			if (isPayCard) {
				money = ActUtil.formatDivide(((PalmAccountDetail) palmAccountDetails.get(position))
						.getMoney());
			} else {
				money = ActUtil.format(((PalmAccountDetail) palmAccountDetails.get(position))
						.getMoney());
			}
			// A dc_flag of "D" puts a minus sign after the currency sign; every other flag shows
			// the amount as it is.
			if (((PalmAccountDetail) palmAccountDetails.get(position)).getDc_flag().equals("D")) {
				holder.mMoney.setText("￥-" + money);
			} else {
				holder.mMoney.setText("￥" + money);
			}

			String balance = "";
			if (isPayCard) {
				balance = ActUtil.formatDivide(((PalmAccountDetail) palmAccountDetails
						.get(position)).getBalance());
			} else {
				balance = ActUtil.format(((PalmAccountDetail) palmAccountDetails.get(position))
						.getBalance());
			}

			holder.mBalaence.setText("￥" + balance);

			holder.mDescrip
					.setText(((PalmAccountDetail) palmAccountDetails.get(position)).getResume());

			return convertView;
		}

		/**
		 * 
		 * <p>Title: View的持有者</p>
		 * <p>Description: </p>
		 *
		 */
		final class ViewHolder {
			TextView mYear, mDay, mSecond, mMoney, mDescrip, mBalaence;

			ViewHolder() {
			}
		}
	}

	/**
	 * 
	 * <p>Title：ClickListener</p>
	 * <p>Description: </p> 点击事件
	 *
	 */
	final class ClickListener implements OnClickListener {

		ClickListener() {
		}

		@Override
		public void onClick(View v) {
			int id = v.getId();
			// openCalendar runs before centerInto is set, which still works because the handler
			// only reads centerInto later, when a day is picked.
			if (id == R.id.b1_jiao_yi_message_list_start_layout) {
				openCalendar();
				centerInto = true;
			} else if (id == R.id.b1_jiao_yi_message_list_end_layout) {
				openCalendar();
				centerInto = false;
			} else if (id == R.id.b1_jiao_yi_message_list_query) {
				// ActUtil.compare_date gets the activity as its context; when it returns false no
				// request is sent. page goes back to 1 so the result replaces the list instead of
				// being appended.
				boolean flag = ActUtil.compare_date(B1_JYQuery.this, startDate, endDate);
				if (!flag) {
				} else {
					page = 1;
					new DetailTask().execute(new String[] { mBean.getAccount() });// 请求数据
				}
			}
		}
	}

	final class DetailTask extends AsyncTask<String, Object, Integer> {
		private String json;

		Dialog progressDialog = null;

		/**
		 * The progress dialog comes from a class whose name XmlParse supplies: it is created by
		 * reflection and its getProgressDialog(Context, String) is called. Any exception is only
		 * logged, and progressDialog then stays null.
		 */
		public DetailTask() {
			try {
				Class<?> clazz = B1_JYQuery.this.getClassLoader().loadClass(
						XmlParse.getDialogProgress(B1_JYQuery.this));
				Object obj = clazz.newInstance();
				Method getDialogProgress = clazz.getMethod("getProgressDialog", Context.class,
						String.class);
				progressDialog = (Dialog) getDialogProgress.invoke(obj, B1_JYQuery.this, "数据加载中");
			} catch (Exception e) {
				LogUtil.ePrint(e);
			}
		}

		/**
		 * Builds the request from the shared dates, page and count. Pay-card requests send code,
		 * start_date and end_date without an account, while other requests send account from
		 * param[0] with start and end. The map is signed for the URL and method before the POST,
		 * and the result is SUCCESS whenever the parsed list is not null.
		 */
		protected Integer doInBackground(String... param) {
			onloading = true;

			// 获取url接口地址
			String url = SharedPreferencesUtil.getString(getApplicationContext(), "url_api");
			String method = Constantparams.method_getCardLogs;
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("sessionid", SharedPreferencesUtil.getSessionid(B1_JYQuery.this));
			if (isPayCard) {
				map.put("code", ""); // 业务代码,默认为空
				map.put("start_date", B1_JYQuery.this.startDate); // 开始日期
				map.put("end_date", B1_JYQuery.this.endDate); // 结束日期
				map.put("current_page", page + ""); // 需要显示的页码
				map.put("count", count + ""); // 需要显示的页数据量
			} else {
				map.put("account", param[0]);
				map.put("start", B1_JYQuery.this.startDate);
				map.put("end", B1_JYQuery.this.endDate);
				map.put("current_page", page + ""); // 需要显示的页码
				map.put("count", count + "");// 需要显示的页数据量
			}

			SignatureUtil.sign(B1_JYQuery.this, url, method, map);
			json = GlbsNet.doPost(url, map, B1_JYQuery.this);
			palmAccountDetails = WalletJsonUtil.parseLastTransationsJson(json);

			if (palmAccountDetails != null) {
				return SUCCESS;
			} else {
				return FAILURE;
			}
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case SUCCESS:
				/**当获取的集合数据长度为10时即显示上拉加载更多
				 */

				if (palmAccountDetails.size() == 10) {
					listView.setPullLoadEnable(true);
				} else {
					listView.setPullLoadEnable(false);
				}
				if (palmAccountDetails.size() > 0) {

					// The first page gets a copy of itself as the collected list. Later pages are
					// appended to that list, and the view jumps to row count, which is 10.
					if (page == 1) {
						clonePalmAccountDetails = (ArrayList) palmAccountDetails.clone();

						ListAdapter la = new ListAdapter(clonePalmAccountDetails);
						listView.setAdapter(la);// 加载到页面
					} else {
						Iterator i = palmAccountDetails.iterator();
						while (i.hasNext()) {
							PalmAccountDetail detail = (PalmAccountDetail) i.next();
							clonePalmAccountDetails.add(detail);
						}

						ListAdapter la = new ListAdapter(clonePalmAccountDetails);
						listView.setAdapter(la);
						listView.setSelection(count);
					}
				} else {
					// An empty first page still resets the collected list, so an earlier result is
					// cleared and the list shows nothing.
					if (page == 1) {
						clonePalmAccountDetails = (ArrayList) palmAccountDetails.clone();

						ListAdapter la = new ListAdapter(palmAccountDetails);
						listView.setAdapter(la);
					}
				}

				break;

			case FAILURE:

				// Lowers page to undo the increment from onLoadMore, so the next load asks for the
				// same page again.
				if (page > 1) {
					page = page - 1;
				}
				JsonMessage jsonMessage = WalletJsonUtil.logJson(json);
				// These five codes get a dialog saying the session has timed out; its button opens
				// the login activity named by XmlParse with returnCode, fromCode and autoLogin
				// set, then closes the dialog. Any other code shows the server's own message.
				if (jsonMessage.getCode().equals("-230002")
						|| jsonMessage.getCode().equals("-112004")
						|| jsonMessage.getCode().equals("-240016")
						|| jsonMessage.getCode().equals("-250003")
						|| jsonMessage.getCode().equals("-211006")) {
					PromptUtil.singleButtonDialog(B1_JYQuery.this, jsonMessage.getCode(), "会话超时，请重新登录", new OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent;
							try {
								Class clazz = B1_JYQuery.this.getClassLoader().loadClass(
										XmlParse.getIntentLoginAction(B1_JYQuery.this));
								intent = new Intent(B1_JYQuery.this, clazz);
								intent.putExtra("returnCode", true);
								intent.putExtra("fromCode", true);
								intent.putExtra("autoLogin", true);
								B1_JYQuery.this.startActivity(intent);
							} catch (ClassNotFoundException e) {
								e.printStackTrace();
							}
							PromptUtil.dialogClose();
						}
					});
				} else {
					JsonMessage message = WalletJsonUtil.logJson(json);
					PromptUtil.singleButtonDialog(B1_JYQuery.this, message.getCode(),message.getMessage());
				}
				break;
			}
			// Cleared after either result, so a later onLoadMore can start a new request.
			onloading = false;
		}
	}
}
