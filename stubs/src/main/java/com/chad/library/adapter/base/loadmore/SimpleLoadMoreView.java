// Stand-in for BaseRecyclerViewAdapterHelper v2's SimpleLoadMoreView (BRVAH v2 is not served by the registry):
// the footer used when the app sets no load-more view; built in code (a spinner, a retry text, an end text).
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleLoadMoreView extends LoadMoreView {
    private final int loadingId = View.generateViewId();
    private final int failId = View.generateViewId();
    private final int endId = View.generateViewId();

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getLoadingViewId() {
        return loadingId;
    }

    @Override
    public int getLoadFailViewId() {
        return failId;
    }

    @Override
    public int getLoadEndViewId() {
        return endId;
    }

    @Override
    public View createView(ViewGroup parent) {
        FrameLayout footer = new FrameLayout(parent.getContext());
        int height = (int) (40 * parent.getResources().getDisplayMetrics().density);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ProgressBar loading = new ProgressBar(parent.getContext());
        loading.setId(loadingId);
        footer.addView(loading, new FrameLayout.LayoutParams(height / 2 + height / 4, height / 2 + height / 4, Gravity.CENTER));
        footer.addView(text(footer, failId, "Load failed, tap to retry"), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        footer.addView(text(footer, endId, "No more data"), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return footer;
    }

    private static TextView text(ViewGroup parent, int id, String text) {
        TextView view = new TextView(parent.getContext());
        view.setId(id);
        view.setText(text);
        return view;
    }
}
