/*
 * Runs the search start screen: a text box, up to five saved history keywords and a wrap-around
 * grid of hot keywords taken from the app's initial config. Views are bound in
 * replaceButterKnifeBindView before onActivityCreated wires the listeners, adapters and config
 * data to them. The editor action, a history row and a hot keyword all end in searchFishFarm,
 * which opens SearchResultFragment in a container activity. The result screen saves the keyword to
 * the shared history set and posts RefreshSearchHisEvent when the user leaves it, so
 * onEventRefreshHis reloads the list here.
 */
package com.quatenix.dormelix.Classes.search;

import android.os.Bundle;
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
import com.quatenix.dormelix.Classes.search.adapter.SearchResAdapter;
import com.quatenix.dormelix.Classes.search.adapter.SearchHisAdapter;
import com.quatenix.dormelix.Classes.search.result.SearchResultFragment;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.model.InitInfoConfigModel;
import com.quatenix.dormelix.common.search.SearchHistoryAdapter;
import com.welrinix.event.RefreshSearchHisEvent;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.quatenix.dormelix.common.conf.AppInitConfig;

/**
 * 首页查找钓场的界面
 */

public class SearchFragment extends ProjectBaseFragment implements SearchResAdapter.SearchSelectInterface {
    public static String TAG = SearchFragment.class.getName();

    /**
     * Preference key of the string set holding past keywords; SearchResultFragment adds to it and
     * clearHisClick removes it.
     */
    public static final String SEARCH_KEY_HIS = "lchr_fish_search_key_his";

    EditText search_filter_edit;

    RelativeLayout searchHisLayout;
    ListView hisListView;

    /**
     * Backing list shared with hisadapter; refreshSearchHis clears and refills it in place.
     */
    private List<HAModel> SourceHisDateList;
    private SearchHisAdapter hisadapter;


    private int tabIndex = 0; //0：全部 1：商城 2：论坛  3：视频  4：技巧  5：二手  6：钓场  7：渔具店
    RelativeLayout search_hot_key_id;
    RecyclerView rv_hot_search;

    public SearchFragment() {
    }

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }


    /**
     * Puts the tab index into the arguments, where onCreate reads it back with 0 as the default.
     */
    public static SearchFragment newInstance(int tabIndex) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putInt("tabIndex", tabIndex);
        fragment.setArguments(args);
        return fragment;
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
    public String getTAG() {
        return SearchFragment.class.getName();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The Search key on the soft keyboard and a hardware Enter key both start a search with
        // the trimmed text.
        search_filter_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchFishFarm(v.getText().toString().trim());
                    return true;
                }

                // Enter is consumed on both key down and key up so one press searches only once,
                // on the down event.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    //回车键
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        searchFishFarm(v.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });

        // The adapter and its list must exist before refreshSearchHis runs, since that method
        // fills the list and calls setModels on the adapter.
        SourceHisDateList = new ArrayList<>();
        hisadapter = new SearchHisAdapter(getBaseActivity(), SourceHisDateList);
        hisadapter.setSelectListener(this);
        hisListView.setAdapter(hisadapter);
        refreshSearchHis();
        List<String> list = new ArrayList<>();
        // Hot keywords come from the config loaded at app start; the same config supplies the hint
        // that searchFishFarm falls back to on empty input.
        InitInfoConfigModel.Search search = AppInitConfig.getInitInfoModel().search;
        for (InitInfoConfigModel.Search.HotKeyword i : search.getDefault_hot_keywords()) {
            list.add(i.getKeyword());
        }
        search_filter_edit.setHint(search.default_search_tips);
        // With no hot keywords the whole hot-keyword block is hidden instead of showing an empty
        // grid.
        if (!list.isEmpty()) {
            search_hot_key_id.setVisibility(View.VISIBLE);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            // Leaves 8 dp between keyword chips in both directions; the flexbox manager lays them
            // out in rows and wraps to a new row when one is full.
            SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(SizeUtils.dp2px(8), SizeUtils.dp2px(8));
            rv_hot_search.addItemDecoration(spacingItemDecoration);
            rv_hot_search.setLayoutManager(layoutManager);
            SearchHistoryAdapter adapter = new SearchHistoryAdapter();
            adapter.setNewData(list);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    searchFishFarm(adapter.getItem(position).toString());
                }
            });
            rv_hot_search.setAdapter(adapter);
        } else {
            search_hot_key_id.setVisibility(View.GONE);
        }

        // The keyboard opens after a 300 ms delay, and only if the text view is still bound when
        // the delayed task runs.
        search_filter_edit.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (search_filter_edit != null) {
                    KeyboardUtils.showSoftInput(search_filter_edit);
                }
            }
        }, 300);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the tab index from the arguments when they exist; otherwise it stays 0.
        setIsCloseActivity(true);
        if (getArguments() != null) {
            this.tabIndex = getArguments().getInt("tabIndex", 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshHis(RefreshSearchHisEvent event) {
        refreshSearchHis();
    }

    @Override
    protected void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        this.search_filter_edit = (EditText) findViewById(R.id.search_filter_edit);
        this.searchHisLayout = (RelativeLayout) findViewById(R.id.search_his_layout);
        this.hisListView = (ListView) findViewById(R.id.search_his_listview);
        this.search_hot_key_id = (RelativeLayout) findViewById(R.id.search_hot_key_id);
        this.rv_hot_search = (RecyclerView) findViewById(R.id.rv_hot_search);

        // Debounced clicks: cancel goes to cancelCLick and the clear button to clearHisClick.
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.cancel_btn), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelCLick();
            }
        });
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.search_clear_his_view), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHisClick();
            }
        });

    }

    /**
     * 点击后退
     */
    public void cancelCLick() {
        // A first press with the keyboard open only hides it; the next press calls backClick.
        if (CommonUtils.isKeyboardShown(getBaseActivity(), search_filter_edit)) {
            CommonUtils.hideKeyboard(getBaseActivity(), search_filter_edit);
        } else {
            backClick();
        }
    }

    /**
     * 清除历史搜索信息
     */
    public void clearHisClick() {
        // Deletes the stored set, then refreshSearchHis finds no entries and hides the history
        // block.
        CommonUtils.remove(SEARCH_KEY_HIS);
        refreshSearchHis();
    }

    /**
     * Rebuilds the visible history from storage and trims storage to what is shown. The first five
     * keywords the iterator yields become rows; every later one is collected and removed, and the
     * smaller set is written back. For example, seven stored keywords give five rows, two
     * deletions and a stored set of five. An empty set hides the history block and leaves storage
     * untouched.
     */
    public void refreshSearchHis() {
        SourceHisDateList.clear();
        Set<String> HistorySet = CommonUtils.getStringSet(SEARCH_KEY_HIS);
        int i = 0;
        if (HistorySet.size() > 0) {
            searchHisLayout.setVisibility(View.VISIBLE);
            Iterator iterator = HistorySet.iterator();
            Set<String> waitToDelete = new HashSet<String>();
            while (iterator.hasNext()) {
                // With i counting from 0, rows are built for i = 0 to 4, which is five entries.
                if (i > 4) {   //只显示前五条搜索历史
                    waitToDelete.add((String) iterator.next());
                } else {
                    SearchTextModel searchModel = new SearchTextModel();
                    searchModel.textView = (String) iterator.next();
                    SourceHisDateList.add(searchModel);
                }
                i++;
            }
            // Removal happens after the loop, not inside it, because removing from the set while
            // iterating over it would break the iteration.
            HistorySet.removeAll(waitToDelete);
            hisadapter.setModels(SourceHisDateList);  //通知刷新视图
            CommonUtils.putStringSet(SEARCH_KEY_HIS, HistorySet);
        }else {
            searchHisLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemSelected(View v, HAModel model) {
        // Only SearchTextModel rows carry a keyword; any other model is ignored.
        if (model instanceof SearchTextModel) {
            searchFishFarm(((SearchTextModel) model).textView);
        }

    }

    //完成实际搜索的方法
    public void searchFishFarm(String text) {
        // Hides the keyboard, then opens the result screen with the keyword under "keyWord", the
        // argument that SearchResultFragment reads.
        KeyboardUtils.hideSoftInput(search_filter_edit);

        // Input that is empty after trimming is replaced with the hint, which onActivityCreated
        // set to the configured default search tip.
        if (text.trim().isEmpty()) {
            text = search_filter_edit.getHint().toString();
        }
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", text);
        TempContainerActivity.startContainer(getBaseActivity(), SearchResultFragment.class, bundle);
    }
}
