package weather;


import com.blankj.utilcode.util.Utils;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.kefu.chatrow.OrderChatRow;

import com.contrarywind.view.WheelView;
import com.hyphenate.helpdesk.easeui.adapter.MessageAdapter;
import com.quatenix.dormelix.Classes.mall.myorder.pay.OrderRePaymentActivity;
import com.quatenix.dormelix.common.initialize.SdkInitManager;
import com.quatenix.dormelix.module.kefu.chat.LoginCallback;
import com.quatenix.dormelix.splash.SplashActivity;
import com.quatenix.dormelix.ui.setting.PrivacyAgreementPopup;
import com.quatenix.dormelix.ui.weather.selectcity.SelectCityAction;
import com.quatenix.groupon.ui.groupbuylist.CallbackDispatcher;
import com.rd.PageIndicatorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.fishing.command.FishingCommandDialog;

import f.c0_2;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import nb.d0_2;

import paging.LoadMoreTask;

import app.common.ui.AppCache;

/**
 * One Runnable type whose kind selects the action. The target's type must match the kind, or the
 * cast in run() throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Kind 21 holds its owner only through a WeakReference, so a queued runnable does not keep the
     * owner reachable.
     */
    public DispatchRunnable(z1.f_2 owner) {
        this.kind = 21;
        this.target = new WeakReference<z1.f_2>(owner);
    }

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Swaps the pending and working lists under the lock, then releases every pending entry.
    private final void flushPending() {
        ArrayList pending;
        y7.c_2 buffers = (y7.c_2) this.target;
        // Only the swap is guarded. m() runs after the lock is released, so a slow m() never holds
        // up threads waiting on b.
        synchronized (buffers.b) {
            ArrayList previous = buffers.e;
            buffers.e = buffers.d;
            buffers.d = previous;
            pending = buffers.e;
        }
        int index = 0;
        // The size is read once, after the swap, so the loop covers exactly the entries present at
        // that moment.
        int len = pending.size();
        while (index < len) {
            ((z7.c_2) pending.get(index)).m();
            ++index;
        }

        buffers.e.clear();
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
                ((ef.b_2) subject).l.obtainMessage().sendToTarget();
                return;
            case 2: {
                c0_2 actionBar = (c0_2) subject;
                Window.Callback callback = actionBar.b;
                Menu menu = actionBar.w();
                // w() runs before the menu is rebuilt, and v() runs in the finally, so v() still
                // runs if a callback throws.
                l.l_2 menuBuilder;
                if (menu instanceof l.l_2) {
                    menuBuilder = (l.l_2) menu;
                } else {
                    menuBuilder = null;
                }
                if (menuBuilder != null) {
                    menuBuilder.w();
                }
                try {
                    menu.clear();
                    // If either callback declines, the menu is cleared again so no half-built
                    // items remain.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.v();
                    }
                }
                return;
            }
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
                // Holds the backend's monitor, so this check cannot interleave with other code
                // synchronized on the same object.
                synchronized ((g8.b_2) subject) {
                    g8.b_2 backend = (g8.b_2) subject;
                    backend.e = false;
                    // Uses the same clock as c.now(). The listener path runs only after more than
                    // 2000 ms past f; otherwise i() is called.
                    if (backend.c.now() - backend.f > 2000L) {
                        h8.a_2 inactivityListener = backend.g;
                        if (inactivityListener.e) {
                            j8.a_2 delegate = inactivityListener.f;
                            if (delegate != null) {
                                delegate.a();
                            }
                        } else {
                            inactivityListener.a();
                        }
                    } else {
                        backend.i();
                    }
                }
                return;
            case 5: {
                OrderRePaymentActivity orderRePaymentActivity = (OrderRePaymentActivity) subject;
                orderRePaymentActivity.remainingMillis -= 1L;
                orderRePaymentActivity.updateCountdown();
                return;
            }
            case 6: {
                h.e_2 drawable = (h.e_2) subject;
                drawable.a(true);
                drawable.invalidateSelf();
                return;
            }
            case 7: {
                h7.b_2 executor = (h7.b_2) subject;
                AtomicInteger pendingWorkers = executor.f;
                String name = executor.a;
                LinkedBlockingQueue queue = executor.d;
                try {
                    Runnable runnable = (Runnable) queue.poll();
                    if (runnable != null) {
                        runnable.run();
                    } else {
                        k7.a_2.f(name, h7.b_2.class, "%s: Worker has nothing to run");
                    }
                } finally {
                    int workersLeft = pendingWorkers.decrementAndGet();
                    // If work is still queued once this worker is done, a() is called again so
                    // those items are not left waiting.
                    if (!queue.isEmpty()) {
                        executor.a();
                    } else {
                        k7.a_2.d(h7.b_2.class, "%s: worker finished; %d workers left", name, workersLeft);
                    }
                }
                return;
            }
            case 8:
                ((hc.k_2) ((SelectCityAction) subject).target).b();
                return;
            case 9:
                // 10 is Process.THREAD_PRIORITY_BACKGROUND; it is set before the wrapped runnable
                // runs.
                android.os.Process.setThreadPriority(10);
                ((Runnable) subject).run();
                return;
            case 10: {
                a9.c_2 referenceOwner = (a9.c_2) subject;
                // This loop has no exit, so the runnable holds its thread permanently. remove()
                // blocks until a reference is enqueued.
                while (true) {
                    try {
                        while (true) {
                            referenceOwner.f((j4.b_2) ((ReferenceQueue) referenceOwner.c).remove());
                        }
                    } catch (InterruptedException e) {
                        // Interruption is caught and the flag restored; the outer loop then
                        // resumes.
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case 11: {
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) subject;
                nn.d_2 onLoadMoreListener = refreshLayout.f0;
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.a(refreshLayout);
                } else {
                    // With no load-more listener set, k(2000, true, false) is called on the layout
                    // instead.
                    refreshLayout.k(2000, true, false);
                }
                return;
            }
            case 12: {
                Drawable drawable = (n8.a_2) subject;
                // Removes this runnable from the drawable's schedule before redrawing.
                drawable.unscheduleSelf(this);
                drawable.invalidateSelf();
                return;
            }
            case 13:
                ((d0_2) subject).b();
                return;
            case 14: {
                PageIndicatorView indicatorView = (PageIndicatorView) subject;
                ((br.a_2) indicatorView.a.b).z();
                // Cancels any running view animation first, so fade-outs do not stack; the alpha
                // then reaches 0 over 250 ms.
                indicatorView.animate().cancel();
                indicatorView.animate().alpha(0.0F).setDuration(250L);
                return;
            }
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
            case 17: {
                DotsIndicator indicator = (DotsIndicator) subject;
                // Brings the dot count in line with the adapter count. For example, 5 dots and 3
                // pages removes the last two dots.
                if (indicator.a.size() < indicator.b.getAdapter().getCount()) {
                    indicator.a(indicator.b.getAdapter().getCount() - indicator.a.size());
                } else if (indicator.a.size() > indicator.b.getAdapter().getCount()) {
                    int surplus = indicator.a.size() - indicator.b.getAdapter().getCount();
                    for (int i = 0; i < surplus; i++) {
                        // The child view and its list entry are both removed from the end, which
                        // keeps them index-aligned.
                        indicator.removeViewAt(indicator.getChildCount() - 1);
                        ArrayList dots = indicator.a;
                        dots.remove(dots.size() - 1);
                    }
                }
                indicator.c();
                if (indicator.a != null) {
                    // Dots before the current page get width c.
                    for (int i = 0; i < indicator.b.getCurrentItem(); i++) {
                        View view = (ImageView) indicator.a.get(i);
                        int width = (int) indicator.c;
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.width = width;
                        view.setLayoutParams(layoutParams);
                    }
                }
                ViewPager pager = indicator.b;
                if (pager != null && pager.getAdapter() != null && indicator.b.getAdapter().getCount() > 0) {
                    // The old listener is removed before the new one is added, so exactly one
                    // listener stays registered. It is then primed with the current page.
                    indicator.b.removeOnPageChangeListener(indicator.l);
                    rn.b_2 pageChangeListener = indicator.l = new rn.b_2(indicator);
                    indicator.b.addOnPageChangeListener(pageChangeListener);
                    indicator.l.a(indicator.b.getCurrentItem(), -1, 0.0F);
                }
                return;
            }
            case 18:
                ((u0.d_2) subject).n(0);
                return;
            case 19: {
                LoadMoreTask task = (LoadMoreTask) subject;
                int mode = task.mode;
                n5.h_2 adapter = task.adapter;
                if (mode == 0) {
                    adapter.f().e();
                } else {
                    s5.b_2 loadMoreModule = adapter.f();
                    // The Complete state and the item refresh happen only while d() is true.
                    if (loadMoreModule.d()) {
                        loadMoreModule.d = r5.b_2.Complete;
                        loadMoreModule.a.notifyItemChanged(loadMoreModule.c());
                        loadMoreModule.b();
                    }
                }
                return;
            }
            case 20:
                flushPending();
                return;
            case 21: {
                z1.f_2 owner = (z1.f_2) ((WeakReference) subject).get();
                if (owner != null) {
                    owner.g = null;
                }
                return;
            }
            // Kind 22 and any other unmatched value land here.
            default: {
                WheelView wheelView = (WheelView) subject;
                wheelView.e.a(wheelView.getCurrentItem());
                return;
            }
        }
    }
}
