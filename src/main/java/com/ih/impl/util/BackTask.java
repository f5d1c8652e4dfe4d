/*
 * Runs when the session timer fires. It cancels the shared timer and records bank_time_out. If the
 * app is in front, it opens the home activity; otherwise it sets isAlive false so that
 * MyTime.setTime opens home later. Both paths end by resetting the stored session id.
 */
package com.ih.impl.util;

import android.app.Activity;
import android.content.Intent;

import java.util.TimerTask;

class BackTask extends TimerTask {

    final MyTime myTime;

    BackTask(MyTime myTime) {
        this.myTime = myTime;
    }

    @Override
    public void run() {
        myTime.endCancel();
        SharedPreferencesUtil.setValue(myTime.mContext, "bank_time_out", true);
        if (myTime.isAlive()) {
            Intent intenthome = new Intent(myTime.mContext, (myTime.showHome((Activity) myTime.mContext)));
            intenthome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            myTime.mContext.startActivity(intenthome);
            LogUtil.i("DemoTest", "ISALIVE true");
        } else {
            SharedPreferencesUtil.setValue(myTime.mContext, "isAlive", false);
            LogUtil.i("DemoTest", "ISALIVE");
        }
        SharedPreferencesUtil.setSessionid(myTime.mContext, "___no_data___");
        SharedPreferencesUtil.setSessionid(myTime.mContext, "___no_data___");
    }
}
