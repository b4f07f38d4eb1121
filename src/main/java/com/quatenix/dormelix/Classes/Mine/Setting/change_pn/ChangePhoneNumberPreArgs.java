/*
 * Supplies values for the screen shown before a phone-number change through one Function0, with
 * the kind chosen at construction selecting the branch. Kind 0 puts the send button back into its
 * clickable default state and returns Unit. Any other kind returns the "phone" fragment argument.
 */
package com.quatenix.dormelix.Classes.Mine.Setting.change_pn;

import app.binding.FragmentModifyMobileBinding;

import com.quatenix.dormelix.R;
import com.ixvatec.scaffold.base.BaseScaffoldFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;


public final class ChangePhoneNumberPreArgs implements Function0 {
    public final int kind;
    public final ChangePhoneNumberPreFragment fragment;

    public ChangePhoneNumberPreArgs(ChangePhoneNumberPreFragment changePhoneNumberPreFragment, int i) {
        this.kind = i;
        this.fragment = changePhoneNumberPreFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // re-enable the verification code button
                BaseScaffoldFragment baseScaffoldFragment = this.fragment;
                ((FragmentModifyMobileBinding) baseScaffoldFragment.binding).sendButton.setBackgroundResource(R.drawable.sys_default_import_button_bg);
                ((FragmentModifyMobileBinding) baseScaffoldFragment.binding).sendButton.setClickable(true);
                ((FragmentModifyMobileBinding) baseScaffoldFragment.binding).sendButton.setText("获取验证码");
                return Unit.INSTANCE;
            default:
                // Any kind other than 0, not only 1, reads "phone"; a missing key or null value
                // yields "", and a fragment without arguments makes requireArguments throw.
                String string = this.fragment.requireArguments().getString("phone");
                return string == null ? "" : string;
        }
    }
}
