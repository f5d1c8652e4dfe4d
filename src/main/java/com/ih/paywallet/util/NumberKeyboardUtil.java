/*
 * Builds an in-app on-screen keyboard inside a PopupWindow for an EditText and keeps the system
 * soft keyboard from appearing. setPopupWindow is the entry point: it creates the root layout, the
 * popup and the field's focus and touch listeners, and builds the first layout. The three builders
 * (letters, shuffled digits, symbols) each clear the root, add the cancel/done bar and fill rows
 * or columns of buttons, and their handlers edit the field at its cursor or rebuild the root as
 * another layout. The static fields activity, layoutID and addview track a spacer view added to
 * the host layout, and removeLayout clears it on every dismissal path.
 */
package com.ih.paywallet.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ih.impl.util.LogUtil;
import com.ih.paywallet.R;

import java.lang.reflect.Method;
import java.util.Random;

/**
 * Every member is static, so the shared fields describe one keyboard at a time; a second
 * setPopupWindow call overwrites activity, layoutID and addview.
 */
public class NumberKeyboardUtil {
	/**
	 * setPopupWindow applies the hidden soft-input mode and the reflective call only when
	 * Build.VERSION.SDK_INT is above this level.
	 */
	private static final int VERSION_SDK_INT = 10;
	public static boolean ISOPENKEYBOARD = true;
	/**
	 * Shift state for the letter layout: when true, letter keys show and insert upper case. Key 19
	 * toggles it, and every focus change of the field resets it to false.
	 */
	static boolean daxiaoxie = false;
	/**
	 * Labels by key index: rows are 0-9, 10-18, 19-27 and 28-30; the empty entries are the shift
	 * (19), delete (27) and bottom-row keys, whose look is set by index in setLetterLayout.
	 */
	static final String letters[] = new String[] { "q", "w", "e", "r", "t",
			"y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k",
			"l", "", "z", "x", "c", "v", "b", "n", "m", "", "", "", "" };
	/**
	 * The 28 symbols for setSampleLayout, at key indexes 0-27; four control keys follow them in
	 * that layout.
	 */
	static final char[] samples = new char[] { '¥', '>', '&', '%', '+', '£',
			')', ';', '=', '~', '}', '/', '-', '.', '|', '^', '`', '#', '_',
			'€', '<', '*', '$', ']', '(', '{', '[', '"' };
	/**
	 * Number-layout labels by key index. Empty entries become digit keys filled in order from the
	 * shuffled array; index 4 switches to letters, 17 deletes and 20 switches to symbols.
	 */
	static final String numberSign[] = new String[] { "/", "?", "!", ":",
			"abc", "", "", "", "@", "", "", "", "", "", "", "", "", "x", ",",
			".", "符" };
	/**
	 * Spacer added to the host layout while the keyboard shows, so the host's ScrollView can
	 * scroll the field above the popup; null when no spacer is attached.
	 */
	static View addview = null;
	/**
	 * Id of the keyboard root; every builder finds its container with this id on the view passed
	 * as keyboardview.
	 */
	private static final int LINEARLAYOUT_ID = 99;
	private static final int RELATIVELAYOUT_ID = 199;
	/**
	 * setViewPopup finds the preview TextView by this id, which getView gives the TextView as the
	 * literal 299.
	 */
	private static final int TEXTVIEW_ID = 299;
	/**
	 * Id of the host LinearLayout in the activity that receives the spacer; set by setPopupWindow.
	 */
	private static int layoutID = 0;
	/**
	 * Activity whose host layout holds the spacer; removeLayout clears it together with addview
	 * once the spacer is removed.
	 */
	private static Activity activity = null;

	/**
	 * 键盘取消
	 * 
	 * */
	public static void KeyBoardCancle(final Activity activity) {
		// peekDecorView returns null before the window's decor exists, so the hide request is
		// skipped then.
		View view = activity.getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Adds a bar with a left and a right-aligned button that act the same way: each dismisses the
	 * popup and removes the spacer.
	 */
	private static void addTopView(LinearLayout ll_root, Activity activity,
			final PopupWindow popupWindow) {
		// Button height is a sixteenth of the stored screen height, e.g. 1280 gives 80 px.
		int height = ConstantUtil.SCREEN_HEIGHT / 16;

		RelativeLayout d = new RelativeLayout(activity);
		LinearLayout.LayoutParams la = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		d.setPadding(5, 5, 5, 5);

		Button button = new Button(activity);
		button.setTextColor(Color.WHITE);
		button.setBackgroundResource(R.drawable.number_keyboard_shut2);
		button.setText("取消");

		button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The popup's dismiss listener also calls removeLayout; the second call finds
				// addview null and does nothing.
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
					removeLayout();
				}

			}
		});
		RelativeLayout.LayoutParams la1 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, height);

		d.addView(button, la1);
		Button view = new Button(activity);
		view.setText("完成");
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
					removeLayout();
				}

			}
		});

		view.setTextColor(Color.WHITE);

		view.setBackgroundResource(R.drawable.number_keyboard_shut2);
		RelativeLayout.LayoutParams la2 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, height);
		la2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		d.addView(view, la2);

		ll_root.addView(d, la);
	}

	/**
	 * Returns a random permutation of 0..seed-1: it fills the identity order, then swaps each
	 * position with a randomly chosen one. seed 3 might give [2, 0, 1]; seed 0 gives an empty
	 * array and a negative seed throws NegativeArraySizeException.
	 */
	public static int[] getSequence(int seed)

	{
		int[] a = new int[seed];

		for (int i = 0; i < seed; i++) {
			a[i] = i;

		}
		Random rand = new Random();
		for (int i = 0; i < seed; i++) {
			int pos = rand.nextInt(seed);
			int tmp = a[i];
			a[i] = a[pos];
			a[pos] = tmp;
		}
		return a;

	}

	/**
	 * Turns the permutation into a 15-slot array: slot i holds huan[i] as text and slots 10-14 are
	 * always empty strings. With getSequence(10) slots 0-9 hold the ten digits; an input longer
	 * than 15 throws ArrayIndexOutOfBoundsException.
	 */
	public static String[] getString(int[] huan) {
		String[] strings = new String[15];
		for (int i = 0; i < huan.length; i++) {

			strings[i] = huan[i] + "";
		}
		strings[10] = "";
		strings[11] = "";
		strings[12] = "";
		strings[13] = "";
		strings[14] = "";
		return strings;

	}

	/**
	 * @param activity
	 * @return 长度=2的数组, int[0]表示button的长,int[1]表示button的高
	 */
	public static int[] logScreenSize(Activity activity) {
		int[] wh = new int[2];
		Display display = activity.getWindowManager().getDefaultDisplay();

		int w = display.getWidth();
		int h = display.getHeight();

		// Key size comes only from display height: 486 or less gives 50×55, 800 or more gives
		// 80×85, and anything between, e.g. 720, gives 60×65. The width is only logged.
		if (h <= 486) {
			wh[0] = 50;
			wh[1] = 55;
		} else if (h >= 800) {
			wh[0] = 80;
			wh[1] = 85;
		} else {
			wh[0] = 60;
			wh[1] = 65;
		}

		LogUtil.v("DEMO", "w=" + w + ", h=" + h);
		return wh;
	}

	/**
	 * Removes the spacer only when addview, activity and the host layout all exist; if the host is
	 * not found the state is kept and a later call can retry. After a successful removal, repeat
	 * calls do nothing.
	 */
	static void removeLayout() {
		if (addview != null) {
			if (activity != null) {
				LinearLayout sv = (LinearLayout) activity
						.findViewById(layoutID);
				if (sv != null) {
					sv.removeView(addview);
					addview = null;
					activity = null;
				}
			}
		}
	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest: density 2.625 and 12 dp gives 31.5 +
		// 0.5 = 32 px.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 字母键盘
	 * 
	 * @param activity
	 * @param dis_ed
	 * @param keyboardview
	 * @param popupWindow
	 */
	public static void setLetterLayout(final Activity activity,
			final EditText dis_ed, final View keyboardview,
			final PopupWindow popupWindow) {

		// Refreshes ConstantUtil's screen size first, since every key size below is derived from
		// it.
		display(activity);
		final int height = ConstantUtil.SCREEN_HEIGHT;
		final int weith = ConstantUtil.SCREEN_WIDTH;

		int dp = dip2px(activity, 12);
		// Usable width is split into ten keys: width 720 at density 2 gives dp 24 and w = 69 px.
		int w = (weith - dp) / 10;
		int h = ConstantUtil.SCREEN_HEIGHT / 12;
		int bet = 33;
		LinearLayout sv = (LinearLayout) keyboardview
				.findViewById(LINEARLAYOUT_ID);

		sv.removeAllViews();
		addTopView(sv, activity, popupWindow);
		LinearLayout tempLine = null;
		// Rows start at 0, 10, 19 and 28 and are attached at 9, 18, 27 and the last index 30, so
		// they hold 10, 9, 9 and 3 keys.
		for (int i = 0; i < letters.length; i++) {
			final int a = i;
			if (i == 10)
				w = (weith - dp) / 10;
			// The three bottom-row keys each take a third of the usable width and are 5 px
			// shorter.
			if (i == 28) {
				w = (weith - dp) / 3;
				h = h - 5;
			}

			if (i == 0 || i == 10 || i == 19 || i == 28) {
				tempLine = new LinearLayout(activity);
				LinearLayout.LayoutParams la = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

				tempLine.setLayoutParams(la);
				tempLine.setGravity(Gravity.CENTER);
				int p = 3;
				tempLine.setPadding(p, h / 6, p, p);
			}

			final Button button = new Button(activity);
			button.getPaint().setFakeBoldText(true); // 加粗
			LinearLayout.LayoutParams layoutPar = new LinearLayout.LayoutParams(
					w, h);
			button.setLayoutParams(layoutPar);
			// Shift and delete keys are 1.5 key widths wide.
			if (i == 19 || i == 27) {
				layoutPar = new LinearLayout.LayoutParams((int) (w * 1.5), h);
				button.setLayoutParams(layoutPar);
			}

			button.setId(bet++);
			button.setGravity(Gravity.CENTER);
			button.setTextSize(15);
			if (daxiaoxie)
				button.setText(letters[i].toUpperCase());
			else
				button.setText(letters[i].toLowerCase());
			if (i == 19)
				button.setBackgroundResource(R.drawable.number_keyboard_daxia);
			else if (i == 27) {
				button.setBackgroundResource(R.drawable.number_keyboard_del);

			} else if (i == 28) {
				button.setText(".?123");
				button.setTextColor(Color.WHITE);
				button.setBackgroundResource(R.drawable.number_keyboard_shut2);

			} else if (i == 29) {
				button.setText("");
				button.setTextColor(Color.WHITE);
				button.setBackgroundResource(R.drawable.number_keyboard_kongge);
			} else if (i == 30) {
				button.setText("#=+");
				button.setTextColor(Color.WHITE);
				button.setBackgroundResource(R.drawable.number_keyboard_shut2);
			}

			else
				button.setBackgroundResource(R.drawable.number_keyboard_shut);
			// The touch handler maps the id back to the key index by subtracting 33; bet++ above
			// gave the same value, since bet starts at 33.
			button.setId(i + 33);

			tempLine.addView(button);
			if (i == 9 || i == 18 || i == 27 || i == letters.length - 1)
				sv.addView(tempLine);
			// Down shows a preview for keys with a letter, a drag beyond 10 dp removes it, and up
			// removes it and runs the key's action. Returning false lets the button still handle
			// the event normally.
			button.setOnTouchListener(new OnTouchListener() {
				private float startX, startY;

				private boolean isPopup;

				private int maxlenght = NumberKeyboardUtil.dip2px(activity, 10);

				private WindowManager wm;
				private View pop;

				{
					wm = (WindowManager) activity
							.getSystemService(Context.WINDOW_SERVICE);
					isPopup = false;

				}

				// Adds a full-screen window holding getView's TextView, positioned by margins at
				// the key's screen x minus 2 dp and y minus 80 dp so the preview sits above the
				// key. Its size is the screen size captured when the layout was built.
				private void setViewPopup(TextView view, String temp) {
					int[] loc = new int[2];
					view.getLocationOnScreen(loc);
					pop = getView(activity);
					TextView textView = (TextView) pop.findViewById(TEXTVIEW_ID);
					textView.setTextColor(Color.BLACK);
					textView.setBackgroundResource(R.drawable.number_keykeyboard_undown_red);
					textView.setText(temp);
					textView.setGravity(Gravity.CENTER);
					RelativeLayout.LayoutParams layoutPar = (android.widget.RelativeLayout.LayoutParams) textView
							.getLayoutParams();
					layoutPar.width = ConstantUtil.SCREEN_WIDTH / 9;
					layoutPar.height = ConstantUtil.SCREEN_WIDTH / 7;
					layoutPar.setMargins(
							loc[0] - NumberKeyboardUtil.dip2px(activity, 2),
							loc[1] - NumberKeyboardUtil.dip2px(activity, 80),
							0, 0);

					textView.setLayoutParams(layoutPar);

					WindowManager.LayoutParams params = new WindowManager.LayoutParams(
							weith, height);

					params.format = PixelFormat.RGBA_8888;
					// Assigning replaces all flags, leaving only keep-screen-on.
					params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
					wm.addView(pop, params);

				}

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					LogUtil.i("DemoTest", "x= " + event.getX() + "y=  "
							+ event.getY());
					LogUtil.i("DemoTest", "RawX= " + (int) event.getRawX()
							+ "RawY=  " + (int) event.getRawY());
					LogUtil.i("DemoTest", "RawX= " + event.getRawX() + "RawY=  "
							+ (int) event.getRawY());
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						isPopup = true;
						startX = event.getX();
						startY = event.getY();
						String temp = "";
						if (daxiaoxie)
							temp = letters[a].toUpperCase();
						else
							temp = letters[a].toLowerCase();
						// Keys with an empty label get no preview, so pop stays null for them and
						// the move and up branches skip removal.
						if (!temp.equals("")) {
							setViewPopup(button, temp);
						}

						break;
					case MotionEvent.ACTION_MOVE:
						double result = Math.sqrt(Math.pow(startX - event.getX(), 2)
								+ Math.pow(startY - event.getY(), 2));
						// At density 2 the limit is 20 px: a drag of 12 px across and 16 px down
						// is exactly 20 and keeps the preview.
						if (result > maxlenght) {
							if (isPopup && pop != null) {
								isPopup = false;
								wm.removeView(pop);
							}
						}

						break;
					case MotionEvent.ACTION_UP:

						// isPopup stops a second removeView of the same preview after a long drag
						// has already removed it.
						if (pop != null) {
							if (isPopup) {
								isPopup = false;
								wm.removeView(pop);
							}
						}

						LogUtil.i("DemoTest", "a---->" + a);
						int id = v.getId() - 33;
						switch (id) {
						case 19:

							// Rebuilding the whole layout is what relabels every key in the new
							// case.
							daxiaoxie = daxiaoxie ? false : true;
							setLetterLayout(activity, dis_ed, keyboardview,
									popupWindow);
							break;
						case 27:
							// Deletes the character before the cursor; at position 0 nothing
							// happens, and now > 0 also excludes a -1 start.
							int now = dis_ed.getSelectionStart();
							if (now > 0)
								dis_ed.getText().delete(now - 1, now);

							break;
						case 28:
							// Passing false lets the number layout's abc and symbol keys switch
							// layouts and its sign keys insert text.
							setNumberLayout(activity, dis_ed, keyboardview,
									popupWindow, false);// false 数字键盘不被取消掉
							break;
						case 30:

							setSampleLayout(activity, dis_ed, keyboardview,
									popupWindow);

							break;
						// Letter keys insert at the cursor; the space key (29) also lands here,
						// and its label is empty, so it inserts nothing.
						default:
							int insert = dis_ed.getSelectionStart();
							Editable editable = dis_ed.getText();
							if (daxiaoxie)
								editable.insert(insert,
										letters[id].toUpperCase());
							else
								editable.insert(insert,
										letters[id].toLowerCase());
							break;
						}
						break;
					}
					return false;
				}

			});

			// A long press on delete erases all text before the cursor and keeps the text after
			// it.
			if (i == 27) {
				button.setOnLongClickListener(new OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						int now = dis_ed.getSelectionStart();
						if (now > 0) {
							dis_ed.getText().delete(0, now);
						}
						return false;
					}
				});
			}
		}

	}

	/**
	 * 数字键盘
	 * 
	 * @param activity
	 * @param dis_ed
	 * @param keyboardview
	 * @param popupWindow
	 */
	public static void setNumberLayout(final Activity activity,
			final EditText dis_ed, final View keyboardview,
			final PopupWindow popupWindow, final boolean flag) {
		// The digits are reshuffled on every build, so their key positions change each time this
		// layout is shown.
		final String huan[] = getString(getSequence(10));
		int dp = dip2px(activity, 6);
		display(activity);
		int height = ConstantUtil.SCREEN_HEIGHT;
		int weith = ConstantUtil.SCREEN_WIDTH;

		// The key unit is a twenty-third of the usable width and a fiftieth of the height:
		// 720×1280 at density 2 gives w = 30 and h = 25, so the first column's keys are 120×100
		// px.
		int w = (weith - dp) / 23;
		int w2 = w * 4;
		int h = height / 50;
		int h2 = h * 4;

		LinearLayout sv = (LinearLayout) keyboardview
				.findViewById(LINEARLAYOUT_ID);
		sv.removeAllViews();
		addTopView(sv, activity, popupWindow);

		// Keys are stacked vertically in columns started at 0, 5, 9, 13 and 17, and the columns
		// sit side by side: 5 keys in the first, 4 in each other.
		LinearLayout bLinearLayout = new LinearLayout(activity);
		bLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		sv.addView(bLinearLayout);
		LinearLayout tempLine = null;
		int qian = 0;
		for (int i = 0; i < numberSign.length; i++) {
			final int a = i;
			final int huanbiao = qian;
			if (i == 0 || i == 5 || i == 9 || i == 13 || i == 17) {
				tempLine = new LinearLayout(activity);
				LayoutParams la = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				tempLine.setLayoutParams(la);
				tempLine.setOrientation(LinearLayout.VERTICAL);

				bLinearLayout.addView(tempLine);
			}

			Button button = new Button(activity);
			button.getPaint().setFakeBoldText(true); // 加粗
			// From index 5 keys grow to 5 units square (150×125 in the example above); the last
			// column goes back to 4 units wide but keeps the 5-unit height.
			if (i == 5) {
				w2 = w * 5;
				h2 = h * 5;
			} else if (i == 17) {
				w2 = w * 4;
			}
			LinearLayout.LayoutParams layoutPar = new LinearLayout.LayoutParams(
					w2, h2);
			button.setLayoutParams(layoutPar);

			if (i > 4 && i < 16)
				button.setBackgroundResource(R.drawable.number_keyboard_shut);
			else if (i == 16) {
				button.setText("");
				button.setBackgroundResource(R.drawable.number_keyboard_kongge);
			} else if (i == 17) {
				button.setBackgroundResource(R.drawable.number_keyboard_del);
			} else {
				button.setTextColor(Color.WHITE);
				button.setBackgroundResource(R.drawable.number_keyboard_shut2);
			}

			button.setTextSize(18);

			// qian counts digit slots, and huanbiao (taken before the increment) records which
			// entry this key uses: indexes 5-7 get huan[0..2], and 9-16 get huan[3..10]. Index 16
			// gets huan[10], an empty string, so it shows and inserts nothing.
			if (numberSign[i].equals("")) {
				button.setText(huan[qian]);
				qian++;

			} else if (i == 17) {

			} else {
				button.setText(numberSign[i]);
			}

			button.setId(i + 33);
			// With flag true (a digits-only field), the abc, symbol and sign keys do nothing; only
			// digits and delete edit the field.
			button.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					LogUtil.i("TestDemo", "position" + a);

					switch (a) {
					case 4:
						if (!flag)
							setLetterLayout(activity, dis_ed, keyboardview,
									popupWindow);
						break;

					case 17:
						int now = dis_ed.getSelectionStart();
						if (now > 0)
							dis_ed.getText().delete(now - 1, now);

						break;

					case 20:
						if (!flag)
							setSampleLayout(activity, dis_ed, keyboardview,
									popupWindow);
						break;

					default:
						// With '1234' in the field a digit tap keeps the popup open and makes
						// '12345'; on the next tap the popup is dismissed and the digit is still
						// inserted below.
						if (flag) {
							String inputString = dis_ed.getText().toString();
							if (popupWindow.isShowing()) {
								if (inputString.length() == 5) {
									popupWindow.dismiss();
									removeLayout();
								}
							}
						}

						int insert = dis_ed.getSelectionStart();
						Editable editable = dis_ed.getText();
						if (numberSign[a].equals("")) {
							editable.insert(insert, huan[huanbiao]);
						} else {
							if (!flag)
								editable.insert(insert, numberSign[a]);
						}
						break;
					}
					LogUtil.i("TestDemo", dis_ed.getText().toString() + a);

				}
			});

			tempLine.addView(button);
			// popView is never assigned in this listener, so no preview appears in this layout;
			// the move and up branches only update the tracked state.
			button.setOnTouchListener(new OnTouchListener() {

				private float startX, startY;

				private boolean isPopup;

				private int maxlenght = NumberKeyboardUtil.dip2px(activity, 10);

				private WindowManager wm;
				private View popView;

				{
					wm = (WindowManager) activity
							.getSystemService(Context.WINDOW_SERVICE);
					isPopup = false;
				}

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					LogUtil.i("DemoTest", "x= " + event.getX() + "y=  "
							+ event.getY());
					LogUtil.i("DemoTest", "RawX= " + (int) event.getRawX()
							+ "RawY=  " + (int) event.getRawY());
					LogUtil.i("DemoTest", "RawX= " + event.getRawX() + "RawY=  "
							+ (int) event.getRawY());
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						isPopup = true;
						startX = event.getX();
						startY = event.getY();
						break;
					case MotionEvent.ACTION_MOVE:
						double result = Math.sqrt(Math.pow(startX - event.getX(), 2)
								+ Math.pow(startY - event.getY(), 2));
						if (result > maxlenght) {
							if (isPopup && popView != null) {
								isPopup = false;
								wm.removeView(popView);
							}
						}
						break;
					case MotionEvent.ACTION_UP:
						if (popView != null) {
							if (isPopup) {
								isPopup = false;
								wm.removeView(popView);
							}
						}
						break;
					}
					return false;
				}
			});

			// setOnLongClickListener keeps a single listener, so the one set below for every key
			// replaces this one; both erase text before the cursor on key 17.
			if (i == 17) {
				button.setOnLongClickListener(new OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						int now = dis_ed.getSelectionStart();
						if (now > 0) {
							dis_ed.getText().delete(0, now);
						}
						return false;
					}
				});
			}

			button.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					switch (a) {
					case 17:
						int now = dis_ed.getSelectionStart();
						if (now > 0) {
							dis_ed.getText().delete(0, now);
						}
						break;

					default:
						break;
					}
					return false;
				}
			});
		}

	}

	/**
	 * Builds the preview container: a RelativeLayout with id 199 holding a focusable 70×70
	 * TextView with id 299, which setViewPopup then resizes and positions.
	 */
	public static View getView(Activity activity) {
		RelativeLayout layout = new RelativeLayout(activity);
		layout.removeAllViews();
		layout.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		layout.setId(199);

		TextView textView = new TextView(activity);
		textView.setId(299);
		textView.setLayoutParams(new RelativeLayout.LayoutParams(70, 70));
		textView.setGravity(Gravity.CENTER);
		textView.setBackgroundResource(R.drawable.number_keykeyboard_undown);
		textView.setFocusable(true);
		textView.setFocusableInTouchMode(true);
		textView.setClickable(true);

		layout.addView(textView);
		return layout;
	}

	/**
	 * 符号键盘
	 * 
	 * @param activity
	 * @param dis_ed
	 * @param keyboardview
	 * @param popupWindow
	 */
	public static void setSampleLayout(final Activity activity,
			final EditText dis_ed, final View keyboardview,
			final PopupWindow popupWindow) {
		// Refreshes the stored screen size before the key sizes below are derived from it.
		display(activity);
		final int height = ConstantUtil.SCREEN_HEIGHT;
		final int weith = ConstantUtil.SCREEN_WIDTH;

		int dp = dip2px(activity, 12);
		int w = (weith - dp) / 10;
		int h = ConstantUtil.SCREEN_HEIGHT / 12;
		int bet = 33;
		LinearLayout sv = (LinearLayout) keyboardview
				.findViewById(LINEARLAYOUT_ID);

		sv.removeAllViews();
		addTopView(sv, activity, popupWindow);
		LinearLayout tempLine = null;
		// 32 keys: symbols 0-27, then delete (28), '.?123' (29), space (30) and 'abc' (31). Rows
		// start at 0, 10, 20 and 29 but are attached at 9, 18, 27 and 30, so keys 19, 28 and 31
		// join rows that are already attached. That gives rows of 10, 10, 9 and 3 keys.
		for (int i = 0; i < samples.length + 4; i++) {
			// The delete key is a seventh of the usable width; the bottom row keys are a third
			// wide and 5 px shorter.
			if (i == 28)
				w = (weith - dp) / 7;
			if (i == 29) {
				w = (weith - dp) / 3;
				h = h - 5;
			}

			final int a = i;
			if (i == 0 || i == 10 || i == 20 || i == 29) {
				tempLine = new LinearLayout(activity);
				LinearLayout.LayoutParams la = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

				tempLine.setLayoutParams(la);
				tempLine.setGravity(Gravity.CENTER);
				int p = 3;
				tempLine.setPadding(p, h / 6, p, p);
			}

			final Button button = new Button(activity);
			button.getPaint().setFakeBoldText(true); // 加粗
			LinearLayout.LayoutParams layoutPar = new LinearLayout.LayoutParams(
					w, h);
			button.setLayoutParams(layoutPar);

			button.setId(bet++);
			button.setGravity(Gravity.CENTER);
			button.setTextSize(18);
			if (i < 28)
				button.setText(String.valueOf(samples[i]));
			if (i == 28) {
				button.setBackgroundResource(R.drawable.number_keyboard_del);

			} else if (i == 29) {
				button.setText(".?123");
				button.setTextColor(Color.WHITE);
				button.setBackgroundResource(R.drawable.number_keyboard_shut2);

			} else if (i == 30) {
				button.setText("");
				button.setBackgroundResource(R.drawable.number_keyboard_kongge);
			} else if (i == 31) {
				button.setText("abc");
				button.setTextColor(Color.WHITE);
				button.setBackgroundResource(R.drawable.number_keyboard_shut2);
			}

			else
				button.setBackgroundResource(R.drawable.number_keyboard_shut);
			// The touch handler decodes the key index by subtracting 133; this overwrites the
			// earlier bet++ id.
			button.setId(i + 133);

			tempLine.addView(button);
			if (i == 9 || i == 18 || i == 27 || i == letters.length - 1)
				sv.addView(tempLine);
			button.setOnTouchListener(new OnTouchListener() {
				private float startX, startY;

				private boolean isPopup;

				private int maxlenght = NumberKeyboardUtil.dip2px(activity, 10);

				private WindowManager wm;
				private View pop;

				{
					wm = (WindowManager) activity
							.getSystemService(Context.WINDOW_SERVICE);
					isPopup = false;

				}

				private void setViewPopup(TextView view, String temp) {
					int[] loc = new int[2];
					view.getLocationOnScreen(loc);
					pop = getView(activity);
					TextView textView = (TextView) pop.findViewById(TEXTVIEW_ID);
					textView.setTextColor(Color.BLACK);
					textView.setText(temp);
					textView.setGravity(Gravity.CENTER);
					textView.setTextSize(15);
					textView.setBackgroundResource(R.drawable.number_keykeyboard_undown_red);

					RelativeLayout.LayoutParams layoutPar = (android.widget.RelativeLayout.LayoutParams) textView
							.getLayoutParams();
					layoutPar.width = ConstantUtil.SCREEN_WIDTH / 9;
					layoutPar.height = ConstantUtil.SCREEN_WIDTH / 7;
					layoutPar.setMargins(
							loc[0] - NumberKeyboardUtil.dip2px(activity, 2),
							loc[1] - NumberKeyboardUtil.dip2px(activity, 80),
							0, 0);

					textView.setLayoutParams(layoutPar);

					WindowManager.LayoutParams params = new WindowManager.LayoutParams(
							weith, height);

					params.format = PixelFormat.RGBA_8888;
					params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
					wm.addView(pop, params);

				}

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					LogUtil.i("DemoTest", "x= " + event.getX() + "y=  "
							+ event.getY());
					LogUtil.i("DemoTest", "RawX= " + (int) event.getRawX()
							+ "RawY=  " + (int) event.getRawY());
					LogUtil.i("DemoTest", "RawX= " + event.getRawX() + "RawY=  "
							+ (int) event.getRawY());
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						isPopup = true;
						startX = event.getX();
						startY = event.getY();
						String temp = "";
						// Only the 28 symbol keys get a preview; control keys leave pop null.
						if (a < 28)
							temp = String.valueOf(samples[a]);

						if (a < 28)
							setViewPopup(button, temp);

						break;
					case MotionEvent.ACTION_MOVE:
						double result = Math.sqrt(Math.pow(startX - event.getX(), 2)
								+ Math.pow(startY - event.getY(), 2));
						if (result > maxlenght) {
							if (isPopup && pop != null) {
								isPopup = false;
								wm.removeView(pop);
							}
						}

						break;
					case MotionEvent.ACTION_UP:

						if (pop != null) {
							if (isPopup) {
								isPopup = false;
								wm.removeView(pop);
							}
						}

						LogUtil.i("DemoTest", "a---->" + a);
						int id = v.getId() - 133;
						switch (id) {

						case 28:
							int now = dis_ed.getSelectionStart();
							if (now > 0)
								dis_ed.getText().delete(now - 1, now);

							break;
						case 29:
							setNumberLayout(activity, dis_ed, keyboardview,
									popupWindow, false);// false 数字键盘不被取消掉
							break;
						// The space key only closes any preview and inserts nothing.
						case 30:
							break;
						case 31:
							setLetterLayout(activity, dis_ed, keyboardview,
									popupWindow);

							break;

						default:
							// Ids 0-27 insert that symbol at the cursor.
							int insert = dis_ed.getSelectionStart();
							Editable editable = dis_ed.getText();
							editable.insert(insert,
									String.valueOf(samples[id]));
							break;
						}
						break;
					}
					return false;
				}

			});

			if (i == 28) {
				button.setOnLongClickListener(new OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						int now = dis_ed.getSelectionStart();
						if (now > 0) {
							dis_ed.getText().delete(0, now);
						}
						return false;
					}
				});
			}
		}
	}

	/**
	 * 初始化显示的键盘
	 */
	public static void setPopupWindow(final Activity activity,
			final EditText editText, final int id, final boolean isNumberSign,
			final View keyboardview) {
		// Records the activity and the host id for removeLayout and starts with no spacer.
		NumberKeyboardUtil.activity = activity;
		addview = null;
		NumberKeyboardUtil.layoutID = id;
		// This root becomes the container the builders fill; View.findViewById also matches the
		// view itself, so the id 99 set below lets them find it.
		final LinearLayout ll_root = new LinearLayout(activity);
		ll_root.removeAllViews();
		ll_root.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		ll_root.setId(LINEARLAYOUT_ID);
		ll_root.setOrientation(LinearLayout.VERTICAL);
		ll_root.setGravity(Gravity.CENTER_VERTICAL);
		ll_root.setBackgroundResource(R.drawable.number_board_bg);

		final PopupWindow popupWindow = new PopupWindow(ll_root,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// A non-focusable popup leaves focus in the activity window, so the EditText keeps its
		// cursor while keys are tapped.
		popupWindow.setFocusable(false);
		popupWindow.setOutsideTouchable(false);

		// Any dismissal, including one started outside this class, clears the spacer.
		popupWindow.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				removeLayout();
			}
		});
		editText.setTransformationMethod(PasswordTransformationMethod
				.getInstance());
		// TYPE_NULL keeps the input method from attaching to the field; the transformation above
		// masks the text.
		editText.setInputType(InputType.TYPE_NULL);// 禁止EditText弹出键盘
		if (Build.VERSION.SDK_INT > VERSION_SDK_INT) {
			activity.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			// 获取焦点时不弹出系统软键盘
			Class<EditText> cls = EditText.class;
			Method setSoftInputShownOnFocus;
			try {
				// getMethod finds only public methods by name; if the lookup or the call fails,
				// the stack trace is printed and setup goes on.
				setSoftInputShownOnFocus = cls.getMethod(
						"setSoftInputShownOnFocus", boolean.class);
				setSoftInputShownOnFocus.setAccessible(true);
				setSoftInputShownOnFocus.invoke(editText, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Each focus change rebuilds the chosen layout and resets shift. Losing focus dismisses
		// the popup; gaining focus hides any system keyboard and moves the cursor to the end.
		editText.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean arg1) {
				daxiaoxie = false;
				if (isNumberSign) {
					setNumberLayout(activity, editText, ll_root, popupWindow,
							isNumberSign);
				} else {
					setLetterLayout(activity, editText, ll_root, popupWindow);
				}
				LogUtil.i("DemoTest", "hasFocus--->" + arg1);
				if (!arg1) {
					if (popupWindow.isShowing()) {
						popupWindow.dismiss();
						removeLayout();
					}
				} else {
					KeyBoardCancle(activity);
					int end = editText.getText().length();
					editText.setSelection(end);
				}
			}
		});
		editText.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				// Down hides any system keyboard, puts the cursor at the end and detaches an
				// existing spacer, so the up step always creates a fresh one.
				case MotionEvent.ACTION_DOWN:
					KeyBoardCancle(activity);
					int end = editText.getText().length();
					editText.setSelection(end);
					LinearLayout host = (LinearLayout) activity.findViewById(id);
					if (host != null && addview != null) {
						host.removeView(addview);
					}
					addview = null;
					break;

				case MotionEvent.ACTION_UP:
					LinearLayout inflate = (LinearLayout) activity
							.findViewById(id);
					if (inflate != null) {
						// The popup is shown at the bottom center of the host, then a spacer is
						// appended so the host gains room to scroll.
						popupWindow.showAtLocation(inflate, Gravity.BOTTOM
								| Gravity.CENTER_HORIZONTAL, 0, 0);

						if (addview == null) {
							final int[] location = new int[2];
							editText.getLocationInWindow(location); // 获取在当前窗口内的绝对坐标
							NumberKeyboardUtil.activity = activity;
							addview = new View(activity);
							addview.setLayoutParams(new LinearLayout.LayoutParams(
									LayoutParams.MATCH_PARENT,
									ConstantUtil.SCREEN_HEIGHT / 21 * 10));
							inflate.addView(addview);

							// 滑动到可视区域
							final ScrollView parent = (ScrollView) inflate
									.getParent();

							// Distance from the field's bottom edge to the screen bottom: screen
							// 1280 with the field at y 900 and 80 px tall gives 300.
							final int edpos = ConstantUtil.SCREEN_HEIGHT
									- (editText.getHeight() + location[1]);

							LogUtil.d("DEMO", "edpos: " + edpos + "  y: "
									+ location[1]);
							// 软键盘是固定弹出的，需要等待软件盘弹出以后，在适度增大一些距离

							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									int sy = parent.getHeight();
									int cy = ConstantUtil.SCREEN_HEIGHT / 21 * 10;
									LogUtil.d("DEMO", "sy: " + sy + "  y: "
											+ location[1]);
									LogUtil.d("DEMO", "cy: " + cy);
									parent.scrollBy(0, cy - edpos + 20);
								}
							}, 100);

						}
					}

					// Touching the caller's keyboardview (not the popup root) dismisses the popup;
					// this listener is set again on every up.
					keyboardview.setOnTouchListener(new OnTouchListener() {

						@Override
						public boolean onTouch(View arg0,
								MotionEvent motionEvent) {
							if (popupWindow.isShowing()) {
								popupWindow.dismiss();
								removeLayout();
							}
							return false;
						}
					});
					break;
				default:
					break;
				}
				return false;
			}

		});

		// Builds the first layout now, so the popup has content before its first show.
		if (isNumberSign) {
			setNumberLayout(activity, editText, ll_root, popupWindow,
					isNumberSign);
		} else {

			setLetterLayout(activity, editText, ll_root, popupWindow);
		}

	}

	/**
	 * Updates the shared ConstantUtil width and height from the default display; every builder
	 * calls this before sizing keys.
	 */
	private static void display(Activity activity1) {
		Display display = activity1.getWindowManager().getDefaultDisplay();
		ConstantUtil.SCREEN_WIDTH = display.getWidth();
		ConstantUtil.SCREEN_HEIGHT = display.getHeight();
	}

	public static void dismass() {

	}
}
