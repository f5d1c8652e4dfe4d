/*
 * Selects the last message row in the detail list; with five messages it selects index 4, and an
 * empty list is left alone.
 */
package com.sellatec.guang.activity;

class ScrollToLastRunnable implements Runnable {

    final Guang_SNS_MessageDetailAct activity;

    ScrollToLastRunnable(Guang_SNS_MessageDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.messages.size() != 0) {
            activity.listView.setSelection(activity.messages.size() - 1);
        }
    }
}
