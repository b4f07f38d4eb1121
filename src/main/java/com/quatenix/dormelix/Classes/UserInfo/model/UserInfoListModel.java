/*
 * Supplies a pull-to-refresh list with one user's square items. The pull callbacks record a
 * direction. The request hook then builds a user/space call with type, user_id and page. The
 * response hook refreshes or extends modelList. requestDirection and nextPage are the state shared
 * across these steps.
 */
package com.quatenix.dormelix.Classes.UserInfo.model;

import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListModelItem;
import com.quatenix.dormelix.Const.Const;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HAPullListModel;

import org.json.JSONObject;

public class UserInfoListModel extends HAPullListModel {
	public String userId;
	public String nextPage;
	/**
	 * 1 marks a pull-up that loads the next page, and 0 a pull-down that refreshes from page 1.
	 */
	public int requestDirection;
	public int type;
	
	@Override
	public void didPullUp() {
		
		requestDirection = 1;
	}
	
	@Override
	public void didPullDown() {
		
		requestDirection = 0;
	}
	
	@Override
	public boolean canPullUp() {
		// A null, empty or "0" nextPage means the server offered no further page.
		return (nextPage != null && nextPage.length() > 0 && !"0".equals(nextPage));
	}
	
	@Override
	public boolean canPullDown() {
		return true;
	}
	
	@Override
	public void onHttpTaskPrePluginExecute(HAHttpTask httpTask, HAHttpTask.HAHttpTaskRequest request) {
		
		request.url = Const.buildAppUrl("user/space");
		request.params.put("type", type + "");
		request.params.put("user_id", this.userId);
		
		// A pull-up sends nextPage only while one exists; otherwise, and on every refresh, page 1
		// is requested.
		if(requestDirection == 1 && canPullUp()) {
			request.params.put("page", nextPage);
		}else {
			request.params.put("page", "1");
		}
	}
	
	@Override
	public void onHttpTaskPostPluginExecute(HAHttpTask httpTask, HAHttpTask.HAHttpTaskResponse response) {
		
		if(response.extra == null || !(response.extra instanceof HttpTaskResult)) {
			return;
		}
		
		HttpTaskResult httpTaskResult = (HttpTaskResult)response.extra;
		
		if(httpTaskResult.code <= 0) {
			return;
		}
		
		// On refresh the old items are dropped before the null-data check, so a successful refresh
		// with no data leaves the list empty.
		if(requestDirection == 0) {
			modelList.clear();
		}
		
		if(httpTaskResult.data == null) {
			return;
		}
		
		JSONObject extJsonObject = httpTaskResult.data;
		// optString gives "" for a missing key, which makes canPullUp return false.
		nextPage = extJsonObject.optString("nextPage");
		
		HttpTaskResult.parseModelList(extJsonObject.optJSONArray("squares"), modelList,
			SquareListModelItem.class.getName());
	}
}
