package com.quatenix.dormelix.Classes.follow;

import app.base.BaseComponent;

/**
 * Empty subclass with no members, so it adds nothing to BaseComponent.
 */
public final class UserFollowPlaceholder extends BaseComponent {}
