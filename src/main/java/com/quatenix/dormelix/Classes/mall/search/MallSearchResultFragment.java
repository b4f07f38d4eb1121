/*
 * Shows mall goods search results in a two-column grid under a search box and three sort tabs:
 * recommend, sales and price. doSearch is the single path for loading: it maps the current sort to
 * a numeric "type" request parameter, sets "type" and "keyword" on the GoodsDataSource and reloads
 * through ListRVHelper. A new search also resets sorting to recommend, hides the tabs and adds the
 * keyword to the history set shared with MallSearchFragment. The data source callbacks show the
 * tabs once goods arrive and, when a response carries feedback_text, show a feedback footer and
 * fill the empty-state view with a link. The cancel button, backClick and activity back all post
 * RefreshSearchHisEvent so the search screen reloads its history.
 */
package com.quatenix.dormelix.Classes.mall.search;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.common.GridSpacingItemDecoration;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.mall.category.SyvaTecAdapter;
import app.download.GoodsNavigator;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.TabEntity;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.welrinix.event.RefreshSearchHisEvent;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.activity.ActivityBackListener;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class MallSearchResultFragment extends ProjectBaseFragment implements ActivityBackListener {
    /**
     * Tab sort kinds; the indexes match the tab order built in initView.
     */
    private static final int SORT_RECOMMEND = 0;
    private static final int SORT_SALES = 1;
    private static final int SORT_PRICE = 2;
    /**
     * Price direction values, a separate scale from the tab sort kinds even though both start at
     * 0.
     */
    private static final int SORT_PRICE_NONE = 0;
    private static final int SORT_PRICE_UP = 1;
    private static final int SORT_PRICE_DOWN = 2;

    /**
     * Direction only matters while CURRENT_SORT is SORT_PRICE; selecting the other two tabs resets
     * it to SORT_PRICE_NONE so the price icon turns neutral.
     */
    private int CURRENT_PRICE_SORT = SORT_PRICE_NONE;
    private int CURRENT_SORT = SORT_RECOMMEND;

    EditText search_filter_edit;

    CommonTabLayout tabLayout;

    private SyvaTecAdapter mAdapter;
    private GoodsDataSource mDataSource;
    private ListRVHelper<Goods> mRvListHelper;
    private View mEmptyView;
    /**
     * Set from a response that has feedback_text; the footer and empty-view click handlers read
     * them when tapped.
     */
    private String feedback_text;
    private String feedback_title;
    private String feedback_scheme;

    @Override
    protected int getContentLayout() {
        return R.layout.mall_search_result_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        search_filter_edit.setHint("搜索商品");
        search_filter_edit.setBackgroundResource(R.drawable.switchcity_search_edittext_style_light);
        Drawable searchImg = ContextCompat.getDrawable(getBaseActivity(), R.drawable.home_page_ic_search_new);
        // setCompoundDrawables doesn't size the drawable itself, so its bounds are set to its
        // intrinsic minimum size first.
        searchImg.setBounds(0, 0, searchImg.getMinimumWidth(), searchImg.getMinimumHeight());
        search_filter_edit.setCompoundDrawables(searchImg, null, null, null);
        search_filter_edit.setCompoundDrawablePadding(ConvertUtils.dp2px(5));
        search_filter_edit.setPadding(ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10), 0);

        search_filter_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A null event is the soft keyboard action; with a key event only the down
                    // press searches, while both presses are consumed.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        doSearch(v.getText().toString().trim(), true);
                    }
                    return true;
                }
                return false;
            }
        });
        // getArguments() is used without a null check, so this fragment must be created with an
        // arguments bundle, as newInstance and MallSearchFragment do.
        if (!TextUtils.isEmpty(getArguments().getString("keyword")))
            search_filter_edit.setText(getArguments().getString("keyword"));


        // Tab order 0, 1, 2 must match the switch in onTabSelect, the reselect check and
        // getTitleView(2) in updatePriceSortIcon.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity("推荐", 0, 0));
        tabEntities.add(new TabEntity("销量", 0, 0));
        tabEntities.add(new TabEntity("价格", 0, 0));
        tabLayout.setTabData(tabEntities);
        // Draws the neutral icon on the price tab before any selection.
        updatePriceSortIcon();
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        CURRENT_SORT = SORT_RECOMMEND;
                        CURRENT_PRICE_SORT = SORT_PRICE_NONE;
                        break;
                    case 1:
                        CURRENT_SORT = SORT_SALES;
                        CURRENT_PRICE_SORT = SORT_PRICE_NONE;
                        break;
                    case 2:
                        CURRENT_SORT = SORT_PRICE;
                        // Switching to the price tab always starts ascending.
                        CURRENT_PRICE_SORT = SORT_PRICE_UP;
                        break;
                }
                updatePriceSortIcon();
                // Re-queries with the current box text without touching history or resetting the
                // tab.
                refreshBySort();
            }

            @Override
            public void onTabReselect(int position) {
                // Only the price tab reacts to reselection, flipping direction each time: up, then
                // down, then up again.
                if (position == 2) {
                    if (CURRENT_PRICE_SORT == SORT_PRICE_UP)
                        CURRENT_PRICE_SORT = SORT_PRICE_DOWN;
                    else
                        CURRENT_PRICE_SORT = SORT_PRICE_UP;
                    updatePriceSortIcon();
                    refreshBySort();
                }
            }
        });

        mAdapter = new SyvaTecAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Goods target = (Goods) adapter.getItem(position);
                GoodsNavigator.openGoodsDetail(baseActivity, target.goods_id);
            }
        });

        // One footer view is inflated and reused; each response either attaches it or removes it.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.search_no_goods_footer, null, false);
        TextView feedback_desc = (TextView) footerView.findViewById(R.id.tv_feedback_desc);
        mDataSource = new GoodsDataSource() {
            @Override
            public void parseEndResultData(JsonElement result) {

                JsonObject resultObj = result.getAsJsonObject();

                // Footer and empty-view feedback are shown only when feedback_text is present and
                // not JSON null; otherwise the footer is removed.
                if (resultObj != null && resultObj.has("feedback_text") && !resultObj.get("feedback_text").isJsonNull()) {
                    feedback_text = resultObj.get("feedback_text").getAsString();
                    // A missing or JSON null feedback_title or feedback_scheme reads as "".
                    JsonElement title = resultObj.get("feedback_title"), scheme = resultObj.get("feedback_scheme");
                    feedback_title = title == null || title.isJsonNull() ? "" : title.getAsString();
                    feedback_scheme = scheme == null || scheme.isJsonNull() ? "" : scheme.getAsString();
                    feedback_desc.setText(feedback_text);
                    mAdapter.setFooterView(footerView);
                    setCustomEmptyView();
                    // The footer is clickable only when the response gives a non-empty scheme,
                    // which opens that link with the title.
                    if (!TextUtils.isEmpty(feedback_scheme))
                        footerView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FishCommLinkUtil.getInstance(getActivity()).bannerClick(feedback_scheme, feedback_title);
                            }
                        });
                } else {
                    mAdapter.removeFooterView(footerView);
                }
                // The base parsing runs after the footer and feedback fields are set.
                super.parseEndResultData(result);
            }

            @Override
            public void parseResultData(JsonElement result) {
                JsonObject resultObj = result.getAsJsonObject();
                // Tabs are only ever revealed here, once a non-empty goodsList arrives; they are
                // hidden in doSearch and on an empty keyword.
                if (resultObj != null
                        && resultObj.get("goodsList") != null
                        && resultObj.get("goodsList").isJsonArray()
                        && resultObj.get("goodsList").getAsJsonArray().size() > 0) {
                    View tab = tabLayout;
                    if (tab != null) {
                        tab.setVisibility(View.VISIBLE);
                    }
                }
            }

        };

        // The helper drives loading and paging for the grid, with this fragment supplying the page
        // states.
        mRvListHelper = new ListRVHelper<>(this, mDataSource);
        mRvListHelper.setPageMultiStateView(this);
        mRvListHelper.setRecyclerLayoutManager(new GridLayoutManager(getBaseActivity(), 2));
        mRvListHelper.setRecyclerViewItemDecoration(new GridSpacingItemDecoration(2, 2, false, 0));
        mRvListHelper.build(rootView, mAdapter);
        if (getMultiStateView() != null) {
            // State 2 is the empty state, also shown by setPageStatus(2); its layout is swapped
            // for the goods-search empty page and kept so setCustomEmptyView can fill it.
            getMultiStateView().setViewForState(R.layout.page_empty_goods_search, 2);
            mEmptyView = getMultiStateView().getView(2);
        }
        View desLine = findViewById(R.id.title_bottom_divider);
        View searchLayout = findViewById(R.id.search_title_layout);
        searchLayout.setBackgroundColor(Color.parseColor("#fcfcfc"));
        desLine.setVisibility(View.GONE);
        // Registers for activity back presses; onDestroy removes the registration.
        getBaseActivity().setActivityBackInterface(this);
    }

    private void doSearch(String keyWord, boolean searchNow) {

        // An empty keyword sends no request: tabs are hidden and the empty state is shown.
        if (TextUtils.isEmpty(keyWord)) {
            tabLayout.setVisibility(View.GONE);
            setPageStatus(2);
            return;
        }


        // searchNow marks a new query: sort resets to recommend and tab 0, tabs hide until goods
        // arrive, and the keyword joins history. Repeating a keyword leaves the set unchanged.
        if (searchNow) {
            showLoading();
            tabLayout.setCurrentTab(0);
            CURRENT_SORT = SORT_RECOMMEND;
            CURRENT_PRICE_SORT = SORT_PRICE_NONE;
            updatePriceSortIcon();
            tabLayout.setVisibility(View.GONE);
            Set<String> valuesSet = CommonUtils.getStringSet(MallSearchFragment.SEARCH_KEY_HIS);
            valuesSet.add(keyWord);
            CommonUtils.putStringSet(MallSearchFragment.SEARCH_KEY_HIS, valuesSet);
        }

        // Sort to request type: recommend 1, sales 2, price ascending 4, any other price state 3.
        // Example: selecting then reselecting the price tab gives SORT_PRICE_DOWN, so type 3.
        int searchType;
        if (CURRENT_SORT == SORT_RECOMMEND) {
            searchType = 1;
            MobclickAgent.onEvent(getBaseActivity(), "mall_searchRecommend_click");
        } else if (CURRENT_SORT == SORT_SALES) {
            searchType = 2;
            MobclickAgent.onEvent(getBaseActivity(), "mall_searchSales_click");
        } else {
            if (CURRENT_PRICE_SORT == SORT_PRICE_UP)
                searchType = 4;
            else
                searchType = 3;
            MobclickAgent.onEvent(getBaseActivity(), "mall_searchPrice_click");

        }

        mDataSource.addRequestParams("type", String.valueOf(searchType));
        mDataSource.addRequestParams("keyword", keyWord);

        // Empties the grid so old results don't stay on screen while the new list loads.
        mAdapter.setNewData(null);
        mRvListHelper.onPause();
        mRvListHelper.load();
    }


    public static MallSearchResultFragment newInstance(String keyword) {
        MallSearchResultFragment mallSearchResultFragment = new MallSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        mallSearchResultFragment.setArguments(bundle);
        return mallSearchResultFragment;
    }

    @Override
    protected void pageReload() {
        // Reload counts as a new search with the box text, so it also resets sorting and re-adds
        // the keyword to history.
        doSearch(search_filter_edit.getText().toString().trim(), true);
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        // First load uses the keyword passed in arguments; with none, the empty state shows and no
        // request is made.
        if (!TextUtils.isEmpty(getArguments().getString("keyword")))
            doSearch(getArguments().getString("keyword"), true);
        else {
            tabLayout.setVisibility(View.GONE);
            setPageStatus(2);
        }
    }

    private void setCustomEmptyView() {
        // The empty view gets the feedback text and link only when it exists and the response gave
        // a non-empty scheme.
        if (mEmptyView != null && !TextUtils.isEmpty(feedback_scheme)) {
            TextView desTextView = (TextView) mEmptyView.findViewById(R.id.tv_feedback_desc);
            desTextView.setText(feedback_text);
            ClickUtils.applyGlobalDebouncing(desTextView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FishCommLinkUtil.getInstance(getActivity()).bannerClick(feedback_scheme, feedback_title);
                }
            });
        }
    }

    /**
     * Unlike the search screen's cancel, this always hides the keyboard and leaves in one press.
     */
    public void cancelCLick() {
        CommonUtils.hideSoftInput(getBaseActivity(), search_filter_edit);
        backClick();
    }

    @Override
    public void backClick() {
        // The event is posted before leaving so the search screen rebuilds its history list with
        // the queries added here.
        EventBus.getDefault().post(new RefreshSearchHisEvent());
        super.backClick();
    }

    @Override
    protected void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        search_filter_edit = (EditText) findViewById(R.id.search_filter_edit);
        tabLayout = (CommonTabLayout) findViewById(R.id.tabLayout);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.cancel_btn), view -> {
            cancelCLick();
        });
    }

    @Override
    public boolean onActivityBack() {
        // Posts the same history refresh event as backClick.
        EventBus.getDefault().post(new RefreshSearchHisEvent());
        return true;
    }

    private void refreshBySort() {
        doSearch(search_filter_edit.getText().toString().trim(), false);
    }

    @Override
    public void onPause() {
        super.onPause();
        mRvListHelper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the back listener registered at the end of initView.
        getBaseActivity().removeActivityBackInterface(this);
    }

    /**
     * Picks the price tab icon from CURRENT_PRICE_SORT, neutral, up or down, and sets it on the
     * right of tab 2's title with 5dp padding.
     */
    private void updatePriceSortIcon() {

        int iconRes = -1;
        if (CURRENT_PRICE_SORT == SORT_PRICE_NONE)
            iconRes = R.drawable.ic_sort_none;
        else if (CURRENT_PRICE_SORT == SORT_PRICE_UP)
            iconRes = R.drawable.ic_sort_up;
        else
            iconRes = R.drawable.ic_sort_down;

        TextView tv = tabLayout.getTitleView(2);
        Drawable drawable = ContextCompat.getDrawable(getBaseActivity(), iconRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
        tv.setCompoundDrawablePadding(ConvertUtils.dp2px(5));
    }

}
