/*
 * Holds a list of insert ad items and one interval ad item, assembled through the nested Builder
 * because the constructor is private. A static helper also builds a load-type reward AdSlot for a
 * code ID, tagged with the current user's uid.
 */
package com.quatenix.dormelix.common.ad;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.modulebase.common.DebugConfig;

import java.util.ArrayList;

public class TTAdConfig {

    public ArrayList<TTAdItem> insertAdItems;
    public TTAdItem intervalAdItem;

    public static AdSlot getRewardAdSlot(String codeId) {
        // The code ID is logged only in debug builds, and the user's uid is read without a null
        // check, so a null user throws here.
        if (DebugConfig.isDebug()) LogUtils.d(codeId);
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setUserID(UserInfoHelper.getUser().uid)
                .setOrientation(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
    }

    private TTAdConfig(ArrayList<TTAdItem> insertAdItems, TTAdItem intervalAdItem) {
        this.insertAdItems = insertAdItems;
        this.intervalAdItem = intervalAdItem;
    }

    public static class Builder {

        /**
         * The list starts empty, so build() without any addFixedAdItem call gives an empty list
         * rather than null; mIntervalAd stays null unless it is set.
         */
        private ArrayList<TTAdItem> mInsertAds = new ArrayList<>();
        private TTAdItem mIntervalAd;

        public Builder addFixedAdItem(TTAdItem ttAdItem) {
            this.mInsertAds.add(ttAdItem);
            return this;
        }

        public Builder setIntervalAdItem(TTAdItem ttAdItem) {
            this.mIntervalAd = ttAdItem;
            return this;
        }

        public TTAdConfig build() {
            // The builder's own list is handed over, not copied, so items added to this Builder
            // after build() also show up in the built config.
            return new TTAdConfig(mInsertAds, mIntervalAd);
        }
    }
}
