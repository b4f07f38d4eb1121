/*
 * Supplies values on demand for the phone-number edit screen, with the kind fixed at construction
 * choosing the branch that invoke runs. Kind 0 returns the send button to its enabled look and
 * returns Unit. Kinds 1 and 2 and every other kind read the "type", "old_phone" and "old_code"
 * fragment arguments as strings.
 */
package com.quatenix.dormelix.Classes.Mine.Setting.change_pn;

import app.binding.ModifyMobileNextBinding;

import com.quatenix.dormelix.R;
import com.ixvatec.scaffold.base.BaseScaffoldFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;


public final class ChangePhoneNumberEditFragmentArgs implements Function0 {
    public final int kind;
    public final ChangePhoneNumberEditFragment fragment;

    public ChangePhoneNumberEditFragmentArgs(ChangePhoneNumberEditFragment changePhoneNumberEditFragment, int i) {
        this.kind = i;
        this.fragment = changePhoneNumberEditFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // re-enable the verification code button
                BaseScaffoldFragment baseScaffoldFragment = this.fragment;
                ((ModifyMobileNextBinding) baseScaffoldFragment.binding).mobileSendButton.setBackgroundResource(R.drawable.sys_default_import_button_bg);
                ((ModifyMobileNextBinding) baseScaffoldFragment.binding).mobileSendButton.setClickable(true);
                ((ModifyMobileNextBinding) baseScaffoldFragment.binding).mobileSendButton.setText("获取验证码");
                return Unit.INSTANCE;
            case 1:
                // requireArguments throws if the fragment has no arguments bundle, so this kind
                // must only be invoked once arguments are attached; a missing "type" key becomes
                // an empty string.
                String string = this.fragment.requireArguments().getString("type");
                if (string == null) {
                    string = "";
                }
                return string;
            case 2:
                // The two-argument getString returns the default "" both when the key is missing
                // and when it maps to null, so this branch never yields null.
                return this.fragment.requireArguments().getString("old_phone", "");
            default:
                // Every kind other than 0, 1 and 2 lands here, so kind 3 and kind -1 both return
                // "old_code".
                return this.fragment.requireArguments().getString("old_code", "");
        }
    }
}
