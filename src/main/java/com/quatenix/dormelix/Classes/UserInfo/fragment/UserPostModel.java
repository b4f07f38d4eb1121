/*
 * Models a user's post listing: profile data for the user, a next page number for paging, and a
 * list of feed items in threads. The nested Threads type groups a post's action state, counters,
 * content details and images, mostly behind getters and setters. UserInfo exposes its fields
 * directly.
 */
package com.quatenix.dormelix.Classes.UserInfo.fragment;

import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class UserPostModel extends HAModel {
    /**
     * Null until set; getUserInfo returns whatever was last passed to setUserInfo.
     */
    private UserInfo userInfo;
    /**
     * As an int field it reads 0 when never set.
     */
    private int nextPage;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    //用户数据
    public static class UserInfo extends HAModel {
        public String uid;  //用户id
        /**
         * Stored as an int, unlike the string balances below.
         */
        public int level;
        /**
         * Gender is kept as a string, so no set of allowed values is enforced here.
         */
        public String gender;
        public String username;
        public String mobile;
        public String email;
        public String qq;
        /**
         * Both balances are strings, so callers that do arithmetic on them must parse them first.
         */
        public String extcredits1;//钓币
        public String extcredits3;//金币
        public String avatar;
        public String avatar_big;
        /**
         * Follower and following counts are plain ints that default to 0.
         */
        public int fans;//粉丝数
        public int follows;//关注数量
        public int relation;//与自己的关系
        /**
         * A further balance kept as a string, separate from extcredits1 and extcredits3.
         */
        public String coin;


    }

    /**
     * Items are HomeFeeds, not the nested Threads type declared below. The getter and setter pass
     * the list reference straight through.
     */
    private List<HomeFeeds> threads;

    public List<HomeFeeds> getThreads() {
        return threads;
    }

    public void setThreads(List<HomeFeeds> threads) {
        this.threads = threads;
    }

    /**
     * One post, made of its action state, counters, content details and image list. Only imgs is
     * public; the other three parts go through getters and setters.
     */
    public static class Threads extends HAModel {
        private ActionStatus actionStatus;
        private Nums nums;
        private ThreadInfo threadInfo;
        /**
         * The field is public and also reachable through getImgs and setImgs, so both routes read
         * and write the same list.
         */
        public List<PlazaImgs> imgs;

        /**
         * Every getter and setter in Threads only returns or stores the reference, with no copying
         * or checks.
         */
        public ActionStatus getActionStatus() {
            return actionStatus;
        }

        public void setActionStatus(ActionStatus actionStatus) {
            this.actionStatus = actionStatus;
        }

        public List<PlazaImgs> getImgs() {
            return imgs;
        }

        public void setImgs(List<PlazaImgs> imgs) {
            this.imgs = imgs;
        }

        public Nums getNums() {
            return nums;
        }

        public void setNums(Nums nums) {
            this.nums = nums;
        }

        public ThreadInfo getThreadInfo() {
            return threadInfo;
        }

        public void setThreadInfo(ThreadInfo threadInfo) {
            this.threadInfo = threadInfo;
        }

        /**
         * Only the like state is kept here, as an int.
         */
        public static class ActionStatus extends HAModel {
            private int like;

            public int getLike() {
                return like;
            }

            public void setLike(int like) {
                this.like = like;
            }
        }

        /**
         * Engagement counters for one post. Each is an int that reads 0 until set.
         */
        public static class Nums extends HAModel {
            /**
             * Also an int here, like the recommend_add counter in SkillExtraMoel.Nums.
             */
            private int recommend_add;
            private int favtimes;//收藏数
            private int sharetimes;//分享数
            private int heats;//热度

            private int replies;//评论数
            private int views;//浏览数


            public int getFavtimes() {
                return favtimes;
            }

            public void setFavtimes(int favtimes) {
                this.favtimes = favtimes;
            }

            public int getHeats() {
                return heats;
            }

            public void setHeats(int heats) {
                this.heats = heats;
            }

            public int getRecommend_add() {
                return recommend_add;
            }

            public void setRecommend_add(int recommend_add) {
                this.recommend_add = recommend_add;
            }

            public int getReplies() {
                return replies;
            }

            public void setReplies(int replies) {
                this.replies = replies;
            }

            public int getSharetimes() {
                return sharetimes;
            }

            public void setSharetimes(int sharetimes) {
                this.sharetimes = sharetimes;
            }

            public int getViews() {
                return views;
            }

            public void setViews(int views) {
                this.views = views;
            }
        }

        //动态内容
        public static class ThreadInfo extends HAModel {
            /**
             * Ids in ThreadInfo are strings, so compare them with equals rather than ==.
             */
            private String tid;//动态id
            private String fid;//版块id
            private String user_id;//用户id

            /**
             * Level is the one numeric field in ThreadInfo; everything else is a string.
             */
            private int level;//用户等级

            private String place;//钓点名称

            private String position;//定位名称

            private String style;//品质
            private String title;//分享标题
            private String content;//文字内容
            /**
             * Two forms of the post time are kept side by side, both as strings, and neither is
             * parsed here.
             */
            private String create_time;//发表时间
            private String create_time_short;
            private String username;
            private String avatar;//头像地址
            private String city_name;


            /**
             * Stored as a raw string; nothing in this class parses it.
             */
            private String user_space_link; //跳转区域


            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getCreate_time_short() {
                return create_time_short;
            }

            public void setCreate_time_short(String create_time_short) {
                this.create_time_short = create_time_short;
            }

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getPlace() {
                return place;
            }

            public void setPlace(String place) {
                this.place = place;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getStyle() {
                return style;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUser_space_link() {
                return user_space_link;
            }

            public void setUser_space_link(String user_space_link) {
                this.user_space_link = user_space_link;
            }
        }
    }
}
