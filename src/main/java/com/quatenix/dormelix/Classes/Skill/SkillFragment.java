/*
 * Hosts a tabbed pager of skill categories built from a cached config JSON, plus a right-side
 * drawer for picking subcategories. threadDataInited builds the tab fragments, finds the views and
 * attaches the adapter, in that order. A category page reports a tap through onCateClick, which
 * records the tab and level and fills the drawer's CateView. A pick in the drawer comes back
 * through onItemClick and is forwarded by the adapter to that tab's page. The tab titles and
 * fragment list are shared between the loader and the adapter and must stay the same length.
 */
package com.quatenix.dormelix.Classes.Skill;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.FishFarmConfig;
import com.quatenix.dormelix.Classes.Skill.SkillList.Listeners.OnCateClickListener;
import com.quatenix.dormelix.Classes.Skill.SkillList.Models.SkillCateModel;
import com.quatenix.dormelix.Classes.Skill.SkillList.SkillBasicFragment;
import com.quatenix.dormelix.Classes.Skill.SkillList.SkillPageItemFragment;
import com.quatenix.dormelix.Classes.Skill.Views.CateView;
import com.quatenix.dormelix.Classes.search.SearchActivity;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.LazyFragment;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkillFragment extends ProjectBaseFragment implements AdapterView.OnItemClickListener, OnCateClickListener {
    public static String className = SkillFragment.class.getName();
    private MyPagerAdapter pagerAdapter;
    private DrawerLayout drawerLayout;
    private CateView cateView;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private List<LazyFragment> fragments;
    /**
     * Tab selected after the pager is set up; setInitialTab clamps negative values to 0.
     */
    private int initialTab = 0;

    private String[] cateTitles;
    private List<HAModel> firstLevelList;
    private List<HAModel> secondLevelList;
    /**
     * Both stay -1 until the first onCateClick and afterwards hold the level and tab of the most
     * recent category tap, which onItemClick relies on.
     */
    private int currentLevel = -1;
    private int selectedCateIndex = -1;

    public static SkillFragment newInstance(int index) {
        SkillFragment skillFragment = new SkillFragment();
        skillFragment.setInitialTab(index);
        return skillFragment;
    }

    /**
     * Builds the tab fragments from the cached config JSON. If the config is empty or not valid
     * JSON, cateTitles and fragments stay empty.
     */
    public void loadCateFragments() {
        fragments = new ArrayList<LazyFragment>();
        // Starting from an empty array makes getCount return 0 when the config is missing or
        // unusable.
        cateTitles = new String[0];
        String skillJson = FishFarmConfig.getInstance().getConfig(ProjectApplication.appContext, "key_of_skill");
        Log.e("TAG", "--skillJson=" + skillJson);
        if (!TextUtils.isEmpty(skillJson)) {
            try {
                JSONObject object = new JSONObject(skillJson);
                if (object != null) {
                    JSONArray cates = object.optJSONArray("cates");
                    if (cates != null && cates.length() > 0) {
                        // Titles are collected only for entries that get a fragment below, so
                        // the titles and fragments stay the same length.
                        List<String> titles = new ArrayList<String>();
                        for (int i = 0; i < cates.length(); i++) {
                            JSONObject tempCateInfo = cates.optJSONObject(i);
                            // optString gives an empty string for a missing name, so such entries
                            // are skipped. For example, names "A", "", "B" give two tabs, and "B"
                            // is built with index 1.
                            String name = tempCateInfo.optString("name");
                            if (!TextUtils.isEmpty(name)) {
                                titles.add(name);
                                SkillCateModel cateModel = new SkillCateModel();
                                cateModel.cate_id = tempCateInfo.optString("cate_id");
                                cateModel.name = name;
                                cateModel.type = tempCateInfo.optString("type");
                                // This literal name gets the basic fragment, which has no category
                                // listener. Every other name gets a page item that reports taps
                                // back to this fragment.
                                if (name.equals("入门")) {
                                    fragments.add(SkillBasicFragment.newInstance());
                                } else {
                                    // The page's tab index is passed along so the page can report
                                    // it back in onCateClick.
                                    SkillPageItemFragment pageItemFragment = SkillPageItemFragment.newInstance(cateModel, fragments.size());
                                    pageItemFragment.setCateClickListener(this);
                                    fragments.add(pageItemFragment);
                                }
                            }
                        }
                        cateTitles = titles.toArray(new String[0]);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void setInitialTab(int index) {
        if (index < 0) {
            index = 0;
        }
        this.initialTab = index;
    }

    @Override
    public void onCateClick(int index, int level, List<HAModel> cateList, int position) {
        Log.e("TAG", "--onCateClick level=" + level + "  list.size=" + cateList.size());
        currentLevel = level;
        selectedCateIndex = index;
        if (currentLevel == 0) { //点击1级
            firstLevelList = cateList;
            if (cateView != null) {
                cateView.setFirstLevelData(firstLevelList);
            }
            cateView.setFirstLevelSelectPosition(position);
            // The drawer is locked closed against swipes, but DrawerLayout still lets the app open
            // it in code.
            drawerLayout.openDrawer(Gravity.RIGHT);
        } else if (currentLevel == 1) { //点击2级
            secondLevelList = cateList;
            if (cateView != null) {
                cateView.setSecondLevelData(secondLevelList);
            }
            cateView.setSecondLevelSelectPosition(position);
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    public void initViews(View view) {
        drawerLayout = (DrawerLayout) view.findViewById(R.id.drawerlayout);
        // Because of this lock, the drawer opens only from onCateClick.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        cateView = (CateView) view.findViewById(R.id.cateview);
        // Item picks in either level of the drawer go to onItemClick.
        cateView.setOnItemClickListener(this);
        // A tap on the CateView outside its items closes the drawer without changing the
        // selection.
        cateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });
        viewPager = (ViewPager) view.findViewById(R.id.container);
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.tabLayout);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_skill;
    }

    @Override
    protected void initView() {
        super.initView();
        setCustomTitle("技巧");
        setRight_btn_1_bg(R.drawable.icon_search_normal);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the task callbacks registered against this fragment, then cancels and detaches its
        // pending requests once the view is gone.
        HAHttpTaskObserver.getInstance().removeObserversOf(this);
        HttpRequest.dispatchPending().cancelByTag(this);
        HttpRequest.dispatchPending().detach(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The pick is marked in the drawer list for whichever level was last opened. It is then
        // passed, with that level, to the page at selectedCateIndex.
        if (currentLevel == 0) {
            cateView.setFirstLevelSelectPosition(position);
        } else if (currentLevel == 1) {
            cateView.setSecondLevelSelectPosition(position);
        }
        pagerAdapter.selectSubItem(selectedCateIndex, currentLevel, position);
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRight1Click(View v) {
        super.onRight1Click(v);
        Intent intent = new Intent(getBaseActivity(), SearchActivity.class);
        intent.putExtra("tabIndex", 2);
        startActivity(intent);
        getBaseActivity().enterAnimation(false);
    }

    @Override
    protected void threadDataInited() {
        // The order matters: getCount and getPageTitle read cateTitles, so loadCateFragments must
        // run before the adapter is attached. initViews must run before viewPager and tabLayout
        // are used.
        if (this.getContentView() != null) {
            loadCateFragments();
            initViews(this.getContentView());
            pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
            // Keeping as many offscreen pages as there are tabs keeps every page alive once it has
            // been created. ViewPager raises values below 1 to 1, which covers the empty case.
            viewPager.setOffscreenPageLimit(cateTitles.length);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewPager);
        }
        // Tab 0 is already the pager's default, so only a non-zero tab is applied.
        // newInstance(-3), for example, ends up at 0 and makes no call here.
        if (initialTab != 0) {
            tabLayout.setCurrentTab(initialTab);
        }
    }

    /**
     * Reads the outer fragments and cateTitles lists, which loadCateFragments builds with matching
     * indexes.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void selectSubItem(int index, int level, int position) {
            // Only category pages take a subcategory pick; the basic tab ignores it.
            if (fragments.get(index) instanceof SkillPageItemFragment) {
                SkillPageItemFragment pageItemFragment = (SkillPageItemFragment) fragments.get(index);
                if (level == 0) {
                    pageItemFragment.selectLevelZeroCate(position);
                } else if (level == 1) {
                    pageItemFragment.selectLevelOneCate(position);
                }
            }
        }

        @Override
        public int getCount() {
            return cateTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return cateTitles[position];
        }
    }
}
