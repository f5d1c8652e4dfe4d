package com.sellatec.guang.activity;

import android.content.DialogInterface;

import com.sellatec.guang.bean.Guang_SNS_UserInfoBean;

class UserInfoSaveDialogListener implements DialogInterface.OnClickListener {

    final Guang_SNS_UserInfoAct act;

    UserInfoSaveDialogListener(final Guang_SNS_UserInfoAct act) {
        this.act = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The bean is built from the views at click time, so the values sent are whatever the
        // screen shows when the button is pressed.
        Guang_SNS_UserInfoBean userInfoBean2 = act.buildBeanFromViews();
        act.presenter.updateProfile(userInfoBean2.getRemark_name(), userInfoBean2.getGender(), userInfoBean2.getBirthday(),
                userInfoBean2.getPersonal_signature(), userInfoBean2.getInterest(), userInfoBean2.getPersonal(),
                userInfoBean2.getConstellation(), userInfoBean2.getAvatar_path(), userInfoBean2.getEmail());
    }
}
