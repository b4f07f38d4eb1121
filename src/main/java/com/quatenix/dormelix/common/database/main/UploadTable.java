/*
 * Holds one draft upload record (a post or a catch with its image data) that the UploadTable_Table
 * adapter persists to SQLite. The record also travels between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same twelve strings in the same order. id is
 * not parcelled, so an unparcelled copy always has id 0 and looks like an unsaved row to the
 * adapter.
 */
package com.quatenix.dormelix.common.database.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 上渔获存储类，发帖发鱼获存储帖子数据
 */
public class UploadTable implements Parcelable{

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel. newArray only allocates
     * an empty array of the requested size.
     */
    public static final Creator<UploadTable> CREATOR = new Creator<UploadTable>() {
        @Override
        public UploadTable createFromParcel(Parcel in) {
            return new UploadTable(in);
        }

        @Override
        public UploadTable[] newArray(int size) {
            return new UploadTable[size];
        }
    };

    /**
     * This is the row's primary key. A value of 0 means no row has been inserted yet, and the
     * adapter writes the real id back after insert.
     */
    public int id;
    private String imageType;//上传的图片类型
    private String error_msg;//失败的时候的错误信息
    private String method;
    private String pid;
    private String params;//上传的参数
    private String lastdate ;//上传的时间戳
    private String fromClassName;
    private String imagePath ;//本地保存的图片路径
    /**
     * The default only applies to objects built with the no-arg constructor. Both the Parcel
     * constructor and loadFromCursor replace it.
     */
    private String darft_type = "1";//表明这个草稿属性
    private String fishId;
    private String uploadedImageInfo ;//已上传图片的信息
    private String tag;

    public UploadTable() {
    }

    /**
     * Reads must follow the exact order of writeToParcel. Reordering or adding a field on one side
     * only would shift every later value into the wrong field.
     */
    public UploadTable(Parcel in) {

        fishId = in.readString();
        method = in.readString();
        params = in.readString();
        imageType = in.readString();
        imagePath = in.readString();
        uploadedImageInfo = in.readString();

        fromClassName = in.readString();
        tag = in.readString();
        lastdate = in.readString();
        pid = in.readString();
        darft_type = in.readString();
        error_msg = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Write order defines the parcel layout that the Parcel constructor reads back field by
        // field.
        dest.writeString(fishId);
        dest.writeString(method);
        dest.writeString(params);
        dest.writeString(imageType);
        dest.writeString(imagePath);
        dest.writeString(uploadedImageInfo);

        dest.writeString(fromClassName);
        dest.writeString(tag);
        dest.writeString(lastdate);
        dest.writeString(pid);
        dest.writeString(darft_type);
        dest.writeString(error_msg);
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getDarft_type() {
        return darft_type;
    }

    public void setDarft_type(String darft_type) {
        this.darft_type = darft_type;
    }

    public String getUploadedImageInfo() {
        return uploadedImageInfo;
    }

    public void setUploadedImageInfo(String uploadedImageInfo) {
        this.uploadedImageInfo = uploadedImageInfo;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFishId() {
        return fishId;
    }

    public void setFishId(String fishId) {
        this.fishId = fishId;
    }

    public String getLastdate() {
        return lastdate;
    }

    public void setLastdate(String lastdate) {
        this.lastdate = lastdate;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFromClassName() {
        return fromClassName;
    }

    public void setFromClassName(String fromClassName) {
        this.fromClassName = fromClassName;
    }
}
