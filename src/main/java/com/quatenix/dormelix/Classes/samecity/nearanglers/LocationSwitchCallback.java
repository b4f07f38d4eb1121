/*
 * Reports the outcome of a location-switch request to a Kotlin callback and, on success, stores
 * the new switch value on the current user. The constructor that takes an Activity sets mode 0;
 * the callback-only constructor sets mode 1. On success, mode 0 stores and reports "1" and mode 1
 * stores and reports "2". On failure, mode 0 reports "" and mode 1 reports "1", and the user is
 * left unchanged.
 */
package com.quatenix.dormelix.Classes.samecity.nearanglers;

import android.app.Activity;

import androidx.recyclerview.widget.RequestObserver;

import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import kotlin.jvm.functions.Function1;

public final class LocationSwitchCallback extends RequestObserver {
	public final Function1 callback;
	/**
	 * Fixed by the chosen constructor and never changed, so one instance always follows the same
	 * branch in onResult and onFailure.
	 */
	public final int mode;

	public LocationSwitchCallback(final Function1 callback, final Activity activity) {
		super(activity, 1);
		this.mode = 0;
		this.callback = callback;
	}

	@Override
	public final void onFailure(final Throwable throwable) {
		switch (this.mode) {
		case 0:
			callback.invoke("");
			return;
		default:
			callback.invoke("1");
			return;
		}
	}

	@Override
	public final void onResult(final Object data) {
		switch (mode) {
		case 0:
			UserInfoHelper.getUser().location_switch = "1";
			callback.invoke("1");
			return;
		default:
			UserInfoHelper.getUser().location_switch = "2";
			callback.invoke("2");
			return;
		}
	}

	public LocationSwitchCallback(final Function1 callback) {
		super(0);
		this.mode = 1;
		this.callback = callback;
	}
}
