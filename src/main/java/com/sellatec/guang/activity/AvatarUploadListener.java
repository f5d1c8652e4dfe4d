package com.sellatec.guang.activity;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.upload.UploadCallback;

class AvatarUploadListener implements UploadCallback {

    final AboutMeFragment fragment;

    AvatarUploadListener(AboutMeFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String uploadSuccessPath) {

        // Joins the returned path to the picture host. The local file is deleted only after a
        // successful upload.
        fragment.avatarPath = SharedPreferencesUtils.getParam(fragment.getActivity(), "URL_PICTURES", "") + uploadSuccessPath;

        fragment.avatarFile.delete();
    }

    @Override
    public void onFailure() {

        ToastUtils.displayTextShort(fragment.getActivity(), "图片上传失败");
    }
}
