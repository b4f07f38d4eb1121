// Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which the registry does not serve:
// the callback that hears which permissions were granted or denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
