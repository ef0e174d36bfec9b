// Stand-in for SmartRefreshLayout's RefreshLayout interface: the calls the app makes on a refresh layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** true: the footer says there is no more data and load-more no longer fires. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    /** Ends a running refresh; does nothing when none is running. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more; does nothing when none is running. */
    RefreshLayout finishLoadMore();
}
