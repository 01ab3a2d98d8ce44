// Stand-in for a minified BaseRecyclerViewAdapterHelper v2 listener (BRVAH v2 is not served by the registry):
// told of long clicks on a row's child views registered with BaseViewHolder.b(ids), with the data position.
package com.chad.library.adapter.base;

import android.view.View;

public interface e {
    void a(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
