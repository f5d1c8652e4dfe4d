/*
 * Builds a custom on-screen numeric keypad inside a PopupWindow for an EditText and stops the
 * system soft keyboard from showing for that field. setPopupWindow wires up the field: it stores
 * the host activity and layout id in static fields, creates the popup container, and calls
 * setNumberLayout. setNumberLayout fills a four-column grid of keys from getSequence and getString
 * and attaches click handlers that edit the field's text. Touching the field shows the popup at
 * the bottom, appends a spacer view to the host layout and scrolls its ScrollView; dismissing the
 * popup runs removeLayout, which takes the spacer out again. All state is static, so each
 * setPopupWindow call replaces the previous setup, and setInterface must be called after
 * setPopupWindow because that method clears the listener.
 */
package com.ih.paywallet.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ih.impl.util.LogUtil;
import com.ih.paywallet.R;

import java.lang.reflect.Method;
import java.util.Random;

public class NewNumberKeyboardUtil {
    /**
     * Fixed view ids; LINEARLAYOUT_ID is set on the popup container in setPopupWindow and is how
     * setNumberLayout finds that container again.
     */
    private static final int RELATIVELAYOUT_ID = 199;
    private static final int LINEARLAYOUT_ID = 99;
    private static final int TEXTVIEW_ID = 299;
    /**
     * Compared against Build.VERSION.SDK_INT; only devices above this level get the soft-input
     * suppression in setPopupWindow.
     */
    private static final int VERSION_SDK_INT = 10;

    /**
     * Key table indexed by grid position 0..14: an empty entry means a digit key, filled in order
     * from the sequence, index 3 is the decimal point key, index 13 is the clear key and index 14
     * is the confirm key. Indices 11 and 12 are empty here but are built as image keys instead of
     * digits.
     */
    static final String[] numberSign = {"", "", "", ".", "", "", "", "", "", "", "", "", "", "c", "确定"};
    /**
     * Fixed digit order used when letter is true; the grid fills column by column, so the rows
     * read 1 2 3 / 4 5 6 / 7 8 9 / . 0.
     */
    private static final int[] numberSign2 = {1, 4, 7, 2, 5, 8, 0, 3, 6, 9};
    /**
     * Spacer view appended to the host layout while the keypad is open, so the content can scroll
     * above the popup; null means no spacer is attached.
     */
    static View addview = null;

    /**
     * Host layout id and activity that removeLayout uses to find and detach the spacer; both are
     * cleared once the spacer is removed.
     */
    private static int layoutID = 0;
    private static Activity activity = null;

    public static boolean ISOPENKEYBOARD = true;
    static boolean daxiaoxie = false;
    /**
     * Optional view made visible when the keypad opens and GONE when removeLayout runs.
     */
    static View outView = null;

    /**
     * Called after the confirm key closes the keypad; setPopupWindow resets it to null.
     */
    static BtnNewListener btnlistener;

    public static void setInterface(BtnNewListener btnlistener2) {
        btnlistener = btnlistener2;
    }


    //关闭键盘事件
    public static void KeyBoardCancle(Activity activity) {
        // peekDecorView returns null if the window's decor has not been created yet, in which case
        // there is no soft keyboard to hide and nothing is done.
        View view = activity.getWindow().peekDecorView();//于是键盘存在于一个Activity的View中
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }

    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 3dp at density 2.0 gives
        // 6.5, which truncates to 6.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Caches the default display size in ConstantUtil; the touch handler in setPopupWindow later
     * reads SCREEN_HEIGHT, so it depends on setNumberLayout having run this first.
     */
    private static void display(Activity activity) {
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay();
        ConstantUtil.SCREEN_WIDTH = d.getWidth();
        ConstantUtil.SCREEN_HEIGHT = d.getHeight();
    }

    /**
     * Returns digits 0..count-1 in random order when letter is false, by swapping each position
     * with a randomly chosen one; when letter is true it returns the shared numberSign2 array
     * instead of a copy.
     */
    public static int[] getSequence(int count, boolean letter) {
        int[] nums = null;
        if (!letter) {
            nums = new int[count];
            for (int i = 0; i < count; i++) {
                nums[i] = i;
            }
            Random random = new Random();
            for (int i = 0; i < count; i++) {
                int num = random.nextInt(count);
                int temp = nums[i];
                nums[i] = nums[num];
                nums[num] = temp;
            }
        } else {
            nums = numberSign2;
        }
        return nums;
    }

    /**
     * Converts the digits to strings in slots 0..9 and blanks slots 10..14. The input must have no
     * more than 15 entries, and entries 10 and up are overwritten.
     */
    public static String[] getString(int[] date) {
        String[] ss = new String[15];
        for (int i = 0; i < date.length; i++) {
            ss[i] = date[i] + "";
        }
        ss[10] = "";
        ss[11] = "";
        ss[12] = "";
        ss[13] = "";
        ss[14] = "";
        return ss;

    }

    /**
     * Builds a RelativeLayout holding a single 70x70 pixel focusable TextView that uses the key
     * background drawable.
     */
    public static View getView(Activity activity) {
        RelativeLayout relativeLayout = new RelativeLayout(activity);
        relativeLayout.removeAllViews();
        RelativeLayout.LayoutParams reParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(reParams);
        relativeLayout.setId(RELATIVELAYOUT_ID);

        TextView tvaqz = new TextView(activity);
        tvaqz.setId(TEXTVIEW_ID);
        RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(70, 70);

        tvaqz.setLayoutParams(tvParams);
        tvaqz.setGravity(Gravity.CENTER);
        tvaqz.setBackgroundResource(R.drawable.number_keykeyboard_undown);
        tvaqz.setFocusable(true);
        tvaqz.setFocusableInTouchMode(true);
        tvaqz.setClickable(true);
        relativeLayout.addView(tvaqz);

        return relativeLayout;
    }

    public static int[] logScreenSize(Activity activity) {
        int[] sizes = new int[2];
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay();
        int w = d.getWidth();
        int h = d.getHeight();
        // Chooses a pair of sizes from the display height in pixels: 486 or less gives 50/55, 800
        // or more gives 80/85, and anything in between gives 60/65.
        if (h <= 486) {
            sizes[0] = 50;
            sizes[1] = 55;
        } else if (h >= 800) {
            sizes[0] = 80;
            sizes[1] = 85;
        } else {
            sizes[0] = 60;
            sizes[1] = 65;
        }
        LogUtil.v("DEMO", "w=" + w + ", h=" + h);
        return sizes;
    }

    static void removeLayout() {
        // Does nothing unless a spacer is attached and an activity is stored. The statics are
        // cleared only when the host layout is found; outView is hidden in either case.
        if (addview != null && activity != null) {
            LinearLayout ll = (LinearLayout) activity.findViewById(layoutID);
            if (ll != null) {
                ll.removeView(addview);
                addview = null;
                activity = null;

            }
            if (outView != null) {
                outView.setVisibility(View.GONE);
            }

        }

    }


    /**
     * 设置键盘显示时可见、关闭时隐藏的视图
     *
     * @param view
     */
    public static void setGoneView(View view) {
        outView = view;
    }

    /**
     * 布局键盘
     */
    public static void setNumberLayout(final Activity activity, final EditText edit,
                                       View view, final PopupWindow pop, final boolean letter) {
        // A fresh sequence is drawn on every call, so in shuffled mode the digit positions change
        // each time the layout is rebuilt.
        final String[] nums = getString(NewNumberKeyboardUtil
                .getSequence(10, letter));

        int bordercolor = Color.GRAY;

        int borderWidth = 3; // 分隔带，dp为单位
        borderWidth = dip2px(activity, borderWidth);

        NewNumberKeyboardUtil.display(activity);
        int h = ConstantUtil.SCREEN_HEIGHT;
        // Each of the four columns shares the screen width minus one border. For example, at
        // 1080px width and density 3, borderWidth is 9 and w is (1080-9)/4 = 267; at 1920px height
        // each key is 1920/9 = 213px tall.
        int w = (ConstantUtil.SCREEN_WIDTH - borderWidth) / 4;
        int hButton = h / 9;

        int numCount = 0;
        // findViewById also matches the view itself, so this finds the miniLayout that
        // setPopupWindow tagged with LINEARLAYOUT_ID. The container is cleared first so that
        // rebuilding does not duplicate keys.
        LinearLayout vhLayout = (LinearLayout) view
                .findViewById(LINEARLAYOUT_ID);
        vhLayout.removeAllViews();
        LinearLayout hLayout = new LinearLayout(activity);
        hLayout.setOrientation(LinearLayout.HORIZONTAL);
        vhLayout.addView(hLayout);
        LinearLayout vLayout = null;
        for (int i = 0; i < NewNumberKeyboardUtil.numberSign.length; i++) {
            // A new vertical column starts every four keys. Columns hold keys 0-3, 4-7, 8-11 and
            // 12-14, and a one-pixel vertical divider four keys tall follows each column.
            if (i == 0 || i == 4 || i == 8 || i == 12) {
                vLayout = new LinearLayout(activity);
                vLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                vLayout.setOrientation(LinearLayout.VERTICAL);
                hLayout.addView(vLayout);

                View viewBorder = new View(activity);
                viewBorder
                        .setLayoutParams(new LinearLayout.LayoutParams(1, hButton * 4));
                viewBorder.setBackgroundColor(bordercolor);
                hLayout.addView(viewBorder);
            }
            View numBt = new Button(activity);
            // 当前按键对应的数字下标
            final int numPos = numCount;

            // Keys 11 and 12 replace the Button with an ImageButton. Because they skip the digit
            // branch, numCount advances only for the ten empty-label keys 0-2 and 4-10.
            if (i == 11) {
                numBt = new ImageButton(activity);
                ((ImageButton) numBt).setImageResource(R.drawable.icon_hidejianpan);
                ((ImageButton) numBt).setBackgroundResource(R.drawable.num_keyboard_selector);
            } else if (i == 12) {
                numBt = new ImageButton(activity);
                ((ImageButton) numBt).setBackgroundResource(R.drawable.num_keyboard_selector);
                ((ImageButton) numBt).setImageResource(R.drawable.icon_delc);
            } else if (i == 14) {
                ((Button) numBt).setTextSize(16);
                ((Button) numBt).setBackgroundResource(R.drawable.num_keyboard_confirm_selector);
                ((Button) numBt).setTextColor(Color.WHITE);
                ((Button) numBt).setText(numberSign[i]);
            } else {
                ((Button) numBt).getPaint().setFakeBoldText(true);
                ((Button) numBt).setTextSize(22);
                ((Button) numBt).setTextColor(activity.getResources().getColor(R.color.app_btn_textcolor_selector));
                ((Button) numBt).setBackgroundResource(R.drawable.num_keyboard_selector);
                if (NewNumberKeyboardUtil.numberSign[i].equals("")) {
                    ((Button) numBt).setText(nums[numCount++]);
                } else if (i != 11 && i != 12) {
                    ((Button) numBt).setText(NewNumberKeyboardUtil.numberSign[i]);
                }
            }
            // Only the confirm key, which is the last in the loop, gets double height, so it fills
            // the space of two keys in the shorter last column.
            if (i == 14) {
                hButton = hButton * 2;
            }

            numBt.setLayoutParams(new LinearLayout.LayoutParams(w, hButton));

            // The offset keeps these ids clear of the 99, 199 and 299 layout ids, e.g. key 14 gets
            // id 47.
            numBt.setId(i + 33);
            // button事件
            final int position = i;
            numBt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    LogUtil.i("TestDemo", "position" + position);
                    // All edit keys act on the selection start. Delete and clear do nothing when
                    // the cursor is at position 0.
                    int cursorPos = edit.getSelectionStart();
                    switch (position) {
                        case 11: { // 隐藏键盘
                            // dismiss also fires the popup's OnDismissListener, which calls
                            // removeLayout again; the second call does nothing once addview has
                            // been cleared.
                            pop.dismiss();
                            removeLayout();


                        }
                        break;
                        case 12: {// 删除一个字符

                            if (cursorPos > 0) {
                                edit.getText().delete(cursorPos - 1, cursorPos);
                            }
                        }
                        break;
                        // Removes everything before the cursor and keeps the rest; for example,
                        // "12345" with the cursor at 3 becomes "45".
                        case 13: {// 删除光标前所有字符

                            if (cursorPos > 0) {
                                edit.getText().delete(0, cursorPos);
                            }
                        }
                        break;
                        case 14: {// OK键
                            pop.dismiss();
                            removeLayout();
                            if (btnlistener != null) {
                                btnlistener.btnAction();
                            }


                        }
                        break;
                        default: {


                            // Digit keys insert their digit at the cursor. The decimal point key
                            // (index 3) inserts "." only in letter mode and otherwise does
                            // nothing.
                            int iCursorEnd = edit.getSelectionStart();// 输入字符光标位置
                            Editable editable = edit.getText();
                            if (NewNumberKeyboardUtil.numberSign[position]
                                    .equals("")) {
                                editable.insert(iCursorEnd, nums[numPos]);
                            } else {
                                if (letter) {
                                    editable.insert(iCursorEnd, ".");
                                }
                            }
                        }
                    }
                }
            });
            // A one-pixel horizontal line goes above the first key of each column, and another
            // goes below every key.
            if (i == 0 || i == 4 || i == 8 || i == 12) {
                View v2 = new View(activity);
                v2.setLayoutParams(new LinearLayout.LayoutParams(w, 1));
                v2.setBackgroundColor(bordercolor);
                vLayout.addView(v2);
            }
            vLayout.addView(numBt);
            View v = new View(activity);
            v.setLayoutParams(new LinearLayout.LayoutParams(w, 1));
            v.setBackgroundColor(bordercolor);

            vLayout.addView(v);
            numBt.setOnTouchListener(new View.OnTouchListener() {
                        // Threshold of 10dp, e.g. 30px at density 3, beyond which a finger move
                        // since ACTION_DOWN counts as leaving the key.
                        private int maxlenght = NewNumberKeyboardUtil.dip2px(activity, 10);
                        private View popView;
                        private WindowManager wm;

                        private float startY;
                        private float startX;
                        private boolean isPopup = false;

                        {
                            wm = (WindowManager) activity
                                    .getSystemService(Context.WINDOW_SERVICE);
                        }

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            LogUtil.i("DemoTest", "x= " + event.getX() + "y=  " + event.getY());
                            LogUtil.i("DemoTest", "RawX= " + (int) event.getRawX() + "RawY=  " + (int) event.getRawY());
                            LogUtil.i("DemoTest", "RawX= " + event.getRawX() + "RawY=  " + (int) event.getRawY());

                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN: {
                                    isPopup = true;
                                    startX = event.getX();
                                    startY = event.getY();
                                    break;
                                }
                                case MotionEvent.ACTION_UP: {
                                    if (popView == null) {
                                        return false;
                                    }
                                    if (isPopup) {
                                        isPopup = false;
                                        wm.removeView(popView);
                                    }
                                    break;
                                }
                                case MotionEvent.ACTION_MOVE: {
                                    // Straight-line distance from the ACTION_DOWN point in view
                                    // coordinates; popView is removed only once per press because
                                    // isPopup is cleared.
                                    double distance = Math.sqrt(Math.pow(startX - event.getX(), 2) + Math.pow(startY - event.getY(), 2));
                                    if (distance > maxlenght && isPopup) {
                                        if (popView == null) {
                                            return false;
                                        }
                                        isPopup = false;
                                        wm.removeView(popView);
                                    }
                                    break;
                                }
                            }
                            // Returning false leaves the event unconsumed, so the button's normal
                            // press handling and the click listener still run.
                            return false;
                        }
                    }

            );
        }

    }

    public static void setPopupWindow(final Activity classContext, final EditText eddte, final int LayoutId, final boolean isABCShow,
                                      final View linearLayout, final boolean isAddi0) {

        // Resets all shared state for the new field; any listener registered before this call is
        // lost.
        btnlistener = null;
        activity = classContext;
        addview = null;
        outView = null;
        layoutID = LayoutId;
        //动态创建界面
        final LinearLayout miniLayout = new LinearLayout(activity);
        miniLayout.removeAllViews();
        miniLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        miniLayout.setId(LINEARLAYOUT_ID);
        miniLayout.setOrientation(LinearLayout.VERTICAL);
        miniLayout.setGravity(Gravity.CENTER_VERTICAL);//居中

        //设置宽度
        final PopupWindow popupWindow = new PopupWindow(miniLayout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable is set alongside the non-focusable setting, which leaves focus and
        // typing with the EditText while the keypad is shown.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                removeLayout();

            }
        });


        // TYPE_NULL stops the field from requesting the system keyboard. When isABCShow is false,
        // the text is also masked as a password.
        eddte.setInputType(InputType.TYPE_NULL);
        if(!isABCShow){
            eddte.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // On newer platforms, also keeps the window's soft input hidden and reflectively turns off
        // showing it on focus; if that method is not found or the call fails, the error is only
        // printed.
        if (Build.VERSION.SDK_INT > VERSION_SDK_INT) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setSoftInputShownOnFocus",
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(eddte, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /** 密码类型的dit界面，点击其他地方时，同时隐藏键盘 **/
        eddte.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                NewNumberKeyboardUtil.daxiaoxie = false;
                setNumberLayout(classContext, eddte, miniLayout, popupWindow, isABCShow);
                LogUtil.i("DemoTest", "hasFocus--->" + arg1);
                if (!arg1) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        removeLayout();
                    }
                    // The hint color switches only when both isABCShow and isAddi0 are set: one
                    // value on blur and another on focus.
                    if (isABCShow&&isAddi0) {
                        eddte.setHintTextColor(Color.parseColor("#000000"));
                    }
                    LogUtil.i("DemoTest", "arg1----->" + arg1);

                } else {
                    KeyBoardCancle(classContext);
                    eddte.setSelection(eddte.getText().length());
                    LogUtil.i("DemoTest", "arg1----->" + arg1);

                    if (isABCShow&&isAddi0) {
                        eddte.setHintTextColor(Color.parseColor("#ffb140"));
                    }

                }

            }
        });
        eddte.setOnTouchListener(new View.OnTouchListener() {

            @Override
            @SuppressWarnings({"deprecation", "deprecation"})
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // On press, hides any system keyboard, moves the cursor to the end and
                    // detaches a leftover spacer so that ACTION_UP can add a fresh one.
                    case MotionEvent.ACTION_DOWN: {
                        KeyBoardCancle(classContext);
                        eddte.setSelection(eddte.getText().length());
                        if (addview != null && addview.getParent() != null) {
                            ((LinearLayout) addview.getParent()).removeView(addview);
                        }
                        addview = null;
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // The keypad opens only if the host layout with LayoutId exists. Its
                        // parent must be a ScrollView, because it is cast to one below.
                        LinearLayout ll = (LinearLayout) classContext.findViewById(LayoutId);
                        if (ll != null) {
                            if (outView != null) {
                                outView.setVisibility(View.VISIBLE);
                            }

                            // 在底部显示键盘
                            popupWindow.showAtLocation(ll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            if (addview == null) {

                                int[] locations = new int[2];
                                eddte.getLocationInWindow(locations);
                                activity = classContext;
                                addview = new View(classContext);
                                // Spacer height is SCREEN_HEIGHT/21*10 with integer division, e.g.
                                // 1920/21 = 91, giving 910px. It is appended to the host layout so
                                // the page has room to scroll.
                                addview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConstantUtil.SCREEN_HEIGHT / 21 * 10));
                                ((LinearLayout) ll).addView(addview);
                                final ScrollView sv = (ScrollView) ll.getParent();
                                // Distance in pixels from the field's bottom edge to the bottom of
                                // the screen, taken from the field's window position before any
                                // scrolling.
                                final int edpos = ConstantUtil.SCREEN_HEIGHT - (eddte.getHeight() + locations[1]);
                                final int y = locations[1];
                                LogUtil.d("DEMO", "edpos: " + edpos + "  y: " + y);

                                Handler han = new Handler();
                                // Scrolls after 100 ms so the spacer has been laid out. For
                                // example, with a 1920px screen, a field at y=1200 and 100px tall
                                // gives edpos 620, so the scroll is 910-620+20 = 310px; a negative
                                // result scrolls up.
                                han.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        int sy = sv.getHeight();
                                        int cy = ConstantUtil.SCREEN_HEIGHT / 21 * 10;
                                        LogUtil.d("DEMO", "sy: " + sy + "  y: " + y);
                                        LogUtil.d("DEMO", "cy: " + cy);
                                        sv.scrollBy(0, cy - edpos + 20);
                                    }
                                }, 100);
                            }
                        }

                        // Installed again on every touch release; touching this outer view closes
                        // the keypad and returns false so the touch still reaches it.
                        linearLayout.setOnTouchListener(new View.OnTouchListener() {

                            @Override
                            public boolean onTouch(View arg0, MotionEvent arg1) {
                                if (popupWindow.isShowing()) {
                                    popupWindow.dismiss();
                                    removeLayout();
                                }
                                return false;
                            }
                        });
                        break;
                    }
                }
                return false;
            }
        });

        // Builds the keys once up front so the popup has content before the field first gains
        // focus; this also fills the screen size that the touch handler reads.
        setNumberLayout(classContext, eddte, miniLayout, popupWindow, isABCShow);
    }

    /**
     * Callback that the confirm key invokes after closing the keypad; register it with
     * setInterface.
     */
    public interface BtnNewListener {
        void btnAction();
    }
}
