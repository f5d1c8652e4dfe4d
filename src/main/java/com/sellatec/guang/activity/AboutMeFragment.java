/*
 * Shows a user profile and, in edit mode, lets the user change it and save it to the server.
 * onContentCreated builds the request client, binds the views, picks the profile source and fills
 * the views. The profile comes from stored JSON when editing and from a passed bean otherwise, and
 * only edit mode wires the row listeners and the save button. Text fields are edited on separate
 * screens whose replies come back through onActivityResult. Gender, sign and birthday use dialogs
 * built on first use, and the avatar goes through the main activity's camera, gallery and crop
 * flow and then an upload. Saving compares the views with userInfo and sends any changes through
 * profileUpdater, whose UserInfoCallback then replaces userInfo with the reply.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.ToastUtils;
import com.meg7.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.Guang_SNS_UserInfoBean;
import com.sellatec.guang.upload.UploadCallback;
import com.sellatec.guang.upload.UploadTask2;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.ImageFileSaver;
import com.sellatec.guang.util.StringUtils2;

import java.io.File;
import java.util.Calendar;

/**
 * 关于我
 */
public class AboutMeFragment extends BaseImageFragment {

    /**
     * Row containers; in edit mode each row is clicked to edit its field, and onClick tells them
     * apart by comparing view ids.
     */
    private RelativeLayout avatarLayout;
    private RelativeLayout nicknameLayout;
    private RelativeLayout genderLayout;
    private RelativeLayout constellationLayout;
    private RelativeLayout hobbyLayout;
    private RelativeLayout birthdayLayout;
    private RelativeLayout emailLayout;
    private RelativeLayout signatureLayout;
    private RelativeLayout explainLayout;

    /**
     * Value views: fillViews writes userInfo into them and collectUserInfo reads them back, so
     * they hold the pending edits until the user saves.
     */
    private CircleImageView avatarImage;
    private TextView nicknameText;
    private TextView genderText;
    private TextView constellationText;
    private TextView hobbyText;
    private TextView birthdayText;
    private TextView emailText;
    private TextView signatureText;
    private TextView explainText;

    /**
     * Header text button, assigned only in edit mode, so it stays null in view mode; onClick
     * recognises the save click by its id.
     */
    private TextView saveButton;

    /**
     * Each dialog is built on its first show and then reused, so a later open keeps the earlier
     * layout and, for the date picker, the last chosen date.
     */
    private Dialog genderDialog;
    private Dialog constellationDialog;
    private Dialog birthdayDialog;

    /**
     * Created together with the birthday dialog and read only when that dialog's OK button is
     * clicked.
     */
    private DatePicker datePicker;

    /**
     * Sends the profile update; built by initRequest with userInfoCallback, which handles the
     * server reply.
     */
    private ApiClient profileUpdater;

    private ApiCallback userInfoCallback;

    /**
     * Compressed crop written for upload; AvatarUploadListener deletes this file after a
     * successful upload.
     */
    File avatarFile;

    /**
     * Receives the upload result and, on success, writes the new avatar URL into avatarPath.
     */
    private UploadCallback uploadListener = new AvatarUploadListener(this);

    /**
     * Profile as last loaded or as returned by the server; hasChanges compares against it, and
     * UserInfoCallback replaces it after each successful save.
     */
    Guang_SNS_UserInfoBean userInfo = new Guang_SNS_UserInfoBean();

    /**
     * Avatar URL sent on save: fillViews takes it from userInfo and a successful upload replaces
     * it, so a save made before the upload finishes still sends the old URL.
     */
    String avatarPath = "";

    @Override
    protected int getLayoutId() {
        return R.layout.guang_aboutme_act;
    }

    @Override
    protected void onContentCreated() {

        ((Guang_MainAct) this.getActivity()).setHeaderTitle(this.getResources().getString(
                R.string.guang_aboutme_title));
        ((Guang_MainAct) this.getActivity()).showHeader();

        ((Guang_MainAct) this.getActivity()).setLeftListButton(new AboutMeNavListener(this));

        // Order matters here: views must be bound before fillViews runs, and the client must exist
        // before any save click reaches onClick.
        initRequest();
        bindViews();

        // getArguments() must be non-null; when the flag is absent the screen opens in view mode.
        boolean isEdit = getArguments().getBoolean("isEdit", false);

        if(isEdit) {

            // The returned view is kept so that onClick can match the save click against its id.
            saveButton = ((Guang_MainAct) this.getActivity()).setRightTextButton("保存", this);

            setClickListeners();

            // If no profile JSON is stored, userInfo stays the empty bean created when the field
            // was initialised.
            String userInfoStr = AppUtils.getUserInfo(getActivity());
            if (StringUtils2.isNotEmpty(userInfoStr)) {
                userInfo = BeanParser.parseUserInfo(userInfoStr);
            }
        }else {

            ((Guang_MainAct) this.getActivity()).hideRightButton();

            // In view mode the caller passes the profile as a serializable bean and no row
            // listeners are set, so the screen is read-only.
            userInfo = (Guang_SNS_UserInfoBean) getArguments().getSerializable("bean");
        }

        fillViews();
    }

    /**
     * Builds the dialog on the first call only, binding the listener given then to the female,
     * male and cancel buttons and the backdrop layout. Later calls just show the same dialog
     * again.
     */
    protected void showGenderDialog(final View.OnClickListener listener) {

        if (genderDialog == null) {

            genderDialog = new Dialog(this.getActivity(), R.style.call_dialog);
            genderDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = genderDialog.getWindow();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

            // Full-width, content-high window placed at offset 0,0.
            lp.width = WindowManager.LayoutParams.FILL_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.x = 0;
            lp.y = 0;
            dialogWindow.setAttributes(lp);
            genderDialog.setContentView(R.layout.guang_dialog_gender);

            View femaleButton = genderDialog.findViewById(R.id.guang_dialog_gender_btn_f);
            femaleButton.setOnClickListener(listener);

            View maleButton = genderDialog.findViewById(R.id.guang_dialog_gender_btn_m);
            maleButton.setOnClickListener(listener);

            View cancelButton = genderDialog.findViewById(R.id.guang_dialog_gender_btn_cancel);
            cancelButton.setOnClickListener(listener);

            View layout = genderDialog.findViewById(R.id.guang_dialog_gender_layout);
            layout.setOnClickListener(listener);
        }

        genderDialog.show();
    }

    /**
     * Built once, like the gender dialog. The picker starts at today's date when the dialog is
     * first built, and later opens keep whatever date was last chosen.
     */
    protected void showBirthdayDialog(final View.OnClickListener listener) {

        if (birthdayDialog == null) {

            birthdayDialog = new Dialog(this.getActivity(), R.style.call_dialog);
            birthdayDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = birthdayDialog.getWindow();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

            lp.width = WindowManager.LayoutParams.FILL_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.x = 0;
            lp.y = 0;
            dialogWindow.setAttributes(lp);
            birthdayDialog.setContentView(R.layout.guang_dialog_birthday);

            datePicker = (DatePicker) birthdayDialog.findViewById(R.id.guang_dialog_date_picker);

            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis());
            // A null listener means no change callback; the picker's value is read only when OK is
            // clicked.
            datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), null);

            View cancelButton = birthdayDialog.findViewById(R.id.guang_dialog_date_btn_cancel);
            cancelButton.setOnClickListener(listener);

            View okButton = birthdayDialog.findViewById(R.id.guang_dialog_date_btn_ok);
            okButton.setOnClickListener(listener);

            View layout = birthdayDialog.findViewById(R.id.guang_dialog_date_layout);
            layout.setOnClickListener(listener);
        }

        birthdayDialog.show();
    }

    /**
     * Built once, like the other dialogs; it binds all twelve sign buttons, the cancel button and
     * the backdrop layout to one listener.
     */
    protected void showConstellationDialog(final View.OnClickListener listener) {

        if (constellationDialog == null) {

            constellationDialog = new Dialog(this.getActivity(), R.style.call_dialog);
            constellationDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = constellationDialog.getWindow();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

            lp.width = WindowManager.LayoutParams.FILL_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.x = 0;
            lp.y = 0;
            dialogWindow.setAttributes(lp);
            constellationDialog.setContentView(R.layout.guang_dialog_constellation);

            View aquariusButton = constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_aquarius);
            aquariusButton.setOnClickListener(listener);

            View ariesButton = constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_aries);
            ariesButton.setOnClickListener(listener);

            View cancelButton = constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_cancel);
            cancelButton.setOnClickListener(listener);

            View cancerButton = constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_cancer);
            cancerButton.setOnClickListener(listener);

            View capricornButton = constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_capricorn);
            capricornButton.setOnClickListener(listener);

            View geminiButton = constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_gemini);
            geminiButton.setOnClickListener(listener);

            View leoButton = constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_leo);
            leoButton.setOnClickListener(listener);

            View libraButton = constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_libra);
            libraButton.setOnClickListener(listener);

            View piscesButton = constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_pisces);
            piscesButton.setOnClickListener(listener);

            View sagittariusButton = constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_sagittarius);
            sagittariusButton.setOnClickListener(listener);

            View scorpioButton = constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_scorpio);
            scorpioButton.setOnClickListener(listener);

            View taurusButton = constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_taurus);
            taurusButton.setOnClickListener(listener);

            View virgoButton = constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_virgo);
            virgoButton.setOnClickListener(listener);

            View layout = constellationDialog.findViewById(R.id.guang_dialog_constellation_layout);
            layout.setOnClickListener(listener);
        }

        constellationDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 2 with result code 9 is a reply from a text edit screen. Its id extra names
        // the field and matches the codes that onClick passes to openUserInfoEdit: 1 nickname, 2
        // hobby, 3 email, 4 signature, 5 explain. An unknown id changes nothing. The gallery pick
        // shares request code 2, so only the result code tells the two apart.
        if(requestCode == 2 && resultCode == 9) {

            switch (data.getIntExtra("id", 0)) {

                case 1:

                    nicknameText.setText(data.getStringExtra("content"));
                    break;

                case 2:

                    hobbyText.setText(data.getStringExtra("content"));
                    break;

                case 3:

                    emailText.setText(data.getStringExtra("content"));
                    break;

                case 4:

                    signatureText.setText(data.getStringExtra("content"));
                    break;

                case 5:

                    explainText.setText(data.getStringExtra("content"));
                    break;
            }

        }else {

            // Any other result goes to the base fragment first and then through the avatar steps
            // below.
            super.onActivityResult(requestCode, resultCode, data);

            // The main screen hands on its camera (1), gallery (2) and crop (3) results: the
            // picture is cropped, and the crop is uploaded as the new avatar.
            if (resultCode != Activity.RESULT_CANCELED) {
                Guang_MainAct main = (Guang_MainAct) getActivity();
                if (requestCode == 1) {
                    // The camera result is not read from data; the shot is taken from temp.jpg at
                    // the root of external storage.
                    main.cropImage(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
                } else if (requestCode == 2 && data != null) {
                    main.cropImage(data.getData());
                } else if (requestCode == 3 && data != null) {
                    // The crop result carries the bitmap itself in its data extra, and it is shown
                    // at once, before the upload starts.
                    Bitmap cropped = data.getParcelableExtra("data");
                    avatarImage.setImageBitmap(cropped);
                    avatarFile = ImageFileSaver.saveCompressedBitmap(cropped, "temp", main);
                    // The upload runs in the background under a generated file name; avatarPath
                    // changes only when AvatarUploadListener reports success.
                    new UploadTask2(main, uploadListener).execute(avatarFile, main.generateImageFileName());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {

        // One handler serves the screen rows, the main activity's photo dialog, all three field
        // dialogs and the save button. Rows are matched against their views' ids and dialog
        // buttons against resource ids. Text rows open an edit screen with their current text and
        // a field code, which onActivityResult later uses to route the reply.
        if (view.getId() == avatarLayout.getId()) {

            ((Guang_MainAct) this.getActivity()).showDynamicPublishDialog(this);

        }else if (view.getId() == nicknameLayout.getId()) {

            AppUtils.openUserInfoEdit(getActivity(), 1, nicknameText.getText().toString());

        }else if (view.getId() == genderLayout.getId()) {

            showGenderDialog(this);

        }else if (view.getId() == constellationLayout.getId()) {

            showConstellationDialog(this);

        }else if (view.getId() == hobbyLayout.getId()) {

            AppUtils.openUserInfoEdit(getActivity(), 2, hobbyText.getText().toString());

        }else if (view.getId() == birthdayLayout.getId()) {

            showBirthdayDialog(this);

        }else if (view.getId() == emailLayout.getId()) {

            AppUtils.openUserInfoEdit(getActivity(), 3, emailText.getText().toString());

        }else if (view.getId() == signatureLayout.getId()) {

            AppUtils.openUserInfoEdit(getActivity(), 4, signatureText.getText().toString());

        }else if (view.getId() == explainLayout.getId()) {

            AppUtils.openUserInfoEdit(getActivity(), 5, explainText.getText().toString());

        }else if (view.getId() == R.id.guang_dialog_dynamic_publish_layout) {

            ((Guang_MainAct) this.getActivity()).dynamicPublishDialog.dismiss();

        }else if (view.getId() == R.id.guang_dialog_dynamic_publish_btn_cancel) {

            ((Guang_MainAct) this.getActivity()).dynamicPublishDialog.dismiss();

        }else if (view.getId() == R.id.guang_dialog_dynamic_publish_btn_camera) {

            ((Guang_MainAct) this.getActivity()).dynamicPublishDialog.dismiss();

            ((Guang_MainAct) this.getActivity()).captureImage();

        }else if (view.getId() == R.id.guang_dialog_dynamic_publish_btn_photo) {

            ((Guang_MainAct) this.getActivity()).dynamicPublishDialog.dismiss();

            ((Guang_MainAct) this.getActivity()).pickImageFromGallery();

        }else if (view.getId() == R.id.guang_dialog_gender_btn_f) {

            // Gender is kept as shown text; collectUserInfo maps it back to M or F.
            genderText.setText("女");
            genderDialog.dismiss();

        }else if (view.getId() == R.id.guang_dialog_gender_btn_m) {

            genderText.setText("男");
            genderDialog.dismiss();

        }else if (view.getId() == R.id.guang_dialog_gender_btn_cancel) {

            genderDialog.dismiss();

        }else if (view.getId() == R.id.guang_dialog_constellation_btn_aquarius) {

            // Each sign button writes its sign name into the view, and that text is exactly what
            // gets saved.
            constellationDialog.dismiss();

            constellationText.setText("水瓶座");

        }else if (view.getId() == R.id.guang_dialog_constellation_btn_aries) {

            constellationDialog.dismiss();

            constellationText.setText("白羊座");

        }else if (view.getId() == R.id.guang_dialog_constellation_btn_cancel) {

            constellationDialog.dismiss();

        }else if (view.getId() == R.id.guang_dialog_constellation_btn_cancer) {

            constellationDialog.dismiss();

            constellationText.setText("钜蟹座");

        }else if (view.getId() == R.id.guang_dialog_constellation_btn_capricorn) {

            constellationDialog.dismiss();

            constellationText.setText("摩羯座");

        }else if (view.getId() == R.id.guang_dialog_constellation_btn_gemini) {

            constellationDialog.dismiss();

            constellationText.setText("双子座");

        }else if (view.getId() == R.id.guang_dialog_constellation_btn_leo) {

            constellationDialog.dismiss();

            constellationText.setText("狮子座");

        }else if (view.getId() == R.id.guang_dialog_constellation_btn_libra) {

            constellationDialog.dismiss();

            constellationText.setText("天平座");

        }else if (view.getId() == R.id.guang_dialog_constellation_btn_pisces) {

            constellationDialog.dismiss();

            constellationText.setText("双鱼座");

        }else if (view.getId() == R.id.guang_dialog_constellation_btn_sagittarius) {

            constellationDialog.dismiss();

            constellationText.setText("射手座");

        }else if (view.getId() == R.id.guang_dialog_constellation_btn_scorpio) {

            constellationDialog.dismiss();

            constellationText.setText("天蝎座");

        }else if (view.getId() == R.id.guang_dialog_constellation_btn_taurus) {

            constellationDialog.dismiss();

            constellationText.setText("金牛座");

        }else if (view.getId() == R.id.guang_dialog_constellation_btn_virgo) {

            constellationDialog.dismiss();

            constellationText.setText("处女座");

        }else if (view.getId() == R.id.guang_dialog_date_btn_cancel) {

            birthdayDialog.dismiss();

        }else if (view.getId() == R.id.guang_dialog_date_btn_ok) {

            // DatePicker counts months from 0, hence the +1: month 0 and day 5 give "-01-05" after
            // the year.
            StringBuffer buffer = new StringBuffer();
            buffer.append(String.format("%d-%02d-%02d",
                    datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth()));

            birthdayText.setText(buffer.toString());

            birthdayDialog.dismiss();

        }else if (view.getId() == saveButton.getId()) {

            // Save sends every field at once, but only when at least one of them differs from
            // userInfo.
            Guang_SNS_UserInfoBean bean = collectUserInfo();
            if (hasChanges(bean)) {

                // The reply goes to UserInfoCallback, which stores the returned profile.
                profileUpdater.updateProfile(bean.getRemark_name(), bean.getGender(), bean.getBirthday(),bean.getPersonal_signature(),
                             bean.getInterest(), bean .getPersonal(), bean.getConstellation() , bean.getAvatar_path(), bean.getEmail());

            }else {

                ToastUtils.displayTextShort(getActivity(), "没有做任何修改");
            }

        }else if (view.getId() == R.id.guang_dialog_constellation_layout) {

            constellationDialog.dismiss();

        }else if (view.getId() == R.id.guang_dialog_date_layout) {

            birthdayDialog.dismiss();

        }else if (view.getId() == R.id.guang_dialog_gender_layout) {

            genderDialog.dismiss();
        }
    }

    /**
     * Must run before any save, because onClick calls profileUpdater directly.
     */
    private void initRequest(){

        userInfoCallback = new UserInfoCallback(this, getActivity());
        profileUpdater = new ApiClient(getActivity(), userInfoCallback);
    }

    /**
     * Looks the views up in contentView, which must already be inflated; every later method relies
     * on these fields.
     */
    private void bindViews(){

        avatarLayout = (RelativeLayout) contentView.findViewById(R.id.guang_aboutme_rl_avatar);
        nicknameLayout = (RelativeLayout) contentView.findViewById(R.id.guang_aboutme_rl_nickname);
        genderLayout = (RelativeLayout) contentView.findViewById(R.id.guang_aboutme_rl_gender);
        constellationLayout = (RelativeLayout) contentView.findViewById(R.id.guang_aboutme_rl_constellation);
        hobbyLayout = (RelativeLayout) contentView.findViewById(R.id.guang_aboutme_rl_hobby);
        birthdayLayout = (RelativeLayout) contentView.findViewById(R.id.guang_aboutme_rl_birthday);
        emailLayout = (RelativeLayout) contentView.findViewById(R.id.guang_aboutme_rl_email);
        signatureLayout = (RelativeLayout) contentView.findViewById(R.id.guang_aboutme_rl_signature);
        explainLayout = (RelativeLayout) contentView.findViewById(R.id.guang_aboutme_rl_explain);

        avatarImage = (CircleImageView) contentView.findViewById(R.id.guang_aboutme_iv_avatar);
        birthdayText = (TextView) contentView.findViewById(R.id.guang_aboutme_tv_birthday_detail);
        constellationText = (TextView) contentView.findViewById(R.id.guang_aboutme_tv_constellation_detail);
        emailText = (TextView) contentView.findViewById(R.id.guang_aboutme_tv_email_detail);
        explainText = (TextView) contentView.findViewById(R.id.guang_aboutme_tv_explain_detail);
        genderText = (TextView) contentView.findViewById(R.id.guang_aboutme_tv_gender_detail);
        hobbyText = (TextView) contentView.findViewById(R.id.guang_aboutme_tv_hobby_detail);
        nicknameText = (TextView) contentView.findViewById(R.id.guang_aboutme_tv_nickname_detail);
        signatureText = (TextView) contentView.findViewById(R.id.guang_aboutme_tv_signature_detail);
    }

    /**
     * Copies userInfo into the views and resets avatarPath from it; the avatar image loads
     * asynchronously through the shared ImageLoader using the base fragment's displayOptions.
     */
    private void fillViews(){

        avatarPath = userInfo.getAvatar_path();
        ImageLoader.getInstance().displayImage(avatarPath, avatarImage, displayOptions);

        birthdayText.setText(userInfo.getBirthday());
        constellationText.setText(userInfo.getConstellation());
        emailText.setText(userInfo.getEmail());
        explainText.setText(userInfo.getPersonal());
        // Only "M" shows as male; any other stored value, including an empty one, shows as female.
        genderText.setText("M".equals(userInfo.getGender()) ? "男" : "女");
        hobbyText.setText(userInfo.getInterest());
        nicknameText.setText(userInfo.getRemark_name());
        signatureText.setText(userInfo.getPersonal_signature());
    }

    /**
     * Only edit mode calls this, so the rows do nothing in view mode.
     */
    private void setClickListeners(){

        avatarLayout.setOnClickListener(this);
        nicknameLayout.setOnClickListener(this);
        genderLayout.setOnClickListener(this);
        constellationLayout.setOnClickListener(this);
        hobbyLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        signatureLayout.setOnClickListener(this);
        explainLayout.setOnClickListener(this);
    }

    /**
     * Builds a fresh bean from what the views show, the inverse of fillViews: the gender text 男
     * becomes "M" and anything else becomes "F".
     */
    private Guang_SNS_UserInfoBean collectUserInfo() {

        Guang_SNS_UserInfoBean bean = new Guang_SNS_UserInfoBean();
        bean.setAvatar_path(avatarPath);
        bean.setRemark_name(nicknameText.getText().toString());
        bean.setGender("男".equals(genderText.getText().toString()) ? "M" : "F");
        bean.setConstellation(constellationText.getText().toString());
        bean.setInterest(hobbyText.getText().toString());
        bean.setBirthday(birthdayText.getText().toString());
        bean.setEmail(emailText.getText().toString());
        bean.setPersonal_signature(signatureText.getText().toString());
        bean.setPersonal(explainText.getText().toString());

        return bean;
    }

    /**
     * Returns true when any of the nine fields differs under equals, so each field of userInfo
     * must be non-null. Gender makes a round trip through M/F, so a stored gender other than "M"
     * or "F" already counts as a change: an empty one shows 女 and is collected as "F".
     */
    private boolean hasChanges(Guang_SNS_UserInfoBean bean) {

        return (!userInfo.getAvatar_path().equals(bean.getAvatar_path())
                || !userInfo.getRemark_name().equals(bean.getRemark_name())
                || !userInfo.getGender().equals(bean.getGender())
                || !userInfo.getConstellation().equals(bean.getConstellation())
                || !userInfo.getInterest().equals(bean.getInterest())
                || !userInfo.getBirthday().equals(bean.getBirthday())
                || !userInfo.getEmail().equals(bean.getEmail())
                || !userInfo.getPersonal_signature().equals(bean.getPersonal_signature())
                || !userInfo.getPersonal().equals(bean.getPersonal())
        );
    }

}
