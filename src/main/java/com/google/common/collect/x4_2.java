/*
 * Handles the item menu of a user's published content, and separately renders weather backgrounds.
 * An instance holds a selector in a_6, a forwarded value in b, the item model in c and the menu
 * owner in d. a(String) switches on a_6 to treat the item as a pond (1), a shop (2) or, for any
 * other value, a plaza post, then acts on the chosen menu label by opening a share popup, asking
 * to confirm a delete, or requesting edit data from the server. The static i(ViewGroup, String)
 * uses no instance state: it empties a container and fills it with views or a background chosen by
 * a weather icon code.
 */
package com.google.common.collect;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.adapter.MultiTypeAdapter;
import app.net.api.ApiRequest;
import menu.ActionListener;
import app.pond.model.PondModel;
import schedulers.IoScheduler;
import mainthread.MainScheduler;
import app.shop.model.ShopModel;
import task.ViewTask;
import utils.AppUtils;
import utils.ThreadUtils;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber;
import com.quatenix.dormelix.Classes.plaza.module.PlazaModule;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.dormelix.ui.mine.mypublish.fishingpond.DeletePublishClickListener;
import com.quatenix.dormelix.ui.mine.mypublish.fishingpond.FishingPondListFragment;
import com.quatenix.dormelix.ui.mine.mypublish.fishingpond.PondDraftCallback;
import com.quatenix.dormelix.ui.mine.mypublish.fishingpond.PondItemMenuListener;
import com.quatenix.dormelix.ui.mine.mypublish.fishingpond.PublishedPondAdapter;
import com.quatenix.dormelix.ui.mine.mypublish.syrinex.ImageUploadMapper;
import com.quatenix.dormelix.ui.mine.mypublish.syrinex.ShopListFragment;
import com.quatenix.dormelix.ui.mine.mypublish.share.PublishShareInfo;
import com.quatenix.groupon.ui.state.SharePopup;

import java.io.Serializable;

import weather.CloudDirection;
import weather.CloudLayer;
import weather.Direction;
import weather.FadeLayout;
import weather.FlakeType;
import weather.LayoutListener;
import weather.WeatherBackgroundView;
import weather.WeatherView;

public final class x4_2 implements ActionListener {
    // Selects which of the shared behaviours this instance implements.
    public int a_6;
    /**
     * Passed unchanged as the third argument of every DeletePublishClickListener this object
     * creates.
     */
    public int b;
    /**
     * The item the menu belongs to: a PondModel when a_6 is 1, a ShopModel when 2, otherwise a
     * PlazaModule; a(String) casts it without checking.
     */
    public Object c;
    /**
     * Every branch that reads this casts it to PondItemMenuListener and uses its holder as the
     * adapter, so it must be one, although the four-argument constructor takes it as an
     * OnClickListener.
     */
    public Object d;

    // Kinds 5 and 11 (the TS PCR and FLAC timestamp seekers: c, k, s): ExoPlayer's TsBinarySearchSeeker and FlacBinarySearchSeeker run them.

    // Kind 10 (the span lookup d): ExoPlayer's SpannedData runs it.

    // Kind 0 (a builder's 2k table): Guava's ImmutableMap.Builder runs it.

    // Types 7 (jxl's shared strings) and 9 (ExoPlayer's event dispatcher lists) set up their own
    // tables in JExcelApi and ExoPlayer; other types leave b at 0 and c and d null.
    public x4_2(int type) {
        // Only the selector is set here, so b stays 0 and c and d stay null until assigned
        // elsewhere.
        this.a_6 = type;
    }

    // The (listeners, window index, period id) constructor (type 9) was ExoPlayer's MediaSourceEventListener.EventDispatcher; no app file builds it.

    // Kinds 12 and 13 (the RTSP request sender e, g, h and response): ExoPlayer's RtspClient.MessageSender and RtspResponse run them.

    public x4_2(View.OnClickListener listener, Serializable serializable, int type, int id) {
        // The last argument, not the third, picks the branch of a(String); the third goes to b.
        // For example, new x4_2(listener, shopModel, 3, 2) handles a shop and forwards 3 to the
        // delete listener.
        this.a_6 = id;
        this.c = serializable;
        this.b = type;
        this.d = listener;
    }

    // Kind 6 (the decode-job pool): Glide's Engine.DecodeJobFactory runs it.

    // Kind 8 (an ExoPlayer m0_2 holder): ExoPlayer runs it.

    // Kind 7 (the shared-strings table, b and j): JExcelApi's SharedStrings writer runs it.

    @Override
    public void a(String text) {
        // Labels are compared with TextUtils.equals, so a null or unmatched label matches no
        // branch and the call does nothing.
        switch (this.a_6) {
            case 1: {
                // The adapter is read before the label is tested, so d must be a
                // PondItemMenuListener even when only sharing.
                PublishedPondAdapter adapter = (PublishedPondAdapter) ((PondItemMenuListener) this.d).holder;
                PondModel pond = (PondModel) this.c;

                if (TextUtils.equals(text, "分享")) {
                    ShareInfoModel shareInfo = pond.shareInfo;

                    // A pond without share data shows no popup at all.
                    if (shareInfo != null) {
                        Activity activity = AppUtils.getTopActivity();

                        SharePopup sharePopup = new SharePopup(activity, shareInfo);
                        sharePopup.addShareItems(12, 11, 47);
                        sharePopup.build().showPopupWindow();
                    }
                } else if (TextUtils.equals(text, "删除")) {
                    String user_pond_id = pond.user_pond_id;

                    // The delete only starts from the confirm button's listener. Its last argument
                    // is 0 here, 1 in the shop branch and 2 for plaza posts.
                    MessageDialog.show("提示", "确定要删除吗？", "确认", "取消")
                            .setOkButtonClickListener(new DeletePublishClickListener(adapter, user_pond_id, this.b, 0));
                } else if (TextUtils.equals(text, "修改")) {
                    // Editing needs the fragment held in the adapter's selectedItem; when that is
                    // null, the choice is ignored.
                    FishingPondListFragment fragment = (FishingPondListFragment) adapter.selectedItem;

                    if (fragment != null) {
                        String user_pond_id = pond.user_pond_id;

                        // Fetches the pond's edit data keyed by its user_pond_id and hands the
                        // result to a PondDraftCallback bound to the fragment and its activity.
                        // Unlike the shop branch, no schedulers are set on this chain.
                        ApiRequest request = ApiRequest.forModule("/appv3/pond/editpond");
                        request.method = 1;
                        request.putParam("pond_id", user_pond_id);

                        request.fetchData().subscribe(new PondDraftCallback(fragment,
                                fragment.getActivity()));
                    }
                }

                return;
            }
            case 2: {
                PublishedPondAdapter adapter = (PublishedPondAdapter) ((PondItemMenuListener) this.d).holder;
                ShopModel shopModel = (ShopModel) this.c;

                if (TextUtils.equals(text, "分享")) {
                    ShareInfoModel shareInfo = shopModel.shareInfo;
                    if (shareInfo != null) {
                        Activity activity = AppUtils.getTopActivity();
                        SharePopup sharePopup = new SharePopup(activity, shareInfo);
                        sharePopup.addShareItems(12, 11, 47);
                        sharePopup.build().showPopupWindow();
                    }
                } else if (TextUtils.equals(text, "删除")) {
                    String user_shop_id = shopModel.user_shop_id;

                    MessageDialog.show("提示", "确定要删除吗？", "确认", "取消")
                            .setOkButtonClickListener(new DeletePublishClickListener(adapter, user_shop_id, this.b, 1));
                } else if (TextUtils.equals(text, "修改")) {
                    Fragment fragment = (ShopListFragment) adapter.selectedItem;

                    if (fragment != null) {
                        String user_shop_id = shopModel.user_shop_id;

                        ApiRequest request = ApiRequest.forModule("/appv3/syrinex/edit");
                        request.putParam("user_shop_id", user_shop_id);
                        request.method = 1;

                        // The request is subscribed on the IO scheduler and its result mapped
                        // through ImageUploadMapper before observeOn moves delivery to the main
                        // thread. This means ActionSubscriber receives it where it can touch the
                        // fragment's views.
                        request.fetchData().subscribeOn(IoScheduler.io).map(new ImageUploadMapper())
                                .observeOn(MainScheduler.mainThread())
                                .subscribe(new ActionSubscriber(fragment, fragment.getActivity(), 15));
                    }
                }

                return;
            }
            default: {
                // Any selector other than 1 and 2 lands here, including the 0 of an object built
                // without one.
                PlazaModule module = (PlazaModule) this.c;

                if (TextUtils.equals(text, "分享")) {
                    PublishShareInfo shareInfo = module.shareInfo;
                    Activity activity = AppUtils.getTopActivity();
                    // Unlike the pond and shop branches, this popup is always shown; without share
                    // info it gets a ShareInfoModel with no fields copied.
                    ShareInfoModel shareInfoModel = new ShareInfoModel();
                    if (shareInfo != null) {
                        shareInfoModel.title = shareInfo.getTitle();
                        shareInfoModel.share_img = shareInfo.getShare_img();
                        shareInfoModel.url = shareInfo.getShare_url();
                        shareInfoModel.desc = shareInfo.getShareText();
                        shareInfoModel.copy_link = shareInfo.getCopy_link();
                    }
                    SharePopup sharePopup = new SharePopup(activity, shareInfoModel);
                    sharePopup.addShareItems(12, 11, 47);
                    sharePopup.build().showPopupWindow();
                } else if (TextUtils.equals(text, "删除")) {
                    // Here d is read only on delete, since sharing a plaza post needs no adapter.
                    MultiTypeAdapter adapter = (MultiTypeAdapter) ((PondItemMenuListener) this.d).holder;
                    // The post's threadInfo must be non-null, as its tid is the id handed to the
                    // delete listener.
                    String tid = module.threadInfo.getTid();

                    MessageDialog.show("提示", "确定要删除吗？", "确认", "取消")
                            .setOkButtonClickListener(new DeletePublishClickListener(adapter, tid, this.b, 2));
                }

                // Plaza posts have no branch for the edit label, so choosing it does nothing.
                return;
            }
        }
    }

    private final void f() {
    }

    public static void i(ViewGroup parent, String icon) {
        // Clearing the children and making the background transparent first makes each call
        // replace the previous scene instead of stacking on it.
        parent.removeAllViews();
        parent.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A switch on a String needs a non-null icon; any unlisted code reaches the default case.
        switch (icon) {
            case "CLEAR_DAY":
                CloudLayer cloudLayer = new CloudLayer(parent.getContext());
                cloudLayer.setBackgroundResource(R.drawable.weahter_bg_sunny_day);
                // travelOffset is the screen width in pixels and baseHeight four thirds of it: a
                // width of 1080 gives 1440.
                cloudLayer.travelOffset = cloudLayer.getResources().getDisplayMetrics().widthPixels;
                cloudLayer.baseHeight = (int) (cloudLayer.travelOffset * 1.3333334F);
                ImageView sunshine = new ImageView(cloudLayer.getContext());
                sunshine.setId(R.id.weather_sunny_day_sunshine_id);
                sunshine.setImageResource(R.drawable.weather_sunshine);
                // Here -2 is WRAP_CONTENT, and rules 11 and 10 with -1 (true) pin the sunshine
                // image to the layout's top right.
                android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(-2, -2);
                params.addRule(11, -1);
                params.addRule(10, -1);
                // The top margin is 6% of baseHeight: 1440 × 0.06 = 86.4, truncated to 86.
                params.topMargin = (int) (cloudLayer.baseHeight * 0.06F);
                cloudLayer.addView(sunshine, params);
                ImageView sun = new ImageView(cloudLayer.getContext());
                sun.setImageResource(R.drawable.weahter_sun);
                // The sun starts invisible (4) and is aligned to the sunshine image's right and
                // bottom edges; the delayed ViewTask below gets both views.
                sun.setVisibility(4);
                params = new android.widget.RelativeLayout.LayoutParams(-2, -2);
                params.addRule(RelativeLayout.ALIGN_RIGHT, sunshine.getId());
                params.addRule(RelativeLayout.ALIGN_BOTTOM, sunshine.getId());
                cloudLayer.addView(sun, params);
                // Turns once every 24 seconds at a steady rate, repeating without end (-1).
                ObjectAnimator flashAnimator = ObjectAnimator.ofFloat(sun, View.ROTATION, 0.0F, 360.0F);
                flashAnimator.setInterpolator(new LinearInterpolator());
                flashAnimator.setRepeatCount(-1);
                flashAnimator.setDuration(24000L);
                flashAnimator.start();
                // The animator is cancelled when the sun leaves the window and restarted on
                // reattach only if not already started, so a detached scene stops spinning.
                sun.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        if (!flashAnimator.isStarted()) {
                            flashAnimator.start();
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        flashAnimator.cancel();
                    }
                });
                // Runs 1000 ms after the scene is built, with the sun and sunshine images.
                ThreadUtils.runDelayed(new ViewTask(13, sun, sunshine), 1000L);
                cloudLayer.addCloud(Direction.LEFT);
                cloudLayer.addCloud(Direction.RIGHT);
                parent.addView(cloudLayer);
                break;
            case "CLEAR_NIGHT":
                // The background view is added first, so the meteor view added after it draws on
                // top.
                parent.addView(new WeatherBackgroundView(parent.getContext(), 1));
                parent.addView(new WeatherView(parent.getContext(), FlakeType.METEOR));
                break;
            case "PARTLY_CLOUDY_DAY":
                CloudLayer cloudLayer2 = new CloudLayer(parent.getContext());
                cloudLayer2.setBackgroundResource(R.drawable.weahter_bg_cloud_day);
                cloudLayer2.travelOffset = cloudLayer2.getResources().getDisplayMetrics().widthPixels;
                // Same four-thirds height as the clear-day scene.
                cloudLayer2.baseHeight = (int) (cloudLayer2.travelOffset * 1.3333334F);
                cloudLayer2.addCloud(CloudDirection.LEFT);
                cloudLayer2.addCloud(CloudDirection.RIGHT);
                parent.addView(cloudLayer2);
                break;
            case "PARTLY_CLOUDY_NIGHT":
                parent.addView(new WeatherBackgroundView(parent.getContext(), 0));
                break;
            case "CLOUDY":
                FadeLayout fadeLayout = new FadeLayout(parent.getContext(), null);
                fadeLayout.setBackgroundResource(R.drawable.weather_bg_overcast_day);
                // alphaValue gets the same four thirds of the screen width used as baseHeight
                // above, e.g. 1440 for a width of 1080.
                fadeLayout.alphaValue = (int) (fadeLayout.getResources().getDisplayMetrics().widthPixels * 1.3333334F);
                ImageView darkCloud = new ImageView(fadeLayout.getContext());
                darkCloud.setImageResource(R.drawable.weahter_dark_cloud);
                // The layout listener is registered before the cloud is added, so it is in place
                // for the first layout pass.
                darkCloud.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(0, fadeLayout, darkCloud));
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(-2, -2);
                // Rule 14 (CENTER_HORIZONTAL) with -1 centres the dark cloud across the layout.
                params2.addRule(14, -1);
                fadeLayout.addView(darkCloud, params2);
                parent.addView(fadeLayout);
                break;
            case "LIGHT_HAZE":
            case "MODERATE_HAZE":
            case "HEAVY_HAZE":
                // Haze, dust, sand and fog only set a background and add no views.
                parent.setBackgroundResource(R.drawable.weather_bg_haze);
                break;
            case "LIGHT_RAIN":
            case "MODERATE_RAIN":
                // Light and moderate rain use small drops, while storm and heavy rain use big
                // ones; both put the rain background behind the falling view.
                parent.addView(new WeatherView(parent.getContext(), FlakeType.RAIN_SMALL));
                parent.setBackgroundResource(R.drawable.weather_ic_rain_bg);
                break;
            case "STORM_RAIN":
            case "HEAVY_RAIN":
                parent.addView(new WeatherView(parent.getContext(), FlakeType.RAIN_BIG));
                parent.setBackgroundResource(R.drawable.weather_ic_rain_bg);
                break;
            case "LIGHT_SNOW":
            case "MODERATE_SNOW":
            case "STORM_SNOW":
            case "HEAVY_SNOW":
                // Every snow level gets the same big flakes and snow background.
                parent.addView(new WeatherView(parent.getContext(), FlakeType.SNOW_BIG));
                parent.setBackgroundResource(R.drawable.weather_ic_snow_bg);
                break;
            case "DUST":
            case "SAND":
                parent.setBackgroundResource(R.drawable.weather_bg_sand);
                break;
            case "FOG":
                parent.setBackgroundResource(R.drawable.weather_bg_fog);
                break;
            default:
                // Unknown codes get the sunny-day background alone, without the sun or clouds of
                // CLEAR_DAY.
                parent.setBackgroundResource(R.drawable.weahter_bg_sunny_day);
                break;
        }
    }

}
