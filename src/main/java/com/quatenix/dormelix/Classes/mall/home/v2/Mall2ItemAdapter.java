/*
 * Binds the rows of a multi-type mall home list to their layouts. The constructor registers a
 * layout for each view type, and convert sends each row, by its type string, to a bind method that
 * loads images, sets tap targets and fills nested lists. Nested horizontal and grid lists share
 * the one RecycledViewPool given to the constructor. Their inner adapters are built on a view's
 * first binding and reused later, with only their data replaced. Limit-buy rows hold a countdown
 * to availableEndTime, which is set up on bind and on attach and stopped on detach.
 */
package com.quatenix.dormelix.Classes.mall.home.v2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.GridSpacingItemDecoration;
import com.quatenix.common.ImageLoader;
import com.quatenix.dormelix.Classes.mall.category.SyvaTecAdapter;
import app.download.GoodsNavigator;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.dormelix.widget.TargetModelBannerView;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

public class Mall2ItemAdapter extends BaseMultiItemQuickAdapter<Mall2ItemModel, BaseViewHolder> {

    /**
     * Shared by every nested RecyclerView this adapter creates, so inner item views can be reused
     * across rows instead of each row keeping its own pool.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;

    public Mall2ItemAdapter(RecyclerView.RecycledViewPool pool) {
        super(null);
        recycledViewPool = pool;
        // Each mapping pairs a view type with a layout resource, so the multi-item base adapter
        // can inflate the matching layout for each row.
        for (String key : Mall2ItemType.getTypeMappings().keySet()) {
            Mall2ItemType.TypeMapping mapping = Mall2ItemType.getTypeMappings().get(key);
            addItemType(mapping.itemViewType, mapping.itemLayoutRes);
        }
    }

    private void setupCountdown(CountdownView countdownView, final Mall2ItemModel model) {
        if (model == null || countdownView == null) {
            return;
        }

        // Milliseconds left until the end time; this is zero or negative once that time has
        // passed.
        long time = model.availableEndTime - System.currentTimeMillis();
        DynamicConfig.Builder chunkBuilder = new DynamicConfig.Builder();
        // the day field is only shown while more than one day remains
        chunkBuilder.setShowDay(time - 24 * 3600 * 1000 > 0).setShowHour(true).setShowMinute(true).setShowSecond(true);
        // The display config is applied before starting, so the first tick already uses the chosen
        // fields.
        countdownView.dynamicShow(chunkBuilder.build());
        if (time > 0) {
            countdownView.start(time);
        } else {
            countdownView.stop();
            countdownView.allShowZero();
        }
    }

    /**
     * Builds a TargetModel from the row's own target and target_val; title is not copied, so the
     * link model gets whatever default title TargetModel holds.
     */
    private void bindTarget(View view, Mall2ItemModel model) {
        TargetModel target = new TargetModel();
        target.target = model.target;
        target.target_val = model.target_val;
        setClickTarget(view, target);
    }

    private void setClickTarget(View view, final TargetModel target) {
        // An empty target clears any listener, so a recycled view does not keep the listener from
        // its earlier binding.
        if (TextUtils.isEmpty(target.target)) {
            view.setOnClickListener(null);
            return;
        }
        // The listener resolves the top activity at tap time rather than at bind time, and passes
        // target, value and title to bannerClick.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FishCommLinkUtil.getInstance(ActivityUtils.getTopActivity())
                                .bannerClick(
                                        new CommLinkModel(
                                                target.target, target.target_val, target.title));
                    }
                });
    }


    /**
     * The banner view receives the row's sub data list as it is, with no filtering here.
     */
    private void bindBanner(BaseViewHolder helper, Mall2ItemModel model) {
        TargetModelBannerView topBanner = (TargetModelBannerView) helper.getView(R.id.mall2_top_banner);
        topBanner.setData(model.getSubData());
    }

    /**
     * Unlike the other single-image rows, this one uses a plain ImageView and loadImage instead of
     * a drawee view.
     */
    private void bindImg1(BaseViewHolder helper, Mall2ItemModel model) {
        ImageView img = (ImageView) helper.getView(R.id.mall_img_1);
        ImageLoader.loadImage(img, model.bg_img);
        bindTarget(img, model);
    }

    private void bindImg2(BaseViewHolder helper, Mall2ItemModel model) {
        SimpleDraweeView img = (SimpleDraweeView) helper.getView(R.id.mall_img_2);
        ImageLoader.loadDraweeImage(img, model.bg_img);
        bindTarget(img, model);
    }

    private void bindImg3(BaseViewHolder helper, Mall2ItemModel model) {
        SimpleDraweeView img = (SimpleDraweeView) helper.getView(R.id.mall_img_3);
        ImageLoader.loadDraweeImage(img, model.bg_img);
        bindTarget(img, model);
    }

    private void bindImg4(BaseViewHolder helper, Mall2ItemModel model) {
        SimpleDraweeView img = (SimpleDraweeView) helper.getView(R.id.mall_img_4);
        ImageLoader.loadDraweeImage(img, model.bg_img);
        bindTarget(img, model);
    }

    private void bindImg5(BaseViewHolder helper, Mall2ItemModel model) {
        SimpleDraweeView img = (SimpleDraweeView) helper.getView(R.id.mall_img_5);
        ImageLoader.loadDraweeImage(img, model.bg_img);
        bindTarget(img, model);
    }

    private void bindRecommendImages(BaseViewHolder helper, Mall2ItemModel model) {
        SimpleDraweeView imgBgRec01 = (SimpleDraweeView) helper.getView(R.id.mall_img_rec_01);
        SimpleDraweeView imgBgRec02 = (SimpleDraweeView) helper.getView(R.id.mall_img_rec_02);
        SimpleDraweeView imgBgRec03 = (SimpleDraweeView) helper.getView(R.id.mall_img_rec_03);

        // Each of the three slots is shown only if the list has an entry at its index; INVISIBLE
        // keeps the slot's space so the row layout does not shift. Example: with 2 entries, slots
        // one and two are filled and slot three is hidden.
        helper.getView(R.id.mall_img_rec_01)
                .setVisibility(model.getSubData().size() > 0 ? View.VISIBLE : View.INVISIBLE);
        if (model.getSubData().size() > 0) {
            ImageLoader.loadDraweeImage(imgBgRec01, model.getSubData().get(0).bg_img);
            setClickTarget(imgBgRec01, model.getSubData().get(0));
        }
        helper.getView(R.id.mall_img_rec_02)
                .setVisibility(model.getSubData().size() > 1 ? View.VISIBLE : View.INVISIBLE);
        if (model.getSubData().size() > 1) {
            ImageLoader.loadDraweeImage(imgBgRec02, model.getSubData().get(1).bg_img);
            setClickTarget(imgBgRec02, model.getSubData().get(1));
        }
        helper.getView(R.id.mall_img_rec_03)
                .setVisibility(model.getSubData().size() > 2 ? View.VISIBLE : View.INVISIBLE);
        if (model.getSubData().size() > 2) {
            ImageLoader.loadDraweeImage(imgBgRec03, model.getSubData().get(2).bg_img);
            setClickTarget(imgBgRec03, model.getSubData().get(2));
        }
    }

    private void bindLimitBuy(BaseViewHolder helper, Mall2ItemModel model) {
        SimpleDraweeView limitbuyTitleImage = helper.getView(R.id.mall2_limitbuy_title_image);
        ImageLoader.loadDraweeImage(limitbuyTitleImage, model.title_bg);

        RecyclerView recyclerView = helper.getView(R.id.mall2_limibuy_goods_recyclerview);

        ItemLimitbuyListAdapter adapter = null;

        // A recycled item view already carries the inner adapter from an earlier binding, and the
        // cast relies on this method being the only one that sets it on this view.
        if (recyclerView.getAdapter() != null) {
            adapter = (ItemLimitbuyListAdapter) recyclerView.getAdapter();
        }

        // Pool, layout manager, divider and adapter are set only on the first binding; calling
        // addItemDecoration on every bind would stack another divider each time.
        if (adapter == null) {
            adapter = new ItemLimitbuyListAdapter();

            recyclerView.setRecycledViewPool(recycledViewPool);
            // A horizontal strip whose vertical scrolling is turned off, so vertical gestures go
            // to the outer list.
            recyclerView.setLayoutManager(
                    new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
            // Divider decoration between the strip's items, built with an 8 dp value.
            recyclerView.addItemDecoration(
                    new VerticalDividerItemDecoration.Builder(mContext)
                            .t(ConvertUtils.dp2px(8))
                            .build());
            recyclerView.setAdapter(adapter);
        }

        // The inner adapter's data list is cleared and refilled in place, then the whole inner
        // list is redrawn; a null sub data list leaves the strip empty.
        List<TargetModel> models = adapter.getData();
        models.clear();
        if (model.getSubData() != null) {
            models.addAll(model.getSubData());
        }
        adapter.notifyDataSetChanged();

        // The countdown is set up here on bind, and again in onViewAttachedToWindow whenever the
        // row comes back on screen.
        CountdownView countdownView = helper.getView(R.id.countdownView);
        setupCountdown(countdownView, model);
    }

    /**
     * Hides the whole frame when there is no sub data; otherwise child i of the frame gets entry
     * i, and entries beyond the child count are not shown.
     */
    private void bindMenu1(BaseViewHolder helper, Mall2ItemModel model) {
        if (model.getSubData() == null || model.getSubData().isEmpty()) {
            helper.getView(R.id.layout_menu1_frame).setVisibility(View.GONE);
            return;
        }
        helper.getView(R.id.layout_menu1_frame).setVisibility(View.VISIBLE);
        LinearLayout layout = (LinearLayout) helper.getView(R.id.layout_menu1_frame);
        // Example: with 5 child views and 3 entries, children 0 to 2 are loaded and clickable, and
        // children 3 and 4 are made invisible. Each child shown is cast to a drawee view.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (i < model.getSubData().size()) {
                SimpleDraweeView img = (SimpleDraweeView) layout.getChildAt(i);
                img.setVisibility(View.VISIBLE);
                final TargetModel target = model.getSubData().get(i);
                ImageLoader.loadDraweeImage(img, target.bg_img);
                setClickTarget(img, target);
            } else {
                layout.getChildAt(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Works the same way as bindMenu1, but on the second menu frame layout.
     */
    private void bindMenu2(BaseViewHolder helper, Mall2ItemModel model) {
        if (model.getSubData() == null || model.getSubData().isEmpty()) {
            helper.getView(R.id.layout_menu2_frame).setVisibility(View.GONE);
            return;
        }
        helper.getView(R.id.layout_menu2_frame).setVisibility(View.VISIBLE);
        LinearLayout layout = (LinearLayout) helper.getView(R.id.layout_menu2_frame);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (i < model.getSubData().size()) {
                SimpleDraweeView img = (SimpleDraweeView) layout.getChildAt(i);
                img.setVisibility(View.VISIBLE);
                final TargetModel target = model.getSubData().get(i);
                ImageLoader.loadDraweeImage(img, target.bg_img);
                setClickTarget(img, target);
            } else {
                layout.getChildAt(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    private void bindRecommendGoods(BaseViewHolder helper, Mall2ItemModel model) {
        helper.setText(R.id.mall2_recommend_goods_lable, model.title);

        TextView subTitle = helper.getView(R.id.mall2_recommend_goods_subtitle);
        subTitle.setText(model.sub_title);
        // A color given without a leading '#' gets one before Color.parseColor, so "ff0000"
        // becomes "#ff0000". The model field itself is changed, so a later binding finds the
        // prefix already present.
        if (!TextUtils.isEmpty(model.sub_color)) {
            if (!model.sub_color.startsWith("#")) {
                model.sub_color = "#" + model.sub_color;
            }
            subTitle.setTextColor(Color.parseColor(model.sub_color.trim()));
        }
        if (!TextUtils.isEmpty(model.sub_bg_color)) {
            if (!model.sub_bg_color.startsWith("#")) {
                model.sub_bg_color = "#" + model.sub_bg_color;
            }
            // The subtitle background is a fresh drawable with 2 dp rounded corners filled with
            // the given color.
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.parseColor(model.sub_bg_color.trim()));
            gd.setCornerRadius(ConvertUtils.dp2px(2));
            subTitle.setBackground(gd);
        }
        helper.setText(R.id.mall2_recommend_goods_more_text, model.more_text);
        // The title bar takes the row's own target, so tapping the label or its more text follows
        // the row link.
        bindTarget(helper.getView(R.id.mall2_recommends_lable_layout), model);

        RecyclerView recyclerView = helper.getView(R.id.mall2_recommend_goods_recyclerview);

        ItemRecommendGoodsListAdapter adapter = null;

        if (recyclerView.getAdapter() != null) {
            adapter = (ItemRecommendGoodsListAdapter) recyclerView.getAdapter();
        }

        // Built once per view, as in bindLimitBuy: a fixed three-column grid that scrolls in
        // neither direction, so the outer list handles all scrolling, with 5 dp spacing between
        // cells.
        if (adapter == null) {
            adapter = new ItemRecommendGoodsListAdapter();

            recyclerView.setRecycledViewPool(recycledViewPool);
            recyclerView.setLayoutManager(
                    new GridLayoutManager(mContext, 3) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }

                        @Override
                        public boolean canScrollHorizontally() {
                            return false;
                        }
                    });
            recyclerView.addItemDecoration(
                    new GridSpacingItemDecoration(3, ConvertUtils.dp2px(5), false, 0));

            recyclerView.setAdapter(adapter);
        }

        // The goods list is replaced in place and redrawn, so a rebind to another row shows that
        // row's entries.
        List<TargetModel> models = adapter.getData();
        models.clear();
        if (model.getSubData() != null) {
            models.addAll(model.getSubData());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The background image takes the row's own target, the four side slots take entries 0 to 3,
     * and any later entries go to the bottom row.
     */
    private void bindRecommendTopic(BaseViewHolder helper, Mall2ItemModel model) {
        SimpleDraweeView imgBg = (SimpleDraweeView) helper.getView(R.id.mall2_recommend_01_bg);
        ImageLoader.loadDraweeImage(imgBg, model.bg_img);
        bindTarget(imgBg, model);

        SimpleDraweeView imgRec01 = (SimpleDraweeView) helper.getView(R.id.mall2_recommend_01_right_img_01);
        SimpleDraweeView imgRec02 = (SimpleDraweeView) helper.getView(R.id.mall2_recommend_01_right_img_02);
        SimpleDraweeView imgRec03 = (SimpleDraweeView) helper.getView(R.id.mall2_recommend_01_right_img_03);
        SimpleDraweeView imgRec04 = (SimpleDraweeView) helper.getView(R.id.mall2_recommend_01_right_img_04);

        // Each side slot is shown only if its entry exists, and stays INVISIBLE otherwise, keeping
        // the grid shape.
        helper.getView(R.id.mall2_recommend_01_right_img_01)
                .setVisibility(model.getSubData().size() > 0 ? View.VISIBLE : View.INVISIBLE);
        if (model.getSubData().size() > 0) {
            ImageLoader.loadDraweeImage(imgRec01, model.getSubData().get(0).bg_img);
            setClickTarget(imgRec01, model.getSubData().get(0));
        }

        helper.getView(R.id.mall2_recommend_01_right_img_02)
                .setVisibility(model.getSubData().size() > 1 ? View.VISIBLE : View.INVISIBLE);
        if (model.getSubData().size() > 1) {
            ImageLoader.loadDraweeImage(imgRec02, model.getSubData().get(1).bg_img);
            setClickTarget(imgRec02, model.getSubData().get(1));
        }

        helper.getView(R.id.mall2_recommend_01_right_img_03)
                .setVisibility(model.getSubData().size() > 2 ? View.VISIBLE : View.INVISIBLE);
        if (model.getSubData().size() > 2) {
            ImageLoader.loadDraweeImage(imgRec03, model.getSubData().get(2).bg_img);
            setClickTarget(imgRec03, model.getSubData().get(2));
        }

        helper.getView(R.id.mall2_recommend_01_right_img_04)
                .setVisibility(model.getSubData().size() > 3 ? View.VISIBLE : View.INVISIBLE);
        if (model.getSubData().size() > 3) {
            ImageLoader.loadDraweeImage(imgRec04, model.getSubData().get(3).bg_img);
            setClickTarget(imgRec04, model.getSubData().get(3));
        }

        // entries after the first four go into the bottom row
        helper.getView(R.id.mall2_layout_frame_img_bottom)
                .setVisibility(model.getSubData().size() > 4 ? View.VISIBLE : View.GONE);
        // Bottom child i takes entry i + 4. Example: with 6 entries and 4 bottom children,
        // children 0 and 1 get entries 4 and 5, and children 2 and 3 are made invisible.
        if (model.getSubData().size() > 4) {
            LinearLayout layout = (LinearLayout) helper.getView(R.id.mall2_layout_frame_img_bottom);
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (i < model.getSubData().size() - 4) {
                    SimpleDraweeView img = (SimpleDraweeView) layout.getChildAt(i);
                    img.setVisibility(View.VISIBLE);
                    final TargetModel target = model.getSubData().get(i + 4);
                    ImageLoader.loadDraweeImage(img, target.bg_img);
                    setClickTarget(img, target);
                } else {
                    layout.getChildAt(i).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * The goods cell's views are filled by SyvaTecAdapter.bindItem, and the whole row becomes the
     * tap target.
     */
    private void bindGoods(BaseViewHolder helper, final Mall2ItemModel model) {
        SyvaTecAdapter.bindItem(helper, model.goods);
        helper.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The top activity is looked up at tap time, and the goods detail is
                        // opened for the row's goods_id.
                        Activity activity = ActivityUtils.getTopActivity();
                        GoodsNavigator.openGoodsDetail(activity, model.goods.goods_id);
                    }
                });
    }

    @Override
    protected void convert(BaseViewHolder helper, Mall2ItemModel item) {
        // The type string picks the bind method; a type with no case here leaves the inflated
        // views unbound.
        switch (item.type) {
            case "banner_01":
                bindBanner(helper, item);
                break;
            case "goods":
                bindGoods(helper, item);
                break;
            case "img_01":
                bindImg1(helper, item);
                break;
            case "img_02":
                bindImg2(helper, item);
                break;
            case "img_03":
                bindImg3(helper, item);
                break;
            case "img_04":
                bindImg4(helper, item);
                break;
            case "img_05":
                bindImg5(helper, item);
                break;
            case "img_recommend_01":
                bindRecommendImages(helper, item);
                break;
            case "limitbuy_01":
                bindLimitBuy(helper, item);
                break;
            case "menu_01":
                bindMenu1(helper, item);
                break;
            case "menu_02":
                bindMenu2(helper, item);
                break;
            case "recommend_goods_01":
                bindRecommendGoods(helper, item);
                break;
            case "recommend_topic_01":
                bindRecommendTopic(helper, item);
                break;
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Adapter positions count header rows, so the header count is taken off to index the data
        // list; a negative result means a header row or a holder with no adapter position, and
        // nothing is done.
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        if (position < 0) {
            return;
        }
        Mall2ItemModel model = getItem(position);
        // Stopping the countdown when its row leaves the window keeps it from ticking off screen.
        if (model != null && model.type.equals("limitbuy_01")) {
            CountdownView countdownView = holder.getView(R.id.countdownView);
            if (countdownView != null) {
                countdownView.stop();
            }
        }
    }


    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        if (position < 0) {
            return;
        }
        Mall2ItemModel item = getItem(position);
        // On reattach the remaining time is worked out again from the current clock, so the
        // display matches real time rather than the moment the timer was stopped.
        if (item != null && item.type.equals("limitbuy_01")) {
            CountdownView countdownView = holder.getView(R.id.countdownView);
            setupCountdown(countdownView, item);
        }
    }

}
