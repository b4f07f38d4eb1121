/*
 * Lists the ponds the user has published, using a ListRVHelper fed by PublishedPondDataSource and
 * a MyAddedPondListAdapter that calls back into editFishingPond. Editing fetches the pond's stored
 * data and rewrites its image list into two JSON-string properties. It then opens
 * FishingPondAddActivity with the result as draftInfo. An upload event with status 3 triggers a
 * refresh, and an error retry reruns initData.
 */
package com.quatenix.dormelix.ui.mine.mypublish.fishingpond;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quatenix.common.upload.UploadResultEvent;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.BaseMultiLazyRxFragment;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.quatenix.dormelix.ui.fishingpond.add.FishingPondAddActivity;
import com.quatenix.dormelix.ui.fishingpond.model.PondInfoModel;
import com.quatenix.modulebase.http.HttpRequestBuilder;
import com.quatenix.modulebase.http.HttpResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Function : 已发布的钓场
 */
public class MyPublishedFishingPondFragment extends BaseMultiLazyRxFragment implements BaseQuickAdapter.OnItemClickListener {

  private ListRVHelper<PondInfoModel> mListRvHelper;

  @Override
  protected int getLayoutResId() {
    return R.layout.layout_pulltorefresh;
  }

  /**
   * Returning true asks the base fragment to use the event bus, which onEventUploadResult needs in
   * order to receive events.
   */
  @Override
  protected boolean enableEventBus() {
    return true;
  }

  @Override
  protected void onViewCreatedInit(View view, @Nullable Bundle savedInstanceState) {
    multiStateView.setEmptyIcon(R.drawable.loading_mine_empty);
  }

  @Override
  protected void initData() {
    // The helper is created once. Later calls, including error retries, only call load again.
    if(mListRvHelper == null){
      initRVHelper();
    }
    mListRvHelper.load();
  }

  private void initRVHelper() {
    mListRvHelper = new ListRVHelper<>(this, new PublishedPondDataSource());
    mListRvHelper.setPageMultiStateView(this);
    BaseQuickAdapter<PondInfoModel, BaseViewHolder> adapter = new MyAddedPondListAdapter(this);
    adapter.setOnItemClickListener(this);
    mListRvHelper.build(this.getView(), adapter);
  }
  public void editFishingPond(final String fish_pond_id) {
    HttpRequestBuilder.create("/appv3/pond/editpond")
      .setMethod(1)
      .addParam("pond_id", fish_pond_id)
      .build()
      .subscribe(new HttpResultCallback<JsonObject>(getActivity()) {

        @Override
        protected void _onNext(JsonObject data) {
          // Each imgs entry needs both url and path. For example, [{url:a,path:p},{url:b}] yields
          // local_image_path_list [a] and upload_image_result {a:p}. A repeated url appears twice
          // in the list, but the map keeps only its last path.
          if (data.has("imgs")) {
            JsonElement imgListElement = data.get("imgs");
            if (imgListElement.isJsonArray()) {
              List<String> remoteImageList = new ArrayList<>();
              Map<String, String> uploadImageResultMap = new HashMap<>();
              List<HashMap<String, String>> imgList = GsonUtils.getGson().fromJson(imgListElement, new TypeToken<ArrayList<HashMap<String, String>>>() {
              }.getType());
              for (HashMap<String, String> item : imgList) {
                if (item.containsKey("url") && item.containsKey("path")) {
                  remoteImageList.add(item.get("url"));
                  uploadImageResultMap.put(item.get("url"), item.get("path"));
                }
              }
              data.addProperty("upload_image_result", GsonUtils.toJson(uploadImageResultMap));
              data.addProperty("local_image_path_list", GsonUtils.toJson(remoteImageList));
            }
            // imgs is removed even when it is not an array, so the draft never carries the raw
            // form.
            data.remove("imgs");
          }

          Intent intent = new Intent(getActivity(), FishingPondAddActivity.class);
          // The whole edited JSON object travels as one string extra.
          intent.putExtra("draftInfo", data.toString());
          intent.putExtra("mSubmitBtnVerification", true);
          startActivity(intent);
        }

        @Override
        protected void _onError(String message) {
          ToastUtils.showLong(message);
        }
      });
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
  }

  @Subscribe
  public void onEventUploadResult(UploadResultEvent event) {
    // Events are ignored until initRVHelper has run, and only status 3 triggers autoRefresh.
    if (mListRvHelper != null && event.status == 3) {
      mListRvHelper.getRefreshLayout().autoRefresh();
    }
  }

  @Override
  public void onPageErrorRetry() {
    super.onPageErrorRetry();
    initData();
  }
}
