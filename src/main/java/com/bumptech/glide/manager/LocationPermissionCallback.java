package com.bumptech.glide.manager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * The location permission request's answer (LocationPermissions.requestLocation): the callback
 * hears once whether location may be used. With requireFine only a granted fine location counts;
 * otherwise any granted location permission does. answered keeps a later denial of the rest from
 * calling back a second time.
 */
public final class LocationPermissionCallback implements OnPermissionCallback {
    private final boolean requireFine;
    private final Ref.BooleanRef answered;
    private final Function1<Boolean, Object> callback;

    public LocationPermissionCallback(boolean requireFine, Ref.BooleanRef answered, Function1<Boolean, Object> callback) {
        this.requireFine = requireFine;
        this.answered = answered;
        this.callback = callback;
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        if (answered.element) {
            return;
        }
        answered.element = true;
        callback.invoke(!requireFine || permissions.contains(Permission.ACCESS_FINE_LOCATION));
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        if (answered.element) {
            return;
        }
        answered.element = true;
        callback.invoke(false);
    }
}
