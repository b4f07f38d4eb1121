package com.quatenix.dormelix.Classes.follow;

import com.drake.brv.BindingAdapter;

/**
 * Empty subclass with no members, so it adds nothing to BindingAdapter.
 */
public final class UserFollowPlaceholder extends BindingAdapter {}
