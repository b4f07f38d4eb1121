package com.quatenix.dormelix.ui.user.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;

import app.binding.LoginBindPersonalInfoBinding;

/**
 * Watches the inputs of BindUserInfoActivity, as BindPersonalInfoFragment's form watcher does for
 * its form: the save button is enabled only when every shown row is filled, a non-blank nickname,
 * a mobile passing RegexUtils.isMobileSimple and a non-blank code.
 */
public final class InputWatcher implements TextWatcher {
    public final BindUserInfoActivity activity;

    public InputWatcher(BindUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LoginBindPersonalInfoBinding binding = activity.getBinding();
        boolean nicknameShown = binding.nicknameContainer.getVisibility() == View.VISIBLE;
        boolean phoneShown = binding.bindPhoneContainer.getVisibility() == View.VISIBLE;
        boolean nicknameFilled = !TextUtils.isEmpty(binding.nicknameEdit.getText().toString().trim());
        boolean phoneFilled = RegexUtils.isMobileSimple(binding.phoneEdit.getText().toString())
                && !TextUtils.isEmpty(binding.smsCodeEdit.getText().toString().trim());
        // When both rows are hidden the button's enabled state is left unchanged.
        if (nicknameShown && phoneShown) {
            binding.saveButton.setEnabled(nicknameFilled && phoneFilled);
        } else if (phoneShown) {
            binding.saveButton.setEnabled(phoneFilled);
        } else if (nicknameShown) {
            binding.saveButton.setEnabled(nicknameFilled);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
