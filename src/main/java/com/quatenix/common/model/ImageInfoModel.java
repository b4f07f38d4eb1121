package com.quatenix.common.model;

import java.io.Serializable;

/**
 * An image with its pixel size as the server sends it (numbers as strings, possibly empty).
 */
public class ImageInfoModel implements Serializable {
    public String url;
    public String width;
    public String height;
}
