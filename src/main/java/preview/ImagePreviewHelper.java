package preview;

import com.quatenix.common.model.ImageInfoModel;
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewActivity;

import java.util.ArrayList;
import java.util.List;

import utils.AppUtils;

/**
 * Opens the album preview over a list of images, starting at one of them.
 */
public final class ImagePreviewHelper {

    private ImagePreviewHelper() {
    }

    /** Pages through every image's address, starting at position, over the top activity. */
    public static void previewImages(List<ImageInfoModel> images, int position) {
        List<String> urls = new ArrayList<>();
        for (ImageInfoModel image : images) {
            urls.add(image.url);
        }
        AlbumPreviewActivity.startPreview(AppUtils.getTopActivity(), urls, position);
    }
}
