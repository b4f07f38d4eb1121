/*
 * Holds one user comment, with its author, score and an optional image block, and can pass through
 * a Parcel. Gson fills it from JSON, where the imgs block's "list" key maps to imgList. Each class
 * writes its fields in writeToParcel and reads them back in its Parcel constructor in exactly the
 * same order, so adding, removing or reordering a field means changing both methods together. Each
 * class's CREATOR is what the Parcel uses to rebuild instances and arrays.
 */
package com.quatenix.dormelix.Classes.UserInfo.comment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

public class UserCommentModel extends HAModel<UserCommentModel> implements Parcelable {
    public String comment_id;
    public String shop_id;
    public String user_id;
    public String content;
    public String score;
    public String create_time;
    public String user_name;
    public int user_level;
    public String user_avatar;
    public String favorite;
    public ImgsEntity imgs;

    /**
     * Returns a new, empty instance instead of this one.
     */
    @Override
    public UserCommentModel getModule() {
        return new UserCommentModel();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, from comment_id through imgs, must stay in step with the order the
        // Parcel constructor reads.
        dest.writeString(this.comment_id);
        dest.writeString(this.shop_id);
        dest.writeString(this.user_id);
        dest.writeString(this.content);
        dest.writeString(this.score);
        dest.writeString(this.create_time);
        dest.writeString(this.user_name);
        dest.writeInt(this.user_level);
        dest.writeString(this.user_avatar);
        dest.writeString(this.favorite);
        // writeParcelable also accepts a null imgs, which readParcelable then returns as null.
        dest.writeParcelable(this.imgs, flags);
    }

    public UserCommentModel() {
    }

    /**
     * Reads in the same order writeToParcel wrote. A mismatch would shift every later field, for
     * example putting user_level's int where a string is expected.
     */
    protected UserCommentModel(Parcel in) {
        this.comment_id = in.readString();
        this.shop_id = in.readString();
        this.user_id = in.readString();
        this.content = in.readString();
        this.score = in.readString();
        this.create_time = in.readString();
        this.user_name = in.readString();
        this.user_level = in.readInt();
        this.user_avatar = in.readString();
        this.favorite = in.readString();
        this.imgs = in.readParcelable(ImgsEntity.class.getClassLoader());
    }

    public static final Creator<UserCommentModel> CREATOR = new Creator<UserCommentModel>() {
        @Override
        public UserCommentModel createFromParcel(Parcel source) {
            return new UserCommentModel(source);
        }

        @Override
        public UserCommentModel[] newArray(int size) {
            return new UserCommentModel[size];
        }
    };

    public static class ImgsEntity extends HAModel implements Parcelable {
        public int total;
        /**
         * The JSON key "list" fills imgList.
         */
        @SerializedName("list")
        public List<ShopCommEntity> imgList;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.total);
            // writeList writes each ShopCommEntity through its own writeToParcel. A null list is
            // written as a count of -1.
            dest.writeList(this.imgList);
        }

        public ImgsEntity() {
        }

        protected ImgsEntity(Parcel in) {
            this.total = in.readInt();
            // readList appends into an existing list, so one must be created first. A list written
            // as null comes back empty rather than null.
            this.imgList = new ArrayList<ShopCommEntity>();
            in.readList(this.imgList, ShopCommEntity.class.getClassLoader());
        }

        public static final Creator<ImgsEntity> CREATOR = new Creator<ImgsEntity>() {
            @Override
            public ImgsEntity createFromParcel(Parcel source) {
                return new ImgsEntity(source);
            }

            @Override
            public ImgsEntity[] newArray(int size) {
                return new ImgsEntity[size];
            }
        };

        public static class ShopCommEntity extends HAModel implements Parcelable {
            public String img_id;
            public String url;
            public String url_big;
            public String url_small;
            /**
             * width and height are kept as strings, as received.
             */
            public String width;
            public String height;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.img_id);
                dest.writeString(this.url);
                dest.writeString(this.url_big);
                dest.writeString(this.url_small);
                dest.writeString(this.width);
                dest.writeString(this.height);
            }

            public ShopCommEntity() {
            }

            /**
             * Reads the six strings in the order writeToParcel wrote them, from img_id through
             * height.
             */
            protected ShopCommEntity(Parcel in) {
                this.img_id = in.readString();
                this.url = in.readString();
                this.url_big = in.readString();
                this.url_small = in.readString();
                this.width = in.readString();
                this.height = in.readString();
            }

            public static final Creator<ShopCommEntity> CREATOR = new Creator<ShopCommEntity>() {
                @Override
                public ShopCommEntity createFromParcel(Parcel source) {
                    return new ShopCommEntity(source);
                }

                @Override
                public ShopCommEntity[] newArray(int size) {
                    return new ShopCommEntity[size];
                }
            };
        }
    }
}
