/*
 * Lists the user's added entries with paged pull-to-refresh through ListRVHelper, and reacts to
 * taps on a row according to the row's status. Status "2" opens the detail page by shop_id. Status
 * "4" fetches the edit data for user_shop_id, reshapes its image list into two JSON strings and
 * opens the add screen with the result as a draft. Other statuses do nothing. threadDataInited
 * builds the helper and adapter, then starts the first load through pageReload, which does nothing
 * until the helper exists.
 */
package com.quatenix.dormelix.Classes.Mine.ixrario.myadded;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quatenix.dormelix.Classes.Mine.ixrario.model.IxraRioItem;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.quatenix.dormelix.ui.syrinex.add.SyriNexAddActivity;
import com.quatenix.dormelix.ui.syrinex.detail.SyriNexDetailActivity;
import com.quatenix.modulebase.http.HttpRequestBuilder;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAddedIxraRioFragment extends ProjectBaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Null until threadDataInited runs, which is why pageReload checks it before loading.
     */
    private ListRVHelper<IxraRioItem> mListRvHelper;

    @Override
    protected int getContentLayout() {
        return R.layout.layout_multistateview_pulltorefresh;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem can return null for a position outside the adapter's data, so the tap is then
        // ignored.
        IxraRioItem item = (IxraRioItem) adapter.getItem(position);
        if (item == null) {
            return;
        }
        // Statuses "1" and "3" fall through both branches, so tapping those rows does nothing.
        if ("2".equals(item.status)) { // 已发布

            SyriNexDetailActivity.Companion.start(baseActivity, item.shop_id);
        } else if ("4".equals(item.status)) { // 未通过
            editIxraRio(item.user_shop_id);
        }
    }

    private void editIxraRio(String user_shop_id) {
        HttpRequestBuilder.create("/appv3/syrinex/edit")
                .param("user_shop_id", user_shop_id)
                .requestType(1)
                .observable()
                .observeOn(Schedulers.io())
                .map(new Function<JsonObject, JsonObject>() {
                    @Override
                    public JsonObject apply(JsonObject jsonObject) throws Exception {
                        // 将服务端返回的图片列表转换为编辑页草稿所需的格式
                        if (jsonObject.has("imgs")) {
                            JsonElement element = jsonObject.get("imgs");
                            if (element.isJsonArray()) {
                                List<String> local_image_path_list = new ArrayList<>();
                                Map<String, String> upload_image_result = new HashMap<>();
                                List<HashMap<String, String>> imgs = GsonUtils.getGson().fromJson(element, new TypeToken<ArrayList<HashMap<String, String>>>() {
                                }.getType());
                                for (HashMap<String, String> map : imgs) {
                                    // Entries missing either key are dropped, e.g. [{url:a,
                                    // path:p}, {url:b}] yields local_image_path_list ["a"] and
                                    // upload_image_result {"a":"p"}.
                                    if (map.containsKey("url") && map.containsKey("path")) {
                                        local_image_path_list.add(map.get("url"));
                                        // A repeated url is added to the list twice, while the map
                                        // keeps only the path of its last occurrence.
                                        upload_image_result.put(map.get("url"), map.get("path"));
                                    }
                                }
                                // Both values are stored as JSON-encoded strings, not nested
                                // arrays or objects, so whoever reads the draft must parse each
                                // string again.
                                jsonObject.addProperty("upload_image_result", GsonUtils.toJson(upload_image_result));
                                jsonObject.addProperty("local_image_path_list", GsonUtils.toJson(local_image_path_list));
                            }
                            // The raw imgs field is removed even when it is not an array, so the
                            // draft never carries it in either case.
                            jsonObject.remove("imgs");
                        }
                        return jsonObject;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultCallback<JsonObject>(getBaseActivity()) {
                    @Override
                    protected void _onError(String s) {
                        ToastUtils.showLong(s);
                    }

                    @Override
                    protected void _onNext(JsonObject jsonObject) {
                        Intent intent = new Intent(MyAddedIxraRioFragment.this.getBaseActivity(), SyriNexAddActivity.class);
                        // The whole reshaped object, including the two converted image fields, is
                        // passed as one string extra.
                        intent.putExtra("draftInfo", jsonObject.toString());
                        MyAddedIxraRioFragment.this.startActivity(intent);
                    }
                });
    }

    @Override
    protected void pageReload() {
        super.pageReload();
        if (mListRvHelper != null) {
            mListRvHelper.load();
        }
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        mListRvHelper = new ListRVHelper<>(this, new MyIxraRioListRequest());
        mListRvHelper.setPageMultiStateView(this);
        BaseQuickAdapter<IxraRioItem, BaseViewHolder> adapter = new MyAddedIxraRioItemAdapter();
        // The adapter marks the whole row as a child click target, so row taps arrive at
        // onItemChildClick.
        adapter.setOnItemChildClickListener(this);
        mListRvHelper.build(rootView, adapter);
        // Triggers the first load now that mListRvHelper is set.
        pageReload();
    }


}
