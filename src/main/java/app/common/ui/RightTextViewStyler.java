/*
 * Styles a SuperTextView's right text as an end-aligned, visible placeholder with grey hint text.
 */
package app.common.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.allen.library.SuperTextView;

public final class RightTextViewStyler {

    public static void styleRightText(SuperTextView item) {
        // The hint colour is parsed on every call, and the visible text itself is left unchanged.
        int textColor = Color.parseColor("#999999");
        final AppCompatTextView rightTextView = item.getRightTextView();
        rightTextView.setGravity(Gravity.END);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setHint("请选择");
        rightTextView.setHintTextColor(textColor);
    }
}
