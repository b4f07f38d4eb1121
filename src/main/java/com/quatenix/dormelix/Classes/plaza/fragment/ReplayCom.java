/*
 * Holds one reply record: author details, content in two text fields, a short creation time,
 * total_up and isnew held as strings, an int user_level, and a list of quoted entries described by
 * the nested QuoteInfoEntity. Every member is a plain getter or setter with no validation,
 * conversion or copying, so unset strings and the list read as null and the level reads as 0.
 */
package com.quatenix.dormelix.Classes.plaza.fragment;

import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class ReplayCom extends HAModel {
    private String analyze_content;
    private String avatar;
    private String content;
    private String create_time_short;
    private String isnew;
    /**
     * Null until set. getQuoteInfo returns this same reference, not a copy.
     */
    private List<QuoteInfoEntity> quoteInfo;
    private String reply_id;
    private String total_up;
    private String user_id;
    private int user_level;
    private String user_space_link;
    private String username;

    /**
     * Describes one quoted entry. It has the same author and content fields as the outer reply,
     * except that the author id is an int uid rather than a String user_id. It has no isnew,
     * reply_id, total_up, level or nested quote list.
     */
    public static class QuoteInfoEntity extends HAModel {
        private String analyze_content;
        private String avatar;
        private String content;
        private String create_time_short;
        private int uid;
        private String user_space_link;
        private String username;

        public String getAnalyze_content() {
            return this.analyze_content;
        }

        public String getAvatar() {
            return this.avatar;
        }

        public String getContent() {
            return this.content;
        }

        public String getCreate_time_short() {
            return this.create_time_short;
        }

        /**
         * Defaults to 0 when never set, which cannot be told apart from a real uid of 0.
         */
        public int getUid() {
            return this.uid;
        }

        public String getUser_space_link() {
            return this.user_space_link;
        }

        public String getUsername() {
            return this.username;
        }

        public void setAnalyze_content(String str) {
            this.analyze_content = str;
        }

        public void setAvatar(String str) {
            this.avatar = str;
        }

        public void setContent(String str) {
            this.content = str;
        }

        public void setCreate_time_short(String str) {
            this.create_time_short = str;
        }

        public void setUid(int i) {
            this.uid = i;
        }

        public void setUser_space_link(String str) {
            this.user_space_link = str;
        }

        public void setUsername(String str) {
            this.username = str;
        }
    }

    public String getAnalyze_content() {
        return this.analyze_content;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getContent() {
        return this.content;
    }

    public String getCreate_time_short() {
        return this.create_time_short;
    }

    public String getIsnew() {
        return this.isnew;
    }

    public List<QuoteInfoEntity> getQuoteInfo() {
        return this.quoteInfo;
    }

    public String getReply_id() {
        return this.reply_id;
    }

    public String getTotal_up() {
        return this.total_up;
    }

    public String getUser_id() {
        return this.user_id;
    }

    /**
     * Reads 0 if never set.
     */
    public int getUser_level() {
        return this.user_level;
    }

    public String getUser_space_link() {
        return this.user_space_link;
    }

    public String getUsername() {
        return this.username;
    }

    public void setAnalyze_content(String str) {
        this.analyze_content = str;
    }

    public void setAvatar(String str) {
        this.avatar = str;
    }

    public void setContent(String str) {
        this.content = str;
    }

    public void setCreate_time_short(String str) {
        this.create_time_short = str;
    }

    public void setIsnew(String str) {
        this.isnew = str;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show through
     * getQuoteInfo.
     */
    public void setQuoteInfo(List<QuoteInfoEntity> list) {
        this.quoteInfo = list;
    }

    public void setReply_id(String str) {
        this.reply_id = str;
    }

    public void setTotal_up(String str) {
        this.total_up = str;
    }

    public void setUser_id(String str) {
        this.user_id = str;
    }

    public void setUser_level(int i) {
        this.user_level = i;
    }

    public void setUser_space_link(String str) {
        this.user_space_link = str;
    }

    public void setUsername(String str) {
        this.username = str;
    }
}
