/*
 * Supplies two things for the private-letter screen by kind. Kind 0 returns the "to_uid" intent
 * extra, or "" when it is absent. Any other kind shows an error state through a fresh
 * PrivateLetterHistoryLoader and returns Unit.
 */
package com.quatenix.dormelix.Classes.UserInfo;

import kotlin.jvm.functions.Function0;

public final class PrivateLetterSupplier implements Function0 {
    public final int kind;
    public final PrivateLetterActivity activity;

    public PrivateLetterSupplier(PrivateLetterActivity privateLetterActivity, int i) {
        this.kind = i;
        this.activity = privateLetterActivity;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = PrivateLetterActivity.DEFAULT_MODE;
                String stringExtra = this.activity.getIntent().getStringExtra("to_uid");
                return stringExtra == null ? "" : stringExtra;
            default:
                // The loader is created just for this call and receives the same activity both as
                // its constructor argument and as the target.
                new PrivateLetterHistoryLoader(this.activity).showErrorState(this.activity);
                return kotlin.Unit.INSTANCE;
        }
    }
}
