/*
 * Receives CommonTitleBar's clicks, one method per target: back button, first and second badge
 * images, right text.
 */
package ui.titlebar;

import android.view.View;

public interface TitleBarListener {
    void onTitleLeftBackImageViewClick(View view);

    void onTitleR1BadgeImageViewClick(View view);

    void onTitleR2BadgeImageViewClick(View view);

    void onTitleRightTextViewClick(View view);
}
