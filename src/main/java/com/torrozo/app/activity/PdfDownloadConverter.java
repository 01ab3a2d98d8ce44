/*
 * Downloads a response body into a file and then shows a PDF in the web-view activity.
 * convertResponse works out the target directory and file name, streams the body to disk in 2 KB
 * chunks, posts rate-limited progress updates to the main handler and returns the written File.
 * onSuccess then hides the progress indicator and loads activity.pdfFile, rather than the returned
 * file, into the binding's PDFView.
 */
package com.torrozo.app.activity;

import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.torrozo.app.databinding.ActivityWebViewBinding;
import com.torrozo.app.utils.UiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import callback.AbsCallback;
import download.FileDownloader;
import config.MainHandlerHolder;

public final class PdfDownloadConverter extends AbsCallback {

    public final WebViewActivity activity;
    public final FileDownloader request;

    /**
     * The url argument goes into the downloader's url field, which convertResponse treats as the
     * target directory; filePath is the file name inside it.
     */
    public PdfDownloadConverter(String filePath, WebViewActivity activity, String url) {
        this.activity = activity;
        FileDownloader fileDownloader = new FileDownloader();
        fileDownloader.url = url;
        fileDownloader.filePath = filePath;
        this.request = fileDownloader;
    }

    @Override // callback.AbsCallback
    public final Object convertResponse(okhttp3.Response response) throws IOException {
        String name;
        FileDownloader request = this.request;
        okhttp3.ResponseBody body = response.body();
        // An empty directory falls back to external storage plus the downloader's default download
        // folder.
        if (TextUtils.isEmpty(request.url)) {
            request.url = Environment.getExternalStorageDirectory() + FileDownloader.DOWNLOAD_DIR;
        }
        // With no preset file name, one is taken from Content-Disposition. For example,
        // attachment; filename="a/b.pdf"; size=3 yields "a/b.pdf" after the cut at ';' and the
        // quote removal, then b.pdf after keeping the last segment.
        if (TextUtils.isEmpty(request.filePath)) {
            String requestUrl = response.request().url().toString();
            String contentDisposition = response.header("Content-Disposition");
            if (contentDisposition != null) {
                int filenameIndex = contentDisposition.indexOf("filename=");
                if (filenameIndex != -1) {
                    name = contentDisposition.substring(filenameIndex + 9);
                    // any further parameters after the file name are dropped
                    int paramEnd = name.indexOf(';');
                    if (paramEnd != -1) {
                        name = name.substring(0, paramEnd);
                    }
                    name = name.replaceAll("\"", "").trim();
                    // keep only the last path segment of the suggested file name
                    name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
                    // A bare . or .. would name the directory itself or its parent, so it is
                    // discarded and the URL fallback applies.
                    if (name.equals(".") || name.equals("..")) {
                        name = null;
                    }
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            if (TextUtils.isEmpty(name)) {
                // fall back to the last path segment of the request URL, without its query
                int lastQuestion = requestUrl.lastIndexOf(63);
                // 63 is '?' and 47 is '/'. A URL ending in /files/report.pdf?x=1 yields
                // report.pdf, and a '?' at index 0 or 1 counts as absent.
                if (lastQuestion > 1) {
                    name = requestUrl.substring(requestUrl.lastIndexOf(47) + 1, lastQuestion);
                } else {
                    name = requestUrl.substring(requestUrl.lastIndexOf(47) + 1);
                }
            }
            // If both sources give nothing, as with a URL ending in '/', the name becomes
            // nofilename.
            if (TextUtils.isEmpty(name)) {
                name = "nofilename";
            }
            // The chosen name is written back into the downloader, so the progress updates posted
            // below carry it.
            request.filePath = name;
        }
        File file = new File(request.url);
        // If mkdirs fails, opening the FileOutputStream below throws FileNotFoundException.
        if (!file.exists()) {
            file.mkdirs();
        }
        File outputFile = new File(file, request.filePath);
        if (outputFile.exists()) {
            outputFile.delete();
        }
        byte[] buffer = new byte[2048];
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = body.byteStream();
            // OkHttp reports -1 for an unknown length; then the completion check never matches and
            // progress is posted only by the 100 ms rule.
            long contentLength = body.contentLength();
            fileOutputStream = new FileOutputStream(outputFile);
            long totalSize = 0;
            // currentTime starts at 0, so the elapsed time for the first chunk is the whole epoch
            // time and the first chunk always posts progress.
            long currentTime = 0;
            long lastTotalSize = 0;
            while (true) {
                int len = inputStream.read(buffer);
                if (len == -1) {
                    break;
                }
                totalSize += (long) len;
                fileOutputStream.write(buffer, 0, len);
                long time = System.currentTimeMillis() - currentTime;
                // report progress at most every 100 ms, and once the download is complete
                if (time >= 100 || totalSize == contentLength) {
                    // Elapsed time is counted in whole seconds and raised to 1 below a second. For
                    // 120 ms and 4096 new bytes, speed is 4096 / 1 = 4096 bytes per second.
                    long timeSec = time / 1000;
                    if (timeSec == 0) {
                        timeSec += 1;
                    }
                    long speed = (totalSize - lastTotalSize) / timeSec;
                    ((Handler) MainHandlerHolder.instance.mainHandler).post(new com.blankj.utilcode.util.DownloadProgressRunnable(request, totalSize, contentLength, speed));
                    // The timer and byte mark reset after each post, so the next speed covers only
                    // the bytes since this update.
                    currentTime = System.currentTimeMillis();
                    lastTotalSize = totalSize;
                }
            }
            fileOutputStream.flush();
        } catch (Throwable error) {
            // On any failure both streams are closed quietly and the original error is rethrown,
            // and the partly written file stays on disk.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            throw error;
        }
        // On success the streams are closed, the response is released and the File is returned as
        // the converted result.
        try {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
            fileOutputStream.close();
        } catch (IOException ignored) {
        }
        response.close();
        return outputFile;
    }

    @Override // callback.AbsCallback
    public final void onSuccess(Object result, okhttp3.Response response) {
        int defaultType = WebViewActivity.DEFAULT_TYPE;
        // The progress indicator hides before the PDF view is configured.
        UiUtils.cancel();
        WebViewActivity activity = this.activity;
        PDFView pdfView = ((ActivityWebViewBinding) activity.getBinding()).b;
        File pdfFile = activity.pdfFile;
        PDFView.Configurator config = pdfView.fromFile(pdfFile);
        // Annotations are rendered, a default scroll handle is attached and a page spacing of 10
        // is set before load() starts rendering.
        config.enableAnnotationRendering(true);
        config.scrollHandle(new DefaultScrollHandle(activity));
        config.spacing(10);
        config.load();
    }
}
