/*
 * Sets up a pull-to-refresh list that requests "app/user/orders", filtered by the type code the
 * owning fragment sets. It turns each JSON page into MyOrderModel rows. Taps on a row's refund,
 * cancel and pay buttons go to OrderAction, with the button's tag as the action.
 */
package com.quatenix.dormelix.Classes.mall.myorder.main;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.quatenix.dormelix.Classes.mall.myorder.model.MyOrderModel;
import com.quatenix.dormelix.R;
import com.welrinix.http.ClientTypeEnum;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

public class OrderStateListPtr extends BaseRvPullToRefresh {
	private OrderState orderState;
	public String orderType ;

	public void setOrderState(OrderState state) {
		this.orderState = state;
	}
	
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public static OrderStateListPtr setupRecyclerView() {
		return new OrderStateListPtr(); 
	}
	 
	@Override
	public void onItemChildClick(View view, int position) {
		// All three buttons share one path, where the action comes from the tapped view's tag;
		// taps on any other child id are ignored.
		MyOrderModel model = (MyOrderModel) getItem(position);
		switch (view.getId()) {
		case R.id.rtv_refund_order:// 申请退款 ...
		case R.id.rtv_cancel_order:
		case R.id.rtv_to_pay:
			performAction(model, view.getTag());
			break;
		}
	}

	private void performAction(MyOrderModel model, Object tag) {
		// Nothing happens when no fragment is attached or the button carries no tag.
		if (getFragment() != null && tag!=null) {
			OrderAction.create2(getFragment(), model).handleAction(tag.toString());
		}
	}
 
	@Override
	public void initViews() {
		setUrl("app/user/orders");
		setDataKey("orders");
		// The "type" filter is added only for a non-empty code, so orderType must be set before
		// this runs; OrderStateFragment sets it before attach.
		if(!TextUtils.isEmpty(orderType )){
			params .put("type",orderType);
		}
		
		model = RvModel.create(activity, url).setParams(params).setClientType(ClientTypeEnum.MALL);
		refreshLayout.setFillHeader(true);
	}

	@Override
	protected boolean handleCustomData(List<HAModel> showList,JsonArray jsonArr) {
		// Gson turns the raw array into MyOrderModel objects, which are appended to the shown
		// rows; an empty array adds nothing, and true is returned every time.
		List<MyOrderModel> tempList = new GsonBuilder().create().fromJson(jsonArr.toString(), new TypeToken<ArrayList<MyOrderModel>>(){}.getType());
		showList.addAll(tempList);
		 
		return true;
	}
	

	@Override
	public Class<MyOrderModel> getModelClass() {
		return MyOrderModel.class;
	}
	
	@Override
	protected int getDividerSize() {
		return activity.getResources().getDimensionPixelOffset(R.dimen.margin_10);
	}
	
	@Override
	protected Drawable getDividerDrawable() {
		return  new ColorDrawable(activity.getResources().getColor(R.color.background));
	}
}
