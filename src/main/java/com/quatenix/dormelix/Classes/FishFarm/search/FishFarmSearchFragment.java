/*
 * Lets the user search fishing ponds. Typing in the search box fetches suggestions from the server
 * after a pause, while a short or empty query shows up to five saved history entries instead.
 * Choosing a suggestion or a history row, or pressing the keyboard search key, opens
 * FishingPondListActivity with the keyword. The suggestion list, the history layout and the empty
 * layout are switched among setEmpty, refreshSearchHis and the suggestion callback, all of which
 * use the views bound in replaceButterKnifeBindView before onActivityCreated subscribes to text
 * changes.
 */
package com.quatenix.dormelix.Classes.FishFarm.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.Utils;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.search.SearchTextModel;
import com.quatenix.dormelix.Classes.search.adapter.SearchHistoryAdapter2;
import com.quatenix.dormelix.Classes.search.adapter.SearchSuggestAdapter;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.fishingpond.list.FishingPondListActivity;
import com.quatenix.modulebase.http.HttpRequestBuilder;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.util.RxSchedulers;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.rxjava.rxlife.RxLife;

import config.ConfigManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

public class FishFarmSearchFragment extends ProjectBaseFragment implements SearchSuggestAdapter.OnItemClickListener {
    public static String TAG = "com.quatenix.dormelix.Classes.FishFarm.search.FishFarmSearchFragment";
    /**
     * Preference key for the saved keyword set, which is read and written through
     * CommonUtils.getStringSet and putStringSet.
     */
    public final static String SEARCH_KEY_HIS = "lchr_fish_search_key_his";
    ListView listView;

    EditText search_filter_edit;
    RelativeLayout searchHisLayout;
    RelativeLayout searchEmptyLayout;
    ListView hisListView;

    /**
     * Backing list for the suggestion adapter; responses replace its contents through
     * adapter.setData.
     */
    private List<HAModel> SourceDateList;
    /**
     * Backing list for the history rows; each refreshSearchHis clears and refills it.
     */
    private List<HAModel> SourceHisDateList;

    private SearchSuggestAdapter adapter;
    private SearchHistoryAdapter2 hisadapter;

    public static FishFarmSearchFragment newInstance() {
        FishFarmSearchFragment fragment;
        fragment = new FishFarmSearchFragment();
        return fragment;
    }

    /**
     * Shows only the empty layout, hiding suggestions and history; does nothing if listView is not
     * bound.
     */
    private void setEmpty() {
        if(listView != null) {
            listView.setVisibility(View.GONE);
            this.searchHisLayout.setVisibility(View.GONE);
            searchEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getTAG() {
        return FishFarmSearchFragment.class.getName();
    }

    /**
     * Both adapters share this listener, so tapping a suggestion and tapping a history row start
     * the same search; models that are not SearchTextModel are ignored.
     */
    @Override
    public void onItemClick(View view, HAModel model) {
        if (model instanceof SearchTextModel) {
            searchFishFarm(((SearchTextModel) model).textView);
        }
    }

    /**
     * A tap on cancel while the keyboard is visible only hides the keyboard; a tap when it is
     * hidden leaves the page.
     */
    public void cancelCLick() {
        if (CommonUtils.isKeyboardShown(getBaseActivity(), search_filter_edit)) {
            CommonUtils.hideKeyboardFrom(getBaseActivity(), search_filter_edit);
        } else {
            backClick();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fishfarm_search_fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        CommonUtils.showKeyboard(Utils.getApp(), search_filter_edit);
        search_filter_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME search action or a hardware Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // When a key event is present, only ACTION_DOWN searches, so Enter does not
                    // search a second time on key up; returning true consumes both events.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        searchFishFarm(v.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });

        // Sets focus and shows the keyboard again after 300 ms, with a null check in case the view
        // is unbound by then.
        search_filter_edit.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(search_filter_edit != null) {
                    search_filter_edit.setFocusable(true);
                    CommonUtils.showKeyboard(Utils.getApp(), search_filter_edit);
                }
            }
        },300);
        SourceDateList = new ArrayList<>();
        adapter = new SearchSuggestAdapter(getBaseActivity(), SourceDateList);
        adapter.setOnItemClickListener(this);
        listView.setAdapter(adapter);

        SourceHisDateList = new ArrayList<>();
        hisadapter = new SearchHistoryAdapter2(getBaseActivity(), SourceHisDateList);
        hisadapter.setOnItemClickListener(this);
        hisListView.setAdapter(hisadapter);

        // Fills the history list before any typing, so saved keywords are visible right away.
        refreshSearchHis();

        // Waits until typing pauses for 600 ms, drops queries shorter than two trimmed characters
        // while restoring history, and requests suggestions for the rest.
        RxTextView.textChanges(search_filter_edit)
                .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence fff) throws Exception {
                        // Example: "a " trims to "a", length 1, so it is dropped and history is
                        // shown again; "ab" has length 2 and goes on to the request.
                        boolean flag = fff.toString().trim().length() >= 2;
                        if(!flag){
                           if(listView!=null){
                               listView.setVisibility(View.GONE);
                               searchEmptyLayout.setVisibility(View.GONE);
                               refreshSearchHis();
                           }
                        }
                        return flag;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .switchMap(new Function<CharSequence, Observable<CharSequence>>() {
                    @Override
                    public Observable<CharSequence> apply(CharSequence charSequence) throws Exception {
                        return Observable.just(charSequence);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence fff) throws Exception {
                        // Skips the request if listView is not bound.
                        if(listView == null){
                           return  ;
                        }
                        HashMap<String, String> paramsArr = new HashMap<>();
                        paramsArr.put("keyword", fff.toString().trim());
                        // Suggestions use the city code held in ConfigManager at the moment of the
                        // request.
                        paramsArr.put("city_code", ConfigManager.cityCode);
                        HttpRequestBuilder.create("/app/fishings/suggest").params(paramsArr).method(1)
                                .build().compose(RxSchedulers.applySchedulers())
                                .to(RxLife.to(FishFarmSearchFragment.this)).subscribe(new HttpResultCallback<HttpResult>() {
                            @Override
                            protected void _onError(String message) {
                            }

                            @Override
                            protected void _onNext(HttpResult result) {
                                // A missing result, a non-positive code, an empty array or a parse
                                // that yields no items all end in setEmpty.
                                if (result != null && result.code > 0 && result.dataJsonArray.size() > 0) {
                                    // Parses the array as SearchTextModel items, which onItemClick
                                    // needs in order to start a search.
                                    List<HAModel> tmpList = GsonUtils.getGson()
                                            .fromJson(result.dataJsonArray.toString(), new TypeReference<ArrayList<SearchTextModel>>() {
                                            }.getType());
                                    if (tmpList != null && !tmpList.isEmpty()) {
                                        listView.setVisibility(View.VISIBLE);
                                        searchEmptyLayout.setVisibility(View.GONE);
                                        searchHisLayout.setVisibility(View.GONE);
                                        adapter.setData(tmpList);
                                    }else{
                                    	setEmpty();
                                    }
                                }else {
                                	setEmpty();
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setIsCloseActivity(true);
    }

    /**
     * Opens the pond list in search mode with the keyword and a utm_source of 1, then hides the
     * keyboard; the keyword is passed as given, so the editor path trims it first, while taps pass
     * the model text.
     */
    public void searchFishFarm(String keyword) {
        Intent intent = new Intent(getBaseActivity(), FishingPondListActivity.class);
        intent.putExtra("isSearchList", true);
        intent.putExtra("keyWord", keyword);
        intent.putExtra("utm_source", 1);
        getBaseActivity().startActivity(intent);
        CommonUtils.hideKeyboard(getBaseActivity());
    }

    @Override
    protected void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        search_filter_edit =findViewById(R.id.search_filter_edit);
        listView =findViewById(R.id.search_listview);
        searchEmptyLayout =findViewById(R.id.search_empty_layout);
        searchHisLayout =findViewById(R.id.search_his_layout);
        hisListView =findViewById(R.id.search_his_listview);
        // Both click handlers go through ClickUtils.applyGlobalDebouncing, so rapid repeated taps
        // are collapsed into one.
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.cancel_btn), view -> {cancelCLick();});
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.search_clear_his_view), view -> {
            clearHisClick();
        });
    }

    /**
     * Stores an empty set under the history key, so refreshSearchHis then takes its empty branch
     * and hides both the history and empty layouts.
     */
    public void clearHisClick() {
        Set<String> histSet = new TreeSet<>();
        CommonUtils.putStringSet(SEARCH_KEY_HIS, histSet);
        refreshSearchHis();
    }

    /**
     * Rebuilds the history list from preferences and writes back only the first 5 entries in the
     * set's iteration order; order depends on the Set returned by CommonUtils.
     */
    public void refreshSearchHis() {
        SourceHisDateList.clear();
        Set<String> histSet = CommonUtils.getStringSet(SEARCH_KEY_HIS);
        if (histSet.size() > 0) {
            this.searchHisLayout.setVisibility(View.VISIBLE);
            Iterator<String> itor = histSet.iterator();
            Set<String> removeSet = new HashSet<>();
            int itorIdx = 0;
            while (itor.hasNext()) {
                // Entries at index 0 to 4 become rows, and every later entry is gathered for
                // removal; for example, seven entries give five rows and two removals.
                if (itorIdx > 4) {
                    removeSet.add(itor.next());
                } else {
                    SearchTextModel dataObj = new SearchTextModel();
                    String tmpStr = itor.next();
                    dataObj.textView = tmpStr;
                    //只显示5个搜索记录
                    this.SourceHisDateList.add(dataObj);
                }
                itorIdx++;
            }
            //移除前面多余记录，保持在5个以内。
            histSet.removeAll(removeSet);
            hisadapter.setData(this.SourceHisDateList);
            // Writes the shortened set back, so stored history holds at most five entries after
            // each refresh.
            CommonUtils.putStringSet(SEARCH_KEY_HIS, histSet);
        } else {
            // With no history, both the history and empty layouts are hidden.
            searchEmptyLayout.setVisibility(View.GONE);
            this.searchHisLayout.setVisibility(View.GONE);
        }
    }
}
