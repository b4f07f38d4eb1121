/*
 * Builds a shop list screen: a header with three toggle buttons, each opening one query panel in
 * the farmlist_query_fragment container, and a child IxraRioListFragment in ffl_content that loads
 * the shops. When the base class signals that data is ready (threadDataInited), showListFragment
 * creates or reuses the list fragment by tag, configures it, records it in the static listFragment
 * and sets listReady. In search mode the title bar is replaced by a read-only box showing
 * searchKey, and the key is added to a stored history set, so setSearchMode and setSearchKey must
 * be called before threadDataInited. The queryFragment field tracks which panel is showing, so a
 * second tap or hideQuery can hide it. A draft banner (publish_msg_rl) appears only when listReady
 * and visibleToUser are both true and UploadTable has rows.
 */
package com.quatenix.dormelix.Classes.ixrario.main;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.activeandroid.query.Select;
import com.quatenix.common.customview.ImageViewButton;
import com.quatenix.common.util.SharePreferenceUtils;
import com.quatenix.dormelix.Classes.Common.upload.UploadTable;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.FishFarmListFragment;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.query.QueryLastedNearFragment;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.query.QueryNearByFragment;
import com.quatenix.dormelix.Classes.FishFarm.search.FishFarmSearchActivity;
import com.quatenix.dormelix.Classes.draft.DraftFragment;
import com.quatenix.dormelix.Classes.ixrario.main.query.ShopQueryFilter;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import de.greenrobot.event.Subscribe;

import java.util.List;
import java.util.Set;

public class IxraRioFragment extends ProjectBaseFragment implements View.OnClickListener, FishFarmListFragment.HideQueryFragmentInterface {

    /**
     * The query panel most recently shown by showNearByQuery, showLastedNearQuery or
     * showShopFilter. It is null until the first panel opens, and it is what a second tap on the
     * same button, or hideQuery, hides.
     */
    private Fragment queryFragment;

    @BindView(R.id.farmlist_query_fragment)
    RelativeLayout farmlistQueryFragment;
    @BindView(R.id.normal_headerL)
    RelativeLayout ffl_title_bar;
    @BindView(R.id.itb_1)
    ImageViewButton itb1;
    @BindView(R.id.itb_2)
    ImageViewButton itb2;
    @BindView(R.id.itb_3)
    ImageViewButton itb3;
    @BindView(R.id.fish_farm_search_layout)
    RelativeLayout fishFarmSearchLayout;

    @BindView(R.id.search_filter_edit)
    EditText search_text;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.publish_msg_rl_id)
    RelativeLayout publish_msg_rl;
    /**
     * Set only after showListFragment has committed the list transaction. Together with
     * visibleToUser, it gates updatePublishMsg.
     */
    private boolean listReady = false;
    /**
     * Mirrors the last setUserVisibleHint value, as read back through getUserVisibleHint.
     */
    private boolean visibleToUser = false;

    /**
     * When true, showListFragment leaves the list's range type and value unset, so
     * IxraRioListPTR.refresh chooses them from ProjectConst city codes.
     */
    private boolean searchMode = false;
    public static String TAG = IxraRioFragment.class.getName();
    private String searchKey;


    public void setSearchKey(String key) {
        this.searchKey = key;
    }

    public void setSearchMode(boolean mode) {
        this.searchMode = mode;
    }

    public static IxraRioFragment newInstance() {
        return new IxraRioFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The itb fields are used right after this call, so the views must already be bound when
        // super.onCreateView returns. rootView, which is returned below, comes from the base
        // class.
        super.onCreateView(inflater, container, savedInstanceState);
        itb1.setOnClickListener(this);
        itb2.setOnClickListener(this);
        itb3.setOnClickListener(this);
        this.setCustomTitle("渔具店");
        // The right header button shows the search icon; its tap is handled in onRight1Click.
        setRight_btn_1_bg(R.drawable.sys_search_bg);
        return rootView;
    }

    public void showListFragment() {
        if (searchMode) {
            ffl_title_bar.setVisibility(View.GONE);
            fishFarmSearchLayout.setVisibility(View.VISIBLE);
            // Making the box unfocusable, disabling it and removing its key listener leaves it as
            // a display of the current key. The user changes the search through the cancel button,
            // which goes back.
            search_text.setFocusable(false);
            search_text.setText(searchKey);
            search_text.setEnabled(false);
            search_text.setKeyListener(null);

            // Reads the stored history set, adds the current key and writes the whole set back.
            // Because it is a Set, a repeated key is stored once.
            Set<String> historyKeyword =
                    SharePreferenceUtils.getStringSet("lchr_fish_search_key_his");
            historyKeyword.add(searchKey);
            SharePreferenceUtils.putStringSet2("lchr_fish_search_key_his", historyKeyword);

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backClick();
                }
            });
        }

        // If there is no fragment manager, nothing is added and listReady stays false, so the
        // draft banner can never show for this instance.
        if (this.getSupportFragmentManager() != null) {
            FragmentTransaction ft = this.beginTransaction();
            // A lookup by tag lets a repeat call reuse the existing list instead of adding a
            // second copy. A reused list gets loadShops called here; a new one is only added,
            // because its own threadDataInited runs loadShops.
            IxraRioListFragment slf = ((IxraRioListFragment) getSupportFragmentManager().findFragmentByTag(IxraRioListFragment.TAG));
            if (slf != null) {
                if (!searchMode) {
                    // Pins the list to ProjectConst.selectedCityCode with range type "3".
                    // IxraRioListPTR.refresh sends this pair unchanged in both of its city
                    // branches. For example, with rangeType "3" and rangeValue "X", it sends
                    // range_type=3 and range_value=X.
                    slf.setRangeType("3");
                    slf.setRangeValue(ProjectConst.selectedCityCode);
                }
                slf.setKeyword(searchKey);
                slf.setLocation(ProjectConst.cityLocation);
                slf.loadShops();

                ft.show(slf);
            } else {
                slf = new IxraRioListFragment();
                if (!searchMode) {
                    slf.setRangeType("3");
                    slf.setRangeValue(ProjectConst.selectedCityCode);
                }
                slf.setKeyword(searchKey);
                slf.setLocation(ProjectConst.cityLocation);
                // The listener is set only on a new instance. IxraRioListFragment.loadShops calls
                // hideQuery through it, so each load closes any open query panel and clears all
                // three buttons.
                slf.setHideListener(this);
                ft.add(R.id.ffl_content, slf, IxraRioListFragment.TAG);
                ft.show(slf);
            }
            // commitAllowingStateLoss still commits after the activity state has been saved, at
            // the cost that this change may be lost if the state is restored.
            ft.commitAllowingStateLoss();
            listFragment = slf;
            listReady = true;
        }
    }

    /**
     * Static, so it is shared by every IxraRioFragment instance; it holds the list fragment from
     * the latest showListFragment call.
     */
    public static Fragment listFragment;

    @Override
    public void onRight1Click(View view) {
        // Opens the search activity with is_search_shop set to true.
        Intent it = new Intent(this.getBaseActivity(), FishFarmSearchActivity.class);
        it.putExtra("is_search_shop", true);
        this.getBaseActivity().startActivity(it);
        getBaseActivity().overrideLeftPendingTransition();
    }


    @Override
    protected void threadDataInited() {
        // The list is built here rather than in onCreateView, so it waits for the base class's
        // data-ready hook.
        showListFragment();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.ixrario_layout;
    }

    @Override
    public void onClick(View v) {
        // Each button acts as a toggle. Tapping a selected button hides the container and the
        // current panel and deselects the button. Tapping an unselected one selects it, clears the
        // other two and shows its panel. For example, with itb1 selected, a tap on itb2 clears
        // itb1, selects itb2, and showLastedNearQuery hides the nearby panel in the same
        // transaction.
        switch (v.getId()) {
            case R.id.itb_1:
                if (itb1.isSelected()) {
                    farmlistQueryFragment.setVisibility(View.GONE);
                    if (queryFragment != null) {
                        this.beginTransaction()
                                .hide(queryFragment)
                                .commitAllowingStateLoss();
                    }
                    itb1.setSelected(false);
                } else {
                    itb1.setSelected(true);
                    showNearByQuery(v);
                }
                itb2.setSelected(false);
                itb3.setSelected(false);
                break;
            case R.id.itb_2:
                itb1.setSelected(false);
                itb3.setSelected(false);
                if (itb2.isSelected()) {
                    farmlistQueryFragment.setVisibility(View.GONE);
                    itb2.setSelected(false);
                    if (queryFragment != null) {
                        this.beginTransaction()
                                .hide(queryFragment)
                                .commitAllowingStateLoss();
                    }
                } else {
                    itb2.setSelected(true);
                    showLastedNearQuery(v);
                }
                break;
            case R.id.itb_3:
                itb1.setSelected(false);
                itb2.setSelected(false);
                if (itb3.isSelected()) {
                    farmlistQueryFragment.setVisibility(View.GONE);
                    itb3.setSelected(false);
                    if (queryFragment != null) {
                        this.beginTransaction()
                                .hide(queryFragment)
                                .commitAllowingStateLoss();
                    }
                } else {
                    itb3.setSelected(true);
                    showShopFilter(v, true);
                }
                break;
        }
    }

    /**
     * Uses one transaction to hide the other two panels found by tag and to show the existing
     * nearby panel or add a new one in shop mode. It then records that panel in queryFragment and
     * makes the container visible.
     */
    private void showNearByQuery(View v) {
        FragmentManager fm2 = this.getSupportFragmentManager();
        FragmentTransaction ft2 = fm2.beginTransaction();
        Fragment queryNearByFragment = fm2.findFragmentByTag(QueryNearByFragment.className);
        Fragment queryLastedByNearFragment = fm2.findFragmentByTag(QueryLastedNearFragment.TAG);
        Fragment queryFilterFragment = fm2.findFragmentByTag(ShopQueryFilter.tag);
        if (queryLastedByNearFragment != null) {
            ft2.hide(queryLastedByNearFragment);
        }
        if (queryFilterFragment != null) {
            ft2.hide(queryFilterFragment);
        }
        if (queryNearByFragment != null) {
            ft2.show(queryNearByFragment);
            ft2.commitAllowingStateLoss();
        } else {
            QueryNearByFragment qnf = QueryNearByFragment.newInstance();
            qnf.setTriggerView(v);
            qnf.setShopMode(true);
            ft2.add(R.id.farmlist_query_fragment, qnf, QueryNearByFragment.className);
            ft2.show(qnf);
            ft2.commitAllowingStateLoss();
            farmlistQueryFragment.setVisibility(View.VISIBLE);
            queryNearByFragment = qnf;
        }
        // Set in both branches, so a later toggle tap or hideQuery hides this panel.
        this.queryFragment = queryNearByFragment;
        farmlistQueryFragment.setVisibility(View.VISIBLE);
    }

    /**
     * Same flow as showNearByQuery, with the latest-near panel as the one shown and the other two
     * hidden.
     */
    private void showLastedNearQuery(View v) {
        FragmentManager fm2 = this.getSupportFragmentManager();
        FragmentTransaction ft2 = fm2.beginTransaction();
        Fragment queryLastedByNearFragment = fm2.findFragmentByTag(QueryLastedNearFragment.TAG);
        Fragment queryNearByFragment = fm2.findFragmentByTag(QueryNearByFragment.className);
        Fragment queryFilterFragment = fm2.findFragmentByTag(ShopQueryFilter.tag);
        if (queryNearByFragment != null) {
            ft2.hide(queryNearByFragment);
        }
        if (queryFilterFragment != null) {
            ft2.hide(queryFilterFragment);
        }
        if (queryLastedByNearFragment != null) {
            ft2.show(queryLastedByNearFragment);
            queryFragment = queryLastedByNearFragment;
            ft2.commitAllowingStateLoss();
        } else {
            QueryLastedNearFragment qnf = QueryLastedNearFragment.newInstance();
            qnf.setTriggerView(v);
            qnf.setShopMode(true);
            ft2.add(R.id.farmlist_query_fragment, qnf, QueryLastedNearFragment.TAG);
            ft2.show(qnf);
            ft2.commitAllowingStateLoss();
            farmlistQueryFragment.setVisibility(View.VISIBLE);
            queryLastedByNearFragment = qnf;
            queryFragment = queryLastedByNearFragment;
        }
        farmlistQueryFragment.setVisibility(View.VISIBLE);
    }

    /**
     * 展示过滤栏
     */
    private void showShopFilter(View v, boolean show) {
        // Same flow as the other two show methods, for the shop filter panel. The filter panel
        // gets a trigger view but no shop-mode call.
        FragmentManager fm2 = this.getSupportFragmentManager();
        FragmentTransaction ft2 = fm2.beginTransaction();
        Fragment queryFilterFragment = fm2.findFragmentByTag(ShopQueryFilter.tag);
        Fragment queryNearByFragment = fm2.findFragmentByTag(QueryNearByFragment.className);
        Fragment queryLastedByNearFragment = fm2.findFragmentByTag(QueryLastedNearFragment.TAG);
        if (queryNearByFragment != null) {
            ft2.hide(queryNearByFragment);
        }
        if (queryLastedByNearFragment != null) {
            ft2.hide(queryLastedByNearFragment);
        }
        if (queryFilterFragment != null) {
            ft2.show(queryFilterFragment);
            queryFragment = queryFilterFragment;
            ft2.commitAllowingStateLoss();
        } else {
            ShopQueryFilter qnf = ShopQueryFilter.newInstance();
            qnf.setTriggerView(v);
            ft2.add(R.id.farmlist_query_fragment, qnf, ShopQueryFilter.tag);
            ft2.show(qnf);
            queryFilterFragment = qnf;
            ft2.commitAllowingStateLoss();
            queryFragment = queryFilterFragment;
        }
        // Only onClick calls this method, and it always passes true. With false, a second
        // transaction would hide the panel that was just shown, and the container's visibility
        // would be left as it was.
        if (show) {
            farmlistQueryFragment.setVisibility(View.VISIBLE);
        } else {
            FragmentTransaction t = this.beginTransaction();
            t.hide(queryFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Location updates are stopped whenever this fragment stops.
        ProjectApplication.stopLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Removes the three query panels and the list fragment by tag, so that a rebuilt view
            // adds fresh ones. An exception from any lookup or commit is swallowed and skips the
            // removals that follow it.
            Fragment f = fm.findFragmentByTag(ShopQueryFilter.tag);
            if (f != null) {
                this.beginTransaction().remove(f).commitAllowingStateLoss();
                f = null;
            }
            f = fm.findFragmentByTag(QueryNearByFragment.className);
            if (f != null) {
                this.beginTransaction().remove(f).commitAllowingStateLoss();
                f = null;
            }
            f = fm.findFragmentByTag(QueryLastedNearFragment.TAG);
            if (f != null) {
                this.beginTransaction().remove(f).commitAllowingStateLoss();
                f = null;
            }
            f = fm.findFragmentByTag(IxraRioListFragment.TAG);
            if (f != null) {
                this.beginTransaction().remove(f).commitAllowingStateLoss();
                f = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void hideQuery() {
        // IxraRioListFragment.loadShops calls this through HideQueryFragmentInterface. Besides
        // hiding the panel, it resets every toggle button to unselected.
        if (queryFragment != null) {
            this.beginTransaction()
                    .hide(queryFragment)
                    .commitAllowingStateLoss();
        }
        farmlistQueryFragment.setVisibility(View.GONE);
        itb1.setSelected(false);
        itb2.setSelected(false);
        itb3.setSelected(false);
    }

    /**
     * Set the fragment to be visible or invisible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super has stored it.
        if (getUserVisibleHint()) {
            //enter and visible to user.
            this.visibleToUser = true;
            // The banner still shows only if listReady is also true.
            updatePublishMsg();
        } else {
            //leave or invisible to user.
            this.visibleToUser = false;
            // Checked for null because this can be called before the views are bound.
            if (publish_msg_rl != null) {
                publish_msg_rl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called when the hidden state of the fragment changes.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again with a root view that has no layout params, the fragment
        // replaces itself: it removes itself and adds a new instance under TAG in fragment_content
        // within one transaction.
        if (!hidden) {
            if (this.getView().getLayoutParams() == null) {
                IxraRioFragment nearBy = IxraRioFragment.newInstance();
                this.beginTransaction().remove(this).add(R.id.fragment_content, nearBy, TAG).show(nearBy).commitAllowingStateLoss();
            }
        }
    }


    /**
     * 更新发布消息
     */
    public void updatePublishMsg() {
        // Reads every UploadTable row through ActiveAndroid. If there are none, the banner is
        // hidden. Otherwise, after 500 ms, a default EventPublishMsg (finished false) is passed to
        // onEventPublishMsgError, which shows the banner.
        if (listReady && visibleToUser) {
            List<UploadTable> data = new Select().from(UploadTable.class).execute();
            if (data == null || data.size() == 0) {
                publish_msg_rl.setVisibility(View.GONE);
            } else {
                baseHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onEventPublishMsgError(new EventPublishMsg());
                    }
                }, 500);
            }
        }
    }

    /**
     * Runs both for EventPublishMsg posted on the event bus and for the delayed direct call from
     * updatePublishMsg. If finished is true, the banner is hidden. If it is false, the banner is
     * animated from translationY 0 to its layout height over 300 ms at a linear rate, shown, and
     * made to open DraftFragment on tap. The slide distance is layoutParams.height, which is a
     * pixel count only when the layout gives a fixed height; for example, a height of 120 gives a
     * 120-pixel slide.
     */
    @Subscribe
    public void onEventPublishMsgError(EventPublishMsg event) {
        if (event.finished) {
            publish_msg_rl.setVisibility(View.GONE);
        } else {
            int height = publish_msg_rl.getLayoutParams().height;
            final ValueAnimator animator = ObjectAnimator.ofFloat(publish_msg_rl, "translationY", 0, height);
            animator.setDuration(300);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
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
     * Event that controls the draft banner: finished false shows it and true hides it.
     */
    public static class EventPublishMsg {
        public boolean finished = false;
    }
}
