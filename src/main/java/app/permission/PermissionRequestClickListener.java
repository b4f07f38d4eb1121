/*
 * Dialog button handler that closes the dialog and then starts a permission request through
 * PermissionFragment. It passes along the activity, permission list, interceptor and callback
 * captured at construction.
 */
package app.permission;

import android.app.Activity;
import android.content.DialogInterface;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.PermissionFragment;

import java.util.List;

public final class PermissionRequestClickListener implements android.content.DialogInterface.OnClickListener {
    public final Activity activity;
    public final OnPermissionCallback callback;
    public final List permissions;
    public final PermissionInterceptor interceptor;

    public PermissionRequestClickListener(PermissionInterceptor permissionInterceptor, Activity activity, List list, OnPermissionCallback onPermissionCallback) {
        this.interceptor = permissionInterceptor;
        this.activity = activity;
        this.permissions = list;
        this.callback = onPermissionCallback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so any button wired to this listener dismisses the dialog
        // and then launches the request.
        dialog.dismiss();
        PermissionFragment.launch(this.activity, this.permissions, this.interceptor, this.callback);
    }
}
