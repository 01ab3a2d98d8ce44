package com.blankj.utilcode.util;

import download.FileDownloader;
import logging.AppLogger;

/**
 * One download progress report, posted to the main thread while a file is written: the bytes so
 * far, the total (-1 when unknown) and the speed in bytes per second. Nothing in the app listens
 * for download progress, so the report goes to the log.
 */
public final class DownloadProgressRunnable implements Runnable {
    public final FileDownloader request;
    public final long currentSize;
    public final long totalSize;
    public final long speed;

    public DownloadProgressRunnable(FileDownloader request, long currentSize, long totalSize, long speed) {
        this.request = request;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.speed = speed;
    }

    @Override
    public void run() {
        AppLogger.d("download " + request.filePath + ": " + currentSize + "/" + totalSize + " bytes, " + speed + " B/s");
    }
}
