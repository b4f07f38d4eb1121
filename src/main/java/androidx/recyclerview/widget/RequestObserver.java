package androidx.recyclerview.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quatenix.modulebase.util.ExceptionUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import utils.ToastUtils;

/**
 * The app's request observer, which its screens extend under this name: onResult gets the result and
 * onFailure the error (by default a toast of its message). Mode 1 shows a progress dialog over the activity
 * it is given from subscription until the result or the error; setProgressText changes the dialog's text, as
 * an upload reports its progress. Mode 0 shows none.
 */
public abstract class RequestObserver implements Observer<Object> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final int mode;
    private ProgressDialog dialog;

    public RequestObserver(int mode) {
        this(null, mode);
    }

    public RequestObserver(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mode == 1 && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("请稍后...");
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void onNext(Object value) {
        dismiss();
        onResult(value);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        onFailure(e);
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    public void onFailure(Throwable e) {
        ToastUtils.show(ExceptionUtils.getErrorMessage(e));
    }

    public abstract void onResult(Object value);

    public void setProgressText(String text) {
        MAIN.post(() -> {
            if (dialog != null) {
                dialog.setMessage(text);
            }
        });
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
