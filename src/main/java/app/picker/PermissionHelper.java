package app.picker;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.quatenix.modulebase.common.pictureSelector.PictureSelectorHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Asks for the gallery (or camera) permission and then opens the picker through PictureSelectorHelper.
 * Picks made with a Consumer hand it the picked items; the others go to the listener itself.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    /** Whether the gallery may be read already. */
    public static boolean hasPermission(Activity activity) {
        return XXPermissions.isGranted(activity, mediaPermissions());
    }

    /** Runs task once the gallery permission is granted. */
    public static void requestPermission(Activity activity, Runnable task) {
        XXPermissions.with(activity).permission(mediaPermissions()).request((permissions, allGranted) -> {
            if (allGranted) {
                task.run();
            }
        });
    }

    /** Opens the gallery for up to maxCount images, without asking for the permission first. */
    public static void openPicker(int maxCount, Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelectorHelper.selectImage(activity, maxCount, null, listener);
    }

    /** Up to maxCount images; selected (may be null) are shown as already chosen. */
    public static void pickImages(Activity activity, int maxCount, List<LocalMedia> selected,
                                  Consumer<? super ArrayList<LocalMedia>> callback) {
        requestPermission(activity, () -> PictureSelectorHelper.selectImage(activity, maxCount, selected,
                new ConsumerListener(callback)));
    }

    public static void takePhoto(Activity activity, Consumer<? super ArrayList<LocalMedia>> callback) {
        XXPermissions.with(activity).permission(Manifest.permission.CAMERA).request((permissions, allGranted) -> {
            if (allGranted) {
                PictureSelectorHelper.takePhoto(activity, new ConsumerListener(callback));
            }
        });
    }

    /** One video from the gallery. */
    public static void request(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        requestPermission(activity, () -> PictureSelectorHelper.selectVideo(activity, 1, null, listener));
    }

    private static String[] mediaPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /** Hands the picked items to a Consumer; a cancelled pick hands nothing. */
    private static final class ConsumerListener implements OnResultCallbackListener<LocalMedia> {
        private final Consumer<? super ArrayList<LocalMedia>> callback;

        ConsumerListener(Consumer<? super ArrayList<LocalMedia>> callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            try {
                callback.accept(result);
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onCancel() {
        }
    }
}
