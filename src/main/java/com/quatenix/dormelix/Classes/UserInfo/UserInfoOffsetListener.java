/*
 * Switches the user info title mode as the app bar collapses or expands.
 */
package com.quatenix.dormelix.Classes.UserInfo;

import com.google.android.material.appbar.AppBarLayout;


public final class UserInfoOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final UserInfoActivity activity;
    /**
     * -1 marks the range as not yet read; the first offset callback caches getTotalScrollRange,
     * and later calls reuse it.
     */
    public int scrollRange = -1;

    public UserInfoOffsetListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override // AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int i2 = this.scrollRange;
        if (i2 == -1) {
            i2 = appBarLayout.getTotalScrollRange();
        }
        this.scrollRange = i2;
        // Offsets run from 0 down to minus the range, so this is true within 20 pixels of full
        // collapse: with range 300, offset -285 gives 15 and true, while offset -200 gives 100 and
        // false.
        boolean z = Math.abs(i + i2) <= 20;
        UserInfoActivity userInfoActivity = this.activity;
        // The title is updated only when the flag flips, not on every scroll step.
        if (userInfoActivity.useUserName != z) {
            userInfoActivity.useUserName = z;
            userInfoActivity.updateTitle(false);
        }
    }
}
