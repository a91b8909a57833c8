// Stand-in for SmartRefreshLayout (not served): the refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

/**
 * Declares none of the library interface's methods, such as finishRefresh.
 */
public interface RefreshLayout {
}
