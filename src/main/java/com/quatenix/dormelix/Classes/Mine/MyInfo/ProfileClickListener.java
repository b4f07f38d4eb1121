/*
 * Handles two profile-page clicks chosen by kind: 0 opens the level-rule web page, and any other
 * kind opens the good-at editor with the user's current list and expects the result back in the
 * fragment.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quatenix.dormelix.Classes.Html5.WebAgentActivity;
import com.quatenix.dormelix.Classes.Mine.MyInfo.model.UserProfile;

import kotlin.collections.CollectionsKt;
import app.net.api.ApiRequest;

import java.util.ArrayList;
import java.util.List;

public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileContentFragment fragment;

    public ProfileClickListener(ProfileContentFragment userProfileFragment, int i) {
        this.kind = i;
        this.fragment = userProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FragmentActivity activity = this.fragment.requireActivity();
                ApiRequest request = ApiRequest.forModule("/webview/task/coinrule");
                request.putParam("top-tab", "level-rule");
                request.method = 1;
                // Only the built URL is passed on, with top-tab set to level-rule.
                WebAgentActivity.start(activity, request.buildRequest().url);
                break;
            default:
                final ProfileContentFragment userProfileFragment = this.fragment;
                FragmentActivity activity2 = userProfileFragment.requireActivity();
                Intent intent2 = new Intent(activity2, UpdateGoodAtActivity.class);
                UserProfile userProfile = userProfileFragment.userProfile;
                // A missing profile, missing extras or missing list all become an empty list, so
                // the editor receives a non-null extra.
                List good_at = (userProfile == null || userProfile.extras == null) ? null : userProfile.extras.good_at;
                if (good_at == null) {
                    good_at = CollectionsKt.emptyList();
                }
                // Copied into an ArrayList, which Intent.putExtra accepts as Serializable where a
                // plain List is not accepted.
                intent2.putExtra("goodAt", new ArrayList(good_at));
                // Started from the fragment, so the result under request code 1002 is delivered to
                // the fragment's onActivityResult.
                userProfileFragment.startActivityForResult(intent2, 1002);
                break;
        }
    }
}
