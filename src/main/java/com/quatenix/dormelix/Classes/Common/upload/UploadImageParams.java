/*
 * Holds the image type and the list of image paths, which UploadExecutor.setImageParams copies
 * into its own fields.
 */
package com.quatenix.dormelix.Classes.Common.upload;

import java.util.ArrayList;

public class UploadImageParams {

  public String imageType;
  public ArrayList<String> imagePaths;

  public UploadImageParams(String imageType, ArrayList<String> imagePaths) {
    this.imageType = imageType;
    this.imagePaths = imagePaths;
  }
}
