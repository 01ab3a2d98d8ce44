// Stand-in for the app-update library's download listener, under the name the app imports (library not served by the registry).
package app.download;

import java.io.File;

public interface DownloadCallback {

    void start();

    void updateProgress(int totalBytes, int readBytes);

    void onDownloaded(File apk);

    void cancel();

    void onError(Throwable e);
}
