// Stand-in for BaseRecyclerViewAdapterHelper v2's LoadMoreView (BRVAH v2 is not served by the registry):
// the load-more footer; it shows the loading, failed or ended view for the adapter's load-more status.
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    public abstract int getLayoutId();

    public abstract int getLoadingViewId();

    public abstract int getLoadFailViewId();

    public abstract int getLoadEndViewId();

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /** Creates the footer view; by default it inflates getLayoutId(). */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    /** Shows the one child view that matches the current status and hides the others. */
    public void convert(View footer) {
        show(footer, getLoadingViewId(), mLoadMoreStatus == STATUS_LOADING);
        show(footer, getLoadFailViewId(), mLoadMoreStatus == STATUS_FAIL);
        show(footer, getLoadEndViewId(), mLoadMoreStatus == STATUS_END);
    }

    private static void show(View footer, int id, boolean visible) {
        if (id == 0) return;
        View view = footer.findViewById(id);
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
