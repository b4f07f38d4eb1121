/*
 * Runs one of many small deferred jobs, chosen by the integer kind given at construction and
 * applied to an owner object whose type each branch assumes. Most branches cast the owner and then
 * do one of these jobs: rebuild emoticon pages, step a countdown, restore a draft, call page
 * scripts, or open the customer-service chat. Several kinds return at once and do nothing here.
 * Branch 20 reposts the same instance to a handler, so one object can run many times. Branch 21
 * shares the holder map with the seckill adapter under that map's lock.
 */
package app.task;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.easeui.widget.ToastHelper;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.lantavel.EmojiCommentView;
import com.lantavel.view.EmoticonsIndicatorView;
import com.lantavel.view.EmoticonsPageView;
import com.quatenix.dormelix.Classes.ad.AdBottomView;
import com.quatenix.dormelix.Classes.publishmsg.PublishMsgFragment;
import com.quatenix.dormelix.Classes.video.VideoActivity;
import com.quatenix.dormelix.Classes.video.VideoCallback;
import com.quatenix.dormelix.Classes.video.VideoTopicActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.database.main.MainDBManager;
import com.quatenix.dormelix.common.database.main.UploadTable;
import com.quatenix.dormelix.common.database.main.UploadTable_Table;
import com.quatenix.dormelix.module.kefu.chat.ChatActivity;
import com.quatenix.dormelix.module.kefu.chat.EaseMobLoginActivity;
import com.quatenix.dormelix.module.kefu.chat.LoginCallback;
import com.quatenix.dormelix.ui.fishingpond.list.filter.range.RangePopupView;
import com.quatenix.dormelix.ui.homepage3.tab.limitbuy.LimitBuyViewModel;
import com.quatenix.dormelix.ui.mall.seckill.detail.SeckillDetailActivity;
import com.quatenix.dormelix.ui.mall.seckill.detail.SeckillDetailAdapter;
import com.quatenix.dormelix.ui.mall.seckill.detail.SeckillTag;
import com.quatenix.dormelix.ui.video.fragment.FragmentHttpObserver;
import com.quatenix.dormelix.ui.video.fragment.VideoDetailFragment;
import com.quatenix.common.util.DraftConfirmListener;
import com.welrinix.ui.fragment.BaseFragment;

import utils.GsonUtils;
import utils.LogUtils;
import com.dbflow5.query.From;
import com.dbflow5.query.SQLite;
import com.dbflow5.query.Select;
import androidx.appcompat.app.AlertDialog;
import app.dispatch.AvatarPickParams;
import app.emoticon.EmoticonIndicatorHolder;
import app.emoticon.PageChangeDispatcher;
import app.emoticon.ViewPagerAdapter;
import app.grid.EmoticonGridAdapter;
import app.picker.IndicatorListener;
import app.util.ScaffoldLayout;
import mall.seckill.SeckillCountdownHolder;
import model.data.EmojiEvent;
import model.data.EmojiEventGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Runs one of several deferred actions, selected by the task id given at construction.
 */
public final class DataInitTask implements Runnable {
    /**
     * Selects the branch in run; it is fixed for the object's life, so a reposted instance repeats
     * the same job.
     */
    public final int taskId;
    /**
     * Owner the chosen branch works on; each branch casts it to its own type, so a kind paired
     * with the wrong owner type fails with ClassCastException when run.
     */
    public final Object target;

    /**
     * Stores the owner and kind only; nothing runs until run is called, for example by a Handler
     * or View post.
     */
    public DataInitTask(Object object, int i) {
        this.taskId = i;
        this.target = object;
    }


    /**
     * Updates every visible seckill price countdown from wall-clock time, and reloads the detail
     * page once any countdown reaches zero.
     */
    private final void refreshCountdowns() {
        SeckillDetailAdapter adapter = (SeckillDetailAdapter) this.target;
        // Locks the same holder map the adapter uses, so holders are not added or removed while
        // this pass reads them.
        synchronized (adapter.priceViewHolders) {
            for (int i = 0; i < adapter.priceViewHolders.size(); i++) {
                // Walks by index and looks up by key, so holders are read in key order, not in the
                // order they were added.
                int keyAt = adapter.priceViewHolders.keyAt(i);
                SeckillCountdownHolder seckillCountdownHolder = (SeckillCountdownHolder) adapter.priceViewHolders.get(keyAt);
                // A countdown value of, say, now plus 5000 ms gives 5000; a value at or before now
                // takes the expired branch.
                long timeLeft = seckillCountdownHolder.goodsDetail.countdown - System.currentTimeMillis();
                long remaining = 0;
                // On expiry the holder map is cleared inside the loop, so size() drops to zero and
                // the loop ends after this holder; the reload rebuilds the countdowns.
                if (timeLeft <= 0) {
                    seckillCountdownHolder.updateCountdown();
                    adapter.stopCountdown();
                    adapter.priceViewHolders.clear();
                    SeckillTag seckillTag = adapter.adapterCallback;
                    // With no callback set, the countdown stops and the holders are dropped, but
                    // no reload happens.
                    if (seckillTag != null) {
                        ((SeckillDetailActivity) seckillTag).loadDetail();
                    }
                } else {
                    // The time is read again because the clock has moved since the first check; a
                    // result below zero is shown as 0, never as a negative time.
                    long currentTimeLeft = seckillCountdownHolder.goodsDetail.countdown - System.currentTimeMillis();
                    if (currentTimeLeft >= 0) {
                        remaining = currentTimeLeft;
                    }
                    // Both countdown views get the same remaining milliseconds.
                    seckillCountdownHolder.countdownFirst.updateShow(remaining);
                    seckillCountdownHolder.countdownSecond.updateShow(remaining);
                }
            }
        }
    }

    /**
     * Dispatches on taskId. Every branch ends in return, so exactly one job runs per call, and
     * unlisted kinds fall to default and do nothing.
     */
    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // Kind 0 (the one-shot preview callback): BGAQRCode's ZXingView runs it.
                return;
            case 1:
                // Rebuilds every emoticon page from the view's groups, then sizes the page
                // indicator once.
                EmoticonsPageView emoticonsPageView = (EmoticonsPageView) this.target;
                ArrayList groupViews = emoticonsPageView.groupViews;
                Activity activity = emoticonsPageView.activity;
                // With no groups, nothing is built and the existing pages stay as they are.
                if (emoticonsPageView.groups != null) {
                    // The pager adapter and page listener are created only on the first rebuild;
                    // later runs reuse them, so listeners are not stacked.
                    if (emoticonsPageView.adapter == null) {
                        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(emoticonsPageView, 0);
                        emoticonsPageView.adapter = viewPagerAdapter;
                        emoticonsPageView.setAdapter(viewPagerAdapter);
                        emoticonsPageView.addOnPageChangeListener(new PageChangeDispatcher(emoticonsPageView, 0));
                    }
                    int screenWidth;
                    // With no activity the width is -1, which makes the computed cell size
                    // negative.
                    if (activity == null) {
                        screenWidth = -1;
                    } else {
                        // The screen width is measured once and cached.
                        if (ScaffoldLayout.screenWidth == 0) {
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                            ScaffoldLayout.screenWidth = displayMetrics.widthPixels;
                        }
                        screenWidth = ScaffoldLayout.screenWidth;
                    }
                    // Height of the pager, used to fit three rows of cells.
                    int pageHeight = emoticonsPageView.height;
                    // The page list is emptied and the pager is told right away, so it never keeps
                    // views that are about to be replaced.
                    groupViews.clear();
                    emoticonsPageView.adapter.notifyDataSetChanged();
                    Iterator it = emoticonsPageView.groups.iterator();
                    while (it.hasNext()) {
                        EmojiEventGroup emojiEventGroup = (EmojiEventGroup) it.next();
                        ArrayList<EmojiEvent> items = emojiEventGroup.items;
                        if (items != null) {
                            int size = items.size();
                            // maxCount keeps the largest page count of any group and is never
                            // lowered here, so it can stay above the current groups' needs.
                            int pageCount = EmoticonsPageView.getPageCount(emojiEventGroup);
                            emoticonsPageView.maxCount = Math.max(emoticonsPageView.maxCount, pageCount);
                            // First page end: items 0 to 23, or fewer when the group is smaller.
                            int end = 24 > size ? size : 24;
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // The rule centres the grid vertically in its page; the grid fills the
                            // page width and wraps its height.
                            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                            int dpToPx = ScaffoldLayout.dpToPx(activity, 10);
                            // The cell edge is the smaller of the width share and the height
                            // share. At 1080 px wide, a 600 px page and 10 dp = 30 px: (1080 -
                            // 210) / 8 = 108 and (600 - 60) / 3 = 180, so cells are 108 px.
                            int min = Math.min((screenWidth - (dpToPx * 7)) / 8, ((pageHeight - (dpToPx * 2)) / 3) - 0);
                            int page = 0;
                            int start = 0;
                            while (true) {
                                if (page >= pageCount) {
                                    break;
                                }
                                GridView gridView = new GridView(activity);
                                gridView.setMotionEventSplittingEnabled(false);
                                gridView.setNumColumns(8);
                                gridView.setBackgroundColor(Color.TRANSPARENT);
                                // Mode 2 is GridView's STRETCH_COLUMN_WIDTH: the columns grow to
                                // fill spare width and the spacing stays fixed.
                                gridView.setStretchMode(2);
                                gridView.setCacheColorHint(Color.TRANSPARENT);
                                gridView.setHorizontalSpacing(ScaffoldLayout.dpToPx(activity, 10));
                                gridView.setVerticalSpacing(ScaffoldLayout.dpToPx(activity, 10));
                                gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                                gridView.setGravity(Gravity.CENTER);
                                gridView.setVerticalScrollBarEnabled(false);
                                ArrayList pageItems = new ArrayList();
                                for (; start < end; start++) {
                                    pageItems.add((EmojiEvent) items.get(start));
                                }
                                // Every page is padded to a full grid of 24 cells.
                                while (pageItems.size() < 24) {
                                    pageItems.add(null);
                                }
                                EmoticonGridAdapter emoticonGridAdapter = new EmoticonGridAdapter();
                                // The sizes are zeroed first and set at 193 after the 4 dp margin
                                // is known; with 4 dp = 12 px, the item height above becomes 96.
                                emoticonGridAdapter.itemWidth = 0;
                                emoticonGridAdapter.itemHeight = 0;
                                emoticonGridAdapter.context = activity;
                                emoticonGridAdapter.inflater = LayoutInflater.from(activity);
                                emoticonGridAdapter.items = pageItems;
                                int dpToPx2 = ScaffoldLayout.dpToPx(activity, 4);
                                emoticonGridAdapter.itemWidth = min;
                                emoticonGridAdapter.itemHeight = min - dpToPx2;
                                emoticonGridAdapter.notifyDataSetChanged();
                                gridView.setAdapter(emoticonGridAdapter);
                                RelativeLayout pageLayout = new RelativeLayout(activity);
                                pageLayout.addView(gridView, layoutParams);
                                groupViews.add(pageLayout);
                                // The adapter gets a back-reference to the pager view, set after
                                // the page is added.
                                emoticonGridAdapter.pageView = emoticonsPageView;
                                // Slicing example for 50 items: page 0 covers 0 to 23, page 1
                                // covers 24 to 47, page 2 covers 48 and 49 plus 22 nulls; a page
                                // past the last item holds only nulls.
                                start = (page * 24) + 24;
                                page++;
                                int nextEnd = (page * 24) + 24;
                                end = nextEnd < size ? nextEnd : size;
                            }
                        }
                    }
                    // A second notify so the pager picks up the rebuilt page list.
                    emoticonsPageView.adapter.notifyDataSetChanged();
                    EmoticonIndicatorHolder emoticonIndicatorHolder = emoticonsPageView.indicatorListener;
                    if (emoticonIndicatorHolder != null) {
                        int indicatorCount = emoticonsPageView.maxCount;
                        EmoticonsIndicatorView emoticonsIndicatorView = ((EmojiCommentView) ((IndicatorListener) emoticonIndicatorHolder).target).indicatorView;
                        Context context = emoticonsIndicatorView.context;
                        // Indicators are created only while the list is null, so their count is
                        // fixed at the maxCount of the first rebuild that has a listener.
                        if (emoticonsIndicatorView.indicators == null) {
                            emoticonsIndicatorView.indicators = new ArrayList<>();
                            for (int index = 0; index < indicatorCount; index++) {
                                RelativeLayout indicatorLayout = new RelativeLayout(context);
                                LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(emoticonsIndicatorView.itemSize, emoticonsIndicatorView.itemSize);
                                RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                ImageView imageView = new ImageView(context);
                                // Only the first dot starts selected; the others show the normal
                                // bitmap.
                                if (index == 0) {
                                    imageView.setImageBitmap(emoticonsIndicatorView.selectedBitmap);
                                    indicatorLayout.addView(imageView, imageParams);
                                } else {
                                    imageView.setImageBitmap(emoticonsIndicatorView.normalBitmap);
                                    indicatorLayout.addView(imageView, imageParams);
                                }
                                emoticonsIndicatorView.addView(indicatorLayout, indicatorParams);
                                emoticonsIndicatorView.indicators.add(imageView);
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Kind 2 (the guarded back press): androidx.activity's ComponentActivity runs it.
                return;
            case 3:
                // Kind 3 (the hover resolve): appcompat's DropDownListView runs it.
                return;
            case 4:
                // Kind 4: appcompat's Toolbar runs it.
                return;
            case 5:
                // Kind 5 (the auto-scroll step): androidx.core's AutoScrollHelper runs it.
                return;
            case 6:
                // Kind 6 (the end-of-scroll step): ViewPager runs it.
                return;
            case 7:
                // Kind 7 (an animation holder's view removed from its host's container): created by no app file, its holder type exists nowhere.
                return;
            case 8:
                // setFocusable(false) drops any focus the field holds;
                // setFocusableInTouchMode(true) also makes it focusable again, so a later touch
                // can refocus it.
                RangePopupView rangePopupView = (RangePopupView) this.target;
                rangePopupView.distanceInput.setFocusable(false);
                rangePopupView.distanceInput.setFocusableInTouchMode(true);
                return;
            case 9:
                // Kind 9 (the result delivery): Lottie's LottieTask runs it.
                return;
            case 10:
                // Kind 10 (adding itself to the lifecycle): Glide's RequestManager runs it.
                return;
            case 11:
                // Kind 11 (the load-more request): BRVAH's BaseQuickAdapter runs it.
                return;
            case 12:
                // Kind 12 (the spinner step): KProgressHUD's SpinView runs it.
                return;
            case 13:
                // Starts the ad bar's fade-out.
                AdBottomView adBottomView = (AdBottomView) this.target;
                adBottomView.fadeOut();
                return;
            case 14:
                PublishMsgFragment publishMsgFragment = (PublishMsgFragment) this.target;
                // An empty subject becomes "", and contains("") is true, so then the first draft
                // with any subject_id matches.
                String subjectId = publishMsgFragment.adapter.getTopicIds();
                if (TextUtils.isEmpty(subjectId)) {
                    subjectId = "";
                }
                LogUtils.debug(publishMsgFragment.getClass().getName(), publishMsgFragment.getClass().toString());
                Select select = SQLite.select();
                // Reads every saved row whose fromclassname equals this fragment's class name;
                // rows from other screens are never offered.
                Iterator iterator = new From(select, UploadTable.class).where(UploadTable_Table.fromclassname.eq(publishMsgFragment.getClass().getName())).queryList(MainDBManager.getDatabaseWrapper()).iterator();
                UploadTable table;
                // Find a saved draft of this page whose subject matches the current one.
                while (true) {
                    if (iterator.hasNext()) {
                        table = (UploadTable) iterator.next();
                        // The row's params are parsed as JSON into a map; a row without subject_id
                        // is skipped.
                        Object savedSubjectId = ((Map) GsonUtils.getInstance().fromJson(HashMap.class, table.getParams())).get("subject_id");
                        // This is a substring test, so a current subject that appears inside a
                        // saved one also counts as a match.
                        if (savedSubjectId != null && savedSubjectId.toString().contains(subjectId)) {
                            break;
                        }
                    } else {
                        table = null;
                        break;
                    }
                }
                // Only the first matching draft is offered; with no match, no dialog appears.
                if (table != null) {
                    AlertDialog.Builder listDialogBuilder = new AlertDialog.Builder(publishMsgFragment.requireActivity());
                    listDialogBuilder.setMessage("是否继续上一次编辑?");
                    // The confirm listener receives the fragment and the matched row; the other
                    // button has no listener and only closes the dialog.
                    listDialogBuilder.setPositiveButton("继续", new DraftConfirmListener(1, publishMsgFragment, table));
                    listDialogBuilder.setNegativeButton("重写", null);
                    // The dialog is not cancelable, so back press and outside touches cannot close
                    // it and the user must pick a button.
                    listDialogBuilder.setCancelable(false);
                    listDialogBuilder.create().show();
                    return;
                }
                return;
            // reverse plays the animator backward from its current point.
            case 15:
                ((ObjectAnimator) this.target).reverse();
                return;
            case 16:
                VideoCallback videoCallback = (VideoCallback) this.target;
                // Builds the script call with the ids appended through their string form, then
                // runs it in the activity's page.
                VideoActivity videoActivity = videoCallback.activity;
                StringBuilder sb = new StringBuilder();
                sb.append("DY.getCommentPraiseArray(");
                sb.append(videoCallback.activity.praisedReplyIds);
                sb.append(")");
                videoActivity.runJavascript(sb.toString());
                return;
            case 17:
                VideoTopicActivity videoTopicActivity = (VideoTopicActivity) this.target;
                // Sets page status 0 before making the same kind of script call as kind 16.
                videoTopicActivity.setPageStatus(0);
                StringBuilder sb2 = new StringBuilder();
                sb2.append("DY.getCommentPraiseArray(");
                sb2.append(videoTopicActivity.praisedReplyIds);
                sb2.append(")");
                videoTopicActivity.callJs(sb2.toString());
                return;
            case 18:
                // The owner is a login callback that wraps the login activity. On failure the
                // progress dialog closes, a toast shows, and the login screen finishes.
                EaseMobLoginActivity easeMobLoginActivity = (EaseMobLoginActivity) ((LoginCallback) this.target).target;
                easeMobLoginActivity.progressDialog.dismiss();
                ToastHelper.show(easeMobLoginActivity.getBaseContext(), R.string.is_contact_customer_failure_seconed);
                easeMobLoginActivity.finish();
                return;
            case 19:
                EaseMobLoginActivity easeMobLoginActivity2 = (EaseMobLoginActivity) this.target;
                // The dialog is dismissed only while the activity is not finishing.
                if (!easeMobLoginActivity2.isFinishing()) {
                    easeMobLoginActivity2.progressDialog.dismiss();
                }
                Bundle bundle = new Bundle();
                // Forwards the chat_message_info extra unchanged to the chat screen.
                bundle.putSerializable("chat_message_info", easeMobLoginActivity2.getIntent().getSerializableExtra("chat_message_info"));
                IntentBuilder intentBuilder = new IntentBuilder(easeMobLoginActivity2).setTargetClass(ChatActivity.class);
                VisitorInfo visitorInfo = ContentFactory.createVisitorInfo(null);
                // ensureUserInfo is called before each read of userInfo so that every field read
                // sees a loaded user record.
                account.ScaffoldLayout.ensureUserInfo();
                VisitorInfo withNickName = visitorInfo.nickName(account.ScaffoldLayout.userInfo.nickName);
                account.ScaffoldLayout.ensureUserInfo();
                VisitorInfo withName = withNickName.name(account.ScaffoldLayout.userInfo.name);
                account.ScaffoldLayout.ensureUserInfo();
                VisitorInfo withPhone = withName.phone(account.ScaffoldLayout.userInfo.phone);
                account.ScaffoldLayout.ensureUserInfo();
                withPhone.description(account.ScaffoldLayout.userInfo.description);
                // The visitor object passed here is the one made at 346; the nickname, name, phone
                // and description calls were made on that chain.
                IntentBuilder chatIntentBuilder = intentBuilder.setVisitorInfo(visitorInfo).setServiceIMNumber("YOUR_SERVICE_IM_NUMBER");
                String queueName = easeMobLoginActivity2.queueName;
                account.ScaffoldLayout.ensureUserInfo();
                // Users whose vipType is exactly "2" go to the premium queue; everyone else gets
                // the queue name given to this activity.
                String scheduleQueueName = "2".equals(account.ScaffoldLayout.userInfo.vipType) ? "高级VIP" : queueName;
                QueueIdentityInfo queueIdentityInfo = ContentFactory.createQueueIdentityInfo(null);
                queueIdentityInfo.queueName(scheduleQueueName);
                // Finishing after the start removes the login screen, so back from the chat does
                // not return to it.
                easeMobLoginActivity2.startActivity(chatIntentBuilder.setScheduleQueue(queueIdentityInfo)
                        .setTitleName("蓝湖商城客服").setShowUserNick(true)
                        .setBundle(bundle).build());
                easeMobLoginActivity2.finish();
                return;
            case 20:
                // One tick of a one-second countdown; this same instance reposts itself until the
                // count runs out.
                LimitBuyViewModel limitBuyViewModel = (LimitBuyViewModel) this.target;
                Handler handler = limitBuyViewModel.handler;
                // Once running is false, a queued tick does nothing and the loop stops.
                if (limitBuyViewModel.running) {
                    int ticks = limitBuyViewModel.tickCount - 1;
                    limitBuyViewModel.tickCount = ticks;
                    // Starting at 3 posts 2, then 1; at 0 the loop stops without posting 0, so
                    // observers never see 0 from here.
                    if (ticks <= 0) {
                        limitBuyViewModel.running = false;
                        limitBuyViewModel.tickCount = 0;
                        // Clears every pending callback and message on this handler, not just this
                        // tick.
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                    limitBuyViewModel.loadingData.setValue(Integer.valueOf(ticks));
                    // Reposts this same object, which keeps kind 20, so the next tick runs one
                    // second later.
                    handler.postDelayed(this, 1000L);
                    return;
                }
                return;
            case 21:
                // The countdown work lives in its own method so the holder map lock covers the
                // whole pass.
                refreshCountdowns();
                return;
            // The owner wraps the video detail fragment, and this call starts that fragment's
            // video service.
            case 22:
                ((VideoDetailFragment) ((AvatarPickParams) this.target).target).startVideoService();
                return;
            case 23:
                FragmentHttpObserver fragmentHttpObserver = (FragmentHttpObserver) this.target;
                // Same script call as kind 16, using the fragment's dingReplyIds.
                fragmentHttpObserver.fragment.evaluateJs("DY.getCommentPraiseArray(" + fragmentHttpObserver.fragment.dingReplyIds + ")");
                return;
            case 24:
                BaseFragment baseFragment = (BaseFragment) this.target;
                // Runs the fragment's init callback first, then schedules the numbered message on
                // its thread handler after getInit_data_time milliseconds.
                BaseFragment.initCallback(baseFragment);
                BaseFragment.getThreadHandle(baseFragment).sendEmptyMessageDelayed(10028327, (long) baseFragment.getInit_data_time());
                return;
            case 25:
                // Kind 25 (dismiss once the exit animation ends): created by no app file; BottomPopupFragment's own exit-animation listener runs callSuperDismiss.
                return;
            case 26:
                // Kind 26 (the network-change check): utilcode's NetworkUtils.NetworkChangedReceiver runs it.
                return;
            case 27:
                // Kind 27 (a cancelled task's onCancel then onDone): utilcode's ThreadUtils.Task runs it.
                return;
            default:
                // Kinds 28 and up (a task's retry): created by no app file, the task type exists nowhere.
                return;
        }
    }
}
