/*
 * Routes a click to one of ten branches picked by kind: nine fixed kinds plus a default for any
 * other value. The constructor fixes a position, a kind and an owning target, and nothing else is
 * stored, so one instance serves one item for its lifetime. onClick casts target to the type that
 * kind expects and reads that owner's list or pager at position. It then moves a pager, opens a
 * screen, or hands a CommLinkModel to FishCommLinkUtil. A target of the wrong type for its kind
 * fails with ClassCastException only when clicked. ViewPagerAdapter creates kind 3 instances for
 * its banner pages.
 */
package app.emoticon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lantavel.view.EmoticonsToolBarView;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;
import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.SwitchCityActivity;
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewActivity;
import com.quatenix.dormelix.Classes.Mine.Feedback.FeedbackTypeAdapter;
import com.quatenix.dormelix.Classes.Mine.Feedback.FeedbackTypesFragment;
import com.quatenix.dormelix.Classes.community.activities.BannerClickListener;
import com.quatenix.dormelix.Classes.community.activities.CoinActiveFragment;
import com.quatenix.dormelix.Classes.community.view.CoinActiveBanner;
import com.quatenix.dormelix.Classes.homepage.BannerModel;
import com.quatenix.dormelix.common.conf.model.common.FeedbackTypeConfigModel;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.weather.model.LocationModel;
import com.quatenix.dormelix.ui.weather.ui.LocationDeleteListener;
import com.quatenix.dormelix.ui.weather.ui.LocationManageActivity;
import com.quatenix.dormelix.ui.weather.ui.WeatherHomeActivity;
import com.quatenix.dormelix.ui.weather.view.tablayout.SlidingTabLayout;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.adapter.MultiTypeAdapter;
import app.banner.OnBannerItemClickListener;
import app.syrinex.detail2.CommentImageAdapter;
import app.switchcity.CityAdapter;
import model2.VideoImageInfo;
import app.emoji.EmojiCommentWrapper;
import linkmenu.DialogHolder;
import location.LocationStore;
import model.LinkItem;
import popup.DialogWrapper;
import utils.AppUtils;
import utils.GsonUtils;
import utils.PrefsHelper;
import weather2.LocationListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表/页卡项的点击事件，kind决定target的类型及点击后的处理
 */
public final class ItemClickListener implements View.OnClickListener
{
    /**
     * Selects the branch in onClick. Values 0 to 8 each have a case, and any other value, negative
     * ones included, falls to the location-list branch.
     */
    public final int kind;
    /**
     * Index into the target's list or pager. Kind 5 checks both ends of the range, kind 7 checks
     * only the upper end, and the other branches use it as given.
     */
    public final int position;
    /**
     * Owner whose type depends on kind, for example a FeedbackTypeAdapter for kind 1 or a
     * ViewPagerAdapter hosted by a CoinActiveBanner for kind 3.
     */
    public final Object target;

    /**
     * Parameters come in the order position, kind, target, which differs from the field order;
     * ViewPagerAdapter calls new ItemClickListener(position, 3, this).
     */
    public ItemClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.position = position;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        final Object target = this.target;
        final int position = this.position;
        switch (kind) {
            case 0: {
                EmoticonsToolBarView toolBar = (EmoticonsToolBarView) target;
                ArrayList list = toolBar.itemClickListeners;
                // With no toolbar listeners nothing happens. Otherwise each listener is cast to
                // EmojiCommentWrapper and its page view is told to select position, so every
                // attached page view follows the click.
                if (list != null && !list.isEmpty()) {
                    for (EmojiHolder listener : toolBar.itemClickListeners) {
                        ((EmojiCommentWrapper) listener).view.pageView.setPageSelect(position);
                    }
                }
                return;
            }
            case 1: {
                FeedbackTypesFragment owner = ((FeedbackTypeAdapter) target).owner;
                // The position indexes the fragment's types list. That type's target, target_val
                // and name become the link handed to FishCommLinkUtil with the fragment's
                // activity.
                FeedbackTypeConfigModel feedbackType = owner.types.get(position);
                CommLinkModel model = new CommLinkModel(feedbackType.target, feedbackType.target_val, feedbackType.name);
                FishCommLinkUtil.getInstance(owner.getActivity()).bannerClick(model);
                return;
            }
            case 2:
                // Like handling lives in MultiTypeAdapter, which also receives the clicked view.
                MultiTypeAdapter.onLikeClicked((MultiTypeAdapter) target, v, position);
                return;
            case 3: {
                // The banner listener is read from the CoinActiveBanner that hosts the adapter;
                // with none set, the click does nothing.
                OnBannerItemClickListener bannerListener = ((CoinActiveBanner) ((ViewPagerAdapter) target).host).onBannerClickListener;
                if (bannerListener != null) {
                    final BannerClickListener bannerClick = (BannerClickListener) bannerListener;
                    BannerModel banner = (BannerModel) bannerClick.banners.get(position);
                    // Because of short-circuit order, isFastClick is called only when the banner
                    // has a non-empty target. Either an empty target or a fast repeat drops the
                    // click.
                    if (!TextUtils.isEmpty(banner.objInfo.target)
                            && !CommonUtils.isFastClick())
                    {
                        final CommLinkModel commLink = new CommLinkModel(
                                banner.objInfo.target,
                                banner.objInfo.target_val,
                                banner.objInfo.title
                        );
                        // The link opens through the activity that
                        // CoinActiveFragment.hostActivityOf returns for the listener's fragment,
                        // and the banner title serves as the link name.
                        FishCommLinkUtil.getInstance(
                                CoinActiveFragment.hostActivityOf(bannerClick.fragment)
                        ).bannerClick(commLink);
                    }
                }
                return;
            }
            case 4: {
                SlidingTabLayout tabLayout = (SlidingTabLayout) target;
                // A tap on another tab jumps there without animation. A tap on the current tab
                // instead reports a reselect, if a listener is set.
                if (tabLayout.viewPager.getCurrentItem() != position)
                    tabLayout.viewPager.setCurrentItem(position, false);
                else {
                    OnTabSelectListener t = tabLayout.tabSelectListener;
                    if (t != null) t.onTabReselect(position);
                }
                return;
            }
            case 5: {
                List list = CommentImageAdapter.dataOf((CommentImageAdapter) target);
                // A null or empty list, or any position outside 0 to size-1, ends the click before
                // anything is built.
                if (list == null || list.size() <= 0) return;
                if (position < 0 || position >= list.size()) return;
                ArrayList newList = new ArrayList();

                // Every image is copied, not just the tapped one, so the preview gets the whole
                // list. For example, three images and position 1 open the preview on the second of
                // three.
                for (int i = 0; i < list.size(); ++i)
                {
                    VideoImageInfo imgInfo = (VideoImageInfo) list.get(i);
                    FishFarmAlbumModel model = new FishFarmAlbumModel();
                    model.setUrl_small(imgInfo.url_small);
                    model.setUrl(imgInfo.url);
                    model.setUrl_big(imgInfo.url_big);
                    newList.add(model);
                }

                // The preview is started from AppUtils.getTopActivity() rather than from the
                // clicked view's context.
                AlbumPreviewActivity.start(AppUtils.getTopActivity(), newList, position);
                return;
            }
            case 6: {
                DialogHolder dialogHolder = (DialogHolder) ((androidx.recyclerview.widget.LinkMenuRows) target).menu;
                DialogWrapper dialog = (DialogWrapper) dialogHolder.popup;
                ArrayList list7 = (ArrayList) dialogHolder.links;
                // The popup is dismissed and the holder's reference cleared before the link is
                // dispatched, so the holder no longer points at a dismissed popup.
                if (dialog != null) {
                    Dialog dialog1 = dialog.dialog;
                    if (dialog1 != null) dialog1.dismiss();
                    dialogHolder.popup = null;
                }
                // The link name is a single space, not a title taken from the LinkItem.
                CommLinkModel model = new CommLinkModel(
                        ((LinkItem) list7.get(position)).target,
                        ((LinkItem) list7.get(position)).target_val,
                        " "
                 );
                FishCommLinkUtil.getInstance((Activity) dialogHolder.activity).bannerClick(model);
                return;
            }
            case 7: {
                DotsIndicator indicator = (DotsIndicator) target;
                // The indicator only acts while indicator.dotsClickable is set.
                if (indicator.dotsClickable) {
                    ViewPager viewPager = indicator.b;
                    if (viewPager != null && viewPager.getAdapter() != null) {
                        // Positions at or past the adapter's page count are ignored; any other
                        // position scrolls smoothly to that page.
                        if (position >= indicator.b.getAdapter().getCount())
                            return;
                        indicator.b.setCurrentItem(position, true);
                    }
                }
                return;
            }
            case 8: {
                CityAdapter holder = (CityAdapter) target;
                SwitchCityActivity activity = holder.activity;
                // With no activity attached the tap is ignored. Otherwise the city at position is
                // passed to selectCity as an HAModel.
                if (activity != null) {
                    activity.selectCity((HAModel) holder.cities.get(position));
                }
                return;
            }
            default: {
                // Reached for every kind outside 0 to 8.
                LocationListAdapter adapter = (LocationListAdapter) target;
                LocationDeleteListener listener = adapter.callback;
                // Nothing happens without a callback. Otherwise the tapped location is copied,
                // saved and either opened or returned.
                if (listener != null) {
                    LocationModel model = (LocationModel) adapter.items.get(position);
                    LocationManageActivity activity = listener.activity;
                    int defaultIndex = LocationManageActivity.DEFAULT_INDEX;
                    LocationModel location = new LocationModel(
                            model.getLocation(),
                            model.getName(),
                            model.getCode()
                    );
                    // The intent carries the first copy under HOME_LOCATION. A second copy is
                    // serialised with GsonUtils and stored as LOCATION in the LocationFile
                    // preferences before either branch runs.
                    Intent intent = new Intent();
                    intent.putExtra("HOME_LOCATION", location);
                    LocationStore storeHelper = LocationStore.getInstance();
                    location = new LocationModel(
                            model.getLocation(),
                            model.getName(),
                            model.getCode()
                    );
                    storeHelper.getClass();
                    String str52 = GsonUtils.toJson(location);
                    PrefsHelper.getInstance("LocationFile").put("LOCATION", str52);
                    // If the screen was opened with fromIntent set, it launches
                    // WeatherHomeActivity with the location. Otherwise it returns RESULT_OK with a
                    // fresh LocationModel under data. Both paths end in finish().
                    if (activity.fromIntent) {
                        intent.setClass(activity, WeatherHomeActivity.class);
                        activity.startActivity(intent);
                    } else {
                        LocationModel value = new LocationModel();
                        value.setName(model.getName());
                        value.setCode(model.getCode());
                        value.setLocation(model.getLocation());
                        Intent data = new Intent();
                        data.putExtra("data", value);
                        activity.setResult(Activity.RESULT_OK, data);
                    }
                    activity.finish();
                }
                return;
            }
        }
    }
}
