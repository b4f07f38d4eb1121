/*
 * Holds the fields describing a file message and makes them Parcelable so they can cross Android
 * process or component boundaries. writeToParcel writes the fifteen fields in a fixed order and
 * the Parcel constructor reads them back in that same order, with CREATOR calling that constructor
 * when the system unparcels an instance. The no-argument constructor and the setters build an
 * instance field by field.
 */
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class FilePathMessage implements Parcelable {
    private String msgid;
    /**
     * Kept as a 32-bit int, both in memory and in the parcel.
     */
    private int msgtime;
    private int msgdir;
    private String url;
    private String localurl;
    private String filename;
    private String filetype;
    private int type;
    private int localtype;
    private String thumburl;
    private String localthumburl;
    /**
     * Exposed through getUserName and setUserName rather than accessors named after the field.
     */
    private String imservicenum;
    private String rtcsessionid;
    private String columnone;
    private String columntwo;

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<FilePathMessage> CREATOR = new Creator<FilePathMessage>() {
        @Override
        public FilePathMessage createFromParcel(Parcel in) {
            return new FilePathMessage(in);
        }

        @Override
        public FilePathMessage[] newArray(int size) {
            // Returns an array of nulls of the requested length, for typed array unparcelling.
            return new FilePathMessage[size];
        }
    };

    public String getColumnone() {
        return columnone;
    }

    public void setColumnone(String columnone) {
        this.columnone = columnone;
    }

    public String getColumntwo() {
        return columntwo;
    }

    public void setColumntwo(String columntwo) {
        this.columntwo = columntwo;
    }

    /**
     * Leaves every field null or zero until the setters fill them.
     */
    public FilePathMessage() {
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFiletype() {
        return filetype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public String getLocalthumburl() {
        return localthumburl;
    }

    public void setLocalthumburl(String localthumburl) {
        this.localthumburl = localthumburl;
    }

    public int getLocaltype() {
        return localtype;
    }

    public void setLocaltype(int localtype) {
        this.localtype = localtype;
    }

    public String getLocalurl() {
        return localurl;
    }

    public void setLocalurl(String localurl) {
        this.localurl = localurl;
    }

    public int getMsgdir() {
        return msgdir;
    }

    public void setMsgdir(int msgdir) {
        this.msgdir = msgdir;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public int getMsgtime() {
        return msgtime;
    }

    public void setMsgtime(int msgtime) {
        this.msgtime = msgtime;
    }

    public String getRtcsessionid() {
        return rtcsessionid;
    }

    public void setRtcsessionid(String rtcsessionid) {
        this.rtcsessionid = rtcsessionid;
    }

    public String getThumburl() {
        return thumburl;
    }

    public void setThumburl(String thumburl) {
        this.thumburl = thumburl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserName() {
        return imservicenum;
    }

    /**
     * Sets the imservicenum field, which is written to the parcel in the twelfth slot.
     */
    public void setUserName(String userName) {
        this.imservicenum = userName;
    }

    /**
     * Reads must mirror writeToParcel exactly in order and type; a field added, moved or removed
     * on one side only shifts every later read.
     */
    public FilePathMessage(Parcel in) {
        msgid = in.readString();
        msgtime = in.readInt();
        msgdir = in.readInt();
        url = in.readString();
        localurl = in.readString();
        filename = in.readString();
        filetype = in.readString();
        type = in.readInt();
        localtype = in.readInt();
        thumburl = in.readString();
        localthumburl = in.readString();
        imservicenum = in.readString();
        rtcsessionid = in.readString();
        columnone = in.readString();
        columntwo = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero declares no file descriptors in the flattened contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Strings may be null; writeString and readString carry null through.
        parcel.writeString(msgid);
        parcel.writeInt(msgtime);
        parcel.writeInt(msgdir);
        parcel.writeString(url);
        parcel.writeString(localurl);
        parcel.writeString(filename);
        parcel.writeString(filetype);
        parcel.writeInt(type);
        parcel.writeInt(localtype);
        parcel.writeString(thumburl);
        parcel.writeString(localthumburl);
        parcel.writeString(imservicenum);
        parcel.writeString(rtcsessionid);
        parcel.writeString(columnone);
        parcel.writeString(columntwo);
    }
}
