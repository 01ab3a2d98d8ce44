package com.torrozo.app;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import kotlin.text.StringsKt;

/**
 * Null or empty host names and null sessions are rejected. The platform default verifier runs only
 * after one of the name checks passes.
 */
public final class TrustedHostVerifier implements HostnameVerifier {
    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String str, SSLSession sSLSession) {
        MainClass mainClass = MainClass.instance;
        // Only known hosts are accepted, and their certificate must still match the host name
        return !TextUtils.isEmpty(str) && (StringsKt.contains(str, "app.example", false) || StringsKt.contains(str, "blob.core.chinacloudapi.cn", false))
                && sSLSession != null && HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
    }
}
