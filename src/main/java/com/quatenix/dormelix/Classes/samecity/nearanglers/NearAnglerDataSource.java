/*
 * Feeds the nearby-users list: it names the endpoint and the "users" member, parses that array
 * into NearAnglerModel objects, and copies location_switch from the response into the owning
 * activity.
 */
package com.quatenix.dormelix.Classes.samecity.nearanglers;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import java.util.List;

import utils.GsonUtils;

public final class NearAnglerDataSource extends BaseListRVDataSource {
	public final NearAnglerListActivity activity;

	public NearAnglerDataSource(final NearAnglerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final List parseListData(final JsonArray json) {
		return (List) GsonUtils.getGson().fromJson(json, new NearAnglerListType().getType());
	}

	@Override
	public final void parseResultData(final JsonElement json) {
		super.parseResultData(json);
		// Fills activity.locationSwitch only while it is empty, so a value already present (for
		// example "2" set by the close action in NearAnglerDialogListener) is not overwritten by
		// later pages.
		if (TextUtils.isEmpty(activity.locationSwitch)) {
			if (json instanceof JsonObject) {
				final JsonElement location = json.getAsJsonObject().get("location_switch");
				// Skips a missing key and an explicit JSON null, because getAsString on JsonNull
				// throws instead of returning a string.
				if (location != null && !(location instanceof JsonNull)) {
					activity.locationSwitch = location.getAsString();
				}
			}
		}
	}

	@Override
	public final String module() {
		return "/app/local/nearbyUsers";
	}

	@Override
	public final String parseMemberName() {
		return "users";
	}
}
