package callback;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Hands a permission request's outcome to a one-argument callback as a Boolean: true once every
 * permission asked for is granted, false when some are granted and others not, or when they are
 * denied.
 */
public final class MineAdCallback implements OnPermissionCallback {
    private final Function1<Object, Object> onResult;

    public MineAdCallback(Function1<Object, Object> onResult) {
        this.onResult = onResult;
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        onResult.invoke(allGranted);
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        onResult.invoke(false);
    }
}
