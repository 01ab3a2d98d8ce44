// Stand-in for the app-update library's DownloadManager factory (obfuscated name c_2; library not served by the registry).
package com.azhon.appupdate.manager;

public final class c_2 {

    private c_2() {
    }

    /** Builds the manager for the configuration and keeps it as the current one. */
    public static DownloadManager a(b configuration) {
        return DownloadManager.create(configuration);
    }
}
