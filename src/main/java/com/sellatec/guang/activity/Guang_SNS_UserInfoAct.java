/*
 * Shows a user's profile (avatar, nickname, gender, constellation, hobby, birthday, email,
 * signature and explanation) and, when started with isEdit true, lets the user change it. Text
 * fields are edited on a separate screen started through AppUtils.openUserInfoEdit, whose result
 * comes back in onActivityResult. Gender, constellation and birthday come from dialogs that are
 * built on first use and report back through onClick. A new avatar arrives through onCroppedBitmap
 * and is uploaded at once. The views hold the working copy and userInfo holds the baseline: on
 * save or leave, buildBeanFromViews snapshots the views, isModified compares them with userInfo,
 * and only a difference triggers updateProfile.
 */
package com.sellatec.guang.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.AlertDialogUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.meg7.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_SNS_UserInfoBean;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.util.Calendar;

/**
 * Every profile row, header button and dialog button in this screen reports to the single onClick
 * below, which dispatches on the view id.
 */
public class Guang_SNS_UserInfoAct extends Guang_Base_FrameAct {
    private TextView nicknameText;
    private TextView genderText;
    private TextView constellationText;
    private TextView hobbyText;
    private TextView birthdayText;
    private TextView emailText;
    private TextView signatureText;
    private TextView explainText;
    /**
     * The three dialogs are null until first shown, then kept and reused, so their contents and
     * listeners are set up only once.
     */
    private Dialog genderDialog;
    private Dialog birthdayDialog;
    private Dialog constellationDialog;
    /**
     * Set only when the birthday dialog is first built; the OK branch of onClick reads it, so that
     * branch presumes the dialog exists.
     */
    private DatePicker datePicker;
    private ImageButton closeButton;
    /**
     * Built in initRequest with apiCallback; used only by the save branch of onClick to send the
     * edited profile.
     */
    com.sellatec.guang.api.ApiClient presenter;
    /**
     * Holds the compressed copy of the last cropped avatar, which is handed to the upload task.
     */
    File avatarFile;
    private RelativeLayout avatarLayout;
    private RelativeLayout nicknameLayout;
    private RelativeLayout genderLayout;
    private RelativeLayout constellationLayout;
    private RelativeLayout emailLayout;
    private RelativeLayout hobbyLayout;
    private RelativeLayout birthdayLayout;
    private RelativeLayout signatureLayout;
    private RelativeLayout explainLayout;
    private CircleImageView avatarView;
    private TextView saveButton;

    /**
     * Baseline for change detection. It is replaced in onCreate by the locally stored profile or
     * the bean passed in the intent, and stays this empty bean only when edit mode finds no stored
     * profile.
     */
    Guang_SNS_UserInfoBean userInfo = new Guang_SNS_UserInfoBean();
    /**
     * Avatar value that buildBeanFromViews reports. showUserInfo seeds it from userInfo, so an
     * untouched avatar compares equal in isModified.
     */
    String avatarPath = "";

    /**
     * Field initialisers run before onCreate, so apiCallback already exists when initRequest hands
     * it to the ApiClient.
     */
    private com.sellatec.guang.api.ApiCallback apiCallback = new UserInfoSaveCallback(this, this);
    private com.sellatec.guang.upload.UploadCallback uploadCallback = new AvatarUploadCallback(this);

    /**
     * Compares the nine fields one by one and returns true as soon as any differs. equals is
     * called on userInfo's values, so each of its nine getters must return non-null. Example:
     * userInfo gender "M" while genderText shows "女" gives a bean gender of "F", so the result is
     * true.
     */
    private boolean isModified(Guang_SNS_UserInfoBean bean) {
        boolean result = !this.userInfo.getAvatar_path().equals(bean.getAvatar_path())
                || !this.userInfo.getRemark_name().equals(bean.getRemark_name())
                || !this.userInfo.getGender().equals(bean.getGender()) ||
                !this.userInfo.getConstellation().equals(bean.getConstellation()) ||
                !this.userInfo.getInterest().equals(bean.getInterest())
                || !this.userInfo.getBirthday().equals(bean.getBirthday()) ||
                !this.userInfo.getEmail().equals(bean.getEmail()) ||
                !this.userInfo.getPersonal_signature().equals(bean.getPersonal_signature()) ||
                !this.userInfo.getPersonal().equals(bean.getPersonal());

        return result;
    }

    /**
     * 创建接口请求对象
     */
    private void initRequest() {
        // Later calls on presenter report their outcome through apiCallback to
        // UserInfoSaveCallback, which holds this activity.
        this.presenter = new com.sellatec.guang.api.ApiClient(this, this.apiCallback);
    }

    /**
     * 初始化View
     */
    private void initView() {

        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.guang_aboutme_act);

        avatarLayout = (RelativeLayout) findViewById(R.id.guang_aboutme_rl_avatar);
        nicknameLayout = (RelativeLayout) findViewById(R.id.guang_aboutme_rl_nickname);
        genderLayout = (RelativeLayout) findViewById(R.id.guang_aboutme_rl_gender);
        constellationLayout = (RelativeLayout) findViewById(R.id.guang_aboutme_rl_constellation);
        hobbyLayout = (RelativeLayout) findViewById(R.id.guang_aboutme_rl_hobby);
        birthdayLayout = (RelativeLayout) findViewById(R.id.guang_aboutme_rl_birthday);
        emailLayout = (RelativeLayout) findViewById(R.id.guang_aboutme_rl_email);
        signatureLayout = (RelativeLayout) findViewById(R.id.guang_aboutme_rl_signature);
        explainLayout = (RelativeLayout) findViewById(R.id.guang_aboutme_rl_explain);

        avatarView = (CircleImageView) findViewById(R.id.guang_aboutme_iv_avatar);
        birthdayText = (TextView) findViewById(R.id.guang_aboutme_tv_birthday_detail);
        constellationText = (TextView) findViewById(R.id.guang_aboutme_tv_constellation_detail);
        emailText = (TextView) findViewById(R.id.guang_aboutme_tv_email_detail);
        explainText = (TextView) findViewById(R.id.guang_aboutme_tv_explain_detail);
        genderText = (TextView) findViewById(R.id.guang_aboutme_tv_gender_detail);
        hobbyText = (TextView) findViewById(R.id.guang_aboutme_tv_hobby_detail);
        nicknameText = (TextView) findViewById(R.id.guang_aboutme_tv_nickname_detail);
        signatureText = (TextView) findViewById(R.id.guang_aboutme_tv_signature_detail);
    }

    /**
     * 显示用户信息
     */
    private void showUserInfo() {

        // Caches the baseline avatar so that buildBeanFromViews echoes it unless the avatar is
        // replaced.
        avatarPath = userInfo.getAvatar_path();
        ImageLoader.getInstance().displayImage(avatarPath, avatarView,
                displayOptions);
        birthdayText.setText(userInfo.getBirthday());
        constellationText.setText(userInfo.getConstellation());
        emailText.setText(userInfo.getEmail());
        explainText.setText(userInfo.getPersonal());
        // Only the code "M" shows 男. Any other value, null included, shows 女, and
        // buildBeanFromViews maps it back to "F".
        genderText.setText("M".equals(userInfo.getGender()) ? "男" : "女");
        hobbyText.setText(userInfo.getInterest());
        nicknameText.setText(userInfo.getRemark_name());
        signatureText.setText(userInfo.getPersonal_signature());
    }

    /**
     * 设置点击监听器
     */
    private void setClickListeners() {

        // Called only in edit mode, so in read-only mode the rows do not respond to taps.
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
     * 把View中填写的内容填充到javabean中
     */
    final Guang_SNS_UserInfoBean buildBeanFromViews() {

        Guang_SNS_UserInfoBean bean = new Guang_SNS_UserInfoBean();
        bean.setAvatar_path(avatarPath);
        bean.setRemark_name(nicknameText.getText().toString());
        bean.setGender(genderText.getText().toString().equals("男") ? "M" : "F");
        bean.setConstellation(constellationText.getText().toString());
        bean.setInterest(hobbyText.getText().toString());
        bean.setBirthday(birthdayText.getText().toString());
        bean.setEmail(emailText.getText().toString());
        bean.setPersonal_signature(signatureText.getText().toString());
        bean.setPersonal(explainText.getText().toString());
        return bean;

    }

    /**
     * 个人信息变更提示
     */
    private boolean confirmSaveIfChanged() {

        boolean result;
        Guang_SNS_UserInfoBean bean = buildBeanFromViews();
        if (isModified(bean)) {
            AlertDialogUtils.displayAlert4Choice(Guang_SNS_UserInfoAct.this, "提示",
                    "是否要提交已修改的信息", "是",
                    new UserInfoSaveDialogListener(this), "否",
                    new CloseActivityDialogListener(this));
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * 切除图像后的回调事件
     */
    @Override
    protected void onCroppedBitmap(Bitmap croppedBitmap) {
        // The cropped image is shown at once; the compressed copy saved under "temp" is what gets
        // uploaded with generateImageFileName().
        avatarView.setImageBitmap(croppedBitmap);
        // The cropped image is compressed and saved before upload; the file is kept in avatarFile.
        avatarFile = com.sellatec.guang.util.ImageFileSaver.saveCompressedBitmap(croppedBitmap,
                "temp", Guang_SNS_UserInfoAct.this);
        // Uploads in the background under the name from generateImageFileName; the result is
        // delivered to uploadCallback.
        new com.sellatec.guang.upload.UploadTask2(this, uploadCallback).execute(avatarFile,
                generateImageFileName());
    }

    /**
     * The listener argument is used only on the first call, when the dialog is built; later calls
     * just show the existing dialog with its original listener.
     */
    protected void showGenderDialog(View.OnClickListener listener) {

        if (null == genderDialog) {
            genderDialog = new Dialog(this, R.style.call_dialog);
            genderDialog.setCanceledOnTouchOutside(true);
            Window window = genderDialog.getWindow();
            // Full-width window sized to its content, at offset 0,0; where it sits on screen
            // depends on the call_dialog style.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.x = 0;
            lp.y = 0;
            window.setAttributes(lp);

            genderDialog.setContentView(R.layout.guang_dialog_gender);
            genderDialog.findViewById(R.id.guang_dialog_gender_btn_f).setOnClickListener(
                    listener);
            genderDialog.findViewById(R.id.guang_dialog_gender_btn_m).setOnClickListener(
                    listener);
            genderDialog.findViewById(R.id.guang_dialog_gender_btn_cancel)
                    .setOnClickListener(listener);
            // The dialog's root layout also gets the listener, so tapping its background dismisses
            // the dialog through onClick.
            genderDialog.findViewById(R.id.guang_dialog_gender_layout)
                    .setOnClickListener(listener);
        }
        genderDialog.show();
    }

    protected void showBirthdayDialog(View.OnClickListener listener) {

        if (null == birthdayDialog) {
            birthdayDialog = new Dialog(this, R.style.call_dialog);
            birthdayDialog.setCanceledOnTouchOutside(true);
            Window window = birthdayDialog.getWindow();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.x = 0;
            lp.y = 0;
            window.setAttributes(lp);

            birthdayDialog.setContentView(R.layout.guang_dialog_birthday);
            datePicker = (DatePicker) birthdayDialog.findViewById(R.id.guang_dialog_date_picker);

            // The picker starts at today's date only when the dialog is first built; later
            // openings keep whatever date was last picked.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Calendar.MONTH is zero-based, like DatePicker's month; the OK branch of onClick adds
            // 1 when formatting.
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), null);

            birthdayDialog.findViewById(R.id.guang_dialog_date_btn_cancel)
                    .setOnClickListener(listener);
            birthdayDialog.findViewById(R.id.guang_dialog_date_btn_ok).setOnClickListener(
                    listener);
            birthdayDialog.findViewById(R.id.guang_dialog_date_layout).setOnClickListener(
                    listener);
        }
        birthdayDialog.show();
    }

    protected void showConstellationDialog(View.OnClickListener listener) {
        if (null == constellationDialog) {
            constellationDialog = new Dialog(this, R.style.call_dialog);
            constellationDialog.setCanceledOnTouchOutside(true);
            Window window = constellationDialog.getWindow();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.x = 0;
            lp.y = 0;
            window.setAttributes(lp);

            constellationDialog.setContentView(R.layout.guang_dialog_constellation);
            constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_aquarius)
                    .setOnClickListener(listener);
            constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_aries)
                    .setOnClickListener(listener);
            constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_cancel)
                    .setOnClickListener(listener);
            constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_cancer)
                    .setOnClickListener(listener);
            constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_capricorn)
                    .setOnClickListener(listener);
            constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_gemini)
                    .setOnClickListener(listener);
            constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_leo)
                    .setOnClickListener(listener);
            constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_libra)
                    .setOnClickListener(listener);
            constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_pisces)
                    .setOnClickListener(listener);
            constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_sagittarius)
                    .setOnClickListener(listener);
            constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_scorpio)
                    .setOnClickListener(listener);
            constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_taurus)
                    .setOnClickListener(listener);
            constellationDialog.findViewById(R.id.guang_dialog_constellation_btn_virgo)
                    .setOnClickListener(listener);
            constellationDialog.findViewById(R.id.guang_dialog_constellation_layout)
                    .setOnClickListener(listener);

        }
        constellationDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result code 9 with extras "id" and "content" is what the edit screen returns on save.
        // Ids 1 to 5 are the same ones that onClick passes to openUserInfoEdit, and any other id
        // is ignored. All other results, such as camera, gallery or crop results, go to the base
        // class.
        if (requestCode == 2 && resultCode == 9) {

            int id = data.getIntExtra("id", 0);
            switch (id) {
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

        } else {

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {

        // saveButton and closeButton are set only in edit mode, which is also the only mode that
        // registers the row listeners leading into this method.
        if (view.getId() == avatarLayout.getId()) {

            // Opens the base class's photo-source dialog, whose layout, cancel, camera and photo
            // buttons come back to the branches below.
            showDynamicPublishDialog(this);

        } else if (view.getId() == nicknameLayout.getId()) {

            // Each text row passes a type id (1 nickname, 2 hobby, 3 email, 4 signature, 5
            // explanation) and its current text; the same ids pick the editor's hint and the field
            // updated in onActivityResult.
            com.sellatec.guang.util.AppUtils.openUserInfoEdit(this, 1, nicknameText.getText().toString());

        } else if (view.getId() == genderLayout.getId()) {

            showGenderDialog(this);

        } else if (view.getId() == constellationLayout.getId()) {

            showConstellationDialog(this);

        } else if (view.getId() == hobbyLayout.getId()) {

            com.sellatec.guang.util.AppUtils.openUserInfoEdit(this, 2, hobbyText.getText().toString());

        } else if (view.getId() == birthdayLayout.getId()) {

            showBirthdayDialog(this);

        } else if (view.getId() == emailLayout.getId()) {

            com.sellatec.guang.util.AppUtils.openUserInfoEdit(this, 3, emailText.getText().toString());

        } else if (view.getId() == signatureLayout.getId()) {

            com.sellatec.guang.util.AppUtils.openUserInfoEdit(this, 4, signatureText.getText().toString());

        } else if (view.getId() == explainLayout.getId()) {

            com.sellatec.guang.util.AppUtils.openUserInfoEdit(this, 5, explainText.getText().toString());

        } else if (view.getId() == R.id.guang_dialog_dynamic_publish_layout) {

            // Tapping the dialog background dismisses it, the same as cancel.
            dynamicPublishDialog.dismiss();

        } else if (view.getId() == R.id.guang_dialog_dynamic_publish_btn_cancel) {

            dynamicPublishDialog.dismiss();

        } else if (view.getId() == R.id.guang_dialog_dynamic_publish_btn_camera) {

            dynamicPublishDialog.dismiss();
            // The dialog is dismissed before the base class starts the camera or gallery flow; the
            // cropped picture later arrives in onCroppedBitmap.
            captureImage();

        } else if (view.getId() == R.id.guang_dialog_dynamic_publish_btn_photo) {

            dynamicPublishDialog.dismiss();
            pickImageFromGallery();

        } else if (view.getId() == R.id.guang_dialog_gender_btn_f) {

            // Only the label changes here; it is converted to "F" or "M" when the bean is built.
            genderText.setText("女");
            genderDialog.dismiss();

        } else if (view.getId() == R.id.guang_dialog_gender_btn_m) {

            genderText.setText("男");
            genderDialog.dismiss();

        } else if (view.getId() == R.id.guang_dialog_gender_btn_cancel) {

            genderDialog.dismiss();

        } else if (view.getId() == R.id.guang_dialog_constellation_btn_aquarius) {

            // Constellations are stored as their displayed text, and isModified compares them
            // verbatim with userInfo, so these strings must match the stored spelling for an
            // unchanged pick to count as unchanged.
            constellationDialog.dismiss();
            constellationText.setText("水瓶座");

        } else if (view.getId() == R.id.guang_dialog_constellation_btn_aries) {

            constellationDialog.dismiss();
            constellationText.setText("白羊座");

        } else if (view.getId() == R.id.guang_dialog_constellation_btn_cancel) {

            constellationDialog.dismiss();

        } else if (view.getId() == R.id.guang_dialog_constellation_btn_cancer) {

            constellationDialog.dismiss();
            constellationText.setText("钜蟹座");

        } else if (view.getId() == R.id.guang_dialog_constellation_btn_capricorn) {

            constellationDialog.dismiss();
            constellationText.setText("摩羯座");

        } else if (view.getId() == R.id.guang_dialog_constellation_btn_gemini) {

            constellationDialog.dismiss();
            constellationText.setText("双子座");

        } else if (view.getId() == R.id.guang_dialog_constellation_btn_leo) {

            constellationDialog.dismiss();
            constellationText.setText("狮子座");

        } else if (view.getId() == R.id.guang_dialog_constellation_btn_libra) {

            constellationDialog.dismiss();
            constellationText.setText("天平座");

        } else if (view.getId() == R.id.guang_dialog_constellation_btn_pisces) {

            constellationDialog.dismiss();
            constellationText.setText("双鱼座");

        } else if (view.getId() == R.id.guang_dialog_constellation_btn_sagittarius) {

            constellationDialog.dismiss();
            constellationText.setText("射手座");

        } else if (view.getId() == R.id.guang_dialog_constellation_btn_scorpio) {

            constellationDialog.dismiss();
            constellationText.setText("天蝎座");

        } else if (view.getId() == R.id.guang_dialog_constellation_btn_taurus) {

            constellationDialog.dismiss();
            constellationText.setText("金牛座");

        } else if (view.getId() == R.id.guang_dialog_constellation_btn_virgo) {

            constellationDialog.dismiss();
            constellationText.setText("处女座");

        } else if (view.getId() == R.id.guang_dialog_date_btn_cancel) {

            birthdayDialog.dismiss();

        } else if (view.getId() == R.id.guang_dialog_date_btn_ok) {

            // getMonth is zero-based, hence the +1. Example: 1990, month index 0 and day 5 format
            // to "1990-01-05".
            StringBuffer buffer = new StringBuffer()
                    .append(String.format("%d-%02d-%02d", datePicker.getYear(),
                            datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
            birthdayText.setText(buffer.toString());
            birthdayDialog.dismiss();

        } else if (view.getId() == saveButton.getId()) {

            // Nothing is sent unless at least one of the nine fields differs from the baseline.
            Guang_SNS_UserInfoBean bean = buildBeanFromViews();
            if (isModified(bean)) {
                // The arguments follow updateProfile's own parameter order (nickname, gender,
                // birthday, signature, interest, explanation, constellation, avatar, email), not
                // the bean's field order.
                presenter.updateProfile(bean.getRemark_name(), bean.getGender(),
                        bean.getBirthday(), bean.getPersonal_signature(), bean.getInterest(),
                        bean.getPersonal(), bean.getConstellation(),
                        bean.getAvatar_path(), bean.getEmail());
            } else {
                ToastUtils.displayTextShort(Guang_SNS_UserInfoAct.this, "没有做任何修改");
            }

        } else if (view.getId() == closeButton.getId()) {

            // The screen closes directly only when nothing changed; otherwise the confirm dialog's
            // listeners decide.
            if (!confirmSaveIfChanged()) {
                finish();
            }

        } else if (view.getId() == R.id.guang_dialog_constellation_layout) {

            // These three background taps dismiss their dialog without changing any value.
            constellationDialog.dismiss();

        } else if (view.getId() == R.id.guang_dialog_date_layout) {

            birthdayDialog.dismiss();

        } else if (view.getId() == R.id.guang_dialog_gender_layout) {

            genderDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The header is configured before initView sets the layout.
        setHeaderTitle(getResources().getString(R.string.guang_aboutme_title));

        initRequest();

        initView();
        Intent intent = getIntent();
        // A missing extra means read-only mode.
        boolean isEdit = intent.getBooleanExtra("isEdit", false);// true：可以修改，false：不可修改

        if (isEdit) {
            saveButton = setRightTextButton("保存", Guang_SNS_UserInfoAct.this);
            closeButton = setLeftButtonListener(Guang_SNS_UserInfoAct.this);
            setClickListeners();

            // 读取本地保存的用户信息
            String temp = com.sellatec.guang.util.AppUtils.getUserInfo(this);
            // An empty stored string leaves userInfo as the default empty bean.
            if (com.sellatec.guang.util.StringUtils2.isNotEmpty(temp)) {
                this.userInfo = com.sellatec.guang.api.BeanParser.parseUserInfo(temp);
            }
        } else {
            hideRightButton();
            // Read-only mode takes the profile from the intent, so the caller must supply "bean";
            // otherwise userInfo becomes null and showUserInfo fails.
            this.userInfo = (Guang_SNS_UserInfoBean) getIntent().getSerializableExtra("bean");

        }

        // Runs after userInfo is settled, so the views and avatarPath start from the baseline.
        showUserInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the edit mode (the one with a save button) offers to save on back.
        if (keyCode == KeyEvent.KEYCODE_BACK && saveButton != null) {
            // When the confirm dialog is shown, super is skipped and false is returned, so back
            // does not close the screen while the dialog waits for an answer.
            boolean result = confirmSaveIfChanged();
            if (result) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the TalkingData analytics session; it is paired with the TCAgent.onResume call in
        // onResume.
        TCAgent.onPause(Guang_SNS_UserInfoAct.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(Guang_SNS_UserInfoAct.this);
    }
}
