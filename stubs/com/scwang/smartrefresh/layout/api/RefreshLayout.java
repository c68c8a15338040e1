package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.0's RefreshLayout (not served in this API): the layout as its
 * listeners receive it. The app calls nothing on it.
 */
public interface RefreshLayout {
}
