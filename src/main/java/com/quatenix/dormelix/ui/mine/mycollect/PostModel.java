/*
 * Holds one collected post as a plain data object: the thread info, its image list, a set of
 * counters, an action status and a public fav_time string. The nested Nums, ActionStatus and
 * ImgsEntity classes are separate data holders reached through the outer getters and setters. Each
 * of them extends the raw HAModel, while the outer class passes itself as HAModel's type argument.
 * Getters return the stored references and setters store the given ones, so a list passed to
 * setImgs is shared, not copied.
 */
package com.quatenix.dormelix.ui.mine.mycollect;

import com.quatenix.dormelix.Classes.plaza.module.PlazaThreadInfo;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class PostModel extends HAModel<PostModel> {
    private PlazaThreadInfo threadInfo;
    /**
     * Null until setImgs is called; getImgs returns this same list object, so changes made through
     * it show up here.
     */
    private List<ImgsEntity> imgs;
    private Nums nums;
    private ActionStatus actionStatus;
    /**
     * Public with no accessor, so callers read and write it directly; nothing here parses or
     * checks its format.
     */
    public String fav_time;

    public ActionStatus getActionStatus() {
        return actionStatus;
    }

    public List<ImgsEntity> getImgs() {
        return imgs;
    }

    public Nums getNums() {
        return nums;
    }

    public PlazaThreadInfo getThreadInfo() {
        return threadInfo;
    }

    public void setActionStatus(ActionStatus actionStatus) {
        this.actionStatus = actionStatus;
    }

    public void setImgs(List<ImgsEntity> imgs) {
        this.imgs = imgs;
    }

    public void setNums(Nums nums) {
        this.nums = nums;
    }

    public void setThreadInfo(PlazaThreadInfo threadInfo) {
        this.threadInfo = threadInfo;
    }

    /**
     * Six int counters; each stays 0 until set, so an unset count reads as zero rather than as
     * missing.
     */
    public static class Nums extends HAModel {
        private int recommend_add;
        private int replies;
        private int favtimes;
        private int heats;
        private int views;
        private int sharetimes;

        public int getFavtimes() {
            return favtimes;
        }

        public int getHeats() {
            return heats;
        }

        public int getRecommend_add() {
            return recommend_add;
        }

        public int getReplies() {
            return replies;
        }

        public int getSharetimes() {
            return sharetimes;
        }

        public int getViews() {
            return views;
        }

        public void setFavtimes(int favtimes) {
            this.favtimes = favtimes;
        }

        public void setHeats(int heats) {
            this.heats = heats;
        }

        public void setRecommend_add(int recommend_add) {
            this.recommend_add = recommend_add;
        }

        public void setReplies(int replies) {
            this.replies = replies;
        }

        public void setSharetimes(int sharetimes) {
            this.sharetimes = sharetimes;
        }

        public void setViews(int views) {
            this.views = views;
        }
    }

    /**
     * Two int values, favorite and like, each 0 until set; no code here gives meaning to any
     * particular value.
     */
    public static class ActionStatus extends HAModel{
        private int favorite;
        private int like;

        public int getFavorite() {
            return favorite;
        }

        public int getLike() {
            return like;
        }

        public void setFavorite(int favorite) {
            this.favorite = favorite;
        }

        public void setLike(int like) {
            this.like = like;
        }
    }

    /**
     * Describes one image of the post. width and height default to 0 when never set. is_video and
     * duration are public strings without accessors, unlike the private url fields.
     */
    public static class ImgsEntity extends HAModel{
        private int width;
        private int height;
        private String big_url;
        private String img_mark;
        private String small_url;
        private String url;
        public String is_video;
        public String duration;

        public String getBig_url() {
            return big_url;
        }

        public int getHeight() {
            return height;
        }

        public String getImg_mark() {
            return img_mark;
        }

        public String getSmall_url() {
            return small_url;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setBig_url(String big_url) {
            this.big_url = big_url;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setImg_mark(String img_mark) {
            this.img_mark = img_mark;
        }

        public void setSmall_url(String small_url) {
            this.small_url = small_url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }


}
