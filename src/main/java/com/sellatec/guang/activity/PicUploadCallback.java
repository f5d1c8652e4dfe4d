package com.sellatec.guang.activity;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.lidroid.xutils.util.ToastUtils;

/**
 * Handles the result of one picture upload on the publish screen.
 */
class PicUploadCallback implements com.sellatec.guang.upload.UploadCallback {

    final Guang_SNS_DynamicPublishAct activity;

    PicUploadCallback(final Guang_SNS_DynamicPublishAct activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        ToastUtils.displayTextShort(activity, "图片上传失败");
    }

    @Override
    public void onSuccess(String url) {
        // The upload returns a relative path. Prefixed with the picture host, it is what is stored
        // and displayed.
        String picPath = SharedPreferencesUtils.getParam(activity, "URL_PICTURES", "") + url;
        // picPaths and the image container are kept in step. RemoveImageClickListener removes both
        // using this same string.
        activity.picPaths.add(picPath);
        activity.addImageView(picPath);
    }
}
