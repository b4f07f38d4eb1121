/*
 * Bundles one plaza post: thread details, images, counters, like status and share info, plus
 * is_delete and is_share held as strings. Accessors exist only for the like status, images,
 * counters and thread details, so shareInfo, is_delete and is_share are read through the public
 * fields.
 */
package com.quatenix.dormelix.Classes.plaza.module;

import com.quatenix.dormelix.ui.mine.mypublish.share.PublishShareInfo;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;

public class PlazaModule extends HAModel {
    public PlazaActionStatus actionStatus;
    /**
     * The setter and getter hand over the same list reference with no copy. The list is null until
     * set.
     */
    public ArrayList<PlazaImgs> imgs;
    public String is_delete;
    public String is_share;
    public PlazaNums nums;
    public PublishShareInfo shareInfo;
    public PlazaThreadInfo threadInfo;

    public PlazaActionStatus getActionStatus() {
        return this.actionStatus;
    }

    public ArrayList<PlazaImgs> getImgs() {
        return this.imgs;
    }

    public PlazaNums getNums() {
        return this.nums;
    }

    public PlazaThreadInfo getThreadInfo() {
        return this.threadInfo;
    }

    public void setActionStatus(PlazaActionStatus plazaActionStatus) {
        this.actionStatus = plazaActionStatus;
    }

    public void setImgs(ArrayList<PlazaImgs> arrayList) {
        this.imgs = arrayList;
    }

    public void setNums(PlazaNums plazaNums) {
        this.nums = plazaNums;
    }

    public void setThreadInfo(PlazaThreadInfo plazaThreadInfo) {
        this.threadInfo = plazaThreadInfo;
    }
}
