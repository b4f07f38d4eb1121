/*
 * Callbacks for taps and long presses on an item, reported by position, by view, or by text with
 * its position.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import android.view.View;

public interface OnItemClickListener {
    void onPositionLongClicked(int i);

    void onPositionSelected(int i);

    void onTextItemSelected(String str, int i);

    void onViewLongClicked(View view);

    void onViewSelected(View view);
}
