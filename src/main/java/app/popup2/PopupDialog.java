/*
 * Configures the window of a list popup dialog. applyWindowLayout needs dialog and config set and
 * the dialog to have a window; it makes the background transparent, anchors the window to the top
 * and sizes it.
 */
package app.popup2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表弹窗。
 */
public final class PopupDialog {

    // 窗口重力
    public int gravity;
    public Activity activity;
    public PopupConfig config;

    public Dialog dialog;
    public LinearLayout headerLayout;
    public LinearLayout footerLayout;
    public View emptyView;
    public CardView cardView;
    public View contentView;
    public RecyclerView recyclerView;

    public int screenWidth;
    public int screenHeight;
    public int contentMaxHeight;

    /**
     * 设置窗口透明背景、位置与宽高
     */
    @SuppressLint("WrongConstant")
    public final void applyWindowLayout(int height) {
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        PopupConfig config = this.config;

        WindowManager.LayoutParams lp = window.getAttributes();
        // 689：顶部靠右；688：顶部靠左；其他：顶部居中
        if (config.gravity == 689) {
            gravity = Gravity.TOP | Gravity.RIGHT;
        } else if (config.gravity == 688) {
            gravity = Gravity.TOP | Gravity.LEFT;
        } else {
            gravity = Gravity.TOP | Gravity.CENTER;
        }
        Window win = window;
        win.setGravity(gravity);

        lp.width = config.width;
        // Height comes from the argument, not from config.height or config.maxHeight.
        lp.height = height;

        // Edits to lp take effect only after being written back here.
        win.setAttributes(lp);
    }
}
