/*
 * Offers two buttons that launch an external activity for a picture and report back to the given
 * activity under REQUEST_PHOTO. The dialog closes before the launch.
 */
package com.ih.paywallet.view;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.ih.paywallet.R;

/**
 * Picks an avatar: the camera or the gallery, both answering the activity under request code 17
 * (MyWallet_SettingsAct reads the camera's "data" bitmap or the picked image's uri).
 */
public class PhotoDialog extends WalletViewDialog {

	public static final int REQUEST_PHOTO = 17;

	public PhotoDialog(final Activity activity) {
		super(activity, "设置头像", null, "拍照", "从相册选择", null, true);
		// The listener needs this dialog, so it is set once the dialog exists; both buttons use it.
		init(activity, "设置头像", null, "拍照", "从相册选择", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				Intent intent;
				// The button with id view_dialog_button_cancel opens the camera; any other button
				// opens the image picker.
				if (v.getId() == R.id.view_dialog_button_cancel) {
					intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				} else {
					intent = new Intent(Intent.ACTION_PICK);
					// The type restricts the picker to images in external media storage.
					intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				}
				activity.startActivityForResult(intent, REQUEST_PHOTO);
			}
		});
	}
}
