/*
 * Turns a list of permission strings into distinct display names taken from string resources.
 * nameOf maps each permission to the resource of its group, so several permissions of one group,
 * such as fine and coarse location, yield one name. Names come out in the order their group first
 * appears, and permissions with no mapping are dropped.
 */
package app.permission;

import android.Manifest;
import android.content.Context;

import com.quatenix.dormelix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The display names of permissions, as PermissionInterceptor lists them in its explanation and
 * failure hints: one name per group (location, storage, ...), in the order first met; permissions
 * without a name here are left out.
 */
public final class PermissionNames {

    private PermissionNames() {
    }

    public static List<String> getPermissionNames(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        // A null context or a null list gives an empty list.
        if (context == null || permissions == null) {
            return names;
        }
        for (String permission : permissions) {
            int nameRes = nameOf(permission);
            // 0 means the permission has no display name, so it is skipped.
            if (nameRes == 0) {
                continue;
            }
            String name = context.getString(nameRes);
            // Duplicates are removed by the resolved text; [CAMERA, ACCESS_FINE_LOCATION,
            // ACCESS_COARSE_LOCATION] yields the camera name, then the location name.
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    private static int nameOf(String permission) {
        switch (permission) {
            case Manifest.permission.CAMERA:
                return R.string.common_permission_camera;
            case Manifest.permission.RECORD_AUDIO:
                return R.string.common_permission_microphone;
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                return R.string.common_permission_location;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                return R.string.common_permission_storage;
            case Manifest.permission.READ_MEDIA_IMAGES:
            case Manifest.permission.READ_MEDIA_VIDEO:
                return R.string.common_permission_image_and_video;
            default:
                return 0;
        }
    }
}
