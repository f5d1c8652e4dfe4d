package com.sellatec.guang.activity;

import android.view.animation.Animation;

import com.sellatec.guang.R;

class LikeAnimationListener3 implements Animation.AnimationListener {

    final LikeDynamicCallback outer;
    final String isLiked;
    final String likeNum;

    LikeAnimationListener3(LikeDynamicCallback outer, String isLiked, String likeNum) {
        this.outer = outer;
        this.isLiked = isLiked;
        this.likeNum = likeNum;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Any isLiked other than "1", including null, shows the unselected icon. The count text is
        // shown as received.
        if ("1".equals(isLiked))
            outer.fragment.likeIconView.setImageResource(R.drawable.guang_icon_like_sel);
        else
            outer.fragment.likeIconView.setImageResource(R.drawable.guang_icon_like_unsel);
        outer.fragment.likeNumView.setText(likeNum);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
