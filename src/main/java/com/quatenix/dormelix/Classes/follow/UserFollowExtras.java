/*
 * Acts as a Kotlin Function0 that reads one extra from the activity's launch Intent, chosen by
 * caseIndex. Case 0 returns "user_name" and case 1 returns "user_follow_id", each replaced by ""
 * when absent. Any other case returns the "user_follow_is_fan" boolean, defaulting to false.
 */
package com.quatenix.dormelix.Classes.follow;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

public final class UserFollowExtras implements Function0 {

    public final UserFollowAct activity;

    public final int caseIndex;

    public UserFollowExtras(UserFollowAct activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        String followUserName;
        String userId;
        switch (caseIndex) {
            case 0:

                Intent intent = this.activity.getIntent();

                followUserName = intent.getStringExtra("user_name");
                // Missing string extras become an empty string, so callers of cases 0 and 1 never
                // get null.
                return followUserName != null ? followUserName : "";
            case 1:

                Intent intent1 = this.activity.getIntent();

                userId = intent1.getStringExtra("user_follow_id");
                return userId != null ? userId : "";
            default:

                Intent intent2 = this.activity.getIntent();

                return intent2.getBooleanExtra("user_follow_is_fan", false);
        }

    }

}
