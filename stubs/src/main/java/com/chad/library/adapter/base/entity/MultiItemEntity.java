// Stand-in for BaseRecyclerViewAdapterHelper v2's MultiItemEntity (BRVAH v2 is not served by the registry):
// an item that tells BaseMultiItemQuickAdapter which registered layout it uses.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
