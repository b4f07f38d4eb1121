/*
 * Models one favorited thread as the favorite time plus nested parts: thread info, counters, like
 * and favorite status, and an image list. Each part is exposed through plain getters and setters.
 * The nested ImgsEntity, ActionStatus and Nums types each extend HAModel themselves. getModule
 * returns a new empty PostModel.
 */
package com.quatenix.dormelix.Classes.Mine.collect;

import com.quatenix.dormelix.Classes.plaza.module.PlazaThreadInfo;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

/**
 * 我的收藏：帖子
 */

public class PostModel extends HAModel<PostModel> {

    public String fav_time;

    private PlazaThreadInfo threadInfo;
    private Nums nums;
    private ActionStatus actionStatus;
    private List<ImgsEntity> imgs;

    /**
     * Returns a new blank instance on each call rather than this one.
     */
    @Override
    public PostModel getModule() {
        return new PostModel();
    }


    public void setThreadInfo(PlazaThreadInfo threadInfo) {
        this.threadInfo = threadInfo;
    }

    public void setNums(Nums nums) {
        this.nums = nums;
    }

    public void setActionStatus(ActionStatus actionStatus) {
        this.actionStatus = actionStatus;
    }

    public void setImgs(List<ImgsEntity> imgs) {
        this.imgs = imgs;
    }

    public PlazaThreadInfo getThreadInfo() {
        return threadInfo;
    }

    public Nums getNums() {
        return nums;
    }

    public ActionStatus getActionStatus() {
        return actionStatus;
    }

    public List<ImgsEntity> getImgs() {
        return imgs;
    }

    /**
     * 图片
     */
    public static class ImgsEntity extends HAModel{

        /**
         * One image of the thread, with separate full, large and small URLs, a mark string, and
         * width and height. Values stay exactly as set; nothing here derives one URL from another.
         */
        private String img_mark;
        private String url;
        private String big_url;
        private String small_url;
        /**
         * Width and height stay 0 when never set, so code that computes an aspect ratio from them
         * has to handle a zero height.
         */
        private int width;
        private int height;

        public void setImg_mark(String img_mark) {
            this.img_mark = img_mark;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setBig_url(String big_url) {
            this.big_url = big_url;
        }

        public void setSmall_url(String small_url) {
            this.small_url = small_url;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getImg_mark() {
            return img_mark;
        }

        public String getUrl() {
            return url;
        }

        public String getBig_url() {
            return big_url;
        }

        public String getSmall_url() {
            return small_url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * 点赞，收藏状态
     */
    public static class ActionStatus extends HAModel{

        /**
         * Like and favorite status are kept as ints rather than booleans and stay 0 when unset;
         * what a nonzero value means is left to the code that reads them.
         */
        private int like;
        private int favorite;

        public void setLike(int like) {
            this.like = like;
        }

        public void setFavorite(int favorite) {
            this.favorite = favorite;
        }

        public int getLike() {
            return like;
        }

        public int getFavorite() {
            return favorite;
        }
    }

    /**
     * 操作 ：点赞，收藏，浏览等等
     */
    public static class Nums extends HAModel{
        /**
         * Counters for the thread: shares, favorites, heat, recommendations, replies and views.
         * Each is an int that stays 0 when never set.
         */
        private int sharetimes;
        private int favtimes;
        private int heats;
        private int recommend_add;
        private int replies;
        private int views;

        public void setViews(int views) {
            this.views = views;
        }

        public void setReplies(int replies) {
            this.replies = replies;
        }

        public void setRecommend_add(int recommend_add) {
            this.recommend_add = recommend_add;
        }

        public void setHeats(int heats) {
            this.heats = heats;
        }

        public void setFavtimes(int favtimes) {
            this.favtimes = favtimes;
        }

        public void setSharetimes(int sharetimes) {
            this.sharetimes = sharetimes;
        }

        public int getViews() {
            return views;
        }

        public int getReplies() {
            return replies;
        }

        public int getRecommend_add() {
            return recommend_add;
        }

        public int getHeats() {
            return heats;
        }

        public int getFavtimes() {
            return favtimes;
        }

        public int getSharetimes() {
            return sharetimes;
        }
    }

}
