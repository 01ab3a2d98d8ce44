package com.torrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrozo.app.R;
import com.torrozo.app.im.customview.TemplateTitle;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binding for R.layout.activity_web_view; inflate requires every listed view under the root. b,
 * e, g and webView: other names callers use for views above (R8's one-letter names or later
 * renames); each points at the same view as its named field (webView at webView1, the page).
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TemplateTitle templateTitle;

  @NonNull
  public final RelativeLayout rlDocumentTop;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final WebView webView1;

  @NonNull
  public final PDFView pdfview;

  @NonNull
  public final ProgressBar c;

  @NonNull
  public final PDFView b;

  @NonNull
  public final TemplateTitle e;

  @NonNull
  public final WebView g;

  public ActivityWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView,
      @NonNull TemplateTitle templateTitle, @NonNull RelativeLayout rlDocumentTop,
      @NonNull TextView tvDate, @NonNull WebView webView1, @NonNull PDFView pdfview,
      @NonNull ProgressBar c) {
    this.rootView = rootView;
    this.webView = webView;
    this.templateTitle = templateTitle;
    this.rlDocumentTop = rlDocumentTop;
    this.tvDate = tvDate;
    this.webView1 = webView1;
    this.pdfview = pdfview;
    this.c = c;
    this.b = pdfview;
    this.e = templateTitle;
    this.g = webView1;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the root
    // itself.
    View rootView = inflater.inflate(R.layout.activity_web_view, parent, false);

    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the exception names it.
    missingId: {
      id = R.id.template_title;
      TemplateTitle templateTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateTitle == null) {
        break missingId;
      }

      id = R.id.rl_document_top;
      RelativeLayout rlDocumentTop = ViewBindings.findChildViewById(rootView, id);
      if (rlDocumentTop == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.webView1;
      WebView webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      id = R.id.pdfview;
      PDFView pdfview = ViewBindings.findChildViewById(rootView, id);
      if (pdfview == null) {
        break missingId;
      }

      id = R.id.c;
      ProgressBar c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((ConstraintLayout) rootView, webView1, templateTitle,
          rlDocumentTop, tvDate, webView1, pdfview, c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
