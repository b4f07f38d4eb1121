/*
 * Shows results for one keyword in eight swipeable tabs (全部 "all", goods, forum threads, video,
 * articles, second-hand, ponds, shops), each backed by its own child fragment. threadDataInited
 * reads the keyword and starting tab from the arguments, adds the keyword to the shared history
 * set, and 200 ms later initDatas builds the fragments, wires the search box and connects pager,
 * adapter and tab strip. A new search from the box passes the keyword to every result fragment but
 * only reloads those already added and visible. Leaving the screen by the back button or the
 * activity back hook posts RefreshSearchHisEvent so SearchFragment redraws its history list.
 */
package com.quatenix.dormelix.Classes.search.result;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ClickUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.search.SearchFragment;
import com.quatenix.dormelix.Classes.search.Searchable;
import com.quatenix.dormelix.Classes.search.article.SearchArticleFragment;
import com.quatenix.dormelix.Classes.search.comprehensive.ComprehensiveFragment;
import app.message.list.SearchPondsFragment;
import com.quatenix.dormelix.Classes.search.goods.SearchGoodsFragment;
import com.quatenix.dormelix.Classes.search.secondhand.SearchSecondHandFragment;
import com.quatenix.dormelix.Classes.search.shop.SearchShopFragment;
import com.quatenix.dormelix.Classes.search.thread.SearchThreadFragment;
import com.quatenix.dormelix.Classes.search.video.SearchVideoFragment;
import com.quatenix.dormelix.R;
import com.quatenix.common.util.CommonUtils;
import com.welrinix.event.RefreshSearchHisEvent;
import com.welrinix.ui.activity.ActivityBackListener;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import com.quatenix.dormelix.common.conf.AppInitConfig;

@Deprecated
public class SearchResultFragment extends ProjectBaseFragment implements ActivityBackListener {
    public static String TAG = SearchResultFragment.class.getName();

    private String keyWord;
    private int tabIndex;
    EditText search_filter_edit;
    // 顶部Tab的逻辑
    public ViewPager mViewPager;
    SlidingTabLayout tabLayout;

    /**
     * Tab titles; their positions match the mFragments slots set in initDatas and the numbers used
     * for tabIndex.
     */
    private String[] mTitles = {"全部", "商城", "论坛", "视频", "技巧", "二手", "钓场", "渔具店"};
    /**
     * Sized from mTitles, so there is one fragment slot for each title: eight.
     */
    private Fragment[] mFragments = new Fragment[mTitles.length];

    public SearchResultFragment() {
    }

    /**
     * Sets the two arguments threadDataInited reads; a "tabTag" argument, if also given, overrides
     * the tab index.
     */
    public static SearchResultFragment newInstance(String keyWord, int tabIndex) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString("keyWord", keyWord);
        args.putInt("tabIndex", tabIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.search_result_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 点击后退
     */
    @Override
    public void backClick() {
        //检查上个页面数据是否需要刷新
        EventBus.getDefault().post(new RefreshSearchHisEvent());
        super.backClick();
    }

    @Override
    public boolean onActivityBack() {
        // Posts the same refresh event when the activity's back handling calls in, covering exits
        // that do not go through backClick.
        EventBus.getDefault().post(new RefreshSearchHisEvent());
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the back hook that initDatas registered with setActivityBackInterface.
        getBaseActivity().removeActivityBackInterface(this);
    }

    @Override
    protected void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        search_filter_edit = (EditText) findViewById(R.id.search_filter_edit);
        mViewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);

        // The debounced cancel button takes the same path as backClick, so it also posts the
        // history refresh.
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.cancel_btn), v -> {
            backClick();

        });
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        MobclickAgent.onEvent(getBaseActivity(), "fish_query");
        if (this.getArguments() != null) {
            // Missing arguments leave the keyword empty and the tab at 0.
            this.keyWord = this.getArguments().getString("keyWord", "");
            this.tabIndex = this.getArguments().getInt("tabIndex", 0);
            String tabTag = this.getArguments().getString("tabTag");
            if (!TextUtils.isEmpty(tabTag)) {
                // A tab title overrides the numeric index; for example "视频" gives 3, and an
                // unknown title gives 0.
                this.tabIndex = this.getTabIndexByName(tabTag);
            }
        }
        search_filter_edit.setText(keyWord);
        if (!TextUtils.isEmpty(keyWord)) {
            //保存用户此次搜索关键字
            search_filter_edit.setSelection(keyWord.length());
            Set<String> HistorySet = CommonUtils.getStringSet(SearchFragment.SEARCH_KEY_HIS);
            HistorySet.add(keyWord);
            CommonUtils.putStringSet(SearchFragment.SEARCH_KEY_HIS, HistorySet);
        }
        // Builds the tabs 200 ms after the view exists, and initDatas is run on the UI thread
        // because it touches views.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                getBaseActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initDatas();
                    }
                });
            }
        }, 200);

    }

    /**
     * Fills all eight slots before the adapter is set, because ResultPagerAdapter only hands back
     * these instances. Everything after the fragments are built is skipped when the text view is
     * not bound.
     */
    private void initDatas() {
        String keyWord = this.keyWord;
        mFragments[0] = ComprehensiveFragment.newInstance(keyWord);
        mFragments[1] = SearchGoodsFragment.Companion.newInstance(keyWord);
        mFragments[2] = SearchThreadFragment.newInstance(keyWord);
        mFragments[3] = SearchVideoFragment.newInstance(keyWord);
        mFragments[4] = SearchArticleFragment.newInstance(keyWord);
        mFragments[5] = SearchSecondHandFragment.newInstance(keyWord);
        // The pond fragment gets its keyword through a plain argument bundle, not a newInstance
        // factory.
        Bundle pondArgs = new Bundle();
        pondArgs.putString("keyWord", keyWord);
        mFragments[6] = new SearchPondsFragment();
        mFragments[6].setArguments(pondArgs);
        mFragments[7] = SearchShopFragment.newInstance(keyWord);
        if (search_filter_edit != null) {
            String default_search_tips = AppInitConfig.getInitInfoModel().search.default_search_tips;
            search_filter_edit.setHint(default_search_tips);
            search_filter_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        return reload(v);
                    }

                    // As on the start screen, Enter is consumed on key up and only key down
                    // reloads, so one press reloads once.
                    if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        //回车键
                        if (event.getAction() != KeyEvent.ACTION_DOWN) {
                            return true;
                        }
                        return reload(v);
                    }
                    return false;

                }

                // Passes the trimmed text to each fragment. Searchable fragments that are
                // ProjectBaseFragments search at once only when added and visible, and then get
                // setIsInit(false) either way. Other Searchable fragments search at once. The
                // SearchThreadFragment and SearchSecondHandFragment branches run only for
                // instances that are not Searchable.
                private boolean reload(TextView v) {
                    for (int i = 0, size = mFragments.length; i < size; i++) {
                        Fragment fragment = mFragments[i];
                        if (fragment instanceof Searchable) {
                            Searchable searchableFragment = (Searchable) fragment;
                            searchableFragment.setKeyword(v.getText().toString().trim());
                            if (searchableFragment instanceof ProjectBaseFragment) {
                                if (((ProjectBaseFragment) searchableFragment).isAdded() && ((ProjectBaseFragment) searchableFragment).getUserVisibleHint()) {
                                    searchableFragment.search();
                                }
                                ((ProjectBaseFragment) searchableFragment).setIsInit(false);
                            } else {
                                searchableFragment.search();
                            }
                        } else if (fragment instanceof SearchThreadFragment) {
                            SearchThreadFragment searchThreadFragment = (SearchThreadFragment) fragment;
                            searchThreadFragment.setKeyword(v.getText().toString().trim());
                            if (searchThreadFragment.isAdded() && searchThreadFragment.getUserVisibleHint()) {
                                searchThreadFragment.search();
                            }
                        } else if (fragment instanceof SearchSecondHandFragment) {
                            SearchSecondHandFragment searchUsedFragment = (SearchSecondHandFragment) fragment;
                            searchUsedFragment.setKeyword(v.getText().toString().trim());
                            if (searchUsedFragment.isAdded() && searchUsedFragment.getUserVisibleHint()) {
                                searchUsedFragment.search();
                            }
                        }
                    }
                    // Closes the keyboard and reports the action handled, even if no fragment
                    // searched.
                    CommonUtils.closeKeyboard(getBaseActivity());
                    return true;
                }
            });

            // A limit equal to the page count, eight, keeps every result fragment alive, so reload
            // can still reach tabs that are off screen.
            mViewPager.setOffscreenPageLimit(mFragments.length);
            mViewPager.setAdapter(new ResultPagerAdapter(getChildFragmentManager()));
            tabLayout.setViewPager(mViewPager);
            // The current tab is set after the tab strip is linked to the pager, so it moves to
            // the requested tab.
            tabLayout.setCurrentTab(tabIndex);
            // Registers this fragment for the activity's back handling; onDestroy removes it.
            getBaseActivity().setActivityBackInterface(this);
        }
    }


    /**
     * Searches mTitles in order for an exact match and returns 0, the all tab, when nothing
     * matches.
     */
    public int getTabIndexByName(String tagName) {
        for (int i = 0, size = mTitles.length; i < size; i++) {
            if (mTitles[i].equals(tagName)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Serves the instances built in initDatas. FragmentPagerAdapter calls getItem only for
     * positions with no existing fragment, so the array must be filled before this adapter is
     * attached.
     */
    private class ResultPagerAdapter extends FragmentPagerAdapter {

        ResultPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }

        @Override
        public Fragment getItem(int pos) {
            return mFragments[pos];
        }


        @Override
        public CharSequence getPageTitle(int pos) {
            return mTitles[pos];
        }
    }
}
