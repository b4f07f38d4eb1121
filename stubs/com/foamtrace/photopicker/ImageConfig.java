// Stand-in for PhotoPicker (com.foamtrace:photopicker), which the registry does not serve:
// which photos may be picked: their types and smallest size in pixels.
package com.foamtrace.photopicker;

import java.io.Serializable;

public class ImageConfig implements Serializable {
    public String[] mimeType;
    public int minWidth;
    public int minHeight;
}
