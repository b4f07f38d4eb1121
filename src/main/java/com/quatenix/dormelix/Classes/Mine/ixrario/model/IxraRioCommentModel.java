/*
 * Holds one comment record in three nested parts: the comment's own fields, its attached images
 * with a total count, and an action status with a like value. Each getter simply returns the
 * matching public field, so reading the field or calling the getter gives the same state.
 */
package com.quatenix.dormelix.Classes.Mine.ixrario.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class IxraRioCommentModel extends HAModel<IxraRioCommentModel> {

    public CommentsEntity comments;
    public ImagesEntity images;
    public ActionStatusEntity actionStatus;

    public CommentsEntity getComments() {
        return comments;
    }

    public ImagesEntity getImages() {
        return images;
    }

    public ActionStatusEntity getActionStatus() {
        return actionStatus;
    }

    public static class CommentsEntity extends HAModel {
        /**
         * comment_id : 点评id
         * user_id : 点评者id
         * shop_id : 钓场id
         * content : 点评内容
         * score : 点评分数
         * shop_name : 钓场名称
         * format_time : 格式化后时间戳
         */

        public String comment_id;
        public String user_id;
        public String shop_id;
        public String content;
        /**
         * Score is kept as a String here, unlike the int score in IxraRioItem, so any arithmetic
         * or star display must parse it first.
         */
        public String score;
        public String shop_name;
        public String format_time;

        public String getComment_id() {
            return comment_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getContent() {
            return content;
        }

        public String getScore() {
            return score;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getFormat_time() {
            return format_time;
        }
    }

    public static class ImagesEntity extends HAModel {

        /**
         * total is stored as received and is not computed from list, so the count and the list are
         * read separately and need not match.
         */
        public int total;
        public List<ListEntity> list;

        public int getTotal() {
            return total;
        }

        public List<ListEntity> getList() {
            return list;
        }
    }

    public static class ListEntity extends HAModel {
        /**
         * img_id : 图片id
         * url_big : 图片大图
         * url_small : 图片缩略图
         * url : 默认展示图片
         * width : 原图宽度
         * height : 原图高度
         */

        public String img_id;
        public String url_big;
        public String url_small;
        public String url;
        /**
         * Width and height also arrive as strings, so sizing code must parse them before using
         * them as dimensions.
         */
        public String width;
        public String height;
        public String is_video;
        public String duration;
    }

    public static class ActionStatusEntity extends HAModel {

        /**
         * Kept as an int, unlike the string fields in the other parts.
         */
        public int like;
    }
}
