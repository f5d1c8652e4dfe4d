package com.sellatec.guang.activity;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.upload.UploadCallback;

class AvatarUploadListener implements UploadCallback {

    final AboutMeFragment fragment;

    AvatarUploadListener(AboutMeFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String uploadSuccessPath) {

        // Joins the returned path to a fixed host prefix. The local file is deleted only after a
        // successful upload.
        fragment.avatarPath = "http://pictures.example" + uploadSuccessPath;

        fragment.avatarFile.delete();
    }

    @Override
    public void onFailure() {

        ToastUtils.displayTextShort(fragment.getActivity(), "图片上传失败");
    }
}
