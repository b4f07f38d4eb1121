// Stand-in for PhotoPicker (com.foamtrace:photopicker), which the registry does not serve:
// the intent that opens PhotoPickerActivity; the picked file paths come back in "select_result".
package com.foamtrace.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.foamtrace.photopicker.ImageConfig;
import com.foamtrace.photopicker.PhotoPickerActivity;
import com.foamtrace.photopicker.SelectModel;

public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context context) {
        super(context, PhotoPickerActivity.class);
    }

    public void setSelectModel(SelectModel model) {
        putExtra(PhotoPickerActivity.EXTRA_SELECT_MODE, model);
    }

    public void setShowCarema(boolean show) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, show);
    }

    public void setImageConfig(ImageConfig config) {
        putExtra(PhotoPickerActivity.EXTRA_IMAGE_CONFIG, config);
    }
}
