/*
 * Wraps an RxJava Observer around a progress HUD. If the context is an Activity that is not
 * finishing, onSubscribe shows a non-cancelable HUD with an optional message. onNext and onError
 * first make a guarded call on it, then hand the result to the subclass's _onNext or _onError.
 * Errors reach _onError as a string: the exception's own message for a DYException, a generic
 * network error text otherwise. Subclasses can return false from showDialog to skip the HUD.
 */
package app.net.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.kaopiz.kprogresshud.e_2;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quatenix.modulebase.network.excetpion.DYException;

import com.quatenix.dormelix.R;

import utils.AppUtils;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

public abstract class ProgressSubscriber<T> implements Observer<T> {
    /**
     * Null until onSubscribe creates it. It stays null when the context is not an Activity or the
     * activity is finishing.
     */
    private KProgressHUD kProgressHUD;
    private Context mCxt;

    private String message;

    public ProgressSubscriber(Context cxt) {
        // Uses a default waiting message for the HUD.
        this(cxt, "请稍后...");
    }

    @Override
    public void onError(Throwable e) {
        if (showDialog()) {
            if (kProgressHUD != null) {
                // Any exception from this call is swallowed, so the error still reaches _onError.
                try {
                    kProgressHUD.b();
                } catch (Exception e3) {
                }
            }
        }
        // A DYException carries the server message, e.g. one raised by HttpResultMapper on a
        // negative code. Anything else, such as an I/O failure, gets the generic string resource.
        if (e instanceof DYException) {
            _onError(e.getMessage());
        } else {
            _onError(AppUtils.getApp().getString(R.string.core_network_or_server_error));
        }

        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T data) {
        // Makes the same guarded call as onError before delivering the data. It repeats for every
        // item the stream emits.
        if (showDialog()) {
            if (kProgressHUD != null) {
                try {
                    kProgressHUD.b();
                } catch (Exception e3) {
                }
            }
        }
        _onNext(data);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (!showDialog()) {
            return;
        }
        // A null context, as the no-arg constructor leaves it, is not an Activity, so no HUD is
        // created.
        if ((this.mCxt instanceof Activity) && !((Activity) this.mCxt).isFinishing()) {
            this.kProgressHUD = KProgressHUD.a(mCxt);
            KProgressHUD kProgressHUD = this.kProgressHUD;
            Dialog hudDialog = kProgressHUD.a;
            // A non-cancelable dialog cannot be cancelled with the back key.
            hudDialog.setCancelable(false);
            hudDialog.setOnCancelListener(null);

            // A null or empty message skips the label update.
            if (!TextUtils.isEmpty(this.message)) {
                KProgressHUD kProgressHUD2 = this.kProgressHUD;
                String message = this.message;
                e_2 hud = kProgressHUD2.a;
                hud.e = message;
                TextView detailsLabel = hud.d;
                if (detailsLabel != null) {
                    if (message != null) {
                        detailsLabel.setText(message);
                        hud.d.setVisibility(View.VISIBLE);
                    } else {
                        detailsLabel.setVisibility(View.GONE);
                    }
                }
            }

            Dialog dialog = this.kProgressHUD.a;
            if (dialog == null || !dialog.isShowing()) {
                this.kProgressHUD.a.show();
            }
        }
    }

    public abstract void _onNext(T model);

    public abstract void _onError(String msg);

    /**
     * Override to return false for requests that run without a HUD; onSubscribe, onNext and
     * onError all check it.
     */
    public boolean showDialog() {
        return true;
    }

    /**
     * Leaves the context null, so onSubscribe never creates a HUD.
     */
    public ProgressSubscriber() {
    }

    public ProgressSubscriber(Context cxt, String m) {
        this.mCxt = cxt;
        this.message = m;
    }
}
