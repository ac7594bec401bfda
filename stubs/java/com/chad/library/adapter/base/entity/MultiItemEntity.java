// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base), not served by any
// registry: an item that tells BaseMultiItemQuickAdapter which layout type it uses.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
