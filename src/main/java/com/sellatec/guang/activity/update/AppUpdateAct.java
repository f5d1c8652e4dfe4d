/*
 * Shows an update prompt built from the launching intent's extras, downloads the APK through a
 * DownloadTask once the user agrees, and passes the finished file to the system installer. The
 * task reports back through the UpdateCallback methods here. Those methods store sizes and the
 * file name in fields and post numbered messages to UpdateHandler, which draws the dialogs and
 * progress. The listeners and the handler read and replace this activity's package-private fields
 * directly. Every exit path sets result 1 and finishes.
 */
package com.sellatec.guang.activity.update;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.sellatec.guang.R;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;

public class AppUpdateAct extends Activity implements UpdateCallback {
    private String className = this.getClass().getName();
    private Button cancelButton;
    Button updateButton;
    ProgressBar progressBar;
    TextView progressText;
    TextView fileSizeText;
    /**
     * Set by the back key, the cancel button or a space shortfall; the download task can poll it
     * through isCancelled.
     */
    boolean cancelled = false;
    int totalSize = 0;
    int downloadedSize = 0;
    private int retryCount = 0;
    /**
     * Stays empty until setApkFileName is called; installApk appends it to getApkDir, so it must
     * be set before onFinished reports success.
     */
    private String apkFileName = "";
    private View.OnClickListener clickListener = new UpdateClickListener(this);
    Handler handler = new UpdateHandler(this);
    DownloadTask downloadTask = new DownloadTask(this);

    /**
     * 初始化控件
     */
    private void initViews() {
        setContentView(R.layout.app_update_act);

        String versionName = "";
        try {
            versionName = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(e.getMessage(), e.getCause());
        }
        TextView tvContent = (TextView) findViewById(R.id.app_update_tv_content);
        // The version line stays empty if the package lookup fails.
        tvContent.setText(getIntent().getStringExtra("content") + "\n当前版本：" + versionName);
        progressBar = (ProgressBar) findViewById(R.id.app_update_pb_progress);
        progressText = (TextView) findViewById(R.id.app_update_tv_progress);
        fileSizeText = (TextView) findViewById(R.id.app_update_tv_file_size);
        cancelButton = (Button) findViewById(R.id.app_update_btn_cancel);
        updateButton = (Button) findViewById(R.id.app_update_btn_update);

        // A value of "2" only relabels the cancel button; pressing it still sets result 1 and
        // finishes like a normal cancel.
        String isForced = getIntent().getStringExtra("update_type");
        if (isForced.equals("2")) {
            cancelButton.setText("退出");
        }

        cancelButton.setOnClickListener(clickListener);
        updateButton.setOnClickListener(clickListener);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        getApkDir();
    }

    /**
     * Read once when the class loads, so mounting or removing storage later does not change what
     * the click and retry listeners see.
     */
    static final boolean sdCardMounted = StorageUtils.isMounted();

    static String getApkDir() {
        return Environment.getExternalStorageDirectory().getPath() + "/SellaTec/APK/";
    }
    private void installApk() {
        File file = new File(getApkDir() + apkFileName);
        // If the file is missing, nothing happens and the screen stays open.
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            this.startActivity(intent);
            // 返回更新结果
            this.setResult(1);
            this.finish();
        }
    }

    @Override
    public void onDownloadStart() {
    }

    @Override
    public void onProgress(int progress) {
        downloadedSize = progress;
        handler.sendEmptyMessage(4);
    }

    @Override
    public void setApkFileName(String fileName) {
        apkFileName = fileName;
    }

    @Override
    public void onFinished(boolean isDone, String filePath) {
        if (isDone) {
            installApk();
        } else {
            handler.sendEmptyMessage(3);
        }
    }

    @Override
    public void onContentLength(int contentLength) {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long blockCount = stat.getBlockCount();

        // Free space is available blocks times block size. With 1000 blocks of 4096 bytes, a
        // 5,000,000-byte file exceeds 4,096,000, so the space alert is posted and the task is
        // cancelled.
        if (contentLength > stat.getAvailableBlocks() * blockSize) {
            handler.sendEmptyMessage(2);
            cancelled = true;
            downloadTask.cancel(true);
        } else {
            progressBar.setMax(contentLength);
            totalSize = contentLength;
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // Back cancels the download and closes with result 1 instead of only leaving the screen.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            cancelled = true;
            downloadTask.cancel(true);
            this.setResult(1);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded to TCAgent in matching pairs.
        TCAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }

}
