/*
 * Replacement for tkrefreshlayout's RefreshListenerAdapter (com.lcodecore.tkrefreshlayout), which no
 * registry here serves: what a TwinklingRefreshLayout calls when a pull asks for fresh or more
 * data. Both do nothing unless overridden.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
