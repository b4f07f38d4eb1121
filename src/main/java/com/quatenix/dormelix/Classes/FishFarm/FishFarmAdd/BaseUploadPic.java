/*
 * Abstract holder for one picture's compressed path, original path and uploaded URL, which starts
 * empty; subclasses set the paths through protected setters, and UPLOAD_PIC_TYPE tells the two
 * variants apart.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd;

/**
 * 钓场相关的图片
 */
public abstract class BaseUploadPic {

    protected String compressPath;

    protected void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    protected String originalPath;

    protected void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    protected String picUrl = "";

    public enum UPLOAD_PIC_TYPE {
        // 压缩过的
        compress,

        // 原始的
        uncompress
    }

}
