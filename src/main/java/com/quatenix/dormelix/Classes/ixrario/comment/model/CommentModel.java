/*
 * Holds one entry of a comment list: the comment itself, its pictures and an action status. It is
 * filled from JSON, where the picture list is read from the "list" key, and passed between
 * activities as a Parcelable. Each of the four parcelable types writes its fields in a fixed
 * order, and its Parcel constructor reads them back in exactly that order, so a field added or
 * moved must change on both sides together. CommentModel parcels its three parts as nested
 * parcelables, each restored with its own class loader.
 */
package com.quatenix.dormelix.Classes.ixrario.comment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quatenix.dormelix.Classes.plaza.module.PlazaActionStatus;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

public class CommentModel extends HAModel<CommentModel> implements Parcelable {
    /**
     * The adapter reads like from here and treats a value above 1 as liked; likeComment and the
     * like callback set it to 2.
     */
    public PlazaActionStatus actionStatus;
    /**
     * A null user_name in this entity makes the adapter leave the row unset.
     */
    public CommentEntity comments;
    /**
     * May be null; the adapter then shows no pictures, but openAlbum throws on it.
     */
    public ImgsEntity images;


    @Override
    public CommentModel getModule() {
        return new CommentModel();
    }

    public static class CommentEntity extends HAModel implements Parcelable {
        public String comment_id;
        public String shop_id;
        public String user_id;
        public String content;
        /**
         * Kept as text; the adapter turns it into a star count with Integer.valueOf, so a value
         * that is not a number throws while binding.
         */
        public String score;
        public String create_time;
        public String user_name;
        /**
         * The adapter shows it after "Lv.", so "5" appears as "Lv.5".
         */
        public String user_level;
        public String user_avatar;
        public String format_time;

        @Override
        public int describeContents() {
            // Zero, since these fields carry no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Ten strings go out in this order, and the Parcel constructor reads them back in the
            // same order.
            dest.writeString(this.comment_id);
            dest.writeString(this.shop_id);
            dest.writeString(this.user_id);
            dest.writeString(this.content);
            dest.writeString(this.score);
            dest.writeString(this.create_time);
            dest.writeString(this.user_name);
            dest.writeString(this.user_level);
            dest.writeString(this.user_avatar);
            dest.writeString(this.format_time);
        }

        public CommentEntity() {
        }

        /**
         * A null string written by writeToParcel reads back as null, so unset fields stay unset
         * after the round trip.
         */
        protected CommentEntity(Parcel in) {
            this.comment_id = in.readString();
            this.shop_id = in.readString();
            this.user_id = in.readString();
            this.content = in.readString();
            this.score = in.readString();
            this.create_time = in.readString();
            this.user_name = in.readString();
            this.user_level = in.readString();
            this.user_avatar = in.readString();
            this.format_time = in.readString();
        }

        /**
         * Parcelable requires this static CREATOR; createFromParcel builds the entity through the
         * Parcel constructor.
         */
        public static final Creator<CommentEntity> CREATOR = new Creator<CommentEntity>() {
            public CommentEntity parseCommentEntity(Parcel source) {
                return new CommentEntity(source);
            }

            public CommentEntity[] newCommentEntityArray(int size) {
                return new CommentEntity[size];
            }

            @Override
            public CommentEntity createFromParcel(Parcel source) {
                return parseCommentEntity(source);
            }

            @Override
            public CommentEntity[] newArray(int size) {
                return newCommentEntityArray(size);
            }
        };
    }

    public static class ImgsEntity extends HAModel implements Parcelable {
        /**
         * Parceled apart from the list, and nothing here checks it against imgList's size.
         */
        public int total;
        @SerializedName("list")
        public List<ShopCommEntity> imgList;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.total);
            // Each ShopCommEntity in the list is written as a parcelable value.
            dest.writeList(this.imgList);
        }

        public ImgsEntity() {
        }

        protected ImgsEntity(Parcel in) {
            this.total = in.readInt();
            // A fresh list is always created, so a null imgList written out comes back as an empty
            // list rather than null.
            this.imgList = new ArrayList<ShopCommEntity>();
            // The class loader lets readList find ShopCommEntity's CREATOR.
            in.readList(this.imgList, ShopCommEntity.class.getClassLoader());
        }

        public static final Creator<ImgsEntity> CREATOR = new Creator<ImgsEntity>() {
            public ImgsEntity parseImgsEntity(Parcel source) {
                return new ImgsEntity(source);
            }

            public ImgsEntity[] newImgsEntityArray(int size) {
                return new ImgsEntity[size];
            }

            @Override
            public ImgsEntity createFromParcel(Parcel source) {
                return parseImgsEntity(source);
            }

            @Override
            public ImgsEntity[] newArray(int size) {
                return newImgsEntityArray(size);
            }
        };

        public static class ShopCommEntity extends HAModel implements Parcelable {
            public String img_id;
            public String url;
            public String url_big;
            public String url_small;
            /**
             * Width and height are parceled, but the adapter and listener copy only the id and the
             * three URLs.
             */
            public String width;
            public String height;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Six strings in this order, matched by the Parcel constructor below.
                dest.writeString(this.img_id);
                dest.writeString(this.url);
                dest.writeString(this.url_big);
                dest.writeString(this.url_small);
                dest.writeString(this.width);
                dest.writeString(this.height);
            }

            public ShopCommEntity() {
            }

            protected ShopCommEntity(Parcel in) {
                this.img_id = in.readString();
                this.url = in.readString();
                this.url_big = in.readString();
                this.url_small = in.readString();
                this.width = in.readString();
                this.height = in.readString();
            }

            public static final Creator<ShopCommEntity> CREATOR = new Creator<ShopCommEntity>() {
                public ShopCommEntity parseShopCommEntity(Parcel source) {
                    return new ShopCommEntity(source);
                }

                public ShopCommEntity[] newShopCommEntityArray(int size) {
                    return new ShopCommEntity[size];
                }

                @Override
                public ShopCommEntity createFromParcel(Parcel source) {
                    return parseShopCommEntity(source);
                }

                @Override
                public ShopCommEntity[] newArray(int size) {
                    return newShopCommEntityArray(size);
                }
            };
        }
    }

    public CommentModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each part's class before its data, and a null part is written as
        // a null marker that reads back as null.
        dest.writeParcelable(this.comments, flags);
        dest.writeParcelable(this.images, flags);
        dest.writeParcelable(this.actionStatus, flags);
    }

    protected CommentModel(Parcel in) {
        // Read in the same order as written: comments, images, then actionStatus.
        this.comments = in.readParcelable(CommentEntity.class.getClassLoader());
        this.images = in.readParcelable(ImgsEntity.class.getClassLoader());
        this.actionStatus = in.readParcelable((PlazaActionStatus.class.getClassLoader()));
    }

    /**
     * Used to rebuild each model when the activity reads the "item" list from its intent.
     */
    public static final Creator<CommentModel> CREATOR = new Creator<CommentModel>() {
        public CommentModel parseCommentModel(Parcel source) {
            return new CommentModel(source);
        }

        public CommentModel[] newCommentModelArray(int size) {
            return new CommentModel[size];
        }

        @Override
        public CommentModel createFromParcel(Parcel source) {
            return parseCommentModel(source);
        }

        @Override
        public CommentModel[] newArray(int size) {
            return newCommentModelArray(size);
        }
    };
}
