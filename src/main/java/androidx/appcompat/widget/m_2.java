package androidx.appcompat.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvatec.scaffold.base.BaseScaffoldFragment;
import com.ixvatec.scaffold.stateview.ViewState;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.ui.fishingpond.list.filter.range.PondRangeModel;
import com.quatenix.dormelix.ui.fishingpond.list.filter.range.RangePopupView;
import com.quatenix.dormelix.ui.mall.seckill.detail.EvalListTypeToken;
import com.quatenix.dormelix.ui.mall.seckill.detail.SeckillDetailActivity;
import com.quatenix.dormelix.ui.weather.selectcity.AreaItemHandler;
import com.quatenix.dormelix.ui.weather.selectcity.AreaListFragment;
import com.quatenix.dormelix.ui.weather.selectcity.CityListAdapter;
import com.quatenix.dormelix.ui.weather.selectcity.ProvinceListFragment;
import com.quatenix.modulebase.pagev2.StateListener;

import java.util.List;

import app.adapter2.RangeSelectListener;
import app.binding.SelectCityAreaBinding;
import app.binding.SelectCityProvinceBinding;
import app.click.MultiListener;
import app.download.NavigationUtil;
import app.net.api.ApiRequest;
import app.share.ShareProgressListener;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.Mine.MyInfo.HttpResultObserver;
import com.quatenix.dormelix.Classes.video.VideoTopicActivity;
import com.quatenix.dormelix.ui.video.fragment.VideoDetailFragment;
import androidx.lifecycle.LifecycleOwner;
import utils.AppUtils;
import java.util.HashMap;
import mainthread.MainScheduler;
import schedulers.IoScheduler;
import app.download.GoodsNavigator;
import io.reactivex.rxjava3.functions.Consumer;
import multistate.MultiStateView3;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.shop.model.ShopModel;
import io.reactivex.rxjava3.functions.Function;
import utils.GsonUtils;

import java.util.ArrayList;

/**
 * The app's merged callbacks under one name; target is the object that made it. Kinds: 4 a range picked in
 * RangePopupView, 14 CouponGoodsFragment's list page state, 18 and 26 the favourite item (44) of VideoTopicActivity's and
 * VideoDetailFragment's share popups, 20 the shops of IxraRioMapFragment's list answer (its
 * "shops" array, as the list tab's PagingDataParser reads it), 25 a goods tile tapped in SVipGoodsListActivity,
 * 27 and 28 the city picker's district and province rows once loaded (AreaListFragment, ProvinceListFragment),
 * 3 the address picker's first wheel stopped (ChangeAddressPopup; b is its OptionsWheels),
 * 23 a page of SeckillDetailActivity's comments (its nextPage becomes the page to ask next, 0 when none is left).
 */
public final class m_2 implements StateListener, BaseQuickAdapter.OnItemClickListener, Consumer, Function<Object, Object>, ShareProgressListener, com.contrarywind.listener.OnItemSelectedListener {
    public final int kind;
    public final Object b;

    public m_2(Object target, int kind) {
        this.b = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object data) {
        if (kind == 23) {
            JsonObject result = (JsonObject) data;
            JsonElement nextPage = result.get("nextPage");
            ((SeckillDetailActivity) b).setPage(nextPage == null || nextPage.isJsonNull() ? 0 : nextPage.getAsInt());
            JsonElement comments = result.get("comments");
            if (comments == null || !comments.isJsonArray()) {
                return new ArrayList<>();
            }
            return GsonUtils.getGson().fromJson(comments, new EvalListTypeToken().getType());
        }
        JsonElement shops = data instanceof JsonObject ? ((JsonObject) data).get("shops") : null;
        if (shops == null || !shops.isJsonArray()) {
            return new ArrayList<>();
        }
        return GsonUtils.getGson().fromJson(shops, GsonUtils.getListType(ShopModel.class));
    }

    @Override
    public void onStateChanged(ViewState state) {
        MultiStateView3 stateView = ((BaseScaffoldFragment) b).getMultiStateView();
        if (stateView != null) {
            stateView.showState(state);
        }
    }

    @Override
    public void accept(Object rows) {
        List list = (List) rows;
        switch (kind) {
            case 27: {
                // A tapped district goes back to the picker (AreaItemHandler).
                AreaListFragment fragment = (AreaListFragment) b;
                CityListAdapter adapter = new CityListAdapter(list);
                adapter.setOnItemClickListener(new AreaItemHandler(fragment));
                ((SelectCityAreaBinding) fragment.binding).areaList.setAdapter(adapter);
                return;
            }
            default: {
                // The provinces are kept to show again when the search box is cleared; a tapped row is
                // MultiListener kind 23.
                ProvinceListFragment fragment = (ProvinceListFragment) b;
                fragment.setDefaultCities(list);
                CityListAdapter adapter = new CityListAdapter(list);
                adapter.setOnItemClickListener(new MultiListener(fragment, 23));
                fragment.setAdapter(adapter);
                ((SelectCityProvinceBinding) fragment.binding).rvProvince.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (kind) {
            case 4: {
                // The custom distance row shows only on the distance tab, so it tells which tab's index to keep.
                RangePopupView popup = (RangePopupView) b;
                PondRangeModel item = (PondRangeModel) adapter.getItem(position);
                if (popup.customDistanceLayout.getVisibility() == View.VISIBLE) {
                    popup.distanceIndex = position;
                } else {
                    popup.regionIndex = position;
                }
                popup.rangeAdapter.selectedPosition = position;
                popup.rangeAdapter.notifyDataSetChanged();
                KeyboardUtils.hideSoftInput(popup.distanceInput);
                ((RangeSelectListener) popup.activity).onRangeSelected(item);
                popup.dismiss();
                return;
            }
            default: {
                Goods item = (Goods) adapter.getItem(position);
                GoodsNavigator.openGoodsDetail((Activity) b, item.goods_id);
            }
        }
    }

    @Override
    public void onProgress(int code) {
        // Kind 18 is VideoTopicActivity's popup, 26 VideoDetailFragment's; both carry the page's object.
        String objId, objType;
        LifecycleOwner owner;
        if (kind == 18) {
            VideoTopicActivity activity = (VideoTopicActivity) b;
            objId = activity.objId;
            objType = activity.objType;
            owner = activity;
        } else {
            VideoDetailFragment fragment = (VideoDetailFragment) b;
            objId = fragment.objId;
            objType = fragment.objType;
            owner = fragment;
        }
        // Only the favourite item of a logged-in user sends a request, and only for a known object.
        if (code == 44 && CommonUtils.checkLogin(AppUtils.getTopActivity())
                && (!TextUtils.isEmpty(objId) || !TextUtils.isEmpty(objType))) {
            HashMap<String, String> params = new HashMap<>();
            params.put("obj_id", objId);
            params.put("obj_type", objType);
            ApiRequest request = ApiRequest.forModule("/app/user/favorite");
            request.method = 1;
            request.putParams(params);
            request.createObservable().subscribeOn(IoScheduler.IO).observeOn(MainScheduler.mainThread())
                    .compose(NavigationUtil.bindLifecycle(owner)).subscribe(new HttpResultObserver(5));
        }
    }

    /** Kind 3: the first wheel stopped on a province; the second wheel shows its cities from the first, and is heard as picked. */
    @Override
    public void a(int index) {
        app.pickerview.OptionsWheels wheels = (app.pickerview.OptionsWheels) b;
        if (wheels.secondOptions != null && index >= 0 && index < wheels.secondOptions.size()) {
            wheels.options2.setAdapter(new app.wheel.ListWheelAdapter((java.util.List<?>) wheels.secondOptions.get(index)));
            wheels.options2.setCurrentItem(0);
        }
        if (wheels.option2Listener != null) {
            wheels.option2Listener.a(wheels.options2.getCurrentItem());
        }
    }
}
