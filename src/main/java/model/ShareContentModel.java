package model;

import java.io.Serializable;

/**
 * Serializable share payload with a title, description, image and url.
 */
public class ShareContentModel implements Serializable {
    public String desc;
    public String share_img;
    public String title;
    public String url;
}
