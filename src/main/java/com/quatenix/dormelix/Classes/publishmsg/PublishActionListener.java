package com.quatenix.dormelix.Classes.publishmsg;

import android.view.View;

/**
 * What the article editor's rows report to their host: text edits, the footer's actions, and an
 * article item's preview, move and delete buttons (positions are adapter positions).
 */
public interface PublishActionListener {
    void onCloseKeyBoard(View view);

    void onTextWatcher(String text, int position);

    void onFooterActionClick(View view);

    void onPreviewImage(int position);

    void onItemMovied(int fromPosition, int toPosition);

    void onClickDeleteItem(int position);
}
