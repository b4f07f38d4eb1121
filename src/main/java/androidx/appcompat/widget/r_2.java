package androidx.appcompat.widget;

import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.Classes.follow.UserFollowAct;
import paging.PageCallback;
import paging.PagingState;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ixvatec.scaffold.base.BaseScaffoldActivity;
import com.ixvatec.scaffold.base.BaseScaffoldFragment;
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumListActivity;
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewActivity;
import com.quatenix.dormelix.module.order.myorder.search.MyOrderSearchResultFragment;
import com.quatenix.dormelix.ui.mall.shoppingcart.CartGoodsPopupObserver;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartActivity;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartJsonMapper;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartObserver;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartRefreshMapper;
import com.quatenix.dormelix.ui.mall.shoppingcart.model.SCV3GoodsModel;
import com.quatenix.dormelix.ui.svip.applyparts.ApplyPartsActivity;
import com.quatenix.dormelix.ui.svip.applyparts.ApplyPartsHolder;
import com.quatenix.dormelix.ui.svip.applyparts.SelectPartsPopup;
import com.quatenix.dormelix.ui.weather.LocationCallback;
import com.quatenix.dormelix.ui.weather.model.LocationModel;
import com.quatenix.dormelix.ui.weather.selectcity.CityItemHandler;
import com.quatenix.dormelix.ui.weather.selectcity.CityListAdapter;
import com.quatenix.dormelix.ui.weather.selectcity.CityListFragment;
import com.quatenix.dormelix.ui.weather.ui.HourDetailFragment;
import com.quatenix.groupon.ui.detail.GroupOnDetailActivity;
import com.quatenix.modulebase.pagev2.StateListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.binding.SelectCityAreaBinding;
import app.net.api.GoodsServicePopupLoader;
import app.response.ResponseMapper;
import multistate.MultiStateListener;
import multistate.MultiStateView3;
import com.ixvatec.scaffold.stateview.ViewState;
import app.net.api.ApiRequest;
import io.reactivex.rxjava3.functions.Consumer;
import schedulers.IoScheduler;
import mainthread.MainScheduler;

/**
 * The app's merged callbacks under one name. Made with no kind it is the shopping cart's presenter: b is the
 * ShoppingCartActivity it serves (checkCart ticks rows, changeCount sets a row's count, reloadCart reloads,
 * showTypePopup opens the type popup). Made with a kind, b is the object that made it:
 * 10 album grid tap (AlbumListActivity), 12/18/20/29 list page states (CateGoodsFragment, CommunityFeedFragment,
 * LotterCouponListActivity, GroupBuyListActivity), 11 a follow/fans list page's counts (userNums) shown in its
 * UserFollowAct's tab titles, 22 courier picked in SelectPartsPopup, 24 a place's day weather
 * handed to the LocationCallback that GoodsNavigator.loadDayWeather was given, 25 the city picker's city rows
 * once loaded (CityListFragment; a tapped row goes to CityItemHandler) and GoodsListByTagActivity's page states
 * (its StateChangeCallback), 26 an hour tab picked on HourDetailFragment, 2 the address picker's second wheel stopped
 * (b is ChangeAddressPopup's OptionsWheels: both wheels' items go to its selectListener), 17 the order search result's
 * error or empty page, a tap on it searching again (MyOrderSearchResultFragment), 27 a tab picked on GroupOnDetailActivity,
 * 15 the photos picked for the post editor (PublishMsgFragment).
 */
public final class r_2 implements StateListener, BaseQuickAdapter.OnItemClickListener, Consumer, OnTabSelectListener, PageCallback,
        com.contrarywind.listener.OnItemSelectedListener, MultiStateListener {
    public final int kind;
    public Object b;

    public r_2() {
        this.kind = -1;
    }

    public r_2(Object target, int kind) {
        this.b = target;
        this.kind = kind;
    }

    /** Kind 11: the follow and fans counts of the page's userNums go to the tab titles of the list's UserFollowAct. */
    @Override
    public void onPageData(Object data, PagingState state) {
        if (data instanceof JsonObject && ((JsonObject) data).get("userNums") instanceof JsonObject
                && ((Fragment) b).getActivity() instanceof UserFollowAct) {
            JsonObject nums = ((JsonObject) data).getAsJsonObject("userNums");
            ((UserFollowAct) ((Fragment) b).getActivity()).updateTabTitles(nums.get("follows").getAsInt(), nums.get("fans").getAsInt());
        }
    }

    @Override
    public void onLoadStateChanged(PagingState state) {
    }

    /**
     * The goods type popup changed the cart, so the cart is loaded again.
     */
    public void reloadCart(Object data) {
        ((ShoppingCartActivity) b).requestCartData();
    }

    /**
     * Fetches the goods' SKUs and opens the type popup (type is a GoodsTypeAction): 1 changes a cart row's type
     * (MallMultiItemAdapter), 2 adds a recommended goods (GoodsAdapter).
     */
    public void showTypePopup(SCV3GoodsModel goods, int type) {
        ShoppingCartActivity activity = (ShoppingCartActivity) b;
        ApiRequest request = ApiRequest.forModule("/appv2/goods/prices");
        request.platform = 2;
        request.method = 1;
        request.putParam("goods_id", String.valueOf(goods.goods_id));
        // A goods offered from the recommend list has no cart row yet, so no price_id.
        if (goods.price_id > 0) {
            request.putParam("price_id", String.valueOf(goods.price_id));
        }
        request.createObservable().map(new GoodsServicePopupLoader()).map(ResponseMapper.GOODS_MAPPER)
                .subscribeOn(IoScheduler.instance).observeOn(MainScheduler.mainThread())
                .subscribe(new CartGoodsPopupObserver(this, activity, activity, type, goods));
    }

    /**
     * Ticks or unticks cart rows on the server (isCheck 2 ticks, 1 unticks): all 0 is the one row of priceId,
     * all 1 ticks every row, all 2 unticks every row. The cart comes back and is shown again.
     */
    public void checkCart(int priceId, int isCheck, int all) {
        ApiRequest request = ApiRequest.forModule("/appv2/cart/checkCart");
        request.platform = 2;
        request.method = 1;
        if (all == 0) {
            request.putParam("price_id", String.valueOf(priceId));
            request.putParam("is_check", String.valueOf(isCheck));
        } else {
            request.putParam("is_all", "1");
            request.putParam("is_check", all == 1 ? "2" : "1");
        }
        requestCart(request, 0);
    }

    /**
     * Sets a cart row's count on the server; the cart comes back and is shown again.
     */
    public void changeCount(int goodsId, int priceId, int count) {
        ApiRequest request = ApiRequest.forModule("/appv2/cart/changeNum");
        request.platform = 2;
        request.method = 1;
        request.putParam("goods_id", String.valueOf(goodsId));
        request.putParam("price_id", String.valueOf(priceId));
        request.putParam("num", String.valueOf(count));
        requestCart(request, 1);
    }

    private void requestCart(ApiRequest request, int variant) {
        ShoppingCartActivity activity = (ShoppingCartActivity) b;
        request.createObservable().map(new GoodsServicePopupLoader()).map(ShoppingCartJsonMapper.instance)
                .map(new ShoppingCartRefreshMapper(this, variant))
                .subscribeOn(IoScheduler.instance).observeOn(MainScheduler.mainThread())
                .subscribe(new ShoppingCartObserver(this, activity, variant));
    }

    @Override
    public void accept(Object weather) {
        if (kind == 15) {
            // The photos picked in the post editor (PublishMsgFragment's 图片 / 拍摄): a picture row each, before the footer.
            com.quatenix.dormelix.Classes.publishmsg.PublishMsgFragment editor = (com.quatenix.dormelix.Classes.publishmsg.PublishMsgFragment) b;
            for (Object picked : (List<?>) weather) {
                com.quatenix.dormelix.Classes.publishmsg.PublishItem row = new com.quatenix.dormelix.Classes.publishmsg.PublishItem();
                row.type = com.quatenix.dormelix.Classes.publishmsg.ItemType.ITEM;
                row.image = ((com.luck.picture.lib.entity.LocalMedia) picked).getAvailablePath();
                editor.adapter.addItem(row);
            }
            editor.updatePublishEnabled();
            return;
        }
        if (kind == 25) {
            CityListFragment fragment = (CityListFragment) b;
            CityListAdapter adapter = new CityListAdapter((List) weather);
            adapter.setOnItemClickListener(new CityItemHandler(fragment));
            ((SelectCityAreaBinding) fragment.binding).areaList.setAdapter(adapter);
            return;
        }
        ((LocationCallback) b).onLocationLoaded((LocationModel) weather);
    }

    @Override
    public void onTabSelect(int position) {
        if (kind == 27) {
            ((GroupOnDetailActivity) b).getBinding().viewPager.setCurrentItem(position, false);
            return;
        }
        // The picked hour's details and scores replace the shown ones.
        HourDetailFragment fragment = (HourDetailFragment) b;
        fragment.selectedIndex = position;
        fragment.bindHourData();
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onStateChanged(ViewState state) {
        MultiStateView3 stateView;
        switch (kind) {
            case 12:
            case 18:
                stateView = ((BaseScaffoldFragment) b).getMultiStateView();
                break;
            default:
                stateView = ((BaseScaffoldActivity) b).getMultiStateView();
                break;
        }
        if (stateView != null) {
            stateView.showState(state);
        }
    }

    @Override
    public void onStateChanged(ViewState state, View view, Object obj) {
        if (state == ViewState.ERROR || state == ViewState.EMPTY) {
            view.setOnClickListener(v -> ((MyOrderSearchResultFragment) b).loadData());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (kind) {
            case 10: {
                // The preview pages through the same album; the list it returns comes back in onActivityResult (code 1).
                AlbumListActivity activity = (AlbumListActivity) b;
                Intent intent = new Intent(activity, AlbumPreviewActivity.class);
                intent.putExtra("currentIndex", position);
                intent.putExtra("listAlbumModel", new ArrayList(adapter.getData()));
                intent.putExtra("nextPage", activity.listHelper.getNextPage());
                intent.putExtra("fishFarmsId", activity.pondId);
                intent.putExtra("ixraRioId", activity.shopId);
                activity.startActivityForResult(intent, 1);
                return;
            }
            default: {
                // The row is the courier's "id"/"name" map that ApplyPartsActivity built.
                SelectPartsPopup popup = (SelectPartsPopup) b;
                Map item = (Map) adapter.getItem(position);
                ApplyPartsHolder presenter = popup.presenter;
                if (presenter != null && item != null) {
                    ApplyPartsActivity activity = presenter.activity;
                    activity.setCompanyId((String) item.get("id"));
                    activity.getBinding().stvDelivery.getRightTextView().setText((String) item.get("name"));
                }
                popup.dismiss();
            }
        }
    }

    /** Kind 2: the second wheel stopped; the items of both wheels go to the wheels' selectListener. */
    @Override
    public void a(int index) {
        app.pickerview.OptionsWheels wheels = (app.pickerview.OptionsWheels) b;
        if (wheels.selectListener != null) {
            wheels.selectListener.onOptionsSelectChanged(wheels.options1.getCurrentItem(), index, 0);
        }
    }
}
