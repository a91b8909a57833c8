// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served): a row that holds sub rows and can be expanded.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
