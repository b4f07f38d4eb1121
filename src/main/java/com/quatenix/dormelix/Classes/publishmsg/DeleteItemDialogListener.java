/*
 * Dialog listener that, on OK, deletes the row at the captured position from the fragment's
 * publish adapter and redraws the whole list.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import com.quatenix.common.customview.dialog.DialogListener;

public final  class DeleteItemDialogListener extends DialogListener {
    public final int position;

    public DeleteItemDialogListener(PublishMsgFragment publishMsgFragment, int position) {
        super();
        this.position = position;

        this.fragment = publishMsgFragment;
    }

    public final PublishMsgFragment fragment;

    @Override
    public final void onOkClick() {
        PublishAdapter publishAdapter = this.fragment.adapter;
        int i = this.position;
        // The position is fixed at construction and must still be inside items when OK is pressed.
        publishAdapter.items.remove(i);
        publishAdapter.notifyDataSetChanged();
    }
}
