/*
 * Routes ViewPager page events to one of several screens chosen by the type given at construction;
 * target is cast to the matching class on each call, so a mismatched pair fails with
 * ClassCastException. Scroll and scroll-state events reach only the type 3 indicator. For emoticon
 * pages it maps a global page position to the group holding it, resizes that group's indicator and
 * posts the indicator animation; for the album preview it updates the counter and loads more
 * images near the end; the other types move a tab or banner index.
 */
package app.emoticon;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.banner.BaseBanner;
import app.binding.MineCouponsBinding;
import app.binding.MineCommentBinding;
import app.download.NavigationUtil;
import app.listener.SelectionCallback;
import mainthread.MainScheduler;
import app.net.api.ApiRequest;
import app.picker.IndicatorListener;
import schedulers.IoScheduler;

import com.lantavel.EmojiCommentView;
import com.lantavel.view.EmoticonsIndicatorView;
import com.lantavel.view.EmoticonsPageView;
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber;
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewActivity;
import com.quatenix.dormelix.Classes.Mine.coupons.CouponsActivity;
import com.quatenix.dormelix.Classes.community.view.CoinActiveBanner;
import com.quatenix.dormelix.Classes.follow.UserFollowAct;
import com.ixvatec.scaffold.base.BaseScaffoldActivity;

import java.util.ArrayList;
import java.util.HashMap;

import model.data.EmojiEventGroup;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Page change listener shared by several screens; {@code type} selects the target:
 * 0 emoticon pages, 1 album preview, 2 user follow tabs, 3 magic indicator,
 * 4 coin banner, any other value coupon tabs.
 */
public final class PageChangeDispatcher implements ViewPager.OnPageChangeListener {
    public final int type;
    /**
     * Holds either a view or an activity, both of which implement KeyEvent.Callback; each branch
     * casts it to its concrete class.
     */
    public final KeyEvent.Callback target;

    public PageChangeDispatcher(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Types other than 3 ignore scroll-state changes.
        switch (type) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                // Kind 3 was MagicIndicator's ViewPagerHelper listener; the indicator's own call does it.
                ((MagicIndicator) target).onPageScrollStateChanged(state);
                break;
            default:
                return;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (type) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                ((MagicIndicator) target).onPageScrolled(position, positionOffset, positionOffsetPixels);
                break;
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (type) {
            // Pages of all emoticon groups form one sequence; sum counts the pages before the
            // current group and index is that group's number. Example: groups of 3 and 4 pages,
            // position 5: the first group ends at 3, so index becomes 1 and sum 3, and page 2 of
            // the second group is selected.
            case 0:
                {
                    EmoticonsPageView pageView = (EmoticonsPageView) this.target;
                    // A negative stored position is treated as 0, so previous below is measured
                    // from the start.
                    if (pageView.currentPosition < 0) {
                        pageView.currentPosition = 0;
                    }
                    int sum = 0;
                    int index = 0;
                    for (EmojiEventGroup group : (ArrayList<EmojiEventGroup>) pageView.groups) {
                        int pageCount = EmoticonsPageView.getPageCount(group);
                        int end = sum + pageCount;
                        // This group ends at or before the position, so it is skipped and its
                        // pages are added to sum.
                        if (end <= position) {
                            index++;
                            sum = end;
                            continue;
                        }
                        // The indicator is resized to the current group's page count before any
                        // animation is posted.
                        if (pageView.indicatorListener != null) {
                            ((EmojiCommentView) ((IndicatorListener) pageView.indicatorListener).target).indicatorView.setIndicatorCount(pageCount);
                        }
                        // previous is the old position relative to this group: at or past
                        // pageCount means it was in a later group, negative means an earlier
                        // group, otherwise the same group. With sum 3 and pageCount 4: old 8 gives
                        // 5 (later), old 2 gives -1 (earlier), old 4 gives 1 (same).
                        int previous = pageView.currentPosition - sum;
                        if (previous >= pageCount) {
                            // The previous page belonged to another set.
                            int pageInSet = position - sum;
                            if (pageInSet >= 0 && pageView.indicatorListener != null) {
                                EmoticonsIndicatorView indicatorView = ((EmojiCommentView) ((IndicatorListener) pageView.indicatorListener).target).indicatorView;
                                // Posted after the view's animationDelay; ViewUpdateTask kind 0
                                // resets every dot to normal, then marks pageInSet selected and
                                // grows it, without a shrink step.
                                indicatorView.postDelayed(new ViewUpdateTask(pageInSet, 0, indicatorView), indicatorView.animationDelay);
                            }
                            ArrayList callbacks = pageView.selectListeners;
                            if (callbacks != null && !callbacks.isEmpty()) {
                                // Listeners receive the group index, not the page position.
                                for (SelectionCallback callback : pageView.selectListeners) {
                                    callback.setSelection(index);
                                }
                            }
                        } else if (previous < 0) {
                            // Entering a group from an earlier one always selects its first dot,
                            // index 0, rather than position - sum.
                            if (pageView.indicatorListener != null) {
                                EmoticonsIndicatorView indicatorView = ((EmojiCommentView) ((IndicatorListener) pageView.indicatorListener).target).indicatorView;
                                indicatorView.postDelayed(new ViewUpdateTask(0, 0, indicatorView), indicatorView.animationDelay);
                            }
                            ArrayList callbacks = pageView.selectListeners;
                            if (callbacks != null && !callbacks.isEmpty()) {
                                for (SelectionCallback callback : pageView.selectListeners) {
                                    callback.setSelection(index);
                                }
                            }
                        } else if (pageView.indicatorListener != null) {
                            // Moving within the same set.
                            EmoticonsIndicatorView indicatorView = ((EmojiCommentView) ((IndicatorListener) pageView.indicatorListener).target).indicatorView;
                            // Within one group the switch animates from the old dot to the new
                            // one.
                            indicatorView.postDelayed(new IndicatorSwitchTask(indicatorView, previous, position - sum), indicatorView.animationDelay);
                        }
                        // Only the first group that contains the position is handled.
                        break;
                    }
                    // Stored even when no group contains the position, so the next call compares
                    // against it.
                    pageView.currentPosition = position;
                    return;
                }
            case 1:
                {
                    AlbumPreviewActivity activity = (AlbumPreviewActivity) target;
                    TextView indexText = activity.getBinding().tvPhotoIndex;
                    // The farm or shop whose album this is, as the preview was started with.
                    String fishingId = activity.getIntent().getStringExtra("fishFarmsId");
                    String shopId = activity.getIntent().getStringExtra("ixraRioId");
                    ArrayList images = activity.getAlbumList();
                    // The counter is 1-based: position 0 of 20 images shows 1/20.
                    indexText.setText(position + 1 + "/" + images.size());
                    // Only a positive next page number allows a fetch.
                    if (activity.getNextPage() > 0) {
                        // Load the next album page when close to the end.
                        if (position >= activity.getAlbumList().size() - 5 && !activity.isLoading()) {
                            // Loading is flagged before the request, so later page changes within
                            // the last five images do not send it again; with 20 images, positions
                            // 15 to 19 qualify.
                            activity.setLoading(true);
                            if (!TextUtils.isEmpty(fishingId) || !TextUtils.isEmpty(shopId)) {
                                HashMap map = new HashMap<>();
                                String path;
                                // A farm id takes precedence over a shop id when both are present,
                                // choosing both the parameter name and the endpoint.
                                if (!TextUtils.isEmpty(fishingId)) {
                                    map.put("fishing_id", fishingId);
                                    path = "/app/fishings/album";
                                } else {
                                    map.put("shop_id", shopId);
                                    path = "/app/fishingshops/shopAlbum";
                                }
                                map.put("page", String.valueOf(activity.getNextPage()));
                                ApiRequest request = ApiRequest.forModule(path);
                                request.putParams(map);
                                request.method = 1;
                                // The request runs on the IO scheduler, delivers on the main
                                // thread, is tied to the activity's lifecycle and reports to a
                                // subscriber built with the activity.
                                request.createObservable().subscribeOn(IoScheduler.IO).observeOn(MainScheduler.main()).compose(NavigationUtil.bindToLifecycle(activity))
                                        .subscribe(new ActionSubscriber((Object) activity, 0));
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    // Keeps the follow screen's tab strip in step with the pager.
                    BaseScaffoldActivity activity = (UserFollowAct) target;
                    ((MineCommentBinding) activity.getBinding()).tabLayout.setCurrentTab(position);
                    return;
                }
            case 3:
                ((MagicIndicator) target).onPageSelected(position);
                return;
            case 4:
                {
                    BaseBanner banner = (CoinActiveBanner) target;
                    // Wraps the pager position into the data range: position 13 with 5 items gives
                    // 3. data must not be empty, or the modulo throws ArithmeticException.
                    banner.currentPosition = position % banner.data.size();
                    return;
                }
            default:
                {
                    // Any type not listed above, including negatives, is the coupons screen.
                    BaseScaffoldActivity activity = (CouponsActivity) target;
                    ((MineCouponsBinding) activity.getBinding()).tabLayout.setCurrentTab(position);
                    return;
                }
        }
    }
}
