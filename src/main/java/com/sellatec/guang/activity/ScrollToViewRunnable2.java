/*
 * Scrolls a view vertically so the target's top edge, measured in its parent, sits at the top;
 * nothing happens if either view is null.
 */
package com.sellatec.guang.activity;

import android.view.View;

final class ScrollToViewRunnable2 implements Runnable {
    final View view;
    final View target;

    ScrollToViewRunnable2(final View view, final View target) {
        this.view = view;
        this.target = target;
    }

    @Override
    public void run() {
        if (view != null && target != null) {
            view.scrollTo(0, target.getTop());
        }
    }
}
