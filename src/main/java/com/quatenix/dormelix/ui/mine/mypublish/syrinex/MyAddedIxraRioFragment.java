/*
 * Shows the user's published shops in a paged pull-to-refresh list and opens the edit and detail
 * screens from it. initData builds the ListRVHelper and the adapter once, and every initial load
 * or error retry then reloads through that helper. The adapter calls back into editIxraRio, which
 * fetches the shop's edit data, reshapes its image list off the main thread and opens
 * SyriNexAddActivity with the result as a JSON string.
 */
package com.quatenix.dormelix.ui.mine.mypublish.syrinex;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.BaseMultiLazyRxFragment;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.quatenix.dormelix.ui.syrinex.add.SyriNexAddActivity;
import com.quatenix.dormelix.ui.syrinex.detail.SyriNexDetailActivity;
import com.quatenix.dormelix.ui.syrinex.list.model.SyriNexItemModel;
import com.quatenix.modulebase.http.HttpRequestBuilder;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAddedIxraRioFragment extends BaseMultiLazyRxFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Null until the first initData; onPageErrorRetry checks it, so a retry before then only runs
     * the base class logic.
     */
    private ListRVHelper<SyriNexItemModel> mListRvHelper;

    private MyAddedIxraRioAdapter mAdapter;

    /**
     * Fetches the shop's editable data and opens SyriNexAddActivity with it in draft form.
     */
    public void editIxraRio(String shopId) {
        // The reply is reshaped on an IO thread. It is moved back to the main thread before the
        // callback touches the activity.
        HttpRequestBuilder.create("/appv3/syrinex/edit")
                .param("user_shop_id", shopId).requestType(1)
                .toObservable()
                .observeOn(Schedulers.io())
                .map(new Function<JsonObject, JsonObject>() {
                    @Override
                    public JsonObject apply(JsonObject o) throws Exception {
                        // Replaces the imgs array with two JSON-encoded string properties: an
                        // ordered url list and a url-to-path map. For imgs [{url:a, path:p},
                        // {url:b}] the list is [a] and the map is {a: p}, since entries without
                        // either key are dropped. A repeated url appears twice in the list, but
                        // the map keeps only its last path.
                        if (o.has("imgs")) {

                            JsonElement imgsElement = o.get("imgs");
                            if (imgsElement.isJsonArray()) {
                                List<String> localImagePathList = new ArrayList<>();
                                Map<String, String> uploadImageResultMap = new HashMap<>();

                                Type listType = new TypeToken<ArrayList<HashMap<String, String>>>() {
                                }.getType();

                                List<HashMap<String, String>> imgs = GsonUtils.getGson().fromJson(imgsElement, listType);
                                for (HashMap<String, String> imgMap : imgs) {
                                    if (imgMap.containsKey("url") && imgMap.containsKey("path")) {
                                        localImagePathList.add(imgMap.get("url"));
                                        uploadImageResultMap.put(imgMap.get("url"), imgMap.get("path"));
                                    }
                                }
                                o.addProperty("upload_image_result", GsonUtils.toJson(uploadImageResultMap));
                                o.addProperty("local_image_path_list", GsonUtils.toJson(localImagePathList));
                            }
                            // imgs is removed even when it is not an array, so the draft never
                            // carries the raw field.
                            o.remove("imgs");
                        }
                        return o;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultCallback<JsonObject>(getActivity()) {
                    @Override protected void _onError(String msg) {
                        ToastUtils.showLong(msg);
                    }

                    @Override protected void _onNext(JsonObject jsonObject) {
                        Intent intent = new Intent(getActivity(), SyriNexAddActivity.class);
                        // The whole reshaped object, with its other server fields left as they
                        // were, is passed on as one string.
                        intent.putExtra("draftInfo", jsonObject.toString());
                        intent.putExtra("mSubmitBtnVerification", true);
                        startActivity(intent);
                    }
                });
    }

    @Override protected int getLayoutResId() {
        return R.layout.layout_pulltorefresh;
    }

    @Override protected void initData() {
        // The helper and adapter are built only on the first call; later calls just reload.
        if (mListRvHelper == null) {
            // 初始化列表框架
            ShopListDataSource request
                    = new ShopListDataSource() {
                @Override public String module() {
                    return "/appv3/user/shops";
                }
            };

            mListRvHelper = new ListRVHelper<>(this, request);
            // Pages for this list are counted from zero.
            mListRvHelper.setDefaultFirstPage(0);
            mListRvHelper.setPageMultiStateView(this);
            mListRvHelper.setRecyclerViewItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                    .j(Color.TRANSPARENT)
                    .t(SizeUtils.dp2px(10))
                    .build());

            mAdapter = new MyAddedIxraRioAdapter(this);
            mAdapter.setOnItemClickListener(this);
            mListRvHelper.build(getView(), mAdapter);
        }

        onPageErrorRetry();
    }

    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        SyriNexItemModel itemModel = (SyriNexItemModel) adapter.getItem(i);
        // Only status 2 rows open the detail screen, keyed by shop_id rather than the user_shop_id
        // used for edit and delete; taps on other rows are ignored.
        if ("2".equals(itemModel.status)) { // 审核通过，跳转到渔具店详情
            SyriNexDetailActivity.Companion.start(getActivity(), itemModel.shop_id);
        }
    }

    /**
     * Also serves as the initial load from initData.
     */
    @Override public void onPageErrorRetry() {
        super.onPageErrorRetry();
        if (mListRvHelper != null) {
            mListRvHelper.load();
        }
    }

    @Override protected void onViewCreatedInit(View rootView, @Nullable Bundle savedInstanceState) {
        // The base class owns multiStateView; only its empty-state icon is changed here.
        multiStateView.setEmptyIcon(R.drawable.loading_mine_empty);
    }
}
