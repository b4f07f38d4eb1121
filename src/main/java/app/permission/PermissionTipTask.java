package app.permission;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Posted by PermissionInterceptor shortly after it launches a request without the explanation
 * dialog: while that request is still open, the explanation (hintText) is shown in a popup at the
 * top of the page; finishPermissionRequest dismisses it.
 */
public final class PermissionTipTask implements Runnable {
    public final PermissionInterceptor interceptor;
    public final Activity activity;
    public final ViewGroup decorView;

    public PermissionTipTask(PermissionInterceptor interceptor, Activity activity, ViewGroup decorView) {
        this.interceptor = interceptor;
        this.activity = activity;
        this.decorView = decorView;
    }

    @Override
    public void run() {
        if (!interceptor.requesting || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        PopupWindow popup = interceptor.tipPopup;
        if (popup == null) {
            TextView text = new TextView(activity);
            int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            text.setTextColor(Color.WHITE);
            text.setBackgroundColor(0xE6333333);
            popup = new PopupWindow(text, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setTouchable(true);
            popup.setOutsideTouchable(true);
            interceptor.tipPopup = popup;
        }
        ((TextView) popup.getContentView()).setText(interceptor.hintText);
        popup.showAtLocation(decorView, Gravity.TOP, 0, 0);
    }
}
