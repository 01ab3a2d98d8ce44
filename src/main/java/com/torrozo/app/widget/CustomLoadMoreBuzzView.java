package com.torrozo.app.widget;

import com.torrozo.app.R;

import loadmore.AbstractLoadMoreView;

/**
 * Load-more footer for buzz lists. The three ids must exist inside layout_load_more_buzz.
 */
public class CustomLoadMoreBuzzView extends AbstractLoadMoreView {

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
