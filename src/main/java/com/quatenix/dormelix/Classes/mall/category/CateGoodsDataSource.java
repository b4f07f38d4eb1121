/*
 * Loads pages of category goods for CateGoodsFragment and writes what each response carries back
 * into that fragment and its header controller. parseListData turns each goodsList array into
 * Goods objects. parseResultData dismisses the wait dialog and, while the controller is not yet
 * initialized, fills the title bar tags, filter group tags, banner and quick tags.
 * parseEndResultData stores the feedback text, title and scheme on the fragment and shows them in
 * the footer and, when the list is empty, in an empty view.
 */
package com.quatenix.dormelix.Classes.mall.category;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.video.ClickDispatcher;
import app.click.ClickHandler;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.quatenix.dormelix.Classes.mall.category.filter.MallGoodsCateFilterView;
import com.quatenix.dormelix.Classes.mall.home.model.Slide;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.dormelix.widget.CateTagsView;
import com.quatenix.dormelix.widget.MallSelTitleBar;
import utils.AppUtils;
import utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class CateGoodsDataSource extends BaseListRVDataSource {

    /**
     * The parse methods write into this fragment's feedback fields, adapter and filterState, so
     * the fragment must have built these before any response arrives.
     */
    public final CateGoodsFragment fragment;
    public final TextView feedbackView;
    public final View footerView;

    public CateGoodsDataSource(CateGoodsFragment fragment, TextView feedbackView, View footerView) {
        super();
        this.feedbackView = feedbackView;
        this.footerView = footerView;
        this.fragment = fragment;
    }

    @Override
    public final String module() {
        return "/app/goods/cateGoodsList";
    }

    @Override
    public final int apiPlatform() {
        return 2;
    }

    @Nullable
    @Override
    public final List parseListData(@NonNull JsonArray memberDataJsonArray) {
        GsonUtils gsonUtils = GsonUtils.getInstance();
        // The type token keeps the ArrayList<Goods> element type, so the list holds Goods objects
        // as GoodsAdapter.convert expects.
        return (List) gsonUtils.fromJson(memberDataJsonArray, new GoodsListTypeToken().getType());
    }

    @Nullable
    @Override
    public final String parseMemberName() {
        return "goodsList";
    }

    @Override
    public final void parseEndResultData(@NonNull JsonElement resultJsonElement) {
        JsonObject resultObj = resultJsonElement.getAsJsonObject();
        // Once feedback_text is present, feedback_title and feedback_scheme must be present too; a
        // JSON null in either reads as null.
        if (resultObj.has("feedback_text") && !resultObj.get("feedback_text").isJsonNull()) {
            String feedbackTextS = resultObj.get("feedback_text").getAsString();
            fragment.feedbackText = feedbackTextS;
            fragment.feedbackTitle = resultObj.get("feedback_title").isJsonNull() ? null : resultObj.get("feedback_title").getAsString();
            fragment.feedbackScheme = resultObj.get("feedback_scheme").isJsonNull() ? null : resultObj.get("feedback_scheme").getAsString();
            feedbackView.setText(fragment.feedbackText);
            fragment.adapter.setFooterView(footerView);

            // empty view处理
            if (fragment.adapter != null && fragment.adapter.getData().isEmpty() && fragment.recyclerHelper != null) {
                // Inflated against the RecyclerView with attachToRoot false, so its layout
                // parameters suit the list without adding it there; the adapter shows it while it
                // has no goods.
                View emptyView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.page_empty_goods_search, fragment.recyclerHelper.getRecyclerView(), false);

                TextView tvFeedbackDesc = emptyView.findViewById(R.id.tv_feedback_desc);
                tvFeedbackDesc.setText(fragment.feedbackText);
                AppUtils.setOnClick(tvFeedbackDesc, new ClickHandler(fragment, 9));
                fragment.adapter.setEmptyView(emptyView);
            }

            // The footer becomes clickable only when a non-empty scheme came with the text; with
            // an empty or JSON-null scheme it keeps whatever listener it already had.
            if (!TextUtils.isEmpty(fragment.feedbackScheme)) {
                footerView.setOnClickListener(new ClickDispatcher(this, 14));
            }

        }
        // The base class parsing runs after the feedback handling, whether or not feedback_text
        // was present.
        super.parseEndResultData(resultJsonElement);
    }

    @Override
    public final void parseResultData(@NonNull JsonElement resultJsonElement) {
        // 首次加载时初始化筛选、banner 和快捷选项
        CategoryHeaderController controller = fragment.filterState;
        JsonObject resultObj = resultJsonElement.getAsJsonObject();
        Activity activity = controller.activity;
        // Prefers dismissing the dialog tied to the controller's activity, and falls back to the
        // global dismiss when there is no activity.
        if (activity != null) {
            WaitDialog.dismiss(activity);
        } else {
            WaitDialog.dismiss();
        }
        // The header sections are filled only while controller.initialized is false, so later
        // pages and retries skip them; if a step below throws, the flag stays false and the next
        // result tries again.
        if (!controller.initialized) {
            // 1. 猜你想找
            if (resultObj.get("cateGroupTags") instanceof JsonArray) {
                MallSelTitleBar titleBar = controller.titleBar;
                titleBar.updateCateTagsData(resultObj.getAsJsonArray("cateGroupTags"), controller);
                MallGoodsCateFilterView filterView = controller.filterView;
                filterView.setGroupTags(reduceGson(resultObj, "cateGroupTags", GoodsCateGroupTag.class), controller.goodsListFragment);
            }

            // 2. 设置banner
            if (resultObj.get("sildes") != null && resultObj.get("sildes") instanceof JsonArray) {
                JsonArray slidesArray = resultObj.getAsJsonArray("sildes");
                GsonUtils gsonUtils = GsonUtils.getInstance();
                List<Slide> slides = (List<Slide>) gsonUtils.fromJson(slidesArray, new SlideListTypeToken().getType());
                if (slides != null && slides.size() > 0) {
                    ArrayList<TargetModel> list = new ArrayList<>();
                    // Each slide must carry objInfo and imgInfo; a slide missing either makes this
                    // loop throw before the banner is set.
                    for (Slide slide : slides) {
                        TargetModel t = new TargetModel();
                        t.target = slide.objInfo.target;
                        t.target_val = slide.objInfo.target_val;
                        t.img = slide.imgInfo.url;
                        t.title = slide.objInfo.title;
                        list.add(t);
                    }
                    controller.headBanner.setData(list);
                }
            }

            // 3. 快捷选项
            if (resultObj.get("cateTags") != null && resultObj.get("cateTags") instanceof JsonArray) {
                JsonElement cateTagsElement = resultObj.get("cateTags");
                if (cateTagsElement != null) {
                    // The array is written back to JSON text and parsed again as a list of
                    // CateTag.
                    String cateTagsString = cateTagsElement.toString();
                    GsonUtils gsonUtils = GsonUtils.getInstance();
                    Type type = GsonUtils.getListType(CateTagsView.CateTag.class);
                    List cateTags = (List) gsonUtils.fromJson(cateTagsString, type);
                    controller.cateTags.setData(cateTags);
                }
            }

            controller.initialized = true;
        }
        super.parseResultData(resultJsonElement);
    }

    /**
     * Deserializes the array under key into a List of clz; the key must hold an array, which the
     * caller checks before calling.
     */
    private <T> List<T> reduceGson(JsonObject obj, String key, Class<T> clz) {
        GsonUtils gsonUtils = GsonUtils.getInstance();
        return (List<T>) gsonUtils.fromJson(obj.getAsJsonArray(key), GsonUtils.getListType(clz));
    }

}
