/*
 * Lets a download task report its start, size, progress, file name and outcome to its host, and
 * poll whether it should stop.
 */
package com.sellatec.guang.activity.update;

public interface UpdateCallback {
    /**
     * 开始下载
     */
    public void onDownloadStart();

    /**
     * 下载进度更新
     */
    public void onProgress(int progress);

    public void setApkFileName(String filename);


    /**
     * 下载完成
     */
    public void onFinished(boolean isDone, String filePath);

    public void onContentLength(int contentLength);

    public boolean isCancelled();
}
