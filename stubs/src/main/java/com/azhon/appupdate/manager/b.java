// Stand-in for the app-update library's download configuration (obfuscated name b; library not served by the registry).
package com.azhon.appupdate.manager;

import android.app.Application;

import java.util.List;

import app.download.DownloadCallback;

public class b {
    /** Application the download runs in. */
    public Application a;
    /** Class name of the activity that asked for the update. */
    public String b;
    /** Download URL. */
    public String c;
    /** File name of the package. */
    public String d;
    /** Directory the package would be saved to. */
    public String e;
    /** Notification icon. */
    public int f;
    public String g;
    public String h;
    /** Expected MD5 of the package; empty when unknown. */
    public String i;
    /** Listeners told about the download. */
    public List<DownloadCallback> j;
    public boolean k;
    public boolean l;
    public boolean m;
    /** Notification id. */
    public int n;
    public int o;
    public int p;
    public int q;
    public int r;
}
