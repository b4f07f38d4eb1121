/*
 * Reads launch extras for the user info screen. Kind 0 returns the "user_id" string extra, or ""
 * when it is missing, and any other kind returns the "tab_index" int extra boxed as an Integer.
 */
package com.quatenix.dormelix.Classes.UserInfo;

import kotlin.jvm.functions.Function0;

public final class UserInfoArgsSupplier implements Function0 {
    public final int kind;
    public final UserInfoActivity activity;

    public UserInfoArgsSupplier(UserInfoActivity userInfoActivity, int i) {
        this.kind = i;
        this.activity = userInfoActivity;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                UserInfoActivity userInfoActivity = this.activity;
                int i = UserInfoActivity.DEFAULT_TAB;
                String stringExtra = userInfoActivity.getIntent().getStringExtra("user_id");
                return stringExtra == null ? "" : stringExtra;
            default:
                UserInfoActivity userInfoActivity2 = this.activity;
                int i2 = UserInfoActivity.DEFAULT_TAB;
                // getIntExtra falls back to 0 when the extra is absent, so tab index 0 is the
                // default.
                return Integer.valueOf(userInfoActivity2.getIntent().getIntExtra("tab_index", 0));
        }
    }
}
