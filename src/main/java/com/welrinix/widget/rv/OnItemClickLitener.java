package com.welrinix.widget.rv;

import android.view.View;

/**
 * Tap and long press on a RecyclerView row, by adapter position (LetterListFragment,
 * MsgListFragment).
 */
public interface OnItemClickLitener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
