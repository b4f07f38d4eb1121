package com.kongzue.dialogx.util.views;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.adapter2.MultiTypeAdapter;
import app.binding.OrderCommentItemBinding;
import app.media.MediaItem;
import app.picker.PermissionHelper;
import app.comment.page.GoodsCommentFragment;

import androidx.appcompat.widget.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hjq.permissions.OnPermissionCallback;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.conf.model.InitInfoConfigModel;
import com.quatenix.dormelix.module.order.comment.GoodsCommentBinder;
import com.quatenix.dormelix.module.order.comment.GoodsCommentItem;
import com.quatenix.dormelix.module.order.comment.OrderCommentActivity;
import com.quatenix.dormelix.module.order.comment.PhotoPickCallback;
import com.quatenix.dormelix.ui.mall.goods.comment.detail.GoodsEvalDetailActivity;
import com.quatenix.dormelix.ui.mall.goods.comment.detail.ReportMenuListener;
import com.quatenix.dormelix.ui.mall.seckill.detail.DialogButtonAction;
import com.quatenix.dormelix.ui.post.PostDetailActivity;
import com.quatenix.dormelix.ui.secondhand.detail.SecondHandDetailActivity;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.dormelix.ui.weather.LocationCallback;
import com.quatenix.dormelix.ui.weather.model.LocationModel;
import com.quatenix.dormelix.ui.weather.ui.LocationManageActivity;
import com.quatenix.modulebase.common.pictureSelector.PictureSelectorHelper;
import com.quatenix.modulebase.view.RatingBarView;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import cache.AppCache;
import data.holder.TypedValue2;
import listener.OnRatingChangeListener;
import org.greenrobot.eventbus.EventBus;
import secondhand.publish.PublishPhotoMultiAdapter;
import utils.ToastUtils;

/**
 * The app's merged callbacks under one name: kind picks the job, b is the object that made it and c the value it
 * was made with.
 * 1 a tile of a goods row's photo and video grid in the order comment list (GoodsCommentBinder, the grid);
 * 2 a goods rating in the order comment list (GoodsCommentBinder, the row's binding); 3, 4, 9 the reply / copy /
 * report menu of a comment (GoodsEvalDetailActivity, PostDetailActivity, SecondHandDetailActivity; the reply id);
 * 7 a place picked on the weather location page gets its weather (LocationManageActivity, the place); 8 the located
 * place gets its weather and is posted to the location page (the place, the list it goes in); 12 a comment category
 * tapped (its menu adapter, GoodsCommentFragment); 13 a photo's delete icon on the second-hand publish page
 * (SecondHandPublishActivity, its photo adapter); 14 the camera permission for the service chat (the activity, the
 * continuation run once granted); 23 the goods detail page and the value to buy with, held for the freebie tip;
 * 24 an address picked for the goods detail page (GoodsDetailActivity, its express row).
 */
public final class a_2 implements OnRatingChangeListener, OnMenuItemClickListener<BottomMenu>, LocationCallback,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, OnPermissionCallback,
        com.chad.library3.adapter.base.listener.OnItemClickListener {
    public final int kind;
    public final Object b;
    public final Object c;

    public a_2(int kind, Object b, Object c) {
        this.kind = kind;
        this.b = b;
        this.c = c;
    }

    @Override
    public void onRatingChanged(RatingBarView view, int rating) {
        GoodsCommentBinder binder = (GoodsCommentBinder) b;
        // The row's position was left on the goods name as its tag when the row was bound.
        Object position = ((OrderCommentItemBinding) c).tvGoodsName.getTag();
        if (position instanceof Integer) {
            ((GoodsCommentItem) binder.getData().get((Integer) position)).rating = rating;
        }
    }

    @Override
    public boolean onClick(BottomMenu dialog, CharSequence text, int which) {
        Activity activity = (Activity) b;
        String replyId = (String) c;
        JsonObject target = kind == 3 ? ((GoodsEvalDetailActivity) activity).getReplyTarget()
                : kind == 4 ? ((PostDetailActivity) activity).getReplyTarget() : ((SecondHandDetailActivity) activity).replyTarget;
        if (which == 0) {
            if (!CommonUtils.checkLogin(activity)) {
                return false;
            }
            Bundle args = new Bundle();
            if (target != null && target.has("username")) {
                args.putString("content_hint", "回复 @" + target.get("username").getAsString());
            }
            if (kind == 3) {
                ((GoodsEvalDetailActivity) activity).showCommentDialog(args);
            } else if (kind == 4) {
                ((PostDetailActivity) activity).showCommentDialog(args);
            } else {
                ((SecondHandDetailActivity) activity).showCommentDialog(args);
            }
        } else if (which == 1) {
            JsonElement content = target == null ? null : target.get("content");
            if (content != null && !content.isJsonNull()) {
                CommonUtils.copyText(content.getAsString(), activity);
                ToastUtils.show("复制成功");
            }
        } else if (which == 2 && CommonUtils.checkLogin(activity)) {
            showReportTypes(activity, replyId);
        }
        return false;
    }

    /** The configured report reasons; the chosen one is confirmed before the report is sent. */
    private void showReportTypes(Activity activity, String replyId) {
        List<InitInfoConfigModel.Common.ReportData> types = AppInitConfig.getInitInfoModel().common.report_datas;
        // With no report reasons configured, nothing is shown.
        if (types.isEmpty()) {
            return;
        }
        List<CharSequence> names = new ArrayList<>();
        String[] ids = new String[types.size()];
        for (int i = 0; i < types.size(); i++) {
            names.add(types.get(i).getName());
            ids[i] = types.get(i).getReport_type();
        }
        OnMenuItemClickListener<BottomMenu> listener;
        if (kind == 3) {
            listener = new ReportMenuListener((GoodsEvalDetailActivity) activity, replyId, ids, 1);
        } else if (kind == 9) {
            listener = new ReportMenuListener((SecondHandDetailActivity) activity, replyId, ids, 4);
        } else {
            listener = (menu, name, index) -> {
                MessageDialog.show("提示", "确认举报该评论？", "确定", "取消")
                        .setOkButtonClickListener(new DialogButtonAction(2, replyId, ids[index]));
                return false;
            };
        }
        BottomMenu.build().setMenuList(names).setOnMenuItemClickListener(listener).show();
    }

    @Override
    public void onLocationLoaded(LocationModel weather) {
        // A failed load brings no weather, and the place is left out.
        if (weather == null) {
            return;
        }
        if (kind == 7) {
            LocationManageActivity activity = (LocationManageActivity) b;
            LocationModel place = (LocationModel) c;
            place.setTemp(weather.getTemp());
            place.setWeatherImg(weather.getWeatherImg());
            // A place already in the list is not added twice.
            for (LocationModel saved : activity.locations) {
                if (TextUtils.equals(saved.getCode(), place.getCode())) {
                    return;
                }
            }
            activity.locations.add(place);
            activity.getAdapter().setData(activity.locations);
            activity.saveLocations();
        } else {
            LocationModel place = (LocationModel) b;
            LinkedList<LocationModel> list = (LinkedList<LocationModel>) c;
            place.setTemp(weather.getTemp());
            place.setWeatherImg(weather.getWeatherImg());
            list.add(place);
            // The location page takes the list through its onEventFreshPage subscriber.
            EventBus.getDefault().post(list);
        }
    }

    /**
     * The add tiles pick up to 9 photos (the picked ones shown as chosen) or one video for the row's goods; a
     * picked photo or video tapped is taken out again, its add tile coming back.
     */
    @Override
    public void onItemClick(com.chad.library3.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        GoodsCommentBinder binder = (GoodsCommentBinder) b;
        // The row's position was left on the grid as its tag when the row was bound.
        Object row = ((RecyclerView) c).getTag();
        if (!(row instanceof Integer)) {
            return;
        }
        GoodsCommentItem item = (GoodsCommentItem) binder.getData().get((Integer) row);
        OrderCommentActivity activity = (OrderCommentActivity) binder.context;
        MediaItem tapped = (MediaItem) adapter.getData().get(position);
        List<MediaItem> photos = new ArrayList<>();
        MediaItem video = new MediaItem((String) null, 42);
        for (MediaItem media : item.getItems()) {
            if (media.itemType == 43 && media != tapped) {
                photos.add(media);
            } else if (media.itemType == 44 && media != tapped) {
                video = media;
            }
        }
        if (tapped.itemType == 41) {
            List<LocalMedia> chosen = new ArrayList<>();
            for (MediaItem photo : photos) {
                chosen.add(photo.localMedia);
            }
            PermissionHelper.requestPermission(activity, () -> PictureSelectorHelper.selectImage(activity, 9, chosen,
                    new PhotoPickCallback(item, activity, 0)));
        } else if (tapped.itemType == 42) {
            PermissionHelper.request(activity, new PhotoPickCallback(item, activity, 1));
        } else {
            if (photos.size() < 9) {
                photos.add(new MediaItem((String) null, 41));
            }
            photos.add(video);
            item.items = photos;
            activity.imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MultiTypeAdapter menu = (MultiTypeAdapter) b;
        GoodsCommentFragment fragment = (GoodsCommentFragment) c;
        if (menu.selectedPosition == position) {
            return;
        }
        menu.selectedPosition = position;
        menu.notifyDataSetChanged();
        TargetModel category = (TargetModel) adapter.getItem(position);
        if (category != null && fragment.commentRequest != null) {
            fragment.commentRequest.addRequestParams(category.target, category.target_val);
            fragment.loadData();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PublishPhotoMultiAdapter photos = (PublishPhotoMultiAdapter) c;
        photos.remove(position);
        // Below the limit the add slot (kind 3) comes back at the end.
        for (Object item : photos.getData()) {
            if (((TypedValue2) item).kind == 3) {
                return;
            }
        }
        photos.addData(new TypedValue2());
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        if (allGranted) {
            ((r_2) c).accept(b);
        }
    }

    /** Kind 24: saves the picked ship city and address, which the detail request sends, and loads the page again. */
    public void onAddressSelected(String provinceCode, String shipCity, String addressId) {
        MMKV mmkv = AppCache.mmkv;
        mmkv.putString("ship_city", shipCity);
        mmkv.putString("address_id", addressId);
        ((GoodsDetailActivity) b).loadData();
    }
}
