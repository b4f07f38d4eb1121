// Stand-in for PhotoPicker (com.foamtrace:photopicker), which the registry does not serve:
// one photo or several.
package com.foamtrace.photopicker;

public enum SelectModel {
    SINGLE, MULTI
}
