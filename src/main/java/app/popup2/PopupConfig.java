/*
 * Plain holder of popup settings as public mutable fields with Java defaults (0, false, null);
 * PopupDialog reads width and gravity.
 */
package app.popup2;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 弹窗配置。
 */
public final class PopupConfig {

    // 宽高
    public int width;
    public int height;
    public int maxHeight;
    public float alpha;

    //列表样式
    public LinearLayoutManager layoutManager;
    public androidx.recyclerview.widget.RecyclerView.ItemDecoration divider;

    // 窗口位置
    public int gravity;
    // 点击弹窗外部关闭弹窗
    public boolean dismissOnTouchOutside;
}
