/*
 * Shows one tab of the order list. The OrderState passed to newInstance becomes a numeric type
 * code, which is handed with a row adapter to an OrderStateListPtr that loads the list. After
 * that, the list reloads through the page-reload hook or on bus events, and its pending request is
 * cancelled when the view is destroyed.
 */
package com.quatenix.dormelix.Classes.mall.myorder.main;

import android.os.Bundle;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.quatenix.dormelix.Classes.mall.myorder.pay.AppPayResult;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import de.greenrobot.event.Subscribe;

public class OrderStateFragment extends ProjectBaseFragment {

	private OrderStateListPtr listPtr;

	/**
	 * The state goes in the arguments bundle under the key "state", the key threadDataInited reads
	 * back; a null state would make the switch in toStateCode throw.
	 */
	public static OrderStateFragment newInstance(OrderState type){
		OrderStateFragment fragment = new OrderStateFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("state", type);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	protected int getContentLayout() {
		return R.layout.mall_myorder_child_layout;
	}
 
	@Override
	protected void threadDataInited() {
		super.threadDataInited();
		OrderState state = (OrderState) getArguments().getSerializable("state");
		OrderStateAdapter adapter = new OrderStateAdapter(getBaseActivity(), R.layout.mall_item_order_status_layout);
		adapter.setFragmentState(this, state);
		
		// The fragment, state and type code are all set before attach and the first refresh, so
		// the first request already carries this tab's type.
		listPtr = OrderStateListPtr.setupRecyclerView();
		listPtr.setFragment(this);
		listPtr.setOrderState(state);
		listPtr.setOrderType(toStateCode(state));
		listPtr.attach((ParentActivity) getActivity(), adapter);
		listPtr.refresh();
	}

	/**
	 * Maps a tab to the type code sent to the server, for example DAI_FA_HUO gives "2"; any state
	 * not listed keeps the default "0", the same code as ALL.
	 */
	private String toStateCode(OrderState state) {
		String stateCode = "0";
		switch (state) {
		case ALL:
			stateCode = "0";
			break;
		case DAI_FU_KUAN:
			stateCode = "1";
			break;
		case DAI_FA_HUO:
			stateCode = "2";
			break;
		case DAI_SHOU_HUO:
			stateCode = "3";
			break;
		case DAI_PING_JIA:
			stateCode = "4";
			break;
		}
		return stateCode;
	}

	@Override
	public void setPageStatus(MultiStateView.ViewState status) {
		super.setPageStatus(status);
		// The base handling runs first for every state; only EMPTY also gets the order-specific
		// message.
		if(status ==MultiStateView.ViewState.EMPTY ){
			((TextView)multiStateView.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.no_more_date)).setText("没有找到相关订单哦！");
		} 
	}
	
	@Override
	protected void pageReload() {
		super.pageReload();
		// listPtr is only created in threadDataInited, so a reload arriving earlier does nothing.
		if(listPtr !=null)
			listPtr.refresh();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(listPtr !=null)
			listPtr.cancelRequest();
	}
	
	public static class PageRefresh {
	}

	public enum RefundResult {
		SUCCESS,
		FAILURE
	}

	@Subscribe
	public void onEventPageRefresh(PageRefresh event) {
		pageReload();
	}

	@Subscribe
	public void onEventPayResult(AppPayResult event) {
		// CmbPayActivity posts this after its payment check; only a visible tab reloads on
		// success, so hidden tabs keep their current list.
		if (event == AppPayResult.SUCCESS && isVisible()) {
			// 支付成功、刷新订单列表
			pageReload();
		}
	}

	@Subscribe
	public void onEventRefund(RefundResult event) {
		if (event == RefundResult.SUCCESS && isVisible()) {
			// 退款成功、刷新订单列表
			pageReload();
		}
	}

}
