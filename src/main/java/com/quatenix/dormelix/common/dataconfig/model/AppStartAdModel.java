/*
 * Holds one start-up ad, whose equality and hash depend only on id.
 */
package com.quatenix.dormelix.common.dataconfig.model;

/**
 * app 引导页广告
 */
public class AppStartAdModel  {
    public String id;
    public String name;
    public String img_url;
    public String target;
    public String target_val;
    public int show_time;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AppStartAdModel) {
            AppStartAdModel model = (AppStartAdModel) obj;
            // A null id on this side throws NullPointerException, and ads with equal ids match
            // even when their other fields differ.
            return this.id.equals(model.id);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
