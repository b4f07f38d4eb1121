/*
 * Holds one link's target kind, target value and title, passed to the link handler as a
 * serializable value.
 */
package com.quatenix.dormelix.common.util.common_link;

import android.os.Bundle;

import java.io.Serializable;

public class CommLinkModel implements Serializable {

    public String target;
    public String target_val;
    public String extra;
    public Bundle extraBundle;
    public String fid;
    public String title;

    public CommLinkModel(String target, String target_val, String title) {
        this.target = target;
        this.target_val = target_val;
        this.title = title;

        // For these two targets the value doubles as the fid.
        if ("forum".equals(target) || "add_thread".equals(target)) {
            this.fid = target_val;
        }
    }
}
