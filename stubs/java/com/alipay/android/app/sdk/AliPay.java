// Stand-in for the Alipay SDK's AliPay: a billing stand-in. pay() answers unpaid
// ("resultStatus={6001}", cancelled by the user) unless a test's own call to
// setNextResultPaid(true) made the next answer paid ("resultStatus={9000}"); nothing is charged.
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {
	private static boolean nextResultPaid = false;

	public AliPay(Activity activity, Handler handler) {
	}

	/** For tests only: the next pay() answers paid (once). */
	public static synchronized void setNextResultPaid(boolean paid) {
		nextResultPaid = paid;
	}

	private static synchronized boolean takePaid() {
		boolean paid = nextResultPaid;
		nextResultPaid = false;
		return paid;
	}

	public String pay(String orderInfo) {
		if (takePaid()) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "}";
		}
		return "resultStatus={6001};memo={用户取消};result={}";
	}
}
