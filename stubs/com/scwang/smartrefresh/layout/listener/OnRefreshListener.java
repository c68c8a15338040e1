package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.0's OnRefreshListener (not served in this API): told when
 * the user pulls the list down to refresh it.
 */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshlayout);
}
