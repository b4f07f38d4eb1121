/*
 * Handles a URL action by opening the user info screen for the "uid" value in the extras, and
 * reports every key as handled.
 */
package com.quatenix.dormelix.Classes.Common.ActionCenter;

import android.content.Context;

import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity;
import com.pelviren.HoneyAntExt.HAUtil.HAURLAction;

import java.util.HashMap;

public class UserProfileAction implements HAURLAction.HAURLActionCenterListener {

	@Override
	public boolean handleAction(Context context, String key, HashMap<String, String> extra) {
		String userName = extra.get("uname");
		String uid = extra.get("uid");
		UserInfoActivity.start(context, uid);

		return true;
	}
}
