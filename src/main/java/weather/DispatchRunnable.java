package weather;

import com.blankj.utilcode.util.Utils;

import app.kefu.chatrow.OrderChatRow;

import com.hyphenate.helpdesk.easeui.adapter.MessageAdapter;
import com.quatenix.dormelix.Classes.mall.myorder.pay.OrderRePaymentActivity;
import com.quatenix.dormelix.common.initialize.SdkInitManager;
import com.quatenix.dormelix.module.kefu.chat.LoginCallback;
import com.quatenix.dormelix.splash.SplashActivity;
import com.quatenix.dormelix.ui.setting.PrivacyAgreementPopup;
import com.quatenix.groupon.ui.groupbuylist.CallbackDispatcher;

import app.fishing.command.FishingCommandDialog;

import app.common.ui.AppCache;

/**
 * One Runnable type whose kind selects the action. The target's type must match the kind, or the
 * cast in run() throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object subject = this.target;
        switch (this.kind) {
            case 0: {
                // Self-reposting tick. Every second it adds another batch of flakeCount flakes
                // until three ticks have run. With 24 flakes that is 24 at layout plus 3 × 24, so
                // 96 in total.
                WeatherView weatherView = (WeatherView) subject;
                // After detach, running is false and the animator is null, so a tick already in
                // the queue adds nothing and does not repost.
                if (weatherView.running && weatherView.animator != null) {
                    weatherView.addFlakes(weatherView.flakeCount);
                    if (++weatherView.ticks < 3) {
                        weatherView.handler.postDelayed(this, 1000L);
                    } else {
                        weatherView.running = false;
                    }
                }
                return;
            }
            case 1:
                // Kind 1 (a handler's message): the library that owns that handler posts it.
                return;
            case 2:
                // Kind 2 (the menu invalidator): appcompat's ToolbarActionBar runs it.
                return;
            case 3: {
                OrderChatRow chatRow = (OrderChatRow) ((LoginCallback) subject).target;
                if (OrderChatRow.getAdapterOf(chatRow) instanceof MessageAdapter) {
                    ((MessageAdapter) OrderChatRow.getAdapterOf(chatRow)).refresh();
                } else {
                    OrderChatRow.getListAdapter(chatRow).notifyDataSetChanged();
                }
                return;
            }
            case 4:
                // Kind 4 (the inactivity check): Fresco's AnimationBackendDelegateWithInactivityCheck runs it.
                return;
            case 5: {
                OrderRePaymentActivity orderRePaymentActivity = (OrderRePaymentActivity) subject;
                orderRePaymentActivity.remainingMillis -= 1L;
                orderRePaymentActivity.updateCountdown();
                return;
            }
            case 6:
                // Kind 6 (the drawable animation step): appcompat's DrawableContainer runs it.
                return;
            case 7:
                // Kind 7 (a pool worker): Fresco's ConstrainedExecutorService runs it.
                return;
            case 8:
                // Kind 8 (an obfuscated library's step, hc.k_2.b(), on its holder): that library posts it.
                return;
            case 9:
                // Kind 9 (background-priority wrapper): Glide's GlideExecutor thread factory runs it.
                return;
            case 10:
                // Kind 10 (the reference-queue cleaner): Glide's ActiveResources runs it.
                return;
            case 11:
                // Kind 11 (the auto load-more): SmartRefreshLayout runs it.
                return;
            case 12:
                // Kind 12 (the scheduled redraw): Fresco's AnimatedDrawable2 runs it.
                return;
            case 13:
                // Kind 13 (an obfuscated library's step, nb.d0_2.b()): that library posts it.
                return;
            case 14:
                // Kind 14 (the idle fade-out): PageIndicatorView runs it.
                return;
            case 15: {
                FishingCommandDialog dialog = (FishingCommandDialog) subject;
                String str = dialog.content;
                // A null base URL; the content string is loaded as UTF-8 HTML.
                dialog.agentWeb.getUrlLoader().loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
                return;
            }
            case 16: {
                // The agreement flag is stored before the privacy-gated SDKs are initialised.
                AppCache.mmkv.putBoolean("is_privacy_agreed", true);
                SdkInitManager.initPrivacyRequiredSdks(Utils.getApp());
                SdkInitManager.updatePrivacyShow();
                CallbackDispatcher callbackDispatcher = ((PrivacyAgreementPopup) subject).splashHolder;
                // The splash ad is shown only when a splash holder was supplied.
                if (callbackDispatcher != null) {
                    ((SplashActivity) callbackDispatcher.target).showSplashAd();
                }
                return;
            }
            case 17:
                // Kind 17 (the dots refresh): DotsIndicator runs it.
                return;
            case 18:
                // Kind 18 (the drag helper's return to idle): androidx's ViewDragHelper runs it.
                return;
            case 19:
                // Kind 19 (the load-more state step): BRVAH's BaseLoadMoreModule runs it.
                return;
            case 20:
                // Kind 20 (the deferred release): Fresco's DeferredReleaser runs it.
                return;
            case 21:
                // Kind 21 (clearing a weakly held owner's field, z1.f_2.g): that library posts it.
                return;
            // Kind 22 and any other unmatched value: the wheel's item-selected step, which the
            // PickerView library's WheelView runs itself.
            default:
                return;
        }
    }
}
