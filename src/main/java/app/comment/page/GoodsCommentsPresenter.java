/*
 * Points the base comment data source at the goods comments path, then applies optional parts of
 * each parsed response to the owning fragment. After the base parsing runs, "menus" builds the
 * classify list once, "tips" is decoded into a string map and handed to an AlertTask on the UI
 * thread, "shareInfo" is stored and shows the share icon, and "moreInfo" stores an item list and
 * reveals a second title bar icon. The fragment fields written here (emptyView, shareInfo, items)
 * are read later by ShareMoreClickListener and the fragment itself.
 */
package app.comment.page;

import android.view.View;
import app.adapter2.MultiTypeAdapter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;


import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.baidu.platform.comapi.map.AppHelpers;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.ProductCommentDataSource;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.modulebase.pagev2.TitleBarView;

import app.common.ResultBox;

import decoration.GridItemDecoration;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import task.AlertTask;

import ui.titlebar.CommonTitleBar;

import utils.GsonUtils;
import utils.ThreadUtils;

public final class GoodsCommentsPresenter extends ProductCommentDataSource {
    /**
     * Fragment that every parsed section writes into; fixed at construction.
     */
    public final GoodsCommentFragment owner;

    public GoodsCommentsPresenter(GoodsCommentFragment fragment0) {
        this.owner = fragment0;
    }

    @Override  // com.quatenix.dormelix.Classes.mall.myorder.evaluation.ProductCommentDataSource
    public String module() {
        // Path this subclass supplies through the base class's module() hook.
        return "/appv2/goods/comments";
    }

    @Override  // com.quatenix.dormelix.Classes.mall.myorder.evaluation.ProductCommentDataSource
    public void parseResultData(JsonElement jsonElement) {
        // The base class parses first, so its own handling of the response is done before these
        // extra sections are applied.
        super.parseResultData(jsonElement);
        // A response that is not an object (array, primitive or JsonNull) becomes an empty object,
        // so every has() check below fails and nothing is applied.
        JsonObject jsonElement0 = jsonElement.isJsonObject() ? jsonElement.getAsJsonObject() : new JsonObject();
        if(jsonElement0.has("menus")) {
            // The adapter is built only while emptyView is still null, so a later response that
            // also carries menus neither rebuilds the list nor adds a second item decoration.
            if(this.owner.emptyView == null) {
                JsonElement jsonElement1 = jsonElement0.get("menus");
                // The menus array is deserialized into an ArrayList through the
                // TargetModelListType token and becomes the adapter's data.
                MultiTypeAdapter multiTypeAdapter0 = new MultiTypeAdapter(R.layout.goods_comment_classify_recycle_item, 3, ((ArrayList)GsonUtils.getGson().fromJson(jsonElement1, new TargetModelListType().getType())));
                multiTypeAdapter0.setOnItemClickListener(new com.kongzue.dialogx.util.views.a_2(12, multiTypeAdapter0, this.owner));
                // The first menu entry starts out selected.
                multiTypeAdapter0.selectedPosition = 0;
                this.owner.emptyView = multiTypeAdapter0;
                this.owner.getBinding().rvCommentClassify.setAdapter(this.owner.emptyView);
                GoodsCommentFragment goodsCommentFragment0 = this.owner;
                FragmentActivity activity0 = goodsCommentFragment0.requireActivity();
                // The classify list is laid out as a four-column grid.
                goodsCommentFragment0.getBinding().rvCommentClassify.setLayoutManager(new GridLayoutManager(activity0, 4));
                GridItemDecoration itemDecoration = new GridItemDecoration(AppUtils.dp2px(10.0F), true, 0);
                itemDecoration.trailingCount = 0;
                this.owner.getBinding().rvCommentClassify.addItemDecoration(itemDecoration);
            }
        }
        if(jsonElement0.has("tips")) {
            JsonElement jsonElement2 = jsonElement0.get("tips");
            Object object0;
            try {
                // Decoding is wrapped so a malformed tips value becomes a failure result instead
                // of an exception escaping parseResultData; a failure simply skips the alert.
                object0 = ResultBox.constructor_impl((HashMap) GsonUtils.getGson().fromJson(jsonElement2, new StringMapType().getType()));
            } catch (Throwable throwable0) {
                object0 = AppHelpers.failure(throwable0);
            }
            if(ResultBox.isSuccess_impl(object0)) {
                // On success the boxed value is cast straight back to the decoded map and passed
                // to the task.
                AlertTask alertTask = new AlertTask(11, (HashMap)object0, this.owner);
                ThreadUtils.runOnUiThread(alertTask);
            }
        }
        if(jsonElement0.has("shareInfo")) {
            ShareInfoModel shareInfoModel0 = GsonUtils.getGson().fromJson(jsonElement0.get("shareInfo"), ShareInfoModel.class);
            // Stored for the share button; until this runs, a share click finds null and does
            // nothing.
            this.owner.shareInfo = shareInfoModel0;
            TitleBarView titleBarView0 = this.owner.getAppBarView();
            // The title bar or its delegate may be null; then only the icon change is skipped, the
            // share data is still kept.
            if(titleBarView0 != null) {
                CommonTitleBar commonTitleBar0 = titleBarView0.getDelegate();
                if(commonTitleBar0 != null) {
                    commonTitleBar0.setRightImage(R.drawable.icon_share_normal);
                }
            }
        }
        if(jsonElement0.has("moreInfo")) {
            // List read by the more button; an empty list makes that click do nothing.
            this.owner.items = (List)GsonUtils.getGson().fromJson(jsonElement0.get("moreInfo"), new ItemListType().getType());
            TitleBarView titleBarView1 = this.owner.getAppBarView();
            if(titleBarView1 != null) {
                CommonTitleBar commonTitleBar1 = titleBarView1.getDelegate();
                if(commonTitleBar1 != null) {
                    BGABadgeImageView rightImageView2 = commonTitleBar1.rightImageView2;
                    if(rightImageView2 != null) {
                        // The second right icon is only shown once moreInfo
                        // is present.
                        rightImageView2.setVisibility(View.VISIBLE);
                        rightImageView2.setImageResource(R.drawable.icon_more_normal);
                    }
                }
            }
        }
    }
}
