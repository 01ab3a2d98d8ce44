/*
 * Load-more footer for a BaseQuickAdapter list that inflates layout_load_more_buzz; the other
 * three overrides give the ids of its loading, failed and end views inside that layout.
 */
package com.torrozo.app.widget;

import com.torrozo.app.R;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

public class CustomLoadMoreBuzzView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_load_more_buzz;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
