/*
 * Renders an upload result as a pipe-separated string whose fields depend on the format code fixed
 * at construction. Codes 0 and 3 give file id, path, width and height. Every other code, including
 * negative or unknown ones, gives id, width and height.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import com.quatenix.common.request.UploadResultConverter;
import com.quatenix.common.upload.UploadImageResult;

import java.util.Arrays;

public final class ImageResultFormatter implements UploadResultConverter {
  public final int format;

  public ImageResultFormatter(int format) {
    this.format = format;
  }

  @Override
  public final String convert(UploadImageResult result) {
    switch(this.format) {
      case 0:
        // For id "a", path "p.jpg", width 100 and height 50 this yields "a|p.jpg|100|50".
        return result.getFileId() + "|" + result.getFilePath() + "|" + result.getWidth() + "|" + result.getHeight();
      case 1:
        // Copying to length 3 keeps the same three values, so the same inputs yield "a|100|50".
        return String.format("%s|%s|%s", Arrays.copyOf(new Object[]{result.getFileId(), result.getWidth(), result.getHeight()}, 3));
      case 2:
        return String.format("%s|%s|%s", Arrays.copyOf(new Object[]{result.getFileId(), result.getWidth(), result.getHeight()}, 3));
      case 3:
        return result.getFileId() + "|" + result.getFilePath() + "|" + result.getWidth() + "|" + result.getHeight();
      case 4:
        return String.format("%s|%s|%s", Arrays.copyOf(new Object[]{result.getFileId(), result.getWidth(), result.getHeight()}, 3));
      case 5:
        return String.format("%s|%s|%s", Arrays.copyOf(new Object[]{result.getFileId(), result.getWidth(), result.getHeight()}, 3));
      case 6:
        return String.format("%s|%s|%s", Arrays.copyOf(new Object[]{result.getFileId(), result.getWidth(), result.getHeight()}, 3));
      default:
        return String.format("%s|%s|%s", Arrays.copyOf(new Object[]{result.getFileId(), result.getWidth(), result.getHeight()}, 3));
    }
  }
}
