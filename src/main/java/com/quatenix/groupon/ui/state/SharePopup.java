package com.quatenix.groupon.ui.state;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvatec.scaffold.base.BaseScaffoldActivity;
import com.ixvatec.scaffold.base.BaseScaffoldFragment;
import com.ixvatec.scaffold.stateview.ViewState;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel;
import com.quatenix.dormelix.ui.fishingpond.list.filter.sort.SortPopupView;
import com.quatenix.dormelix.ui.mall.goods.tag.GoodsListByTagActivity;
import com.quatenix.dormelix.widget.GoodsListActionListener;
import com.quatenix.modulebase.pagev2.StateListener;

import org.greenrobot.eventbus.EventBus;

import config.ConfigCallback;
import multistate.MultiStateListener;
import multistate.MultiStateView3;

import com.quatenix.common.share.SharePopupSlideFromBottom;
import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.dormelix.common.share.ShareItem;
import com.quatenix.dormelix.common.share.ShareItemBox;

import java.util.ArrayList;

import app.share.ShareRequest;
import app.log.ClickListener;
import com.quatenix.dormelix.Classes.mall.detail.ProductTypeModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Builds the bottom share popup for one share: callers pick the items of its two rows by
 * SharePlatform type, set the rest on request, and build the popup.
 * Built with (host, kind) it is instead the listener that kind's screen hands on: page states
 * (4, 19), state views (0, 25), list item clicks (2, 16), sort and list mode (17), the collocation row's cart
 * helper (27); kind 8 only carries its host to the call that reads it back.
 */
public final class SharePopup implements StateListener, MultiStateListener, BaseQuickAdapter.OnItemClickListener, GoodsListActionListener,
        Function2<ProductTypeModel, Integer, Unit> {
    public final ShareRequest request;
    public final Object host;
    public final int kind;
    private final ArrayList<ShareItem> shareItems = new ArrayList<>();
    private final ArrayList<ShareItem> extraItems = new ArrayList<>();

    public SharePopup(Context context, ShareInfoModel shareInfo) {
        request = new ShareRequest(context, shareInfo);
        host = context;
        kind = -1;
    }

    public SharePopup(Object host, int kind) {
        request = null;
        this.host = host;
        this.kind = kind;
    }

    /**
     * Kinds 4 (an activity) and 19 (a fragment): the list's page state shows on the host's state view.
     */
    @Override
    public void onStateChanged(ViewState viewState) {
        MultiStateView3 stateView = host instanceof BaseScaffoldActivity
                ? ((BaseScaffoldActivity<?, ?>) host).getMultiStateView()
                : ((BaseScaffoldFragment<?, ?>) host).getMultiStateView();
        if (stateView != null) {
            stateView.showState(viewState);
        }
    }

    /**
     * Kinds 0 (order list) and 25 (shop search): the empty view gets that page's icon and text.
     */
    @Override
    public void onStateChanged(ViewState state, View view, Object obj) {
        if (state != ViewState.EMPTY) {
            return;
        }
        ImageView icon = view.findViewById(R.id.iv_msv_empty_icon);
        TextView desc = view.findViewById(R.id.tv_msv_empty_desc);
        if (icon != null) {
            icon.setImageResource(kind == 25 ? R.drawable.ic_search_empty : R.drawable.shop_list_pic_none);
        }
        if (desc != null) {
            desc.setText(kind == 25 ? "没有找到相关渔具店哦！" : "没有找到相关订单哦！");
        }
    }

    /**
     * Kind 2: the sort popup hands the picked sort to its activity and closes; kind 16: the picked
     * express goes out on the event bus and the express dialog closes.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (kind == 2) {
            SortPopupView popup = (SortPopupView) host;
            popup.sortAdapter.selectedPosition = position;
            popup.sortAdapter.notifyDataSetChanged();
            ((ConfigCallback) popup.activity).onConfigReceived((SingleConfigModel) adapter.getItem(position));
            popup.dismiss();
        } else {
            EventBus.getDefault().post(adapter.getItem(position));
            ((DialogFragment) host).dismiss();
        }
    }

    /**
     * Kind 17: a new sort reloads the tagged goods list with that order.
     */
    @Override
    public void onSortChanged(String sortType) {
        GoodsListByTagActivity activity = (GoodsListByTagActivity) host;
        activity.getDataSource().addRequestParams("order_type", sortType);
        activity.getRvHelper().load();
    }

    /**
     * Kind 17: mode 1 shows the goods in one column, any other in two; the mode is kept, so a
     * reload resets the title bar to it.
     */
    @Override
    public void onListModeChanged(int listMode) {
        GoodsListByTagActivity activity = (GoodsListByTagActivity) host;
        activity.setSelectedIndex(listMode);
        activity.getRvHelper().getRecyclerView().setLayoutManager(listMode == 1
                ? new LinearLayoutManager(activity) : new GridLayoutManager(activity, 2));
    }

    /**
     * Appends to the share row (platforms, QR code, copy link), in the order given.
     */
    public SharePopup addShareItems(int... types) {
        addItems(shareItems, types);
        return this;
    }

    /**
     * Appends to the action row (night mode, report, favourite, ...), in the order given.
     */
    public SharePopup addExtraItems(int... types) {
        addItems(extraItems, types);
        return this;
    }

    /**
     * A row that got no items is left null, so the popup hides it.
     */
    public SharePopupSlideFromBottom build() {
        if (!shareItems.isEmpty()) {
            request.imagePaths = shareItems;
        }
        if (!extraItems.isEmpty()) {
            request.imageUrls = extraItems;
        }
        return new SharePopupSlideFromBottom(request);
    }

    // Types that ShareItemBox has no item for are skipped; the night-mode item shows the mode at
    // the time it is added.
    private static void addItems(ArrayList<ShareItem> row, int[] types) {
        for (int type : types) {
            ShareItem item = ShareItemBox.get(type);
            if (item != null) {
                row.add(item);
            }
        }
    }

    /**
     * Kind 27: the collocation type popup picked a type and count; the row's cart helper adds them to the cart.
     */
    @Override
    public Unit invoke(ProductTypeModel model, Integer count) {
        ((ClickListener) host).addToCart(model, count);
        return Unit.INSTANCE;
    }
}
