/*
 * Dialog fragment that shows one ad image with a close button. newInstance parcels the AdInfoModel
 * into the arguments under adInfo, and onCreate reads it back. setupView finds the image and close
 * views that initViews later uses. initViews records a tracking event, loads img_url, and attaches
 * an AdClickListener to each view. When the argument is missing, only an error is logged and
 * adInfo stays null, while initViews reads adInfo.img_url without a check, so callers go through
 * newInstance with a non-null ad.
 */
package com.quatenix.dormelix.Classes.ad;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.BaseDialogFragment;

import app.util.ScaffoldLayout;

import app.util2.ImageLoader;

import logging.ErrorLogger;

import utils.AppUtils;

/**
 * 首页锁屏广告
 */
public class LockScreenAdFragment extends BaseDialogFragment {
    public AdInfoModel adInfo;
    public SimpleDraweeView adImage;
    public ImageView closeButton;

    /**
     * The ad travels in the arguments bundle, so it is restored with the fragment when the
     * fragment is recreated.
     */
    public static LockScreenAdFragment newInstance(AdInfoModel adInfo) {
        Bundle args = new Bundle();
        args.putParcelable("adInfo", adInfo);
        LockScreenAdFragment fragment = new LockScreenAdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ad_app_index_layout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A missing ad only logs an error and leaves adInfo null.
        if (bundle == null || bundle.getParcelable("adInfo") == null) {
            ErrorLogger.e("AdInfoModel Required ...");
        } else {
            adInfo = bundle.getParcelable("adInfo");
        }
    }

    @Override
    public final void setupView(View view) {
        adImage = view.findViewById(R.id.ad_image);
        closeButton = view.findViewById(R.id.iv_close);
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        ScaffoldLayout.trackEvent("home_lock_screen_advertisement");
        ImageLoader.setDraweeUri(adImage, Uri.parse(adInfo.img_url));
        // Action 0 closes the dialog, and action 1 opens the ad's link and then closes the dialog.
        AppUtils.setClickListener(closeButton, new AdClickListener(this, 0));
        AppUtils.setClickListener(adImage, new AdClickListener(this, 1));

    }
}
