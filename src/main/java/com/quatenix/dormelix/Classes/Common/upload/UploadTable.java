/*
 * Holds one pending image upload as a LitePal-persisted row that can also be passed between
 * components as a Parcelable. Callers fill it through setters. writeToParcel and the Parcel
 * constructor copy every field in one fixed order, so a record survives the trip intact.
 */
package com.quatenix.dormelix.Classes.Common.upload;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

public class UploadTable extends LitePalSupport implements Parcelable {
    /**
     * Public as well as having a getter and setter. It is the first value written to and read from
     * the Parcel.
     */
    public int id;
    /**
     * 	渔获id
     */
    private String fishId;

    /**
     * method
     */
    private String method;
    /**
     * 	public params
     */
    private String params;
    /**
     * 	图片类型
     */
    private String imageType;
    /**
     * 	图片本地地址
     */
    private String imagePath;
    /**
     * 	上传图片返回的信息
     */
    private String uploadedImageInfo;

    /**
     * 	从哪儿触发的
     */
    private String fromClassName;
    /**
     * 	标签
     */
    private String tag;
    /**
     * 	最后一次上传日期
     */
    private String lastdate;
    /**
     *
     *  章鱼钓获id
     */
    private String pid;
    /**
     *  上传的草稿类型
     */
    private String darft_type = "1";
    /**
     * 上传失败的原因
     */
    private String error_msg;

    /**
     * Returns "1" for a new record unless a setter has changed it, since the field starts at "1".
     * A parceled copy carries whatever the source held, including null.
     */
    public String getDarft_type() {
        return darft_type;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getFishId() {
        return fishId;
    }

    public String getFromClassName() {
        return fromClassName;
    }

    public int getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageType() {
        return imageType;
    }

    public String getLastdate() {
        return lastdate;
    }

    public String getMethod() {
        return method;
    }

    public String getParams() {
        return params;
    }

    public String getPid() {
        return pid;
    }

    public String getTag() {
        return tag;
    }

    public String getUploadedImageInfo() {
        return uploadedImageInfo;
    }

    public void setDarft_type(String darft_type) {
        this.darft_type = darft_type;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setFishId(String fishId) {
        this.fishId = fishId;
    }

    public void setFromClassName(String fromClassName) {
        this.fromClassName = fromClassName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setLastdate(String lastdate) {
        this.lastdate = lastdate;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUploadedImageInfo(String uploadedImageInfo) {
        this.uploadedImageInfo = uploadedImageInfo;
    }

    @Override
    public int describeContents() {
        // Zero because the Parcel carries only an int and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in UploadTable(Parcel) field for field. A
        // new field has to go at the same position in both, or every later field is read into the
        // wrong member.
        dest.writeInt(this.id);
        dest.writeString(this.fishId);
        dest.writeString(this.method);
        dest.writeString(this.params);
        dest.writeString(this.imageType);
        dest.writeString(this.imagePath);
        dest.writeString(this.uploadedImageInfo);
        dest.writeString(this.fromClassName);
        dest.writeString(this.tag);
        dest.writeString(this.lastdate);
        dest.writeString(this.pid);
        dest.writeString(this.darft_type);
        dest.writeString(this.error_msg);
    }

    /**
     * No-argument constructor for new records. LitePal also needs one to build the rows it reads
     * back.
     */
    public UploadTable() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. darft_type is overwritten here,
     * so its "1" default does not carry over to parceled copies.
     */
    protected UploadTable(Parcel in) {
        this.id = in.readInt();
        this.fishId = in.readString();
        this.method = in.readString();
        this.params = in.readString();
        this.imageType = in.readString();
        this.imagePath = in.readString();
        this.uploadedImageInfo = in.readString();
        this.fromClassName = in.readString();
        this.tag = in.readString();
        this.lastdate = in.readString();
        this.pid = in.readString();
        this.darft_type = in.readString();
        this.error_msg = in.readString();
    }

    /**
     * The static CREATOR that Parcelable requires. createFromParcel delegates to the protected
     * constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<UploadTable> CREATOR = new Parcelable.Creator<UploadTable>() {
        @Override
        public UploadTable createFromParcel(Parcel source) {
            return new UploadTable(source);
        }

        @Override
        public UploadTable[] newArray(int size) {
            return new UploadTable[size];
        }
    };
}
