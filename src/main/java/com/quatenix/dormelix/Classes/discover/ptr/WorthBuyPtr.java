/*
 * Lists worth-buy products loaded from app/recommend/worthBuying under the runways key, with 10dp
 * background-colored dividers. A logged-in user can open a product's detail screen, either
 * positioned at comments or not, or toggle its like. A like tap changes the item's state and count
 * locally first, then fires a thread/like request without waiting for the reply.
 */
package com.quatenix.dormelix.Classes.discover.ptr;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.View;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.dormelix.Classes.discover.model.WorthBuyProduct;
import com.quatenix.dormelix.Classes.plaza.activity.PlazeDetailActivity;
import com.quatenix.dormelix.Classes.plaza.module.PlazaThreadInfo;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 值得买的商品
 */

public class WorthBuyPtr extends BaseRvPullToRefresh {

    public static WorthBuyPtr setupRecyclerView() {
        return new WorthBuyPtr();
    }

    @Override
    public void onItemChildClick(View view, final int position) {
        if (!CommTool.requireLogin(view.getContext())) {
            return;
        }
        final WorthBuyProduct item = (WorthBuyProduct) getItem(position);

        switch (view.getId()) {
            // The reply button opens the detail flagged as a comment tap, with the row position
            // passed as "pos". The product layout passes 0 and false.
            case R.id.reply_id:
                openDetail(item, position, true);
                break;
            case R.id.layout_past_product:
                openDetail(item, 0, false);
                break;
            case R.id.praise_id:
                AppCommPressButton btn = (AppCommPressButton) view;
                // The state is read from isPressed after startPress. If pressed, the state becomes
                // 1, the count drops by one and false is passed; otherwise the state becomes 2,
                // the count rises by one and true is passed. Example: with 5 likes and not
                // pressed, the count becomes 6.
                btn.startPress();
                item.actionStatus.like = btn.isPressed() ? 1 : 2;
                int nums = item.nums.like;
                nums += btn.isPressed() ? -1 : 1;
                item.nums.like = nums;

                likeThread(btn.isPressed() ? false : true, item.objInfo.tid);
                break;
        }
    }

    private void openDetail(WorthBuyProduct item, int cmt_id, boolean fromComemnt) {
        PlazaThreadInfo data = new PlazaThreadInfo();
        data.setTid(item.objInfo.tid);
        Intent intent = new Intent(activity, PlazeDetailActivity.class);
        intent.putExtra("isLocationPost", fromComemnt);//为true的时候，点击的是评论
        // The cast selects the Parcelable overload of putExtra for the thread info.
        intent.putExtra("thread_info", (Parcelable) data);
        intent.putExtra("pos", cmt_id);
        activity.startActivity(intent);
    }

    /**
     * Posts thread_id to thread/like and ignores the reply. The item's count and state were
     * already changed before this call.
     */
    private void likeThread(Boolean isLike, String tid) {
        params = new HashMap<>();
        params.put("thread_id", tid);
        RvModel.with(getFragment(), "thread/like")
                .params(params)
                .execute();
    }

    @Override
    public void initViews() {
        setUrl("app/recommend/worthBuying");
        setDataKey("runways");
        // Built after setUrl, so the model uses the worth-buying url together with the current
        // params.
        model = RvModel.with(activity, url).params(params);

    }

    @Override
    protected boolean handleCustomData(List<HAModel> temporaryItems, JsonArray inDatas) {
        // Parses the runways array into WorthBuyProduct objects and appends them, returning true
        // to report the data as handled.
        final List<WorthBuyProduct> posts = new GsonBuilder().create()
                .fromJson(inDatas.toString(), new TypeToken<ArrayList<WorthBuyProduct>>() {
                }.getType());
        temporaryItems.addAll(posts);
        return true;
    }

    @Override
    public Class<WorthBuyProduct> getModelClass() {
        return WorthBuyProduct.class;
    }

    @Override
    protected Drawable getDividerDrawable() {
        return new ColorDrawable(activity.getResources().getColor(R.color.background));
    }

    @Override
    protected int getDividerSize() {
        // Ten dp are converted to pixels for the current screen density, giving the gap between
        // rows.
        return DensityUtil.dpToPx(activity, 10f);
    }
}
