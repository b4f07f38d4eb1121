/*
 * Binds home feed entries to list or recycler item views and handles taps on them. getItemTypeId
 * maps a feed type string to an item-type id. createViewHolder inflates the layout for that id and
 * registers this object for child clicks, and handleItem picks a bind method for the same id. The
 * bind methods share helpers that choose Wi-Fi or cellular image URLs, fill the author row, and
 * toggle the plaza markers and the favorite-cancel row by flags set before binding. A tap is
 * resolved back to a HomeFeeds through whichever adapter type was given, then opens the entry's
 * link, sends a like or cancels a favorite.
 */
package com.quatenix.dormelix.Classes.homepage.adapter;

import android.content.Context;

import com.quatenix.common.customview.FeedItemImageView;
import android.net.Uri;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.IntentUtil;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity;
import com.quatenix.dormelix.Classes.homepage.ptr.HomePageListPtr;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.common.view.postitem.BaseGridImageVeiw;
import com.quatenix.dormelix.common.view.postitem.BottomProfileView;
import com.quatenix.dormelix.common.view.postitem.GridImageViewAdapter;
import com.quatenix.dormelix.common.view.postitem.GridProducLayout;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestMethod;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.ui.activity.ParentActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.functions.Action1;

public class AdapterItemHandler implements BGAOnItemChildClickListener {
    private ParentActivity activity;
    private onClick clickListener;
    /**
     * These flags are read at bind time, so a setter affects only items bound after it is called.
     */
    private boolean showPlazaSee = true;
    private boolean showAvatar = true;
    /**
     * Kept as Object so either constructor's adapter fits; onItemChildClick and cancelFavorite
     * test it with instanceof before use.
     */
    private Object adapter;
    private boolean cancelOperationVisible = false;

    public AdapterItemHandler(ParentActivity activity, BaseAdapter adapter){
        this.activity = activity;
        this.adapter = adapter;
    }

    public AdapterItemHandler(ParentActivity activity, BGARecyclerViewAdapter adapter){
        this.activity = activity;
        this.adapter = adapter;
    }

    public void setShowPlazaSee(boolean showPlazaSee){
        this.showPlazaSee = showPlazaSee;
    }

    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
    }

    public void setCancelOperationVisible(boolean cancelOperationVisible) {
        this.cancelOperationVisible = cancelOperationVisible;
    }

    /**
     * Matching ignores case because the type is upper-cased with the root locale first, so
     * "content-c3" gives item_type_content_c3. An unknown type returns -1, and a null type throws.
     */
    public int getItemTypeId(String type) {
        type = type.toUpperCase(Locale.ROOT);

        if ("AD-C1".equals(type)) {
            return R.id.item_type_ad_c1;
        }

        if ("CONTENT-R1".equals(type)) {
            return R.id.item_type_content_r1;
        } else if ("CONTENT-C3".equals(type)) {
            return R.id.item_type_content_c3;
        } else if ("CONTENT-C1".equals(type)) {
            return R.id.item_type_content_c1;
        } else if ("CONTENT-L1-R2".equals(type)) {
            return R.id.item_type_content_l1r2;
        } else if ("GOODS-C3".equals(type)) {
            return R.id.item_type_good_c3;
        } else if ("VIDEO-C1".equals(type)) {
            return R.id.item_type_video_c1;
        } else if ("MEDIA-C1".equals(type)) {
            return R.id.item_type_media_c1;
        } else if ("TEXT".equals(type)) {
            return R.id.item_type_text;
        }

        return -1;
    }

    /**
     * Only the nine item-type ids that getItemTypeId can return have layouts; any other viewType,
     * including -1, yields null instead of a holder.
     */
    public BGARecyclerViewHolder createViewHolder(ViewGroup parent, int viewType) {
        int layoutId = -1;
        switch (viewType) {
            case R.id.item_type_ad_c1:
                layoutId = R.layout.homepage_listview_item_ad_c1;
                break;
            case R.id.item_type_content_c1:
                layoutId = R.layout.homepage_listview_item_content_c1;
                break;
            case R.id.item_type_content_c3:
                layoutId = R.layout.homepage_listview_item_content_c3;
                break;
            case R.id.item_type_content_l1r2:
                layoutId = R.layout.homepage_listview_item_content_l1r2;
                break;
            case R.id.item_type_content_r1:
                layoutId = R.layout.homepage_listview_item_content_r1;
                break;
            case R.id.item_type_good_c3:
                layoutId = R.layout.homepage_listview_item_goods_c3;
                break;
            case R.id.item_type_media_c1:
                layoutId = R.layout.homepage_listview_item_media_c1;
                break;
            case R.id.item_type_text:
                layoutId = R.layout.homepage_listview_item_text;
                break;
            case R.id.item_type_video_c1:
                layoutId = R.layout.homepage_listview_item_video_c1;
                break;
            default:
                break;
        }
        return layoutId == -1 ? null : inflateViewHolder(parent, layoutId, viewType);
    }

    private BGARecyclerViewHolder inflateViewHolder(ViewGroup parent, @LayoutRes int layoutId, int viewType) {
        BGARecyclerViewHolder viewHolder = new BGARecyclerViewHolder(parent.getContext(),
                LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false), null, null);

        viewHolder.getViewHolderHelper().a(viewType);

        // Every holder reports child clicks to this object, which then handles them in
        // onItemChildClick.
        viewHolder.getViewHolderHelper().setOnItemChildClickListener(this);
        registerChildClickIds(viewHolder.getViewHolderHelper());

        return viewHolder;
    }

    /**
     * 需要注册点击事件的 ID
     */
    public void registerChildClickIds(BGAViewHolderHelper viewHolderHelper) {
        viewHolderHelper.setItemChildClickListener(R.id.layout_homepage_ad_c1);
        viewHolderHelper.setItemChildClickListener(R.id.layout_homepage_goods_c3);
        viewHolderHelper.setItemChildClickListener(R.id.layout_homepage_goods_c1);
        viewHolderHelper.setItemChildClickListener(R.id.layout_homepage_content_r1);
        viewHolderHelper.setItemChildClickListener(R.id.layout_homepage_video_c1);
        viewHolderHelper.setItemChildClickListener(R.id.layout_homepage_text);
        // cancel_collect is registered for every item type and is handled in onItemChildClick
        // before the link-opening ids.
        viewHolderHelper.setItemChildClickListener(R.id.cancel_collect);
    }

    /**
     * Returns true after binding a known item type. For any other type it returns false and leaves
     * the views untouched. CONTENT-C1, C3 and L1-R2 share one binder.
     */
    public boolean handleItem(BGARecyclerViewHolder holder, final int position, final HomeFeeds data) {
        switch (holder.getViewHolderHelper().a()) {
            case R.id.item_type_ad_c1:
                bindAdItem(holder.getViewHolderHelper(), position, data);
                break;
            case R.id.item_type_content_c1:
            case R.id.item_type_content_c3:
            case R.id.item_type_content_l1r2:
                bindContentItem(holder.getViewHolderHelper(), position, data);
                break;
            case R.id.item_type_content_r1:
                bindPostItem(holder.getViewHolderHelper(), position, data);
                break;
            case R.id.item_type_good_c3:
                bindGoodsItem(holder.getViewHolderHelper(), position, data);
                break;
            case R.id.item_type_media_c1:
                bindMediaItem(holder.getViewHolderHelper(), position, data);
                break;
            case R.id.item_type_text:
                bindTextItem(holder.getViewHolderHelper(), position, data);
                break;
            case R.id.item_type_video_c1:
                bindVideoItem(holder.getViewHolderHelper(), position, data);
                break;
            default:
                return false;
        }

        return true;
    }

    private void bindTextItem(BGAViewHolderHelper holder, int position, HomeFeeds data) {
        TextView tvTitle = holder.getView(R.id.tv_text_title);
        TextView tvText = holder.getView(R.id.tv_text_content);
        tvTitle.setText(data.title);
        tvText.setText(data.content);

        bindBottomProfile(holder, data);
        updatePlazaSee(holder, position);
        // The cancel row shows the entry's fav_time only when cancelOperationVisible is set.
        // Otherwise it is hidden explicitly, so a reused item view does not keep it from an
        // earlier bind.
        if(cancelOperationVisible){
            holder.getView(R.id.layout_cancel_operation).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.collect_time)).setText(data.fav_time);
        }else{
            holder.getView(R.id.layout_cancel_operation).setVisibility(View.GONE);
        }
    }

    /**
     * CONTENT-C3、CONTENT-C1、CONTENT-L1-R2 共用的图文条目
     */
    private void bindContentItem(final BGAViewHolderHelper holder, final int position, HomeFeeds data) {
        TextView textView = holder.getView(R.id.tv_post_title);
        textView.setText(data.title);

        BaseGridImageVeiw gridImageView = holder.getView(R.id.postGridImageView);
        // A new grid adapter is built on each bind from this entry's imgs. Each cell loads
        // small_img on Wi-Fi and cellular_img otherwise.
        gridImageView.setAdapter(new GridImageViewAdapter<HomeFeeds.Img>(data.imgs) {
            @Override
            public void onDisplayImage(Context context, FeedItemImageView imageView, int position, HomeFeeds.Img model, int image_size_w, int image_size_h) {
                displayImageAt(context,imageView,position,model,image_size_w,image_size_h);
            }

            protected void displayImageAt(Context context, FeedItemImageView imageView, int position, HomeFeeds.Img model, int image_size_w, int image_size_h) {
                super.displayImage(context, imageView, IntentUtil.isWifi(activity) ? model.small_img : model.cellular_img, image_size_w, image_size_h, null, null);
            }
        });

        bindBottomProfile(holder, data);
        updatePlazaSee(holder, position);
        if(cancelOperationVisible){
            holder.getView(R.id.layout_cancel_operation).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.collect_time)).setText(data.fav_time);
        }else{
            holder.getView(R.id.layout_cancel_operation).setVisibility(View.GONE);
        }
    }

    private void bindAdItem(BGAViewHolderHelper holder, int position, HomeFeeds data) {
        TextView title = holder.getView(R.id.tv_post_title);
        title.setText(data.title);
        // onItemChildClick reads this tag back to name the ad analytics event; for example,
        // position 3 gives "home_advertisement3_click".
        title.setTag(position);
        SimpleDraweeView adImage = holder.getView(R.id.iv_ad_image);

        // With no images the ad picture is hidden. Otherwise only the first image is shown.
        if (data.imgs == null || data.imgs.size() <= 0) {
            adImage.setVisibility(View.GONE);
        } else {
            adImage.setVisibility(View.VISIBLE);
            adImage.setImageURI(Uri.parse(IntentUtil.isWifi(activity) ? data.imgs.get(0).small_img : data.imgs.get(0).cellular_img));
        }

        updatePlazaSee(holder, position);
    }

    private void bindGoodsItem(BGAViewHolderHelper holder, int position, HomeFeeds data) {
        TextView productTitle = holder.getView(R.id.tv_product_title);
        productTitle.setText(data.title);

        GridProducLayout productLayout = holder.getView(R.id.product_grid_layout);
        // display fills one product cell, and onItemClick logs the tap and opens that product.
        productLayout.setData(data.goodsList, new GridProducLayout.DisplayProductCallback() {
            @Override
            public void display(Object entity, GridProducLayout.ProductViewHolder holder) {
                bindProduct((HomeFeeds.Goods) entity, holder);
            }

            @Override
            public void onItemClick(Object entity, int position) {
                openGoods((HomeFeeds.Goods) entity, position);
            }

            public void bindProduct(HomeFeeds.Goods goods, GridProducLayout.ProductViewHolder holder) {
                String url = IntentUtil.isWifi(activity) ? goods.img : goods.cellular_img;
                holder.draweeView.setImageURI(Uri.parse(url));
                holder.productName.setText(goods.name);
                // Both prices get a yuan-sign prefix. The original price is struck through over
                // its whole text, for example "¥ 99".
                holder.currentPrice.setText("¥ " + goods.shop_price_num);
                String originPrice = "¥ " + goods.market_price_num;
                Spannable spanRtn = new SpannableString(originPrice);
                spanRtn.setSpan(new StrikethroughSpan(), 0, spanRtn.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.originalPrice.setText(spanRtn);
            }

            public void openGoods(HomeFeeds.Goods goods, int position) {
                // The event name embeds the grid position, so position 2 gives
                // "home_choicenessInvitation_goods2_click". The goods id is then opened as a
                // "goods" link.
                MobclickAgent.onEvent(activity, "home_choicenessInvitation_goods" + position + "_click");
                FishCommLinkUtil.getInstance(activity).bannerClick(new CommLinkModel("goods", goods.goods_id, ""));
            }
        });

        updatePlazaSee(holder, position);
    }

    private void bindVideoItem(BGAViewHolderHelper holder, int position, HomeFeeds data) {
        TextView textView = holder.getView(R.id.tv_video_title);
        textView.setText(data.title);
        SimpleDraweeView image = holder.getView(R.id.iv_video_image);
        if (data.imgs == null || data.imgs.size() <= 0) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            image.setImageURI(Uri.parse(IntentUtil.isWifi(activity) ? data.imgs.get(0).small_img : data.imgs.get(0).cellular_img));
        }

        bindBottomProfile(holder, data);
        updatePlazaSee(holder, position);
        if(cancelOperationVisible){
            holder.getView(R.id.layout_cancel_operation).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.collect_time)).setText(data.fav_time);
        }else{
            holder.getView(R.id.layout_cancel_operation).setVisibility(View.GONE);
        }
    }

    private void bindPostItem(BGAViewHolderHelper holder, int position, HomeFeeds data) {
        TextView textView = holder.getView(R.id.tv_post_title);
        textView.setText(data.title);

        textView = holder.getView(R.id.tv_post_content);
        textView.setText(data.content);

        SimpleDraweeView image = holder.getView(R.id.iv_post_image);
        if (data.imgs == null || data.imgs.size() <= 0) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            image.setImageURI(Uri.parse(IntentUtil.isWifi(activity) ? data.imgs.get(0).small_img : data.imgs.get(0).cellular_img));
        }

        bindBottomProfile(holder, data);
        updatePlazaSee(holder, position);
        if(cancelOperationVisible){
            holder.getView(R.id.layout_cancel_operation).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.collect_time)).setText(data.fav_time);
        }else{
            holder.getView(R.id.layout_cancel_operation).setVisibility(View.GONE);
        }
    }

    /**
     * A null view is skipped. A null or empty string hides the view instead of showing blank text.
     */
    private void setTextOrHide(TextView v, String str) {
        if (v != null){
            if (TextUtils.isEmpty(str)) {
                v.setVisibility(View.GONE);
            } else {
                v.setText(str);
                v.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindMediaItem(BGAViewHolderHelper holder, final int position, final HomeFeeds data){
        final RelativeLayout showView = holder.getView(R.id.showview);
        SimpleDraweeView imageBgView = (SimpleDraweeView) showView.findViewById(R.id.image_bg);
        // A null or empty image list gives a null URL and the placeholder stays.
        String url = data.imgs != null && data.imgs.size() > 0? getImageUrl(data.imgs.get(0)) : null;
        // A fresh hierarchy is set on every bind, using the default picture as both placeholder
        // and failure image.
        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(activity.getResources()).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                        .setPlaceholderImage(R.drawable.icon_default_pic).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setFailureImage(R.drawable.icon_default_pic)
                        .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE).setBackground(ContextCompat.getDrawable(activity,R.color.background));
        GenericDraweeHierarchy hierarchy = builder.build();
        imageBgView.setHierarchy(hierarchy);

        // Passing the old controller lets Fresco reuse it when the view is rebound to another URL.
        AbstractDraweeController controller =
                (Fresco.newDraweeControllerBuilder().setUri(url)
                        .setOldController(imageBgView.getController())).setControllerListener(new BaseControllerListener()).build();
        imageBgView.setController(controller);

        setTextOrHide((TextView)showView.findViewById(R.id.video_title),data.title);
        setTextOrHide((TextView)showView.findViewById(R.id.video_duration_id),data.duration);
        setTextOrHide((TextView)holder.getView(R.id.video_cate_id),data.desc_text);
        setTextOrHide((TextView)holder.getView(R.id.video_play_count_id),data.total_play);

        // Taps on the media card go to the listener from setClickListener rather than through
        // onItemChildClick. Nothing happens if no listener is set.
        showView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onclick(showView, position, data);
                }
            }
        });

        showView.setVisibility(View.VISIBLE);

        updatePlazaSee(holder, position);
    }

    /**
     * When enabled, position 1 shows plaza_see, and a position equal to HomePageListPtr.feedCount
     * shows plaza_see_before. With feedCount 10, position 10 shows only the before marker and
     * position 4 shows neither. When disabled, neither marker is touched.
     */
    private void updatePlazaSee(BGAViewHolderHelper holder, int position) {
        if (showPlazaSee) {
            if (position == 1) {
                holder.getView(R.id.plaza_see).setVisibility(View.VISIBLE);
                holder.getView(R.id.plaza_see_before).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.plaza_see).setVisibility(View.GONE);
                if (position == HomePageListPtr.feedCount) {
                    holder.getView(R.id.plaza_see_before).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.plaza_see_before).setVisibility(View.GONE);
                }
            }
        }
    }

    private void bindBottomProfile(final BGAViewHolderHelper holder, final HomeFeeds data) {
        BottomProfileView profileView = holder.getView(R.id.bottom_profile_view);
        profileView.setAvatar(data.avatar)
                .setDate(data.desc_text)
                .setUserName(data.username)
                .displayAvatar(showAvatar)
                .setReply(data.total_comment, new BottomProfileView.OnPressClickListener() {
                    @Override
                    public void onClick() {
                        // Tapping the reply count performs a click on the whole item view.
                        holder.getConvertView().performClick();
                    }
                })
                .setPraise(data.total_like, data.is_like, new BottomProfileView.OnPressClickListener() {
                    @Override
                    public void onClick() {
                        // Marks the entry liked with is_like 2 and bumps its count before the
                        // request is sent, so "12" becomes "13" at once. The request's result is
                        // never read back.
                        if (!CommTool.isFastClick()) {
                            data.is_like = 2;
                            // 点赞数加一，非数字时保持原值
                            try {
                                data.total_like = String.valueOf(Integer.parseInt(data.total_like) + 1);
                            } catch (NumberFormatException ignored) {
                            }
                            requestLike(activity, data.object, data.object_id);
                        }
                    }
                })
                .setAvatarClickListener(new BottomProfileView.OnPressClickListener() {
                    @Override
                    public void onClick() {
                        if (!CommTool.isFastClick()) {
                            UserInfoActivity.start(activity, data.user_id);
                        }
                    }
                });
    }

    /**
     * Only "thread" and "skill" objects are liked. Thread sends thread_id to app/thread/like, and
     * skill sends article_id to app/jiqiao/like. An empty or other type returns without any
     * request. The GET is executed without reading its response.
     */
    private void requestLike(Context context, String object_type, String object_id) {
        if (!TextUtils.isEmpty(object_type) && context != null) {
            final String id_key_one;
            String api = null;
            if (object_type.equals("thread")) {
                id_key_one = "thread_id";
                api = "app/thread/like";
            } else if (object_type.equals("skill")) {
                id_key_one = "article_id";
                api = "app/jiqiao/like";
            } else {
                return;
            }

            if (!TextUtils.isEmpty(id_key_one) && !TextUtils.isEmpty(api)) {
                HashMap<String, String> map = new HashMap<>();
                map.put(id_key_one, object_id);
                RvModel.create(activity, api)
                        .setParams(map)
                        .setMethod(RequestMethod.GET)
                        .execute();
            }
        }
    }

    @Override
    public void onItemChildClick(final View v, int position) {
        // Taps are ignored when no adapter is held or when they follow too quickly after the last
        // one.
        if (adapter == null || CommTool.isFastClick()) return;

        // An Integer tag stored under item_adapter_handler_position replaces the position passed
        // in.
        if(v.getTag(R.id.item_adapter_handler_position)!=null && v.getTag(R.id.item_adapter_handler_position) instanceof Integer)
            position = Integer.parseInt(v.getTag(R.id.item_adapter_handler_position).toString());

        final HomeFeeds data;
        // The entry is fetched through whichever adapter type is held. Any other type returns
        // without handling the tap.
        if (adapter instanceof BGARecyclerViewAdapter) {
            data = (HomeFeeds) ((BGARecyclerViewAdapter) adapter).getItem(position);
        } else if (adapter instanceof BaseAdapter) {
            data = (HomeFeeds) ((BaseAdapter) adapter).getItem(position);
        } else {
            return;
        }

        String key;
        switch (v.getId()) {
            case R.id.cancel_collect:
                cancelFavorite(v, data);
                return;
            case R.id.layout_homepage_ad_c1:
                // The ad case has no break, so after logging its event it falls into the shared
                // case and also opens the entry's link.
                key = String.valueOf(v.findViewById(R.id.tv_post_title).getTag());
                MobclickAgent.onEvent(activity, "home_advertisement" + key + "_click");
            case R.id.layout_homepage_goods_c3:
            case R.id.layout_homepage_goods_c1:
            case R.id.layout_homepage_content_r1:
            case R.id.layout_homepage_video_c1:
            case R.id.layout_homepage_text:
                // Opens the entry's target and target_val as a link, with its title.
                FishCommLinkUtil.getInstance(activity).bannerClick(new CommLinkModel(data.target, data.target_val, data.title));
                break;
        }

    }

    private void cancelFavorite(final View v, final HomeFeeds data){
        // Only "thread" entries are unfavorited; other entries do nothing. The view stays disabled
        // while the request runs and is re-enabled on result or error, which blocks repeat taps.
        if("thread".equals(data.object)){
            v.setEnabled(false);
            Map<String,String> params = new HashMap<>();
            params.put("thread_id",data.object_id);
            RvModel.create(activity, "app/thread/unfavorite")
                    .setMethod(RequestMethod.GET)
                    .setParams(params)
                    .asObservable()
                    .subscribe(new Action1<HttpResult>() {
                        @Override
                        public void call(HttpResult httpResult) {
                            handleResult(httpResult);
                        }

                        public void handleResult(HttpResult result){
                            if(v==null || adapter==null) return ;
                            v.setEnabled(true);
                            // A positive code counts as success and removes the entry from a
                            // recycler adapter, while a BaseAdapter only gets a toast. Any other
                            // code shows the result's message.
                            if(result.code >0){
                                if(adapter instanceof BGARecyclerViewAdapter){
                                    ((BGARecyclerViewAdapter)adapter).removeItem(data);
                                }else if(adapter instanceof BaseAdapter){
                                    ToastUtil.show(activity, "^_^!!");
                                }
                            }else{
                                ToastUtil.show(activity, result.message);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            handleError(throwable);
                        }

                        public void handleError(Throwable error){
                            if(v==null) return ;
                            v.setEnabled(true);
                        }
                    });
        }
    }

    /**
     * Wi-Fi or high-quality mode picks small_img. Otherwise cellular_img is used, falling back to
     * small_img when it is null.
     */
    private String getImageUrl(HomeFeeds.Img img) {
        if(ProjectConst.isWifi || ProjectConst.highQualityImage){
            return img.small_img;
        }

        return img.cellular_img == null? img.small_img : img.cellular_img;
    }

    /**
     * Callback for taps on media items, given the tapped card, its position and its entry.
     */
    public interface onClick {
        void onclick(View view, int position, HomeFeeds feeds);
    }

    public void setClickListener(onClick clickListener){
        this.clickListener = clickListener;
    }
}
