/*
 * Fragment that shows a FishFarmListFragment under a title bar, with three toggle buttons that
 * each open a query panel and an optional search mode. threadDataInited adds a fresh list and sets
 * up the search bar, and the list calls back into hideQuery through HideQueryFragmentInterface.
 * The three panels share one container and the queryFragment field: each show method hides the
 * other two panels by tag, then shows or creates its own and records it, so that a second tap or
 * hideQuery can hide it. An event-bus subscriber shows a bar that opens the drafts screen. The
 * panels are removed when the view is destroyed.
 */
package com.quatenix.dormelix.Classes.FishFarm;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.LocationClientOption;
import com.quatenix.common.customview.ImageViewButton;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.SharePreferenceUtils;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.FishFarmListFragment;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.query.QueryFilterFragment;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.query.QueryLastedNearFragment;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.query.QueryNearByFragment;
import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.SwitchCityFragment;
import com.quatenix.dormelix.Classes.FishFarm.search.FishFarmSearchActivity;
import com.quatenix.dormelix.ui.weather.ui.WeatherHomeActivity;
import com.quatenix.dormelix.Classes.draft.DraftFragment;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.Subscribe;

import java.util.Set;

public class FishFarmFragment extends ProjectBaseFragment implements FishFarmListFragment.HideQueryFragmentInterface {
  /**
   * Used as the tag when onHiddenChanged replaces this fragment with a new instance.
   */
  public static String fragmentTag = FishFarmFragment.class.getName();
  /**
   * Static, so it is shared by every instance and holds the list most recently added by
   * showFishFarmList.
   */
  public static Fragment listFragment;
  @BindView(R.id.itb_1) ImageViewButton itb1;
  @BindView(R.id.itb_2) ImageViewButton itb2;
  @BindView(R.id.itb_3) ImageViewButton itb3;
  @BindView(R.id.publish_msg_rl_id) RelativeLayout publish_msg_rl;
  @BindView(R.id.normal_headerL) RelativeLayout ffl_title_bar;
  @BindView(R.id.fish_farm_search_layout) RelativeLayout fishFarmSearchLayout;
  @BindView(R.id.cancel_btn) TextView cancelBtn;
  @BindView(R.id.farmlist_query_fragment) RelativeLayout farmlistQueryFragment;
  @BindView(R.id.search_filter_edit) EditText search_text;
  /**
   * The query panel shown most recently; it stays null until the first panel is shown, and each
   * hide call targets it.
   */
  private Fragment queryFragment;
  private TextView selectedButton;
  private String coordType = "bd09ll";
  private LocationClientOption.LocationMode locationMode = LocationClientOption.LocationMode.Hight_Accuracy;
  /**
   * Together with searchKeyword, this must be set before threadDataInited runs; it decides whether
   * the search bar replaces the title bar, and the keyword also filters the list.
   */
  private boolean searchMode = false;

  public ImageViewButton getItb1() {
    return itb1;
  }

  public void setSearchMode(boolean searchMode) {
    this.searchMode = searchMode;
  }

  public void setSearchKeyword(String searchKeyword) {
    this.searchKeyword = searchKeyword;
  }

  private String searchKeyword;
  private boolean visibleToUser;
  private boolean listAttached;


  public FishFarmFragment() {

  }

  public static FishFarmFragment newInstance() {
    FishFarmFragment fragment = new FishFarmFragment();
    return fragment;
  }

  @Override
  public String getTAG() {
    return FishFarmFragment.class.getName();
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Sends an analytics event each time the fragment is created.
    MobclickAgent.onEvent(getActivity(), "fish_pointer");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The bound buttons are used right after this call, so the base onCreateView must inflate
    // rootView and bind the views.
    super.onCreateView(inflater, container, savedInstanceState);
    itb1.setOnClickListener(this);
    itb2.setOnClickListener(this);
    itb3.setOnClickListener(this);
    setCustomTitle("钓场");
    // A tap on this right-hand button is handled by onRight1Click.
    setRight_btn_1_bg(R.drawable.sys_search_bg);
    return rootView;
  }

  @Override
  protected int getContentLayout() {
    return R.layout.fragment_fish_farm;
  }

  @Override
  public void onRight1Click(View v) {
    Intent intent = new Intent(getBaseActivity(), FishFarmSearchActivity.class);
    getBaseActivity().startActivity(intent);
    getBaseActivity().overrideLeftPendingTransition();
  }

  @Override
  public void onClick(View v) {
    // For each of the three buttons, a tap on an already selected button hides the container and
    // the current panel; otherwise the button selects itself, the other two are cleared, and its
    // panel is shown. For example, with itb1 selected, tapping itb2 clears itb1, selects itb2, and
    // showLastedNearQuery hides the near-by panel.
    switch (v.getId()) {
      case R.id.city_id:
        // Opens the city switcher and passes this fragment and 1 to it.
        SwitchCityFragment cityFragment = SwitchCityFragment.newInstance(FishFarmFragment.this, 1);
        BaseOpen(SwitchCityFragment.className, cityFragment);
        break;
      case R.id.weather_iv:
        MobclickAgent.onEvent(getActivity(), "fish_exp");
        Intent intent = new Intent(getActivity(), WeatherHomeActivity.class);
        startActivity(intent);
        getBaseActivity().overrideLeftPendingTransition();
        break;
      case R.id.itb_1:
        if (itb1.isSelected()) {
          farmlistQueryFragment.setVisibility(View.GONE);
          if (queryFragment != null) {
            // The hide is skipped while no panel has been shown yet, because queryFragment is
            // still null then.
            beginTransaction().hide(queryFragment).commitAllowingStateLoss();
          }
          itb1.setSelected(false);
        } else {
          itb1.setSelected(true);
          showNearByQuery(v);
        }
        itb2.setSelected(false);
        itb3.setSelected(false);
        selectedButton = itb1;
        break;
      case R.id.itb_2:
        itb1.setSelected(false);
        itb3.setSelected(false);
        if (itb2.isSelected()) {
          farmlistQueryFragment.setVisibility(View.GONE);
          itb2.setSelected(false);
          if (queryFragment != null) {
            beginTransaction().hide(queryFragment).commitAllowingStateLoss();
          }
        } else {
          itb2.setSelected(true);
          showLastedNearQuery(v);
        }
        selectedButton = itb2;
        break;
      case R.id.itb_3:
        itb1.setSelected(false);
        itb2.setSelected(false);
        if (itb3.isSelected()) {
          farmlistQueryFragment.setVisibility(View.GONE);
          itb3.setSelected(false);
          if (queryFragment != null) {
            beginTransaction().hide(queryFragment).commitAllowingStateLoss();
          }
        } else {
          itb3.setSelected(true);
          showFilterQuery(v, true);
        }
        break;
    }
  }

  /**
   * Hides the other two panels in the same transaction, so the container shows one panel at a
   * time. A panel found by its tag is reused; otherwise a new one is created and bound to the
   * tapped view. The container is made visible after either branch, which also covers a panel
   * reused after a second tap hid it.
   */
  private void showNearByQuery(View v) {
    FragmentManager manager = getSupportFragmentManager();
    FragmentTransaction ft = manager.beginTransaction();
    Fragment fragment = manager.findFragmentByTag(QueryNearByFragment.className);
    Fragment lastedNearFragment = manager.findFragmentByTag(QueryLastedNearFragment.TAG);
    Fragment filterFragment = manager.findFragmentByTag(QueryFilterFragment.TAG);
    if (lastedNearFragment != null) {
      ft.hide(lastedNearFragment);
    }
    if (filterFragment != null) {
      ft.hide(filterFragment);
    }
    if (fragment != null) {
      ft.show(fragment);
      ft.commitAllowingStateLoss();
    } else {
      fragment = QueryNearByFragment.newInstance();
      ((QueryNearByFragment) fragment).setTriggerView(v);
      ft.add(R.id.farmlist_query_fragment, fragment, QueryNearByFragment.className).show(fragment)
          .commitAllowingStateLoss();
      farmlistQueryFragment.setVisibility(View.VISIBLE);
    }
    queryFragment = fragment;
    farmlistQueryFragment.setVisibility(View.VISIBLE);
  }

  /**
   * Follows the same hide-others, then reuse-or-create pattern as showNearByQuery, for the panel
   * tagged QueryLastedNearFragment.TAG.
   */
  private void showLastedNearQuery(View v) {
    FragmentManager manager = getSupportFragmentManager();
    FragmentTransaction ft = manager.beginTransaction();
    Fragment lastedNearFragment = manager.findFragmentByTag(QueryLastedNearFragment.TAG);
    Fragment nearByFragment = manager.findFragmentByTag(QueryNearByFragment.className);
    Fragment fragment = manager.findFragmentByTag(QueryFilterFragment.TAG);
    if (nearByFragment != null) {
      ft.hide(nearByFragment);
    }
    if (fragment != null) {
      ft.hide(fragment);
    }
    if (lastedNearFragment != null) {
      ft.show(lastedNearFragment);
      queryFragment = lastedNearFragment;
      ft.commitAllowingStateLoss();
    } else {
      lastedNearFragment = QueryLastedNearFragment.newInstance();
      ((QueryLastedNearFragment) lastedNearFragment).setTriggerView(v);
      ft.add(R.id.farmlist_query_fragment, lastedNearFragment, QueryLastedNearFragment.TAG)
          .show(lastedNearFragment).commitAllowingStateLoss();
      farmlistQueryFragment.setVisibility(View.VISIBLE);
      queryFragment = lastedNearFragment;
    }
    farmlistQueryFragment.setVisibility(View.VISIBLE);
  }

  /**
   * Follows the same pattern for the filter panel. When isShow is true, the container is made
   * visible; when it is false, the panel just shown is hidden again.
   */
  private void showFilterQuery(View v, boolean isShow) {
    FragmentManager manager = getSupportFragmentManager();
    FragmentTransaction ft = manager.beginTransaction();
    Fragment fragment = manager.findFragmentByTag(QueryFilterFragment.TAG);
    Fragment nearByFragment = manager.findFragmentByTag(QueryNearByFragment.className);
    Fragment lastedNearFragment = manager.findFragmentByTag(QueryLastedNearFragment.TAG);
    if (nearByFragment != null) {
      ft.hide(nearByFragment);
    }
    if (lastedNearFragment != null) {
      ft.hide(lastedNearFragment);
    }
    if (fragment != null) {
      ft.show(fragment);
      queryFragment = fragment;
      ft.commitAllowingStateLoss();
    } else {
      fragment = QueryFilterFragment.newInstance();
      ((QueryFilterFragment) fragment).setTriggerView(v);
      ft.add(R.id.farmlist_query_fragment, fragment, QueryFilterFragment.TAG).show(fragment)
          .commitAllowingStateLoss();
      queryFragment = fragment;
    }
    if (isShow) {
      farmlistQueryFragment.setVisibility(View.VISIBLE);
    } else {
      // This hide is committed in a second transaction after the first, so a newly added panel
      // ends up added but hidden.
      beginTransaction().hide(queryFragment).commitAllowingStateLoss();
    }
  }


  @Override
  public void onStop() {
    super.onStop();
    // Stops the application-wide location updates whenever this fragment stops.
    ProjectApplication.stopLocation();
  }

  @Override
  public void onDestroyView() {
    // Removes all three query panels by tag, so that a recreated view builds new ones instead of
    // reusing panels whose trigger view came from the old view. Any exception raised during
    // removal is swallowed.
    super.onDestroyView();
    try {
      Fragment fragment = fm.findFragmentByTag(QueryFilterFragment.TAG);
      if (fragment != null) {
        beginTransaction().remove(fragment).commitAllowingStateLoss();
      }
      Fragment fragment1 = fm.findFragmentByTag(QueryNearByFragment.className);
      if (fragment1 != null) {
        beginTransaction().remove(fragment1).commitAllowingStateLoss();
      }
      Fragment fragment2 = fm.findFragmentByTag(QueryLastedNearFragment.TAG);
      if (fragment2 != null) {
        beginTransaction().remove(fragment2).commitAllowingStateLoss();
      }

    } catch (Exception ignored) {
    }
  }

  @Override
  public void hideQuery() {
    if (queryFragment != null) {
      beginTransaction().hide(queryFragment).commitAllowingStateLoss();
    }
  }

  @Override
  protected void threadDataInited() {
    // Nothing is set up while the fragment manager is null.
    if (fm != null) {
      showFishFarmList();
      setupSearchBar();
    }
  }

  /**
   * In search mode, the title bar is swapped for the search layout, which is prefilled with the
   * keyword. Returning true from the touch listener consumes the touch, so touching the field
   * closes the search instead of editing it; isFastClick filters out rapid repeat touches.
   */
  public void setupSearchBar() {
    if (searchMode) {
      ffl_title_bar.setVisibility(View.GONE);
      fishFarmSearchLayout.setVisibility(View.VISIBLE);
      search_text.setFocusable(true);
      search_text.setText(searchKeyword);
      search_text.setEnabled(true);
      search_text.setOnTouchListener(new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
          if (!CommTool.isFastClick()) {
            closeSearch();
          }
          return true;
        }
      });
      // The current keyword is added to the stored history set under this key, and the set is
      // written back.
      Set<String> strSet = SharePreferenceUtils.getStringSet("lchr_fish_search_key_his");
      strSet.add(searchKeyword);
      SharePreferenceUtils.putStringSet2("lchr_fish_search_key_his", strSet);

      cancelBtn.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          closeSearch();
        }
      });
    }
  }

  public void closeSearch() {
    super.backClick();
  }

  public void showFishFarmList() {
    // Any existing list found by its tag is removed in the same transaction that adds the new one,
    // so repeated calls leave a single list configured with the current keyword and city values.
    FragmentTransaction ft = beginTransaction();
    FishFarmListFragment fragment = (FishFarmListFragment) getSupportFragmentManager()
        .findFragmentByTag(FishFarmListFragment.TAG);
    if (fragment != null) {
      ft.remove(fragment);
    }
    fragment = FishFarmListFragment.newInstance();
    fragment.setHideQueryListener(this);
    fragment.setFiltValue(searchKeyword);
    fragment.setOrderType(ProjectConst.cityLocation);
    fragment.setCityCode("3");
    fragment.setCityName(ProjectConst.selectedCityCode);
    ft.add(R.id.ffl_content, fragment, FishFarmListFragment.TAG).show(fragment);
    ft.commitAllowingStateLoss();


    listFragment = fragment;
    listAttached = true;

    onFragmentVisible();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (getUserVisibleHint()) {
      visibleToUser = true;
      onFragmentVisible();
    } else {
      visibleToUser = false;
      if (publish_msg_rl != null) {
        publish_msg_rl.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // When the fragment is shown again and its root view has no layout params, it replaces itself
    // in R.id.fragment_content with a new instance under fragmentTag.
    if (!hidden && getView().getLayoutParams() == null) {
      FishFarmFragment f = newInstance();
      beginTransaction().remove(this).add(R.id.fragment_content, f, FishFarmFragment.fragmentTag)
          .show(f)
          .commitAllowingStateLoss();
    }
  }

  public void onFragmentVisible() {
  }

  @Subscribe
  public void onEventPublishMsgError(EventPublishMsg event) {
    if (event.hidden) {
      publish_msg_rl.setVisibility(View.GONE);
    } else {
      int height = publish_msg_rl.getLayoutParams().height;

      ValueAnimator anim = ObjectAnimator.ofFloat(publish_msg_rl, "translationY",
          new float[]{0, height});
      anim.setDuration(300);
      anim.setInterpolator(new LinearInterpolator());
      anim.start();
      publish_msg_rl.setVisibility(View.VISIBLE);
      publish_msg_rl.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          BaseOpen(DraftFragment.TAG, DraftFragment.newInstance2());
        }
      });
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  /**
   * hidden defaults to false, so posting a new event without changing it shows the bar.
   */
  public static class EventPublishMsg {
    public boolean hidden = false;
  }

}
