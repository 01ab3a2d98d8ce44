package com.torrozo.app.activity;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import com.torrozo.app.databinding.ActivityWebViewBinding;

public final class ImageLongClickListener implements View.OnLongClickListener {
    public final WebViewActivity activity;

    public ImageLongClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int webViewType = WebViewActivity.DEFAULT_TYPE;
        final WebViewActivity webViewActivity = this.activity;
        final WebView.HitTestResult hitTestResult = ((ActivityWebViewBinding) webViewActivity.getBinding()).webView.getHitTestResult();
        // Only image hits (IMAGE_TYPE, SRC_IMAGE_ANCHOR_TYPE) offer the save option
        if (hitTestResult.getType() != 5 && hitTestResult.getType() != 8) {
            // Returning false leaves the long press unconsumed for non-image hits; the true below
            // consumes it.
            return false;
        }
        // The image URL from the hit is stored on the activity before the dialog opens.
        webViewActivity.setImagePath(hitTestResult.getExtra());
        new AlertDialog.Builder(webViewActivity).setItems(new String[]{"保存图片到本地"}, new WebViewImageSaveListener(hitTestResult, webViewActivity)).show();
        return true;
    }
}
