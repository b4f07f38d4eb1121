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
import com.quatenix.modulebase.pagev2.StateListener;

import app.adapter2.RangeSelectListener;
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
import multistate.MultiStateView3;

/**
 * The app's merged callbacks under one name; target is the object that made it. Kinds: 4 a range picked in
 * RangePopupView, 14 CouponGoodsFragment's list page state, 25 a goods tile tapped in SVipGoodsListActivity, 18 and
 * 26 the favourite item (44) of VideoTopicActivity's and VideoDetailFragment's share popups.
 */
public final class m_2 implements StateListener, BaseQuickAdapter.OnItemClickListener, ShareProgressListener {
    public final int kind;
    public final Object b;

    public m_2(Object target, int kind) {
        this.b = target;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(ViewState state) {
        MultiStateView3 stateView = ((BaseScaffoldFragment) b).getMultiStateView();
        if (stateView != null) {
            stateView.showState(state);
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
}
