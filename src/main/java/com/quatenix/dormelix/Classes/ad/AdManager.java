/*
 * Looks up ads from a JSON array cached in shared preferences under "app_index_ads" and can show
 * the dialog ad. Each lookup re-reads and re-parses that string through getCachedAdList. It then
 * returns the first matching entry, so the order of the cached array decides which ad wins.
 */
package com.quatenix.dormelix.Classes.ad;

import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.quatenix.common.util.SharePreferenceUtils;
import com.quatenix.dormelix.Const.ProjectConst;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AdManager {


	public static void showIndexAdDialog(FragmentManager supportFragmentManager) {
		AdInfoModel dialogAd = getDialogAd();
		// With no cached ad whose is_full_screen is 1, nothing is shown.
		if(dialogAd != null) {
			LockScreenAdFragment indexAdDialogFragment = LockScreenAdFragment.newInstance(dialogAd);
			indexAdDialogFragment.show(supportFragmentManager, indexAdDialogFragment.getClass().getName());
		}
	}

	public static AdInfoModel getFullScreenAd() {

		return findAdByFullScreen(2);
	}

	public static AdInfoModel getDialogAd() {

		return findAdByFullScreen(1);
	}

	/**
	 * Returns the first cached ad placed at the given position (such as "index_footer_ad"), or null if there is none.
	 */
	public static AdInfoModel findAdByPosition(String position) {
		for(AdInfoModel adInfoModel : getCachedAdList()) {
			if(TextUtils.equals(adInfoModel.position, position)) {
				return adInfoModel;
			}
		}
		return null;
	}

	private static AdInfoModel findAdByFullScreen(int is_full_screen) {

		// getCachedAdList returns an empty list when nothing is cached or the text is not a JSON
		// array.
		List<AdInfoModel> adInfoModels = getCachedAdList();
		if(adInfoModels == null || adInfoModels.isEmpty()) {
			return null;
		}
		for(AdInfoModel adInfoModel : adInfoModels) {
			if(adInfoModel.is_full_screen == is_full_screen) {
				return adInfoModel;
			}
		}
		return null;
	}

	private static List<AdInfoModel> getCachedAdList() {
		List<AdInfoModel> adInfoModels = new ArrayList<>();
		String adString = SharePreferenceUtils.getString("app_index_ads", null);
		if (!TextUtils.isEmpty(adString)) {
			// Text that is not valid JSON makes the parser throw, and nothing in this class
			// catches it.
			JsonElement appConfigJsonElement = new JsonParser().parse(adString);
			if (appConfigJsonElement.isJsonArray()) {
				Type listType = new TypeToken<ArrayList<AdInfoModel>>(){}.getType();
				adInfoModels = ProjectConst.getGson().fromJson(appConfigJsonElement, listType);
			}
		}
		return adInfoModels;
	}

}
