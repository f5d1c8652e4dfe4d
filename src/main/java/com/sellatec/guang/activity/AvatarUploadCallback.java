/*
 * Handles the result of an avatar upload for the user info screen. On failure it shows a short
 * toast; on success it stores the full picture address on the activity and deletes the local file.
 */
package com.sellatec.guang.activity;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.upload.UploadCallback;

class AvatarUploadCallback implements UploadCallback {

    final Guang_SNS_UserInfoAct act;

    AvatarUploadCallback(final Guang_SNS_UserInfoAct act) {
        this.act = act;
    }

    @Override
    public void onFailure() {
        ToastUtils.displayTextShort(act, "图片上传失败");
    }

    @Override
    public void onSuccess(String filePath) {
        // The URL_PICTURES base from shared preferences, or an empty string if it is unset, is put
        // in front of the path the upload returns.
        act.avatarPath = SharedPreferencesUtils.getParam(act, "URL_PICTURES", "") + filePath;
        act.avatarFile.delete();
    }
}
