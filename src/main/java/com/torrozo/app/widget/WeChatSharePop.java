/*
 * Shows a bottom sheet that shares a web page to WeChat, either to a chat or to Moments. The
 * constructor keeps a JSON string; onCreate parses it into image URL, link, title and description
 * and wires the three buttons. Choosing a target dismisses the sheet and calls share, which builds
 * the message, loads the image with Glide and sends the request from the load callback, so the
 * fields parsed in onCreate are what each share uses.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.core.BottomPopupView;
import com.torrozo.app.R;
import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;
import com.torrozo.app.utils.WXPayUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatSharePop extends BottomPopupView {

    private final Context context;
    /**
     * Raw share payload; when null or empty no parsing happens and all four share fields stay
     * null.
     */
    private final String json;

    public WeChatSharePop(@NonNull Context context, String json) {
        super(context);
        this.context = context;
        this.json=json;
    }

    /**
     * Bound in onCreate; null until then.
     */
    private TextView tv_cancel;
    private LinearLayout ll_wechat, ll_moments;
    /**
     * Share fields, filled only by onCreate from json.
     */
    private String imgUrl;
    private String link;
    private String title;
    private String desc;

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_wechat_share;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tv_cancel = findViewById(R.id.tv_cancel);
        ll_wechat = findViewById(R.id.ll_wechat);
        ll_moments = findViewById(R.id.ll_moments);
        try {
            if (!TextUtils.isEmpty(json)){
                JSONObject object = new JSONObject(json);
                // getString throws JSONException for a missing key, so fields after the first
                // missing one stay unset while earlier ones keep their values.
                imgUrl = object.getString("imgUrl");
                if (!TextUtils.isEmpty(imgUrl)){
                    // replaceAll takes a regex, so this literal matches one backslash and every
                    // backslash is removed; for example a\/b.png becomes a/b.png.
                    imgUrl =imgUrl.replaceAll("\\\\","");
                }

                link = object.getString("link");
                title = object.getString("title");
                desc = object.getString("desc");
            }
        } catch (JSONException e) {
            // A parse failure is only logged; the popup still shows and its buttons still work
            // with whatever fields were set.
            e.printStackTrace();
        }
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ll_wechat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed first, then the share goes to the one-to-one chat scene.
                dismiss();
                WeChatSharePop.this.share(SendMessageToWX.Req.WXSceneSession);
            }
        });
        ll_moments.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Same flow as the chat button, but with the Moments timeline scene.
                WeChatSharePop.this.share(SendMessageToWX.Req.WXSceneTimeline);
            }
        });
    }

    /**
     * Builds a webpage message from link, title and desc, then loads imgUrl as a bitmap; scene,
     * captured by the callback, chooses chat or Moments when the request is finally sent.
     */
    private void share(int scene) {
        SessionAccessor accessor = SessionState.accessor;
        // A new API object is created for each share, using the app id returned by
        // SessionAccessor.
        IWXAPI api = WXAPIFactory.createWXAPI(context, SessionAccessor.getWechatAppId(), false);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // The request is sent only from onResourceReady, so it goes out only after Glide delivers
        // a bitmap for imgUrl.
        Glide.with(this).asBitmap().load(imgUrl).placeholder(R.drawable.icon_invite_share).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Scales to exactly 150 by 150 pixels with filtering, ignoring aspect ratio; for
                // example a 600 by 300 image is stretched into a square.
                Bitmap thumb = Bitmap.createScaledBitmap(resource, 150, 150, true);
                msg.thumbData = WXPayUtil.bmpToByteArray(thumb, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Tag is "webpage" followed by the current milliseconds, such as webpage123456,
                // giving each request its own transaction id.
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = scene;
                api.sendReq(req);
            }
        });


    }

    /**
     * Returns the current epoch milliseconds as text, prefixed with type when type is not null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
