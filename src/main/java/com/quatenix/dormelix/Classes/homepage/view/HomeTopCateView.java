/*
 * Shows a limited-time discount block. bindData fills a header with two images and a countdown, up
 * to two recommendation images, and one cell per child of the bottom row from the store's goods
 * list, then sizes the header and cells from Const.connectTimeout. Header taps reach onClick,
 * which builds a link from the limitBuy fields kept in homeStore. Recommendation images build a
 * link from the RightEntity stored in their tag, and goods cells open GoodsDetailActivity. All
 * three paths go through baseFragment, so setBaseFragment must be called before the user can tap.
 */
package com.quatenix.dormelix.Classes.homepage.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.TimeCountView;
import com.quatenix.dormelix.Classes.homepage.model.HomeStore;
import com.quatenix.dormelix.Classes.homepage.model.HomeStore.RightEntity;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.welrinix.ui.fragment.ProjectBaseFragment;

/**
 * 限时折扣
 */
public class HomeTopCateView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.home_page_time_count_view)
    TimeCountView homePageTimeCountView;
    @BindView(R.id.home_page_header_left_ad_layout)
    LinearLayout homePageHeaderLeftAdLayout;
    @BindView(R.id.home_page_header_total_ad_layout)
    LinearLayout homePageHeaderTotalAdLayout;
    @BindView(R.id.home_page_store_bottom_layout)
    LinearLayout homePageStoreBottomLayout;
    @BindView(R.id.home_page_recommend_ad_id)
    LinearLayout homePageRecommendAdId;
    @BindView(R.id.home_page_header_left_ad_1)
    SimpleDraweeView homePageHeaderLeftAd1;
    @BindView(R.id.home_page_header_left_ad_2)
    SimpleDraweeView homePageHeaderLeftAd2;
    @BindView(R.id.img_rec_ad_img1)
    SimpleDraweeView imgRecAdImg1;
    @BindView(R.id.img_rec_ad_img2)
    SimpleDraweeView imgRecAdImg2;

    /**
     * Host fragment used by every click path in this view; it stays null until setBaseFragment,
     * and the click handlers need it non-null.
     */
    private ProjectBaseFragment baseFragment;

    public ProjectBaseFragment getBaseFragment() {
        return baseFragment;
    }

    public void setBaseFragment(ProjectBaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    public HomeTopCateView(Context context) {
        this(context, null);
    }

    public HomeTopCateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTopCateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root adds the layout's views as children, which
        // ButterKnife.bind then finds by id; binding before inflating would fail on the required
        // ids.
        LayoutInflater.from(getContext()).inflate(R.layout.home_page_cate_layout, this);
        ButterKnife.bind(this);
    }

    /**
     * Last store passed to bindData with a non-null limitBuy; onClick reads its link fields. A
     * null or limitBuy-less store hides the view but leaves this unchanged.
     */
    HomeStore homeStore;

    public void bindData(HomeStore store) {
        // A store without limitBuy hides the whole view, recommendations and goods included, even
        // when those lists are filled.
        if (store == null || store.limitBuy == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            this.homeStore = store;
            // Header images pass a null record, so loadImage adds no listener to them; the header
            // layout listener registered below handles their taps.
            loadImage(homePageHeaderLeftAd1, store.limitBuy.img1, null);

            homePageTimeCountView.refreshTime(store.limitBuy.remain_time);
            loadImage(homePageHeaderLeftAd2, store.limitBuy.img2, null);
            homePageHeaderLeftAdLayout.setOnClickListener(this);

            // Width is Const.connectTimeout and height keeps a 750:301 ratio with integer
            // division, e.g. a width of 1080 gives 1080 * 301 / 750 = 433.
            ViewGroup.LayoutParams headerParams = homePageHeaderTotalAdLayout.getLayoutParams();
            headerParams.width = Const.connectTimeout;
            headerParams.height = headerParams.width * 301 / 750;
            homePageHeaderTotalAdLayout.setLayoutParams(headerParams);

            // Slots are filled only for entries that exist: a null or empty list leaves both
            // images as they were, and one entry fills only the first.
            if (store.right != null && store.right.size() > 0) {
                loadImage(imgRecAdImg1, store.right.get(0).img, store.right.get(0));
            }
            if (store.right != null && store.right.size() > 1) {
                loadImage(imgRecAdImg2, store.right.get(1).img, store.right.get(1));
            }

            // Cell width is a quarter of Const.connectTimeout minus 3, and the square cell image
            // is 65/93 of that, both truncated; e.g. 1083 gives cells of 270 and images of 188.
            int childCount = homePageStoreBottomLayout.getChildCount();
            int scrollPadding = (Const.connectTimeout - 3) / 4;
            int imageViewPadding = scrollPadding * 65 / 93;
            for (int i = 0; i < childCount; i++) {
                View view = homePageStoreBottomLayout.getChildAt(i);
                SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.home_page_item_top_img);
                SimpleDraweeView tagImageView = (SimpleDraweeView) view.findViewById(R.id.home_page_tag_mark_img);
                TextView textView1 = (TextView) view.findViewById(R.id.home_page_top_item_shop_price);
                TextView textView2 = (TextView) view.findViewById(R.id.home_page_top_item_market_price);
                // goodsList is read by child index, so it needs an entry for each child of the
                // bottom row; a null entry hides that cell instead of filling it.
                final Goods goods = store.goodsList.get(i);

                if (goods != null) {
                    view.setVisibility(View.VISIBLE);
                    view.setTag(goods);
                    loadImage(imageView, pickGoodsImage(goods), null);
                    // The tag image is hidden when there is no URL; loadImage makes it visible
                    // again on a later bind that has one.
                    if (!TextUtils.isEmpty(goods.tag_mark_img)) {
                        loadImage(tagImageView, goods.tag_mark_img, null);
                    } else {
                        tagImageView.setVisibility(GONE);
                    }
                    textView1.setText(goods.shop_price_text + goods.shop_price_num);
                    textView2.setText(goods.market_price_text + goods.market_price_num);
                    textView2.getPaint().setAntiAlias(true);
                    // OR-ing in the strike-through flag keeps the paint's other flags, so binding
                    // the same cell again changes nothing further.
                    textView2.getPaint().setFlags(textView2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The goods is read back from the tag, which each bind overwrites, so
                            // a reused cell opens the most recently bound item.
                            Goods tagGoods = (Goods) v.getTag();
                            Intent intent = new Intent(baseFragment.getBaseActivity(), GoodsDetailActivity.class);
                            intent.putExtra("goodsId", tagGoods.goods_id);
                            baseFragment.startActivity(intent);
                            baseFragment.getBaseActivity().overrideLeftPendingTransition();
                        }
                    });
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.width = scrollPadding;
                    view.setLayoutParams(layoutParams);

                    ViewGroup.LayoutParams imgLayoutParams = imageView.getLayoutParams();
                    imgLayoutParams.width = imageViewPadding;
                    imgLayoutParams.height = imageViewPadding;
                    imageView.setLayoutParams(imgLayoutParams);
                } else {
                    view.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Returns img when either ProjectConst flag is set. Otherwise it returns cellular_img, falling
     * back to img only when cellular_img is null, so an empty cellular_img is still returned.
     */
    private String pickGoodsImage(Goods item) {
        if (ProjectConst.alwaysHighDefinition || ProjectConst.networkAvailable) {
            return item.img;
        }
        if (item.cellular_img == null) {
            return item.img;
        }
        return item.cellular_img;
    }

    /**
     * Loads only a non-empty URL and only then forces the view visible; an empty URL leaves the
     * current image and visibility untouched. A non-null record is kept under a dedicated tag key,
     * and at tap time its target, target_val and title become a link handed to FishCommLinkUtil.
     */
    private void loadImage(SimpleDraweeView draweeView, String imgUrl, RightEntity record) {
        if (!TextUtils.isEmpty(imgUrl)) {
            draweeView.setImageURI(Uri.parse(imgUrl));
            if (record != null) {
                draweeView.setTag(R.id.home_page_cus_recommend_view_id, record);
                draweeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RightEntity rightEntity = (RightEntity) v.getTag(R.id.home_page_cus_recommend_view_id);
                        CommLinkModel commLinkModel = new CommLinkModel(rightEntity.target, rightEntity.target_val, rightEntity.title);
                        FishCommLinkUtil.getInstance(baseFragment).bannerClick(commLinkModel);
                    }
                });
            }
            draweeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the header layout is given this listener here; its tap turns the stored limitBuy
        // target, target_val and title into a link.
        switch (v.getId()) {
            case R.id.home_page_header_left_ad_layout:
                CommLinkModel commLinkModel = new CommLinkModel(homeStore.limitBuy.target, homeStore.limitBuy.target_val, homeStore.limitBuy.title);
                FishCommLinkUtil.getInstance(baseFragment).bannerClick(commLinkModel);
                break;
            default:
                break;
        }
    }
}
