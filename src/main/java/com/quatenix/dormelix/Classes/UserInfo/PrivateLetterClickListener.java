/*
 * Handles two click actions of the private-letter screen, picked by kind; the invoke argument is
 * ignored. Kind 0 opens a list dialog offering clear-chat and report items, and the choice goes to
 * PrivateLetterDialogListener kind 1. Any other kind opens a comment input dialog whose send
 * action goes to a MultiListener. Both branches return Unit.
 */
package com.quatenix.dormelix.Classes.UserInfo;

import app.click.MultiListener;

import app.comment.CommentDialogFragment;

import kotlin.Unit;

import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogItem;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class PrivateLetterClickListener implements Function1 {
    public final int kind;
    public final PrivateLetterActivity activity;

    public PrivateLetterClickListener(PrivateLetterActivity privateLetterActivity, int i) {
        this.kind = i;
        this.activity = privateLetterActivity;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unitValue = Unit.INSTANCE;
        switch (i) {
            case 0:
                PrivateLetterActivity privateLetterActivity = this.activity;
                int i2 = PrivateLetterActivity.DEFAULT_MODE;
                ArrayList arrayList = new ArrayList();
                DialogItem dialogItem = new DialogItem();
                // The ids "clear" and "report" are what PrivateLetterDialogListener matches on; it
                // only checks for "clear", so any other id takes the report path.
                dialogItem.id = "clear";
                dialogItem.name = "清空聊天记录";
                arrayList.add(dialogItem);
                DialogItem dialogItem2 = new DialogItem();
                dialogItem2.id = "report";
                dialogItem2.name = "举报";
                arrayList.add(dialogItem2);
                AppDialogBuilder.with(privateLetterActivity).listDialog().listDialogItem(arrayList).listener(new PrivateLetterDialogListener(privateLetterActivity, 1)).show();
                return unitValue;
            default:
                PrivateLetterActivity privateLetterActivity2 = this.activity;
                int i3 = PrivateLetterActivity.DEFAULT_MODE;
                // The dialog is created with a null argument and gets its sender assigned directly
                // on the instance.
                CommentDialogFragment newInstance = CommentDialogFragment.newInstance(null);
                newInstance.mCommentSender = new MultiListener(privateLetterActivity2, 12);
                // The fragment's class name serves as the transaction tag.
                newInstance.show(privateLetterActivity2.getSupportFragmentManager(), newInstance.getClass().getName());
                return unitValue;
        }
    }
}
