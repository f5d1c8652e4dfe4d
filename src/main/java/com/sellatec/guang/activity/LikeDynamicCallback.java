package com.sellatec.guang.activity;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class LikeDynamicCallback extends ApiCallback {

    final UserHomePageFragment fragment;

    LikeDynamicCallback(UserHomePageFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onDataReceived(String buffer) {
        final String likeNum = BeanParser.getJsonString(buffer, "like_num");
        final String isLiked = BeanParser.getJsonString(buffer, "is_liked");
        // Two instances are loaded because each view is started with its own Animation object.
        // Only the icon's animation carries the listener, so the new icon and count are set once,
        // when that animation starts.
        Animation scale = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.scale);
        Animation scale2 = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.scale);
        scale.setAnimationListener(new LikeAnimationListener3(this, isLiked, likeNum));
        fragment.likeIconView.startAnimation(scale);
        fragment.likeNumView.startAnimation(scale2);
    }
}
