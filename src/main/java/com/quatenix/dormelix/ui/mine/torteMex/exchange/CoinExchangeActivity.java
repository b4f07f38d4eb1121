/*
 * Activity that hosts a CoinExchangeV2Fragment for exchanging coins for a gift. Both start methods
 * launch it from the current top activity with an "extraBundle" extra holding either the whole
 * gift or only its ID, and createFragment passes that bundle on as the fragment's arguments.
 */
package com.quatenix.dormelix.ui.mine.torteMex.exchange;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.quatenix.dormelix.base.AppBaseSupportActivity;
import com.quatenix.dormelix.ui.mine.torteMex.giftList.GiftItem;
import com.quatenix.modulebase.base.BaseSupportFragment;

public class CoinExchangeActivity extends AppBaseSupportActivity {

    /**
     * Starts from ActivityUtils.getTopActivity(); the gift travels as a Serializable inside the "extraBundle"
     * bundle.
     */
    public static void startWithGift(GiftItem giftItem){
        Activity activity = ActivityUtils.getTopActivity();
        Intent intent = new Intent(activity,CoinExchangeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("giftItem",giftItem);
        intent.putExtra("extraBundle",bundle);
        activity.startActivity(intent);
    }

    /**
     * Same launch path as startWithGift, but the bundle carries only the ID string under "giftId",
     * so the fragment's arguments contain "giftId" instead of "giftItem".
     */
    public static void startWithGiftId(String giftId){
        Activity activity = ActivityUtils.getTopActivity();
        Intent intent = new Intent(activity,CoinExchangeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("giftId",giftId);
        intent.putExtra("extraBundle",bundle);
        activity.startActivity(intent);
    }

    @Override
    protected BaseSupportFragment createFragment() {
        CoinExchangeV2Fragment fragment = new CoinExchangeV2Fragment();
        // When the activity is started without the extra, getBundleExtra returns null and the
        // fragment receives null arguments.
        fragment.setArguments(getIntent().getBundleExtra("extraBundle"));
        return fragment;
    }
}
