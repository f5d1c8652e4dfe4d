/*
 * Edits a single profile text field for the profile screen. It reads extras "id" (field type 1 to
 * 5) and "default" (current text), shows the text with a matching hint, and on save validates it,
 * returns id and content with result code 9, and closes.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.tendcloud.tenddata.TCAgent;

import java.io.UnsupportedEncodingException;

public class Guang_SNS_UserInfoEditAct extends Guang_Base_FrameAct {
    private EditText contentEdit;
    private String defaultContent;
    private int editType;
    private ImageButton saveButton;

    /**
     * 初始化View
     */
    private void initViews() {

        setContentView(R.layout.guang_sns_userinfoedit_act);
        contentEdit = (EditText) findViewById(R.id.guang_sns_userinfoedit_et_content);
        contentEdit.setText(defaultContent);
        // Places the cursor at the end of the text. "default" must be present, because a missing
        // extra leaves defaultContent null and length() would throw.
        contentEdit.setSelection(defaultContent.length());

        // A type outside 1 to 5, including the default 0, leaves the field without a hint.
        switch (editType) {
            case 1:
                contentEdit.setHint("请输入昵称");
                break;
            case 2:
                contentEdit.setHint("请输入兴趣、爱好");
                break;
            case 3:
                contentEdit.setHint("请输入E-Mail");
                break;
            case 4:
                contentEdit.setHint("请输入个人签名");
                break;
            case 5:
                contentEdit.setHint("请输入个人说明");
                break;
        }
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == saveButton.getId()) {

            String content = contentEdit.getText().toString();
            // 昵称长度控制在8个汉字或24个字母之内
            if (1 == editType) {
                try {
                    // The limit counts UTF-8 bytes. A Chinese character takes 3 bytes and an ASCII
                    // letter 1, so 8 characters (24 bytes) pass while 9 characters (27 bytes) are
                    // rejected.
                    if (contentEdit.getText().toString().getBytes("utf-8").length > 24) {
                        ToastUtils.displayTextShort(Guang_SNS_UserInfoEditAct.this, "请控制在8个汉字或24个字母之内");
                        return;
                    }
                } catch (UnsupportedEncodingException e) {
                    LogUtils.e(e.getMessage(), e.getCause());
                }
            }

            // Empty text is refused, so this screen cannot clear a field.
            if (com.sellatec.guang.util.StringUtils2.isEmpty(content)) {
                ToastUtils.displayTextShort(Guang_SNS_UserInfoEditAct.this, "输入的内容为空");
            } else {
                Intent intent = new Intent();
                intent.putExtra("id", editType);
                intent.putExtra("content", content);
                // Code 9 is the value the profile screen's onActivityResult checks for.
                setResult(9, intent);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHeaderTitle(getResources().getString(R.string.guang_aboutme_title));
        saveButton = setRightSaveButton(Guang_SNS_UserInfoEditAct.this);

        editType = getIntent().getIntExtra("id", 0);
        defaultContent = getIntent().getStringExtra("default");
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(Guang_SNS_UserInfoEditAct.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(Guang_SNS_UserInfoEditAct.this);
    }
}
