/*
 * A single network-response subscriber serves four goods detail requests, and the mode given at
 * construction chooses how results and errors are handled. Mode 0 puts an express result into the
 * adapter row of type 1019 and refreshes that row. Mode 1 reads an HttpResult code to disable the
 * add-cart button and show a dialog or toast. Mode 2 applies award data and drives the countdown
 * timer. Any other mode updates the global cart count.
 */
package app.goods.detail;

import android.os.Handler;


import com.kongzue.dialogx.dialogs.MessageDialog;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsExpressModel;
import com.quatenix.dormelix.common.location.LocationFailActionClickListener;
import com.quatenix.dormelix.common.util.event.EventTargetEnum;
import com.quatenix.dormelix.common.util.event.FishEventTarget;
import com.quatenix.dormelix.ui.post.PostAward;
import com.quatenix.modulebase.network.HttpResult;

import app.countdown.CountdownState;
import app.countdown.CountdownTimer;
import app.net.api.ProgressSubscriber;

import utils.GsonUtils;
import utils.ToastUtils;

import config.AppConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public final class ResponseObserver extends ProgressSubscriber {
    public final GoodsDetailActivity activity;
    public final int mode;

    /**
     * This form calls the no-argument ProgressSubscriber constructor, while the two-argument form
     * at the end passes the activity to it.
     */
    public ResponseObserver(GoodsDetailActivity goodsDetailActivity, int i, boolean z) {
        super();
        this.mode = i;
        this.activity = goodsDetailActivity;
    }

    private final void showMessage(String message) {
    }

    @Override
    public final void _onError(String message) {
        // Modes 0 and 1 toast the error message, mode 2 pauses a running countdown, and other
        // modes ignore the error.
        switch (this.mode) {
            case 0:
                ToastUtils.showShort(message);
                return;
            case 1:
                ToastUtils.showShort(message);
                return;
            case 2:
                int tag = GoodsDetailActivity.DEFAULT_TAB_INDEX;
                CountdownTimer countdownTimer = this.activity.countdownTimer;
                if (countdownTimer != null) {
                    Timer timer = countdownTimer.timer;
                    // Only a started countdown that still has a timer is paused: its timer is
                    // cancelled, purged and dropped, and the state becomes PAUSE so a later
                    // success can resume it with start().
                    if (timer != null && countdownTimer.state == CountdownState.START) {
                        timer.cancel();
                        countdownTimer.timer.purge();
                        countdownTimer.timer = null;
                        countdownTimer.state = CountdownState.PAUSE;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void _onNext(Object httpResult) {
        int i;
        int i3 = this.mode;
        GoodsDetailActivity goodsDetailActivity = this.activity;
        switch (i3) {
            case 0:
                GoodsExpressModel goodsExpressModel = (GoodsExpressModel) httpResult;
                GoodsDetailAdapter goodsDetailAdapter = goodsDetailActivity.adapter;
                if (goodsDetailAdapter != null) {
                    List data2 = goodsDetailAdapter.getData();
                    data2.getClass();
                    // Linear search for the first row whose type is 1019; i stays -1 if no row
                    // matches.
                    int size = data2.size();
                    int i4 = 0;
                    while (true) {
                        if (i4 < size) {
                            if (((GoodsDetailItemModel) data2.get(i4)).type == 1019) {
                                i = i4;
                                break;
                            } else {
                                i4++;
                            }
                        } else {
                            i = -1;
                            break;
                        }
                    }
                    ((GoodsDetailItemModel) goodsDetailAdapter.getData().get(i)).data = goodsExpressModel;
                    // After the data is replaced, only that row is rebound.
                    goodsDetailAdapter.notifyItemChanged(i);
                    return;
                }
                return;
            case 1:
                HttpResult httpResult2 = (HttpResult) httpResult;
                httpResult2.getClass();
                // Any positive code disables the add-cart button. Code 2 also shows a
                // non-cancelable dialog built from the data's title and desc. Every other code,
                // including zero and negatives, shows the server message as a toast.
                if (httpResult2.code > 0) {
                    int tag = GoodsDetailActivity.DEFAULT_TAB_INDEX;
                    goodsDetailActivity.getBinding().bottomAction.bottomButtons.setAddCartBtnEnabled(false);
                }
                if (httpResult2.code == 2) {
                    // The token supplies the generic HashMap type Gson needs to deserialize the
                    // JSON data.
                    HashMap hashMap = (HashMap) GsonUtils.getGson().fromJson(httpResult2.data, new HashMapTypeToken().getType());
                    MessageDialog.show((CharSequence) hashMap.get("title"), (CharSequence) hashMap.get("desc"), "确定").setCancelable(false).setOkButtonClickListener(new LocationFailActionClickListener(5));
                    return;
                } else {
                    ToastUtils.showShort(httpResult2.message);
                    return;
                }
            case 2:
                PostAward postAward = (PostAward) httpResult;
                if (postAward != null) {
                    int tag2 = GoodsDetailActivity.DEFAULT_TAB_INDEX;
                    // The award payload fills the drag view; its read time is stored in downX and
                    // its animation value in activityStatus.
                    goodsDetailActivity.getBinding().awardDragView.setPostData(postAward);
                    goodsDetailActivity.downX = postAward.getUser_read_time();
                    goodsDetailActivity.activityStatus = postAward.getAnimation();
                    int animation = postAward.getAnimation();
                    CountdownTimer countdownTimer = goodsDetailActivity.countdownTimer;
                    // An animation value of 0 resumes counting: a finished timer restarts through
                    // startCountdown and a paused one continues with start(). A null or running
                    // timer is left as is, and isLoaded is then set true.
                    if (animation == 0) {
                        if (countdownTimer != null && countdownTimer.state == CountdownState.FINISH) {
                            goodsDetailActivity.startCountdown();
                        } else if (countdownTimer != null && countdownTimer.state == CountdownState.PAUSE) {
                            countdownTimer.start();
                        }
                        goodsDetailActivity.isLoaded = true;
                        return;
                    }
                    // Any non-zero animation value pauses a running countdown the same way as the
                    // error path, then schedules the view hide.
                    if (countdownTimer != null) {
                        Timer timer = countdownTimer.timer;
                        if (timer != null && countdownTimer.state == CountdownState.START) {
                            timer.cancel();
                            countdownTimer.timer.purge();
                            countdownTimer.timer = null;
                            countdownTimer.state = CountdownState.PAUSE;
                        }
                    }
                    // DelayedViewUpdater mode 2 runs after 5000 ms to hide the drag view and clear
                    // isLoaded. new Handler() binds to the calling thread's looper, so this needs
                    // a looper thread such as the main thread.
                    new Handler().postDelayed(new DelayedViewUpdater(goodsDetailActivity, 2), 5000L);
                    return;
                }
                return;
            default:
                HttpResult httpResult3 = (HttpResult) httpResult;
                httpResult3.getClass();
                try {
                    // If data has totalCartNum, its int value becomes the global cart count and a
                    // REFRESH_HOME_SHOP event carrying it is sent. Missing data or parse failures
                    // are caught and ignored.
                    if (httpResult3.data.has("totalCartNum")) {
                        AppConstants.cartCount = httpResult3.data.get("totalCartNum").getAsInt();
                        goodsDetailActivity.onEventTarget(new FishEventTarget(EventTargetEnum.REFRESH_HOME_SHOP, Integer.valueOf(AppConstants.cartCount)));
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }

    public ResponseObserver(GoodsDetailActivity goodsDetailActivity, int i) {
        super(goodsDetailActivity);
        this.mode = i;
        this.activity = goodsDetailActivity;
    }
}
