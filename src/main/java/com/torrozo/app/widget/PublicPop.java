/*
 * Displays a server-described popup: a remote image sized from the entity's dimensions, with an
 * optional web link on the image. For the create_buzz_with_template type it also shows two
 * tappable areas positioned over the image from the entity's info and action blocks. onCreate
 * reads the PopupEntity once, sizes views through setImageHeight and the ScreenUtil/UiUtils
 * helpers, then wires clicks that either open a web view or start PublishBuzzActivity. The close
 * icon is the one control wired whatever the data holds.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;
import com.torrozo.app.activity.PublishBuzzActivity;
import com.torrozo.app.entity.PopupEntity;
import com.torrozo.app.utils.GlideUtil;
import com.torrozo.app.utils.ScreenUtil;
import com.torrozo.app.utils.SwitchToActivityUtil;
import com.torrozo.app.utils.UiUtils;

public class PublicPop extends CenterPopupView {
    Context context;

    /**
     * May be null; in that case only the close button gets a listener and no image is loaded.
     */
    private final PopupEntity.Data.Popup data;

    ImageView iv_close;
    ImageView iv_content;
    View btn1;
    View btn2;

    public PublicPop(@NonNull Context context, PopupEntity.Data.Popup data) {
        super(context);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_public;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        iv_close = findViewById(R.id.iv_close);
        iv_content = findViewById(R.id.iv_content);
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);

        if (data != null) {
            // The two overlay buttons are only used by the buzz-template popup
            boolean flag = "create_buzz_with_template".equals(data.getTypeC());
            btn1.setVisibility(flag ? VISIBLE : GONE);
            btn2.setVisibility(flag ? VISIBLE : GONE);

            // This runs for every type, not just the template one; an empty type leaves the image
            // view at its inflated layout size.
            setImageHeight(data.getTypeC(), data.getImageWidth(), data.getImageHeight());

            if (flag && data.getInfo() != null) {
                // Sizes btn1 from the info block's width and height in dp, converted to pixels for
                // the screen density.
                UiUtils.setViewLayoutParams(btn1, ScreenUtil.dip2px(context, data.getInfo().getWidth()), ScreenUtil.dip2px(context, data.getInfo().getHeight()));
                // Places btn1 with left and top margins taken from the info block's x and y. The y
                // value gets 12 dp added before conversion, so y = 100 gives a top margin of
                // dip2px(112).
                ScreenUtil.setMargins(btn1, ScreenUtil.dip2px(context, data.getInfo().getX()), ScreenUtil.dip2px(context, data.getInfo().getY() + 12.0F), 0, 0);
            }

            if (flag && data.getAction() != null) {
                // btn2 is sized and placed the same way from the action block, including the 12 dp
                // shift on y.
                UiUtils.setViewLayoutParams(btn2, ScreenUtil.dip2px(context, data.getAction().getWidth()), ScreenUtil.dip2px(context, data.getAction().getHeight()));
                ScreenUtil.setMargins(btn2, ScreenUtil.dip2px(context, data.getAction().getX()), ScreenUtil.dip2px(context, data.getAction().getY() + 12.0F), 0, 0);
            }

            // The image loads through GlideUtil after the view has already been sized, with the
            // fully transparent ARGB string passed alongside.
            GlideUtil.displayImage(context, data.getImagePath(), iv_content, "#00000000");

            iv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With an empty or null link the tap is ignored and the popup stays open;
                    // otherwise the popup closes before the web view opens.
                    if (!TextUtils.isEmpty(data.getLink())) {
                        dismiss();

                        SwitchToActivityUtil.INSTANCE.navToWebViewActivity(context, data.getLink());
                    }
                }
            });

            if (flag) {
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Info is checked again at tap time, and unlike the image tap, btn1 opens
                        // the web view without dismissing the popup.
                        if (data.getInfo() != null && !TextUtils.isEmpty(data.getInfo().getLink())) {
                            SwitchToActivityUtil.INSTANCE.navToWebViewActivity(context, data.getInfo().getLink());
                        }
                    }
                });

                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The action text goes to PublishBuzzActivity as the hashtag extra; an
                        // empty text makes the tap do nothing, and the popup stays open either
                        // way.
                        if (data.getAction() != null && !TextUtils.isEmpty(data.getAction().getText())) {
                            context.startActivity(new Intent(context, PublishBuzzActivity.class).putExtra("hashtag", data.getAction().getText()));
                        }
                    }
                });
            }
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Sets both the width and the height of iv_content, converting dp to pixels. The template type
     * takes the given size as it is, even zeros, while other types fall back when either dimension
     * is 0.
     */
    private void setImageHeight(String type, int width, int height) {
        if (TextUtils.isEmpty(type)) {
            return;
        }

        switch (type) {
            case "create_buzz_with_template":
                UiUtils.setViewLayoutParams(iv_content, ScreenUtil.dip2px(context, width), ScreenUtil.dip2px(context, height));
                break;
            case "esg_charge_notification":
                if (width != 0 && height != 0) {
                    UiUtils.setViewLayoutParams(iv_content, ScreenUtil.dip2px(context, width), ScreenUtil.dip2px(context, height));
                } else {
                    // For example, esg_charge_notification with width 400 and height 0 ignores
                    // both values and passes width 0 with a height of dip2px(398).
                    UiUtils.setViewLayoutParams(iv_content, 0, ScreenUtil.dip2px(context, 398F));
                }
                break;
            default:
                if (width != 0 && height != 0) {
                    UiUtils.setViewLayoutParams(iv_content, ScreenUtil.dip2px(context, width), ScreenUtil.dip2px(context, height));
                } else {
                    // Any other non-empty type follows the same rule with a 350 dp fallback, so
                    // 300 by 0 gives width 0 and a height of dip2px(350).
                    UiUtils.setViewLayoutParams(iv_content, 0, ScreenUtil.dip2px(context, 350F));
                }
                break;
        }
    }

}
