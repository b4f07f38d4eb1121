package app.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.BarUtils;
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewActivity;
import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.Classes.MainTab;
import com.quatenix.dormelix.Classes.mall.myorder.pay.OrderRePaymentActivity;
import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;

/** Ties a request's stream to a screen's lifecycle, reads the status bar's height, and opens picture previews. */
public final class NavigationUtil {

    private NavigationUtil() {
    }

    /**
     * Ends the stream (its subscriber is disposed) when the owner is destroyed, so that a result that comes back after
     * the screen closed reaches nobody.
     */
    public static <T> ObservableTransformer<T, T> bindLifecycle(LifecycleOwner owner) {
        return upstream -> upstream.takeUntil(destroyed(owner));
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(LifecycleOwner owner) {
        return bindLifecycle(owner);
    }

    public static <T> ObservableTransformer<T, T> lifecycleTransformer(LifecycleOwner owner) {
        return bindLifecycle(owner);
    }

    /** Emits once when the owner reaches ON_DESTROY (at once if it already is destroyed). */
    private static Observable<Lifecycle.Event> destroyed(LifecycleOwner owner) {
        return Observable.<Lifecycle.Event>create(emitter -> {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(Lifecycle.Event.ON_DESTROY);
                return;
            }
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            lifecycle.addObserver(observer);
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        }).unsubscribeOn(AndroidSchedulers.mainThread());
    }

    /** Opens the payment page of an unpaid order (seckillId null for a plain order). */
    public static void openRePayment(Activity activity, String orderId, String seckillId) {
        activity.startActivity(new Intent(activity, OrderRePaymentActivity.class)
                .putExtra("orderId", orderId).putExtra("seckillId", seckillId));
    }

    /** The main screen opened on one tab; the tab goes as its legacy value, the one MainActivity reads back. */
    public static Intent getMainTabIntent(Activity activity, MainTab tab) {
        return new Intent(activity, MainActivity.class).putExtra("tab", tab.getLegacyValue());
    }

    public static int getStatusBarHeight(Context context) {
        return BarUtils.getStatusBarHeight();
    }

    public static int statusBarHeight(Context context) {
        return getStatusBarHeight(context);
    }

    /** Pages through the pictures' large images, starting at position, over the top activity. */
    public static void previewImages(int position, List<PlazaImgs> images) {
        List<String> urls = new ArrayList<>();
        for (PlazaImgs image : images) {
            urls.add(image.big_url);
        }
        AlbumPreviewActivity.startPreview(utils.AppUtils.getTopActivity(), urls, position);
    }
}
