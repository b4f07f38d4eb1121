/*
 * Supplies the "mobile" argument (kind 0) or the "code" argument (any other kind) of the password
 * step fragment as a string, defaulting to "" when it is absent or null.
 */
package com.quatenix.dormelix.Classes.Mine.safe;

import kotlin.jvm.functions.Function0;

public final class ChangePasswordNextArgs implements Function0 {
    public final int kind;
    public final ChangePasswordNextFragment fragment;

    public ChangePasswordNextArgs(ChangePasswordNextFragment changePasswordNextFragment, int i) {
        this.kind = i;
        this.fragment = changePasswordNextFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireArguments throws when the fragment has no arguments, so invoke must not
                // run before they are attached.
                return this.fragment.requireArguments().getString("mobile", "");
            default:
                return this.fragment.requireArguments().getString("code", "");
        }
    }
}
