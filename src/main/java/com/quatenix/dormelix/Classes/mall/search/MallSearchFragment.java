/*
 * Runs the mall search entry screen: a search box, up to five past queries from a stored string
 * set, and a wrapping grid of hot keywords from the app init config. Typed text, a tapped history
 * row and a tapped hot keyword all go through searchFishFarm, which opens MallSearchResultFragment
 * in a container activity with the text under "keyword". The history set under SEARCH_KEY_HIS is
 * shared with the result screen, which adds each new query to it and posts RefreshSearchHisEvent
 * when leaving, so this fragment reloads the list on the main thread. onActivityCreated relies on
 * the view fields already set by replaceButterKnifeBindView.
 */
package com.quatenix.dormelix.Classes.mall.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.quatenix.common.SpacingItemDecoration;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.TempContainerActivity;
import com.quatenix.dormelix.Classes.search.SearchTextModel;
import com.quatenix.dormelix.Classes.search.adapter.SearchResAdapter;
import com.quatenix.dormelix.Classes.search.adapter.SearchHisAdapter;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.search.SearchHistoryAdapter;
import com.quatenix.dormelix.common.conf.model.InitInfoConfigModel;
import com.welrinix.event.RefreshSearchHisEvent;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.quatenix.dormelix.common.conf.AppInitConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallSearchFragment extends ProjectBaseFragment implements SearchResAdapter.SearchSelectInterface {
    /**
     * Preference key of the stored query history set; MallSearchResultFragment adds entries under
     * the same key, and refreshSearchHis trims it to five.
     */
    public static final String SEARCH_KEY_HIS = "lchr_mallshop_search_key_his";
    public static String TAG = MallSearchFragment.class.getName();
    EditText search_filter_edit;

    RelativeLayout searchHisLayout;

    ListView hisListView;
    RecyclerView rv_hot_search;
    RelativeLayout search_hot_key_id;

    private SearchHisAdapter hisadapter;
    private List<HAModel> SourceHisDateList;

    private int tabIndex = 0;

    public static MallSearchFragment newInstance() {
        return new MallSearchFragment();
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.home_page_search_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setIsCloseActivity(true);
        if (getArguments() != null) {
            tabIndex = getArguments().getInt("tabIndex", 0);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fixed fallback hint, replaced below by store_search_tips when the config gives a
        // non-empty one.
        search_filter_edit.setHint("搜索商品");
        String tips = AppInitConfig.getInitInfoModel().search.store_search_tips;
        if (!TextUtils.isEmpty(tips)) {
            search_filter_edit.setHint(tips);
        }

        search_filter_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Covers both the soft keyboard's search action, which may arrive with a null
                // event, and a hardware Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Enter sends a down and an up event; only the down event searches, while the
                    // up event is still consumed by returning true.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    String searchTxt = v.getText().toString().trim();
                    // An empty or all-space query searches with the configured tip text instead.
                    if (TextUtils.isEmpty(searchTxt)) {
                        searchTxt = AppInitConfig.getInitInfoModel().search.store_search_tips;
                    }
                    searchFishFarm(searchTxt);
                    return true;
                }
                return false;
            }
        });

        // 搜索历史记录
        SourceHisDateList = new ArrayList<>();
        // The adapter is built over SourceHisDateList, which refreshSearchHis clears and refills;
        // taps on its rows come back through onItemSelected.
        hisadapter = new SearchHisAdapter(getBaseActivity(), SourceHisDateList);
        hisadapter.setSelectListener(this);
        hisListView.setAdapter(hisadapter);

        refreshSearchHis();

        List<InitInfoConfigModel.Search.HotKeyword> hotKeywords = AppInitConfig.getInitInfoModel().search.shop_hot_keywords;
        List<String> hotkeyStrs = new ArrayList<>();
        // Each hot keyword is trimmed before display, so the clicked item string is the trimmed
        // keyword.
        for (InitInfoConfigModel.Search.HotKeyword hotKeyword : hotKeywords) {
            hotkeyStrs.add(hotKeyword.getKeyword().trim());
        }

        // The hot keyword section is shown only when the config lists at least one keyword;
        // otherwise it is hidden.
        if (hotkeyStrs.size() > 0) {
            search_hot_key_id.setVisibility(View.VISIBLE);
            // Row direction with wrapping lays keyword chips left to right, moving to a new line
            // when a row is full.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);

            SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(SizeUtils.dp2px(8), SizeUtils.dp2px(8));
            rv_hot_search.addItemDecoration(spacingItemDecoration);

            rv_hot_search.setLayoutManager(layoutManager);
            SearchHistoryAdapter itemAdapter = new SearchHistoryAdapter();
            itemAdapter.setNewData(hotkeyStrs);
            itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Items are the trimmed keyword strings, so toString gives the query text.
                    searchFishFarm(adapter.getItem(position).toString());
                }
            });
            rv_hot_search.setAdapter(itemAdapter);
        } else
            search_hot_key_id.setVisibility(View.GONE);

    }


    /**
     * First press only dismisses an open keyboard; pressing again with the keyboard closed leaves
     * the screen.
     */
    public void cancelCLick() {
        if (CommonUtils.isSoftInputActive(getBaseActivity(), search_filter_edit)) {
            CommonUtils.hideSoftInput(getBaseActivity(), search_filter_edit);
        } else {
            backClick();
        }
    }

    public void clearHisClick() {
        // After the stored set is cleared, refreshSearchHis reads an empty set and hides the
        // history section.
        CommonUtils.clear(SEARCH_KEY_HIS);
        refreshSearchHis();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshHis(RefreshSearchHisEvent event) {
        refreshSearchHis();

    }

    @Override
    public void onItemSelected(View view, HAModel viewData) {
        // Only SearchTextModel rows carry query text; other model types are ignored.
        if (viewData instanceof SearchTextModel) {
            String hisString = ((SearchTextModel) viewData).textView;
            searchFishFarm(hisString);
        }
    }

    //刷新历史记录
    public void refreshSearchHis() {

        // The list is rebuilt from scratch on each call, so repeated events don't duplicate rows.
        SourceHisDateList.clear();
        Set<String> valuesSet = CommonUtils.getStringSet(SEARCH_KEY_HIS);
        if (valuesSet.size() > 0) {
            searchHisLayout.setVisibility(View.VISIBLE);
            Iterator it = valuesSet.iterator();
            int i = 0;

            Set<String> tempSet = new HashSet<>();
            while (it.hasNext()) {
                // Entries at iteration positions 0 to 4 are shown; later ones are collected for
                // removal. With 7 stored entries, positions 5 and 6 go to tempSet and 5 remain.
                if (i > 4)// 显示5个历史纪录
                {
                    tempSet.add((String) it.next());
                } else {
                    SearchTextModel model = new SearchTextModel();
                    model.textView = (String) it.next();
                    SourceHisDateList.add(model);
                }
                i++;
            }

            // Which five survive depends on the set's iteration order, not on when a query was
            // added.
            valuesSet.removeAll(tempSet);

            hisadapter.setModels(SourceHisDateList);
            // Writing the trimmed set back keeps storage at five entries or fewer.
            CommonUtils.putStringSet(SEARCH_KEY_HIS, valuesSet);
        } else {
            // An empty history hides the whole history block, including its clear button.
            searchHisLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public String getTAG() {
        return MallSearchFragment.class.getName();
    }

    @Override
    protected void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        search_filter_edit = (EditText) findViewById(R.id.search_filter_edit);
        searchHisLayout = (RelativeLayout) findViewById(R.id.search_his_layout);
        hisListView = (ListView) findViewById(R.id.search_his_listview);
        rv_hot_search = (RecyclerView) findViewById(R.id.rv_hot_search);
        search_hot_key_id = (RelativeLayout) findViewById(R.id.search_hot_key_id);
        // Debounced so a quick double tap can't trigger cancel or clear twice.
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.cancel_btn), view -> {
            cancelCLick();
        });
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.search_clear_his_view), view -> {
            clearHisClick();
        });
    }

    //搜索渔场
    public void searchFishFarm(String queryString) {
        // Keyboard is hidden before the result screen opens so it doesn't stay over the new page.
        KeyboardUtils.hideSoftInput(search_filter_edit);

        Bundle bundle = new Bundle();
        bundle.putString("keyword", queryString);

        // The result screen reads the query from the "keyword" argument set here.
        TempContainerActivity.startContainer(getBaseActivity(), MallSearchResultFragment.class, bundle);
    }

}
