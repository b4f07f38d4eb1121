/*
 * Serializable holder of a share title, description, image and URL.
 */
package com.quatenix.dormelix.Classes.video.model;

import java.io.Serializable;

public class ShareInfo implements Serializable {

    public String title;
    public String desc;
    public String share_img;
    public String url;
}
