/*
 * Pages a list of user entries (uid and uname) from a server. Pull gestures set requestDirection;
 * the request hook then adds the module parameter and, for a load-more, the saved nextPage token.
 * The response hook parses the returned list into modelList. A refresh replaces the list and a
 * load-more appends to it. Each successful response with data updates nextPage, which decides
 * whether another page can be pulled.
 */
package com.quatenix.dormelix.Classes.Common.UserProfile;

import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HAModelItem;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HAPullListModel;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserProfileModel extends HAPullListModel {
	static public class UserProfileModelItem extends HAModel implements HAModelItem {

		public String uid;
		public String uname;

		@Override
		public void parseJson(JSONObject json) {

			uid = json.optString("uid");
			uname = json.optString("uname");

		}
	}

	public int requestDirection = 0;	// 0 : 下拉刷新 或 初次加载，1：上拉加载
	public String nextPage;			// 下一页数据 标记

	@Override
	public void onHttpTaskPrePluginExecute(HAHttpTask task,
			HAHttpTask.HAHttpTaskRequest requestData) {


		requestData.params.put("module","inputmodule");
		// The page token is sent only for a load-more that has a usable token, so a refresh or
		// first load asks without it.
		if (requestDirection == 1 && canPullUp()) {
			requestData.params.put("page", nextPage);
		}
	}

	@Override
	public void onHttpTaskPostPluginExecute(HAHttpTask task,
			HAHttpTask.HAHttpTaskResponse responseData) {
		if (responseData.extra != null
				&& responseData.extra instanceof HttpTaskResult) {

			HttpTaskResult r = (HttpTaskResult) responseData.extra;
			if (r.code > 0) {

				// 刷新、初始加载
				if (requestDirection == 0) {
					// The list is cleared before data is checked, so a successful refresh that
					// returns no data leaves the list empty.
					modelList.clear();
				}

				if (r.data != null) {

					JSONObject d = r.data;

					// optString gives an empty string for a missing key, which canPullUp treats as
					// no further page.
					nextPage = d.optString("nextPage");

					JSONArray arr = d.optJSONArray("list");

					HttpTaskResult.parseModelList(arr, modelList, UserProfileModelItem.class.getName());
				}
			}

		}
	}

	@Override
	public boolean canPullDown() {
		return true;
	}

	@Override
	public boolean canPullUp() {
		// Null, empty and "0" all end paging; for example, nextPage "3" allows a pull-up and "0"
		// does not.
		return nextPage != null && nextPage.length() > 0 && !"0".equals(nextPage);
	}

	@Override
	public void didPullDown() {
		requestDirection = 0;
	}

	@Override
	public void didPullUp() {
		requestDirection = 1;
	}
}
