// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad:BaseRecyclerViewAdapterHelper), which the
// registry does not serve: an item that names its own row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
