/*
 * Shows the result after a successful lottery purchase, built from the JSON string that the
 * checkout passes under "obj". onCreateViewInit sets up the title bar and buttons and keeps the
 * raw string. onEnterAnimationEnd parses it only after the enter animation finishes: it takes
 * orderDetailScheme for the detail button and the "recommends" list for the bottom banner. The
 * detail button checks that a scheme was found before it opens the page.
 */
package com.quatenix.dormelix.ui.lotter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.quatenix.dormelix.Classes.Html5.TargetH5Activity;
import com.quatenix.dormelix.Classes.Html5.TargetH5Utils;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseSupportFragment;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.dormelix.widget.TargetModelBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖参与成果页面
 */
public class LotterBuySuccessFragment extends AppBaseSupportFragment {
    TargetModelBannerView tmbBottomAdView;

    /**
     * Raw response string from the arguments; when it is null, the error page is shown instead of
     * parsing.
     */
    private String payResultObj;
    /**
     * Stays null until parsing finds an orderDetailScheme key, so early taps or a response without
     * the key hit the toast in the detail handler.
     */
    private String orderDetailScheme;

    @Override
    protected int getLayoutResId() {
        return R.layout.lotter_fragment_buy_success_layout;
    }

    @Override
    protected void replaceButterKnifeBindView(View view) {
        super.replaceButterKnifeBindView(view);
        tmbBottomAdView = view.findViewById(R.id.tmbBottomAdView);
    }

    @Override
    protected void onCreateViewInit(View view, @Nullable Bundle savedInstanceState) {
        getTitlebarDelegate().setTitle("参与成功");
        getTitlebarDelegate().setRightText("完成");
        getTitlebarDelegate().setRightTextSize(16);
        getTitlebarDelegate().setRightTextColor(Color.parseColor("#FF6D00"));
        // The value 8 equals View.GONE and hides the back icon; the user leaves through the 完成
        // text or the back button.
        getTitlebarDelegate().setBackVisibility(8);
        findViewById(R.id.rtv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the open lottery show page and finishes the whole host activity, not just
                // this fragment (as LotterBuySuccessActivity's back button does).
                TargetH5Utils.finishByUrlModule("h5/lottery/show");
                _mActivity.finish();
            }
        });
        findViewById(R.id.rtv_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(orderDetailScheme)) {
                    ToastUtils.showLong("invalid order");
                    return;
                }
                TargetH5Activity.start(_mActivity, orderDetailScheme);
            }
        });
        payResultObj = getArguments().getString("obj");
    }

    @Override
    public void onTitleRightTextViewClick(View rightContainer) {
        // The 完成 text behaves like the system back key of the host activity.
        _mActivity.onBackPressed();
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        if (payResultObj == null) {
            showError();
        } else {
            JsonObject jsonObject = new JsonParser().parse(payResultObj).getAsJsonObject();
            // JsonObject.get returns null for an absent key, so orderDetailScheme then keeps its
            // previous value.
            if (jsonObject.get("orderDetailScheme") != null) {
                orderDetailScheme = jsonObject.get("orderDetailScheme").getAsString();
            }
            // The TypeToken keeps the list's generic type, so Gson builds TargetModel elements
            // rather than plain maps.
            List<TargetModel> targetModels = GsonUtils.getGson().fromJson(jsonObject.get("recommends"),
                    new TypeToken<ArrayList<TargetModel>>() {
                    }.getType());
            initAdBanner(targetModels);
        }
    }

    /**
     * 初始化广告位
     */
    private void initAdBanner(List<TargetModel> targetModels) {
        tmbBottomAdView.setData(targetModels);
    }

    /**
     * Puts the response string under "obj", the key that onCreateViewInit reads.
     */
    public static LotterBuySuccessFragment newInstance(String obj) {
        LotterBuySuccessFragment lotterBuySuccessFragment = new LotterBuySuccessFragment();
        Bundle arg = new Bundle();
        arg.putString("obj", obj);
        lotterBuySuccessFragment.setArguments(arg);
        return lotterBuySuccessFragment;
    }
}
