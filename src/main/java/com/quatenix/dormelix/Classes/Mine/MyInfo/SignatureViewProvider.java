/*
 * Provides one of two views of UpdatePersonalSignatureActivity whenever invoke() is called.
 * viewType 0 returns the mEditText EditText; any other value returns the mInputCountTextView
 * TextView. The lookup runs again on every call, so it returns null until the activity's layout
 * contains those ids.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import android.widget.EditText;
import android.widget.TextView;

import com.quatenix.dormelix.R;

import kotlin.jvm.functions.Function0;

public final class SignatureViewProvider implements Function0 {

    public final int viewType;
    public final UpdatePersonalSignatureActivity activity;

    public SignatureViewProvider(UpdatePersonalSignatureActivity updatePersonalSignatureActivity, int i) {
        this.viewType = i;
        this.activity = updatePersonalSignatureActivity;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int viewType = this.viewType;
        UpdatePersonalSignatureActivity updatePersonalSignatureActivity = this.activity;
        switch (viewType) {
            case 0: {
                int initialValue = UpdatePersonalSignatureActivity.DEFAULT_CODE;
                return (EditText) updatePersonalSignatureActivity.findViewById(R.id.mEditText);
            }
            default: {
                int initialValue = UpdatePersonalSignatureActivity.DEFAULT_CODE;
                return (TextView) updatePersonalSignatureActivity.findViewById(R.id.mInputCountTextView);
            }
        }
    }
}
