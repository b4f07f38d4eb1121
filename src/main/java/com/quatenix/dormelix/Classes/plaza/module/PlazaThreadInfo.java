/*
 * Holds one thread's ids, title, author, place, style, content, times and audit status, and can be
 * passed as a Parcelable. writeToParcel writes twenty fields, and the Parcel constructor reads
 * them back in the same order with the same types, which keeps each value in its field. Four
 * public fields are not parceled: availableEndTime, forum_name, reply_id and audit_fine_time. A
 * copy rebuilt from a Parcel has them at 0 or null.
 */
package com.quatenix.dormelix.Classes.plaza.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelviren.HoneyAnt.MVC.HAModel;

import parcel.ParcelCreatorById;

public class PlazaThreadInfo extends HAModel implements Parcelable {
    public long audit_expir_time;
    private String avatar;
    /**
     * Not written to the Parcel, so it reads 0 on any copy rebuilt from one.
     */
    public long availableEndTime;
    private String city_name;
    private String content;
    /**
     * An int here, while server_time and audit_expir_time travel as longs.
     */
    private int create_time;
    private String create_time_short;
    private String fid;
    /**
     * Not parceled, so it is null after a Parcel round trip.
     */
    public String forum_name;
    private int level;
    private String place;
    private String position;
    /**
     * Not parceled, so it is null after a Parcel round trip.
     */
    public String reply_id;
    public String status_text;
    private String style;
    private String tid;
    private String title;
    private String user_id;
    private String user_space_link;
    private String username;
    public static final Parcelable.Creator<PlazaThreadInfo> CREATOR = new ParcelCreatorById(3);
    public int status;
    public String audit_desc;
    /**
     * Not parceled, so it is 0 on a rebuilt copy.
     */
    public long audit_fine_time;
    public long server_time;

    public PlazaThreadInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Removing or adding one read
     * without the matching write shifts every later value. For example, dropping the position read
     * would load position's string into user_id and move each following field along by one.
     */
    public PlazaThreadInfo(Parcel parcel) {
        this.fid = parcel.readString();
        this.tid = parcel.readString();
        this.title = parcel.readString();
        this.position = parcel.readString();
        this.user_id = parcel.readString();
        this.user_space_link = parcel.readString();
        this.username = parcel.readString();
        // Switches from readString to readInt to match writeInt(level). A string read here would
        // misalign everything after it.
        this.level = parcel.readInt();
        this.avatar = parcel.readString();
        this.create_time_short = parcel.readString();
        this.create_time = parcel.readInt();
        this.city_name = parcel.readString();
        this.place = parcel.readString();
        this.style = parcel.readString();
        this.content = parcel.readString();
        // Both times must be read with readLong to match the writeLong calls.
        this.server_time = parcel.readLong();
        this.audit_expir_time = parcel.readLong();
        this.status = parcel.readInt();
        this.status_text = parcel.readString();
        this.audit_desc = parcel.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getCity_name() {
        return this.city_name;
    }

    public String getContent() {
        return this.content;
    }

    public int getCreate_time() {
        return this.create_time;
    }

    public String getCreate_time_short() {
        return this.create_time_short;
    }

    public String getFid() {
        return this.fid;
    }

    public int getLevel() {
        return this.level;
    }

    public String getPlace() {
        return this.place;
    }

    public String getPosition() {
        return this.position;
    }

    public String getStyle() {
        return this.style;
    }

    public String getTid() {
        return this.tid;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public String getUser_space_link() {
        return this.user_space_link;
    }

    public String getUsername() {
        return this.username;
    }

    public void setAvatar(String str) {
        this.avatar = str;
    }

    public void setCity_name(String str) {
        this.city_name = str;
    }

    public void setContent(String str) {
        this.content = str;
    }

    public void setCreate_time(int i) {
        this.create_time = i;
    }

    public void setCreate_time_short(String str) {
        this.create_time_short = str;
    }

    public void setFid(String str) {
        this.fid = str;
    }

    public void setLevel(int i) {
        this.level = i;
    }

    public void setPlace(String str) {
        this.place = str;
    }

    public void setPosition(String str) {
        this.position = str;
    }

    public void setStyle(String str) {
        this.style = str;
    }

    public void setTid(String str) {
        this.tid = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setUser_id(String str) {
        this.user_id = str;
    }

    public void setUser_space_link(String str) {
        this.user_space_link = str;
    }

    public void setUsername(String str) {
        this.username = str;
    }

    /**
     * Writes twenty fields in the order the Parcel constructor reads them. A new field must go
     * into both methods at the same position, or its value is lost or misread.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // writeString accepts null and readString returns null for it, so unset string fields come
        // back as null.
        parcel.writeString(this.fid);
        parcel.writeString(this.tid);
        parcel.writeString(this.title);
        parcel.writeString(this.position);
        parcel.writeString(this.user_id);
        parcel.writeString(this.user_space_link);
        parcel.writeString(this.username);
        parcel.writeInt(this.level);
        parcel.writeString(this.avatar);
        parcel.writeString(this.create_time_short);
        parcel.writeInt(this.create_time);
        parcel.writeString(this.city_name);
        parcel.writeString(this.place);
        parcel.writeString(this.style);
        parcel.writeString(this.content);
        parcel.writeLong(this.server_time);
        parcel.writeLong(this.audit_expir_time);
        parcel.writeInt(this.status);
        parcel.writeString(this.status_text);
        parcel.writeString(this.audit_desc);
    }
}
