/*
 * Pull-to-refresh list controller for all comments on one goods id. initViews sets the
 * app/comments/goodsAllComments url, the "comments" data key and the goods_id parameter, and
 * builds an RvModel for the MALL client. handleCustomData turns each JSON array into
 * ProductEvalModel objects. onDataLoaded posts the root JSON on EventBus as a
 * ProductCommenTotalEvent, which ProductEvaluationFragment uses for its total label. A tap on a
 * row's avatar opens UserInfoActivity for that comment's user.
 */
package com.quatenix.dormelix.Classes.mall.myorder.evaluation;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity;
import com.quatenix.dormelix.R;
import com.welrinix.http.ClientTypeEnum;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

//订单评价
public class ProductEvalPtr extends BaseRvPullToRefresh {
    public void setCommentLevel(String commentLevel) {
        this.commentLevel = commentLevel;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String commentLevel;
    public String goodsId;

    /**
     * Returns a bare instance. The caller sets the fragment, level and goods id before attaching
     * it.
     */
    public static ProductEvalPtr setupRecyclerView() {
        return new ProductEvalPtr();
    }

    @Override
    public void onItemChildClick(View view, int position) {
        switch (view.getId()) {
            case R.id.user_avatar:
                // Rows come from ProductEvalModel via getModelClass, so this cast matches the list
                // contents.
                ProductEvalModel model = (ProductEvalModel) getItem(position);
                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                // The profile screen receives the commenter's id under the "userId" extra.
                intent.putExtra("userId", model.info.user_id);
                getActivity().startActivity(intent);
                getActivity().overrideLeftPendingTransition();
                break;
        }
    }

    @Override
    public Class<ProductEvalModel> getModelClass() {
        return ProductEvalModel.class;
    }

    @Override
    public void initViews() {
        setUrl("app/comments/goodsAllComments");
        setDataKey("comments");
        // goodsId is read at this point, so setGoodsId must be called before initViews runs.
        params.put("goods_id", goodsId);
        model = RvModel.create(activity, url)
                .setParams(params)
                .setClientType(ClientTypeEnum.MALL);
    }

    @Override
    protected boolean handleCustomData(List<HAModel> datas, JsonArray array) {
        Gson gson = new GsonBuilder().create();
        // The JSON array is parsed again from its string form, using a fresh Gson and a TypeToken
        // for ArrayList of ProductEvalModel.
        List<ProductEvalModel> models = gson.fromJson(array.toString(), new TypeToken<ArrayList<ProductEvalModel>>() {}.getType());
        // The parsed models are appended to the list passed in. Returning true reports that the
        // data was handled here.
        datas.addAll(models);
        return true;
    }

    @Override
    protected void onDataLoaded(JsonObject root) {
        // The whole root object is sent, not just the array, so subscribers can read fields such
        // as "total".
        EventBus.getDefault().post(new ProductEvaluationFragment.ProductCommenTotalEvent(root));
    }
}
