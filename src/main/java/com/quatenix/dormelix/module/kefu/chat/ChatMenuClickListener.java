/*
 * Click listener serving two chat-menu actions picked by the int given at construction. Action 0
 * finishes the activity hosting the fragment. Any other value opens a dialog asking whether to
 * empty all chats, whose right button is wired to a ClickHandler holding the fragment and the
 * dialog.
 */
package com.quatenix.dormelix.module.kefu.chat;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.hyphenate.helpdesk.easeui.widget.AlertDialogFragment;
import com.quatenix.dormelix.R;

import app.swipe.ClickHandler;

public final class ChatMenuClickListener implements View.OnClickListener {
    public final int action;

    public final ServiceChatFragment fragment;
    public ChatMenuClickListener(ServiceChatFragment serviceChatFragment, int action) {
        this.action = action;
        this.fragment = serviceChatFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                ServiceChatFragment serviceChatFragment = this.fragment;
                FragmentActivity fragmentActivity = serviceChatFragment.getActivity();
                // A detached fragment has no activity, so the click then does nothing.
                if (fragmentActivity != null) {
                    serviceChatFragment.getActivity().finish();
                    return;
                }
                return;
            default:
                ServiceChatFragment serviceChatFragment2 = this.fragment;
                // Needs the fragment attached, since getActivity() is used here without a null
                // check.
                FragmentManager supportFragmentManager = serviceChatFragment2.getActivity().getSupportFragmentManager();
                FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                Fragment dialogFragment = serviceChatFragment2.getActivity().getSupportFragmentManager().findFragmentByTag("dialogFragment");
                // Removes a dialog still shown under the same tag, in the same transaction, so at
                // most one stays on screen.
                if (dialogFragment != null) {
                    backStackRecord.remove(dialogFragment);
                }
                AlertDialogFragment dialog = new AlertDialogFragment();
                dialog.setTitleText(serviceChatFragment2.getString(R.string.prompt));
                dialog.setContentText(serviceChatFragment2.getString(R.string.Whether_to_empty_all_chats));
                dialog.setupLeftButton(null, null);
                dialog.setupRightBtn(null, new ClickHandler(3, serviceChatFragment2, dialog));
                // show adds the dialog to the transaction and commits it, the removal included.
                dialog.show(backStackRecord, "dialogFragment");
        }
    }
}
