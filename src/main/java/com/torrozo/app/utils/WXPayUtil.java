/*
 * Helpers around the WeChat open SDK: converting a Bitmap to PNG bytes, and checking whether the
 * WeChat client is installed. The check shows a toast when no app id is configured or when the
 * client is missing.
 */
package com.torrozo.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.hjq.toast.Toaster;
import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WXPayUtil {


    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {

        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 is ignored, and large images give large
        // byte arrays.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // After recycling, the caller must not use bmp again.
            bmp.recycle();
        }

        final byte[] buffer = output.toByteArray();
        try {
            output.close();
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
        return buffer;

    }

    /**
     * 判断是否安装wx
     */
    public static boolean isWxAppInstalled(Context ctx) {
        SessionAccessor session = SessionState.sessionHolder;
        String mAppType = SessionAccessor.getWechatAppId();
        // A null or empty id returns false with a toast before any SDK object is created.
        if (TextUtils.isEmpty(mAppType)) {
            Toaster.show("appId为空");
            return false;
        }
        IWXAPI wxAPI = WXAPIFactory.createWXAPI(ctx, mAppType);
        // Registers the app id with the SDK as a side effect of the check.
        wxAPI.registerApp(mAppType);
        final boolean installed = wxAPI.isWXAppInstalled();
        if (!installed) {
            Toaster.show("微信未安装");
        }

        return installed;
    }

}
