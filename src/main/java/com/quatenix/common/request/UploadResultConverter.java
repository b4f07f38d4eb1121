/*
 * Turns an image upload result into a single string.
 */
package com.quatenix.common.request;

import com.quatenix.common.upload.UploadImageResult;

public interface UploadResultConverter {
    String convert(UploadImageResult uploadImageResult);
}
