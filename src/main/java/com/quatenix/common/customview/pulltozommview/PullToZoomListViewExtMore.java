/*
 * Adds page-by-page loading to the pull-to-zoom list. When scrolling stops with the last row in
 * view, the load-more listener fires once. The caller reports the result through setNextPage,
 * which reopens loading or, when no page remains, removes the footer.
 */
package com.quatenix.common.customview.pulltozommview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

public class PullToZoomListViewExtMore extends PullToZoomListViewEx {

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState){
		super.onScrollStateChanged(view, scrollState);

		if(scrollState == SCROLL_STATE_IDLE){

			// getCount includes header and footer rows, so this matches when the very last row,
			// such as the footer, is on screen.
			if(view.getLastVisiblePosition() == view.getCount() - 1){
				// isLoading stays true until setNextPage is called, so further idle stops at the
				// bottom do not repeat the request; nextPage of 0 blocks requests.
				if(nextPage > 0 && !isLoading && loadMoreListener != null){
					isLoading = true;
					loadMoreListener.onLoadMore();
				}
			}
		}
	}

	private OnLoadMoreListener loadMoreListener;
	private View footerView;
	private boolean isLoading = false;
	private int nextPage = 0;

	public interface OnLoadMoreListener{
		void onLoadMore();
	}

	public PullToZoomListViewExtMore(Context context, AttributeSet attrs) {
		super(context, attrs);

		// 处理分割线，一般在Listview中，我们会隐藏掉分割线，顾其设置为0
		getPullRootView().setDividerHeight(0);
	}

	public void setFooterView(View footerView) {
		this.footerView = footerView;
		getPullRootView().addFooterView(footerView);
	}


	public PullToZoomListViewExtMore(Context context) {
		this(context, null);
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener){
		loadMoreListener = listener;
	}

	public void setNextPage(int page){
		nextPage = page;
		isLoading = false;

		// Any page of 0 or less ends paging and drops the footer, so a later positive page needs
		// setFooterView again to show one.
		if(page <= 0 && footerView != null){
			getPullRootView().removeFooterView(footerView);
			footerView = null;
		}
	}
}
