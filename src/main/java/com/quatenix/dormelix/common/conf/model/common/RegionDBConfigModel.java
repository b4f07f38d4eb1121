/*
 * Holds the download url and version of a region database, which DBHelper.updateRegionDatabase
 * checks before using them.
 */
package com.quatenix.dormelix.common.conf.model.common;

import java.io.Serializable;

public class RegionDBConfigModel implements Serializable {
    public String url;
    public int version;
}
