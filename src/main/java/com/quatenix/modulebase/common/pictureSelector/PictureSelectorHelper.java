package com.quatenix.modulebase.common.pictureSelector;

import android.app.Activity;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.List;

import app.engine.MediaEngine;

/**
 * Picks images or videos from the gallery, or takes a photo, through PictureSelector; the result
 * goes to the listener, and getPath gives the file a picked item can be read from.
 */
public final class PictureSelectorHelper {

    private PictureSelectorHelper() {
    }

    /** Up to maxCount images; selected (may be null) are shown as already chosen. */
    public static void selectImage(Activity activity, int maxCount, List<LocalMedia> selected,
                                   OnResultCallbackListener<LocalMedia> listener) {
        select(activity, SelectMimeType.ofImage(), maxCount, selected, listener);
    }

    public static void selectVideo(Activity activity, int maxCount, List<LocalMedia> selected,
                                   OnResultCallbackListener<LocalMedia> listener) {
        select(activity, SelectMimeType.ofVideo(), maxCount, selected, listener);
    }

    public static void takePhoto(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(activity).openCamera(SelectMimeType.ofImage()).forResult(listener);
    }

    /** The compressed, cropped, sandbox or original path, the first that is set. */
    public static String getPath(LocalMedia media) {
        return media == null ? null : media.getAvailablePath();
    }

    private static void select(Activity activity, int mimeType, int maxCount, List<LocalMedia> selected,
                               OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .setImageEngine(MediaEngine.getInstance())
                .setMaxSelectNum(maxCount)
                .setSelectedData(selected)
                .forResult(listener);
    }
}
