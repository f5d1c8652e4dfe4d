/*
 * Enforces a session inactivity timeout with one shared Timer. setTime is the entry point. If an
 * earlier timeout hit while the app was in the background, it opens the home activity. Otherwise,
 * while a session id exists and no timeout is recorded, it reschedules a BackTask and checks the
 * gap since the previous call against the limit. BackTask and setTime share state through the
 * preference keys isAlive, bank_time_out and glbs_whenTime and through the session id. mContext
 * must be an Activity because showHome casts it.
 */
package com.ih.impl.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.ih.impl.xml.XmlParse;

import java.util.List;
import java.util.Timer;

public class MyTime extends Timer {

    private static MyTime time = null;
    private int mData;

	private MyTime(Context context, int data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * Creates the singleton only when none exists; while one exists, later calls ignore their
     * context and data arguments.
     */
    public static MyTime getInstance(Context context, int data) {
        if (time == null) {
            time = new MyTime(context, data);
        }
        return time;
    }

    /**
     * 取消定时器
     */
    final void endCancel() {
        // A cancelled Timer cannot schedule again, so the static field is cleared to let the next
        // getInstance build a fresh one.
        if (time != null) {
            time.cancel();
            time = null;
            LogUtil.i("DemoTest", "timer is end....");
        }
    }

    Context mContext;

    /**
     * 判读程序是是否在界面在顶层；true 在 false不在
     */
    final boolean isAlive() {
        boolean isAlive = false;
        String packageName = mContext.getPackageName();
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // This asks for only the top task, so isAlive is true only when that task's top activity
        // belongs to this package.
        List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(1);
        if (taskInfos != null) {
            if (taskInfos.size() > 0) {
                if (taskInfos.get(0).topActivity.getPackageName().equals(packageName)) {
                    LogUtil.i("DemoTest", "packageNa——————》" + packageName);
                    LogUtil.i("DemoTest", "getPackageName——————》"
                            + taskInfos.get(0).topActivity.getPackageName());
                    LogUtil.i("DemoTest", "isAppInTop IS TRUE");
                    isAlive = true;
                }
            }
        }
        return isAlive;
    }

    final Class showHome(Activity activity) {
        Class cl = null;
        try {
            // The class name comes from XmlParse.getIntentHomeAction; if loading fails, null is
            // returned.
            cl = activity.getClassLoader().loadClass(XmlParse.getIntentHomeAction(activity));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return cl;
    }

    private void startTask() {
        endCancel();
        // endCancel has just set time to null, so a new timer is always created here. The task
        // runs on that new instance while BackTask keeps this one for its context.
        if (time == null)
            time = MyTime.getInstance(mContext, mData);
        // mData is the timeout in minutes
        time.schedule(new BackTask(this), mData * 60 * 1000);
        LogUtil.i("DemoTest", "timer is start ");
    }

    public void setTime() {
        LogUtil.i("DemoTest", "setTime is_start");
        // isAlive is false only after BackTask fired while the app was not in front, so home is
        // shown on the next call.
        if (!SharedPreferencesUtil.getValue(mContext, "isAlive", true)) {
            Intent intenthome = new Intent(mContext, (showHome((Activity) mContext)));
            intenthome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intenthome);
            SharedPreferencesUtil.setValue(mContext, "isAlive", true);
        } else {
            String seID = SharedPreferencesUtil.getSessionid(mContext);
            boolean istrue = SharedPreferencesUtil.getValue(mContext, "bank_time_out", false);
            // Timing runs only while a session id exists and no timeout has been recorded.
            if (!seID.equals("___no_data___") && !istrue) {
                startTask();
                Long time = SharedPreferencesUtil.getLongSharedPreference(mContext, "glbs_whenTime", -1L);
                // On the first call there is no stored time, so the current time is saved and the
                // measured gap is about zero.
                if (time == -1) {
                    time = System.currentTimeMillis();
                    SharedPreferencesUtil.saveLongSharedPreference(mContext, "glbs_whenTime", time);
                }
                time = SharedPreferencesUtil.getLongSharedPreference(mContext, "glbs_whenTime", -1L);
                Long curTime = System.currentTimeMillis() - time;
                LogUtil.i("DemoTest", "curTime--" + curTime);
                LogUtil.i("DemoTest", "time--" + time);
                LogUtil.i("DemoTest", "System.currentTimeMillis()--" + System.currentTimeMillis());
                // For example, with mData 10 and the last call 11 minutes ago, 660000 is greater
                // than 600000, so the session is ended here.
                if (curTime > mData * 60 * 1000) {
                    endCancel();
                    SharedPreferencesUtil.setValue(mContext, "bank_time_out", true);
                    Intent intenthome = new Intent(mContext, showHome((Activity) mContext));
                    intenthome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intenthome);
                    LogUtil.i("DemoTest", "DEFAULT_TAB_INDEX is curTime ");
                    SharedPreferencesUtil.setSessionid(mContext, "___no_data___");
                    SharedPreferencesUtil.setSessionid(mContext, "___no_data___");
                    SharedPreferencesUtil.delString(mContext, "glbs_whenTime");
                }
                // The stamp is refreshed on every call in this branch, so the limit measures time
                // between setTime calls, not total session length.
                time = System.currentTimeMillis();
                SharedPreferencesUtil.saveLongSharedPreference(mContext, "glbs_whenTime", time);
            }
        }
    }


}
