/*
 * Holds one topic entry (name, id, source position, type and a limit flag) and flattens it into an
 * Android Parcel so it can be passed between components. The Parcel constructor and writeToParcel
 * must handle the fields in the same order: name, id, sourcePosition, type, check_limit. CREATOR
 * is obtained from ParcelCreatorById rather than declared inline.
 */
package com.quatenix.dormelix.Classes.publishmsg.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelviren.HoneyAnt.MVC.HAModel;

import parcel.ParcelCreatorById;

/**
 * @类描述 话题model
 */
public class TopicBean extends HAModel implements Parcelable {

    private String name;
    private String id;
    private int sourcePosition;
    private int type;
    private boolean check_limit;

    /**
     * Intended values for type; setType accepts any int, so nothing here limits type to these
     * three.
     */
    public final static int TYPE_ADD            = 0;
    public final static int TYPE_TOPIC          = 1;
    public final static int TYPE_EDIT           = 2;

    public TopicBean() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering one side without the
     * other shifts every later field and corrupts the object.
     */
    public TopicBean(Parcel in) {
        name = in.readString();
        id = in.readString();
        sourcePosition = in.readInt();
        type = in.readInt();
        // The boolean travels as a byte: any nonzero byte reads back as true, while writeToParcel
        // only ever writes 1 or 0.
        check_limit = in.readByte() != 0;
    }

    /**
     * Returns 0 because no field carries special Parcel contents such as file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(id);
        parcel.writeInt(sourcePosition);
        parcel.writeInt(type);
        parcel.writeByte((byte) (check_limit ? 1 : 0));
    }

    public static final Creator<TopicBean> CREATOR = new ParcelCreatorById(8);

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSourcePosition() {
        return sourcePosition;
    }

    public int getType() {
        return type;
    }

    public boolean isCheck_limit() {
        return check_limit;
    }

    public void setCheck_limit(boolean check_limit) {
        this.check_limit = check_limit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSourcePosition(int sourcePosition) {
        this.sourcePosition = sourcePosition;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "TopicBean{" +
            "name='" + name + '\'' +
            ", id=" + id +
            ", sourcePosition=" + sourcePosition +
            ", type=" + type +
            ", check_limit=" + check_limit +
            '}';
    }
}
