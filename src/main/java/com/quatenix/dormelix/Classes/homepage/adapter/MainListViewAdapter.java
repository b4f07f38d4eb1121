/*
 * Binds the home page list: feed rows, ad rows whose image is sized to the screen, a footer, and a
 * header built from a JSON object. The header reads a "recommends" object and fills, in order, the
 * slide banner, the six-image block, the notice ticker, the store view and a horizontal "showlist"
 * strip. It then builds a paged category menu from ProjectConst.dataConfig or from a built-in
 * default. The firstBind flag and the categoryFragments array make the header and the menu pager
 * bind once per adapter, unless setFirstBind(true) reopens the header. setBaseFragment has to run
 * before the header binds, because link clicks, the pager's fragment manager and the
 * HomePageFragment title hooks all read baseFragment.
 */
package com.quatenix.dormelix.Classes.homepage.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alibaba.fastjson.TypeReference;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.flyco.pageindicator.indicator.RoundCornerIndicaor;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quatenix.common.customview.SimpleImageBanner;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DLog;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.dormelix.Classes.homepage.BannerModel;
import com.quatenix.dormelix.Classes.homepage.HomePageFragment;
import com.quatenix.dormelix.Classes.homepage.category.CategoryFragment;
import com.quatenix.dormelix.Classes.homepage.model.BannerSixImg;
import com.quatenix.dormelix.Classes.homepage.model.HomeStore;
import com.quatenix.dormelix.Classes.homepage.ptr.HomePageListPtr;
import com.quatenix.dormelix.Classes.homepage.view.HomeBannerSixImg;
import com.quatenix.dormelix.Classes.homepage.view.HomePageAutoTextView;
import com.quatenix.dormelix.Classes.homepage.view.HomeTopCateView;
import com.quatenix.dormelix.Classes.plaza.module.Digests;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.dataconfig.model.DataConfigModel;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MainListViewAdapter extends CommonBGARvAdapter {

    /**
     * Host fragment used for link clicks, for the category pager's fragment manager and, when it
     * is a HomePageFragment, for the scroll header and title layout. It stays null until
     * setBaseFragment is called.
     */
    private ProjectBaseFragment baseFragment;

    /**
     * 是否还未绑定头部数据，头部只绑定一次
     */
    private boolean firstBind = true;

    /**
     * The feed row layout goes to the superclass and the header layout is registered here, before
     * any row is bound.
     */
    public MainListViewAdapter(Context ctx) {
        super(ctx, R.layout.plaza_listview_item);
        setHeaderLayout(R.layout.plaza_custom_header);
        c(R.layout.home_page_ad_layout);
    }

    /**
     * Passing true lets the next bindHeaderView call run in full again. Otherwise the header keeps
     * whatever its first bind produced.
     */
    public void setFirstBind(boolean firstBind) {
        this.firstBind = firstBind;
    }

    public void setBaseFragment(ProjectBaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    /**
     * Footer rows are routed to bindFooter, which only defers to the superclass.
     */
    @Override
    protected void b(BGAViewHolderHelper helper, int position, HAModel model) {
        bindFooter(helper, position, model);
    }


    /**
     * Header rows carry their JSON in the model's tag, which bindHeader unpacks.
     */
    @Override
    protected void fillHeaderData(BGAViewHolderHelper helper, int position, HAModel model) {
        bindHeader(helper, position, model);
    }


    /**
     * Ad rows go to bindAdItem, which expects the model to be a Digests.
     */
    @Override
    protected void d(BGAViewHolderHelper helper, int position, HAModel model) {
        bindAdItem(helper, position, model);
    }

    /**
     * No child-view listeners are attached to rows.
     */
    @Override
    public void setItemChildListener(BGAViewHolderHelper helper) {

    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, HAModel model) {
        // Every feed row model is cast to HomeFeeds, so a model of any other type throws
        // ClassCastException here.
        HomeFeeds homeFeeds = (HomeFeeds) model;
        // Rows of type loading_end are left untouched, so both markers keep whatever visibility
        // they already have.
        if (homeFeeds.modelType != HAModel.ModelType.loading_end) {
            // Position 1 shows plaza_see and hides plaza_see_before. The row at
            // HomePageListPtr.feedCount shows plaza_see_before, and every other row hides both.
            // With feedCount 8, row 8 shows plaza_see_before and row 3 shows neither. Row 1 hides
            // plaza_see_before even when feedCount is 1.
            if (position == 1) {
                helper.getView(R.id.plaza_see).setVisibility(View.VISIBLE);
                helper.getView(R.id.plaza_see_before).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.plaza_see).setVisibility(View.GONE);
                if (position == HomePageListPtr.feedCount) {
                    helper.getView(R.id.plaza_see_before).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.plaza_see_before).setVisibility(View.GONE);
                }
            }
        }


    }


    @Override
    protected void bindFooter(BGAViewHolderHelper helper, int position, HAModel model) {
        super.bindFooter(helper, position, model);
    }

    protected void bindAdItem(BGAViewHolderHelper helper, final int position, HAModel model) {
        // The model must be a Digests. When imgInfo is null, nothing in the row is changed.
        final Digests digests = (Digests) model;
        Digests.ImgInfoEntity info = digests.imgInfo;
        if (info != null) {
            // Same position-1 rule as feed rows, but only plaza_see is touched here.
            if (position == 1) {
                helper.getView(R.id.plaza_see).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.plaza_see).setVisibility(View.GONE);
            }
            SimpleDraweeView imageView = (SimpleDraweeView) helper.getView(R.id.home_page_ad_id);

            // The width is the screen width minus 20dp in pixels.
            int width = Const.screenWidth - DensityUtil.dip2px(h, 20);
            // The height keeps the image's aspect ratio, parsed from string fields. Multiplying
            // before dividing keeps integer truncation to one step: a 1040 px width with info 750
            // wide and 300 high gives 1040 * 300 / 750 = 416.
            int height = width * Integer.valueOf(info.height) / Integer.valueOf(info.width);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            imageView.setLayoutParams(layoutParams);
            imageView.setImageURI(Uri.parse(info.url));

            // The title label is set only when objInfo has a non-empty title; otherwise the label
            // is left as it is.
            if(digests.objInfo!=null&&!TextUtils.isEmpty(digests.objInfo.title)){
                helper.setText(R.id.title_label,digests.objInfo.title);
            }
        }
    }

    protected void bindHeader(BGAViewHolderHelper helper, int position, HAModel model){
        // The tag must hold a JsonObject or null; any other type throws ClassCastException.
        JsonObject jsonObject =(JsonObject) model.tag;
        bindHeaderView(helper.getConvertView(), jsonObject);
    }

    public void bindHeaderView(View view, JsonObject jsonObject) {
        // After the first call this returns at once. The flag is cleared before the null check, so
        // a first call with null JSON still uses up the single bind, and only the category menu
        // part runs.
        if (!firstBind) {
            return;
        } else {
            firstBind = false;
        }
        if (jsonObject != null) {

            // The header is reset to full width and wrap-content height each time its content is
            // bound.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams
                    .WRAP_CONTENT));

            /**
             * ***************************** 【头部：图片广告列表】 ********************************************************
             */
            JsonObject recommends = jsonObject.getAsJsonObject("recommends");
            // Returning here leaves the whole method, so a header without "recommends" also skips
            // the category menu at the end.
            if (recommends == null) {
                return;
            }

            JsonArray slidesJsonArray = recommends.getAsJsonArray("slides");
            final SimpleImageBanner simpleImageBanner = (SimpleImageBanner) view.findViewById(R.id.imageBanner);
            final RoundCornerIndicaor roundCornerIndicaor = (RoundCornerIndicaor) view.findViewById(R.id.indicator_banner);
            // With no slides, the banner and its indicator are hidden and a HomePageFragment host
            // is told to drop its scroll header and hide its title layout.
            if (slidesJsonArray == null || slidesJsonArray.size() == 0) {
                roundCornerIndicaor.setVisibility(View.GONE);
                simpleImageBanner.setVisibility(View.GONE);

                if (baseFragment instanceof HomePageFragment) {
                    HomePageFragment baseFragment = (HomePageFragment) this.baseFragment;
                    baseFragment.setupScrollHeader(false);

                    baseFragment.hideTitleLayout();
                }
            } else {
                // The slides array is reserialized and parsed by the project's Gson into
                // BannerModel items, using the generic type carried by the TypeReference.
                final List<BannerModel> banners = ProjectConst.getGson().fromJson(slidesJsonArray.toString(), new TypeReference<ArrayList<BannerModel>>() {
                }.getType());
                // Auto scrolling is turned on only when there is more than one slide.
                simpleImageBanner.setAutoScrollEnable(banners.size() > 1).setSource(banners).startScroll();
                simpleImageBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                    @Override
                    public void onItemClick(int position) {//图片点击事件
                        // The click index selects the slide, whose objInfo target, target_val and
                        // title form the link model handed to FishCommLinkUtil for the host
                        // fragment.
                        BannerModel bannerModel = banners.get(position);
                        CommLinkModel commLinkModel = new CommLinkModel(bannerModel.objInfo.target, bannerModel.objInfo
                                .target_val, bannerModel.objInfo.title);
                        FishCommLinkUtil.getInstance(baseFragment).bannerClick(commLinkModel);
                    }
                });
                // The indicator gets one dot per slide.
                roundCornerIndicaor.setViewPager(simpleImageBanner.getViewPager(), banners.size());
                //重设大小，宽度为屏幕宽度，高度按9/25比例
                ViewGroup.LayoutParams layoutParams = simpleImageBanner.getLayoutParams();
                // For a 1080 px screen the height is 1080 * 9 / 25f = 388.8, truncated to 388.
                layoutParams.width = Const.screenWidth;
                layoutParams.height = (int) (layoutParams.width * 9 / 25f);
                simpleImageBanner.setLayoutParams(layoutParams);

                simpleImageBanner.setVisibility(View.VISIBLE);
                roundCornerIndicaor.setVisibility(View.VISIBLE);
                // A single slide hides the indicator and turns swiping off; two or more slides
                // keep swiping on.
                if (banners != null && banners.size() == 1) {
                    roundCornerIndicaor.setVisibility(View.GONE);
                    simpleImageBanner.setNoScroll(true);
                } else {
                    simpleImageBanner.setNoScroll(false);
                }
                // With slides present, a HomePageFragment host gets its scroll header and title
                // layout shown.
                if (baseFragment instanceof HomePageFragment) {
                    HomePageFragment baseFragment = (HomePageFragment) this.baseFragment;
                    baseFragment.setupScrollHeader(true);
                    baseFragment.showTitleLayout();
                }
            }
            /**
             * ***************************** 【头部：6个广告图位】 ********************************************************
             */
            JsonElement jsonElement = recommends.get("banner_siximg");
            HomeBannerSixImg bannerSixImg = ((HomeBannerSixImg) view.findViewById(R.id.home_page_top_banner_six));
            // The six-image block gets a parsed model only when banner_siximg is a JSON object;
            // any other case clears it with updateBanner(null). The fragment is set before the
            // update so the block's clicks have a host.
            if (jsonElement != null && jsonElement.isJsonObject()) {
                JsonObject jsonObject1 = recommends.getAsJsonObject("banner_siximg");
                if (jsonObject1 != null) {
                    BannerSixImg bannerSixImgModel = ProjectConst.getGson().fromJson(jsonObject1, BannerSixImg.class);
                    bannerSixImg.setBaseFragment(this.baseFragment);
                    bannerSixImg.updateBanner(bannerSixImgModel);
                } else {
                    bannerSixImg.updateBanner(null);
                }
            } else {
                bannerSixImg.updateBanner(null);
            }


            /**
             * ***************************** 【头部：公告】 ********************************************************
             */
            JsonElement noticesJsonElement = recommends.get("notices");
            // The ticker is touched only when "notices" is a JSON array, so a missing key or
            // another type leaves it as before. An empty array stops its scrolling and hides it.
            if (noticesJsonElement != null && noticesJsonElement.isJsonArray()) {
                JsonArray noticesJsonArray = recommends.getAsJsonArray("notices");
                final HomePageAutoTextView homePageAutoTextView = (HomePageAutoTextView) view.findViewById(R.id.home_page_top_notice);
                if (noticesJsonArray != null && noticesJsonArray.size() != 0) {
                    List<Digests> digests = ProjectConst.getGson().fromJson(noticesJsonArray, new TypeReference<List<Digests>>() {
                    }.getType());
                    homePageAutoTextView.setBaseFragment(this.baseFragment);
                    homePageAutoTextView.showDigests(digests);
                    homePageAutoTextView.setVisibility(View.VISIBLE);
                } else {
                    homePageAutoTextView.stopScrolling();
                    homePageAutoTextView.setVisibility(View.GONE);
                }
            }

            /**
             * ***************************** 【头部：店铺信息 附近】 ********************************************************
             */
            HomeTopCateView homeTopCateView = (HomeTopCateView) view.findViewById(R.id.home_page_recommend_view);
            // Store parsing runs inside a try block. Any exception is logged and the view is
            // cleared with bindData(null). A missing or non-object "store" leaves the view
            // untouched.
            try {
                JsonElement storeJsonElement = recommends.get("store");
                if (storeJsonElement != null && storeJsonElement.isJsonObject()) {
                    JsonObject storeJsonObject = recommends.getAsJsonObject("store");
                    if (storeJsonObject != null) {
                        HomeStore store = ProjectConst.getGson().fromJson(storeJsonObject, HomeStore.class);
                        homeTopCateView.setBaseFragment(this.baseFragment);
                        homeTopCateView.bindData(store);
                    } else {
                        homeTopCateView.bindData(null);
                    }
                }
            } catch (Exception e) {
                DLog.logException(MainListViewAdapter.class.getName(), e);
                homeTopCateView.bindData(null);
            }


            /**************************************** 【头部：窗口信息】 *******************************************************/
            JsonElement windowsJsonElement = recommends.get("showlist");
            // The showlist strip is rebuilt only when "showlist" is a JSON array; an empty array
            // hides it.
            if (windowsJsonElement != null && windowsJsonElement.isJsonArray()) {
                JsonArray windowsJsonArray = recommends.getAsJsonArray("showlist");
                final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.home_page_window_ad_layout);
                if (windowsJsonArray != null && windowsJsonArray.size() != 0) {
                    // find ends as the index of the last item whose status is "2", or 0 when there
                    // is none.
                    int find = 0;
                    // Old children are removed first so that a rebind doesn't add the items twice.
                    linearLayout.removeAllViews();
                    LayoutInflater inflater = LayoutInflater.from(h);
                    int length = windowsJsonArray.size();
                    for (int i = 0; i < length; i++) {
                        final JsonObject item = windowsJsonArray.get(i).getAsJsonObject();
                        View view2 = inflater.inflate(R.layout.home_page_window_item, null, false);
                        ((SimpleDraweeView) view2.findViewById(R.id.hp_window_item)).setImageURI(item.get("img").getAsString());

                        TextView btn = (TextView) view2.findViewById(R.id.hp_window_item_text);
                        // The status is compared as a string. "1" and "2" use the start background
                        // with red text, and "2" also updates find; any other value gets the end
                        // background and grey text.
                        String end_status = item.get("status").getAsString();
                        int btn_text_color = Color.parseColor("#999999");
                        String end_status_name = "";
                        if ("1".equals(end_status)) {//即将开始
                            btn.setBackgroundResource(R.drawable.index_btn_start);
                            btn_text_color = Color.parseColor("#ff2b22");
                            end_status_name = "即将开始";
                        } else if ("2".equals(end_status)) {//正在进行中
                            btn.setBackgroundResource(R.drawable.index_btn_start);
                            btn_text_color = Color.parseColor("#ff2b22");
                            end_status_name = "正在进行";
                            find = i;
                        } else {//已经结束
                            end_status_name = "已结束";
                            btn.setBackgroundResource(R.drawable.index_btn_end);
                        }
                        btn.setTextColor(btn_text_color);
                        btn.setText(end_status_name);

                        linearLayout.addView(view2);
                        // The last item gets a right padding equal to its left padding.
                        if (i == length - 1) {
                            view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), view2.getPaddingLeft(), view2
                                    .getPaddingBottom());
                        }
                        view2.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The link fields are read from the item's JSON when the click
                                // happens, not when the row is built.
                                CommLinkModel commLinkModel = new CommLinkModel(item.get("target").getAsString(),
                                        item.get("target_val").getAsString(),
                                        item.get("title").getAsString());
                                FishCommLinkUtil.getInstance(baseFragment).bannerClick(commLinkModel);
                            }
                        });

                    }

                    // One second after binding, the strip scrolls so that item find is at the left
                    // edge, taking each item as 117dp wide. For example, find 3 scrolls to 351dp
                    // in pixels, and with no "2" item it scrolls to 0.
                    final int finalFind1 = find;
                    linearLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int dip = finalFind1 * DensityUtil.dip2px(h, 117);
                            final HorizontalScrollView scroll = (HorizontalScrollView) view.findViewById(R.id.home_page_window_scroll_layout);
                            scroll.smoothScrollTo(dip, 0);
                        }
                    }, 1000);
                    linearLayout.setVisibility(View.VISIBLE);
                } else {//没有数据就影藏
                    linearLayout.setVisibility(View.GONE);
                }
            }
        }

        /**
         * ***************************** 【更多入口】 ********************************************************
         */
        if (ProjectConst.dataConfig != null) {
            bindCategoryPager(view, ProjectConst.dataConfig.index, jsonObject);
        } else {
            // The inline default menu has 20 entries, each with name, target, target_val and icon,
            // so it makes two pages of ten.
            DataConfigModel.IndexEntity indexEntity = new GsonBuilder().create().fromJson("{\"menu\":[{\"name\":\"钓场\",\"target\":\"fishings\",\"target_val\":\"\",\"icon\":\"http://static.appcdn.example/app/default/img/icon251/btn_diaochang.png\"},{\"name\":\"渔具店\",\"target\":\"shops\",\"target_val\":\"\",\"icon\":\"http://static.appcdn.example/app/default/img/icon251/btn_yujudian.png\"},{\"name\":\"技巧\",\"target\":\"skills\",\"target_val\":\"\",\"icon\":\"http://static.appcdn.example/app/default/img/icon251/btn_jiqiao.png\"},{\"name\":\"配饵\",\"target\":\"baits\",\"target_val\":\"\",\"icon\":\"http://static.appcdn.example/app/default/img/icon251/btn_peifang.png\"},{\"name\":\"视频\",\"target\":\"videos\",\"target_val\":\"\",\"icon\":\"http://static.appcdn.example/app/default/img/icon251/btn_shipin.png\"},{\"name\":\"渔获\",\"target\":\"forum\",\"target_val\":\"11\",\"icon\":\"http://static.appcdn.example/app/default/img/icon251/btn_yuhuo.png\"},{\"name\":\"问答\",\"target\":\"forum\",\"target_val\":\"2\",\"icon\":\"http://static.appcdn.example/app/default/img/icon251/btn_wenda.png\"},{\"name\":\"DIY\",\"target\":\"forum\",\"target_val\":\"55\",\"icon\":\"http://static.appcdn.example/app/default/img/icon251/btn_diy.png\"},{\"name\":\"路亚\",\"target\":\"forum\",\"target_val\":\"58\",\"icon\":\"http://static.appcdn.example/app/default/img/icon251/btn_luya.png\"},{\"name\":\"直播\",\"target\":\"webview_rotate\",\"target_val\":\"http://api.appserver.example/html/live/index\",\"icon\":\"http://static.appcdn.example/app/default/img/icon251/btn_live.png\"},{\"name\":\"鱼竿\",\"target\":\"goods_list\",\"target_val\":\"5\",\"icon\":\"http://static.appcdn.example/app/default/img/icon251/btn_yugan.png\"},{\"name\":\"浮漂\",\"target\":\"goods_list\",\"target_val\":\"6\",\"icon\":\"http://static.appcdn.example/app/default/img/icon251/btn_fupiao.png\"},{\"name\":\"鱼线\",\"target\":\"goods_list\",\"target_val\":\"7\",\"icon\":\"http://static.appcdn.example/app/default/img/icon251/btn_yuxian.png\"},{\"name\":\"鱼钩\",\"target\":\"goods_list\",\"target_val\":\"15\",\"icon\":\"http://static.appcdn.example/app/default/img/icon251/btn_yugou.png\"},{\"name\":\"饵料\",\"target\":\"goods_list\",\"target_val\":\"8\",\"icon\":\"http://static.appcdn.example/app/default/img/icon251/btn_erliao.png\"},{\"name\":\"配件\",\"target\":\"goods_list\",\"target_val\":\"10\",\"icon\":\"http://static.appcdn.example/app/default/img/icon251/btn_peijian.png\"},{\"name\":\"盒子\",\"target\":\"goods_list\",\"target_val\":\"16\",\"icon\":\"http://static.appcdn.example/app/default/img/icon251/btn_hezi.png\"},{\"name\":\"钓箱钓椅\",\"target\":\"goods_list\",\"target_val\":\"13\",\"icon\":\"http://static.appcdn.example/app/default/img/icon251/btn_diaoxiang.png\"},{\"name\":\"抄网支架\",\"target\":\"goods_list\",\"target_val\":\"14\",\"icon\":\"http://static.appcdn.example/app/default/img/icon251/btn_chaowangzhijia.png\"},{\"name\":\"其他装备\",\"target\":\"goods_list\",\"target_val\":\"9\",\"icon\":\"http://static.appcdn.example/app/default/img/icon251/btn_qitazhuangbei.png\"}]}", new TypeToken<DataConfigModel.IndexEntity>() {
            }.getType());

            bindCategoryPager(view, indexEntity, jsonObject);
        }
    }

    /**
     * Holds the menu page fragments. Once set, later bindCategoryPager calls find the views but
     * change nothing.
     */
    CategoryFragment[] categoryFragments;

    @TargetApi(23)
    public void bindCategoryPager(View baseView, DataConfigModel.IndexEntity indexEntity, JsonObject jsonObject) {
        // A null index or menu leaves the pager as it is.
        if (indexEntity == null || indexEntity.menu == null) return;
        String bg_img = "";
        // bg_img is read from the top-level object, not from "recommends". When it is absent or
        // empty, the pager gets a plain white background.
        if (jsonObject != null && jsonObject.get("bg_img") != null) {
            bg_img = jsonObject.get("bg_img").getAsString();
        }
        final String bgUrl = bg_img;


        final ViewPager viewPager = (ViewPager) baseView.findViewById(R.id.home_page_category);
        CirclePageIndicator indicator = (CirclePageIndicator) baseView.findViewById(R.id.circle_indicator);
        if (categoryFragments == null) {
            // Pages hold ten entries each, and the float division rounds up. For example, 25
            // entries give ceil(2.5) = 3 pages covering 0-9, 10-19 and 20-24.
            int count = (int) Math.ceil(indexEntity.menu.size() / 10f);
            categoryFragments = new CategoryFragment[count];
            for (int i = 0; i < count; i++) {
                DataConfigModel.IndexEntity indexEntityChild = new DataConfigModel.IndexEntity();
                if (i == count - 1) {
                    // The last page takes the remainder. Each page's part of the menu is copied,
                    // as a subList view cannot be saved with the page fragment's arguments.
                    indexEntityChild.menu = new ArrayList<>(indexEntity.menu.subList(i * 10, indexEntity.menu.size()));
                } else {
                    indexEntityChild.menu = new ArrayList<>(indexEntity.menu.subList(i * 10, (i + 1) * 10));
                }
                categoryFragments[i] = CategoryFragment.newInstance(indexEntityChild);
            }


            // This needs baseFragment to be set, since the pager adapter takes its fragment
            // manager.
            viewPager.setAdapter(new PageAdapter(baseFragment.getSupportFragmentManager(), categoryFragments));
            if (count > 1) {//大于1的要设置指示器
                indicator.setViewPager(viewPager);
                indicator.setVisibility(View.VISIBLE);

                // An offscreen limit equal to the page count keeps every menu page alive while
                // swiping.
                viewPager.setOffscreenPageLimit(count);
            }

            // White base layer that sits under the downloaded image.
            final Drawable background = new ColorDrawable(Color.parseColor("#ffffff"));
            if (!TextUtils.isEmpty(bgUrl)) {

                // The image is fetched on a new thread, and the background is applied through
                // viewPager.post so the view is changed on the main thread. The LayerDrawable
                // draws white first and the image over it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Drawable drawable = CommTool.loadDrawableFromUrl(bgUrl);
                        viewPager.post(new Runnable() {
                            @Override
                            public void run() {
                                Drawable[] drawables = new Drawable[2];
                                drawables[0] = background;
                                drawables[1] = drawable;
                                LayerDrawable drawable = new LayerDrawable(drawables);
                                if (viewPager != null) {
                                    // setBackground is used above JELLY_BEAN, and
                                    // setBackgroundDrawable on older versions.
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                                        viewPager.setBackground(drawable);
                                    } else {
                                        viewPager.setBackgroundDrawable(drawable);
                                    }
                                }
                            }
                        });
                    }
                }).start();
            } else {
                if (viewPager != null) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        viewPager.setBackground(background);
                    } else {
                        viewPager.setBackgroundDrawable(background);
                    }
                }
            }
        }
    }

    /**
     * Serves a fixed array of fragments; getItem returns the same instance each time for a
     * position. A null array gives a count of 0.
     */
    private class PageAdapter extends FragmentPagerAdapter {

        int count = 0;
        Fragment[] fragments;

        public PageAdapter(FragmentManager fm, Fragment[] fragments) {
            super(fm);
            this.fragments = fragments;
            if (this.fragments != null) {
                count = this.fragments.length;
            }
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

    }
}
