/*
 * Acts as a Kotlin Function0 that reads one value from the fragment's arguments, chosen by kind.
 * Kind 0 returns the "user_id" string, defaulting to empty; any other kind returns the "isFans"
 * boolean, defaulting to false.
 */
package com.quatenix.dormelix.Classes.follow;

import kotlin.jvm.functions.Function0;

public final class FollowFragmentArgs implements Function0 {

    public final FollowListFragment fragment;

    public final int kind;

    public FollowFragmentArgs(FollowListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireArguments throws IllegalStateException if the fragment has no arguments
                // Bundle, so invoke must not run before those arguments are set.
                return this.fragment.requireArguments().getString("user_id", "");
            default:
                return this.fragment.requireArguments().getBoolean("isFans", false);
        }
    }
}
