package androidx.appcompat.widget;

import com.luck.picture.lib.entity.LocalMedia;
import com.quatenix.dormelix.ui.svip.applyparts.ApplyPartsActivity;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The app's picked-images callback that R8 put under this name; target is the screen that asked. Kind 24:
 * the photos picked on the parts application screen join its photo list, and the add tile goes once the
 * list is full.
 */
public final class ImagePickCallback implements Consumer<ArrayList<LocalMedia>> {
    public final Object target;
    public final int kind;

    public ImagePickCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(ArrayList<LocalMedia> picked) {
        ApplyPartsActivity activity = (ApplyPartsActivity) target;
        for (LocalMedia media : picked) {
            activity.getPhotoPaths().add(media.getAvailablePath());
        }
        if (activity.getPhotoPaths().size() >= activity.getColumnCount()) {
            activity.mAdapter.removeFooterView(activity.mFooterView);
        }
        activity.mAdapter.setNewData(activity.getPhotoPaths());
    }
}
