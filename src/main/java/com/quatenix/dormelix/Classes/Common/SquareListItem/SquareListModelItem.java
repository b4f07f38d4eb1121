/*
 * Holds one square post as parsed from the server: parseJson reads the action status, the image
 * block and the post info out of a JsonObject into the fields, and the nested static classes give
 * the shapes of those parts. parseJson fills only actionStatus.like, imagesTotal, images and
 * squareInfo; the other fields keep what the constructor or a caller put there. Image entries are
 * stored as SquareListModelItem_Images, which is the type readers such as ReviewImage cast them
 * back to.
 */
package com.quatenix.dormelix.Classes.Common.SquareListItem;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;

import utils.GsonUtils;

public class SquareListModelItem extends HAModel<SquareListModelItem>{
    public SquareListModelItem_ActionStatus actionStatus;
    public ArrayList<HAModel> comments;
    public ArrayList<HAModel> images;
    public int imagesTotal;
    public ArrayList<HAModel>  likes;
    public SquareListModelItem_Nums nums;
    public String nextPage;
    public SquareListModelItem_SquareInfo squareInfo;
    public boolean isShowMoreTitle;
    public int titleLineCount;

    /**
     * Every nested part and list starts non-null, so a post whose JSON lacks a block can still be
     * read without null checks; titleLineCount starts at -1 and nothing in this class changes it.
     */
    public SquareListModelItem() {
        this.actionStatus = new SquareListModelItem_ActionStatus();
        this.comments = new ArrayList();
        this.images = new ArrayList();
        this.likes = new ArrayList();
        this.nums = new SquareListModelItem_Nums();
        this.squareInfo = new SquareListModelItem_SquareInfo();
        this.titleLineCount = -1;
    }

    @Override
    public void parseJson(JsonObject info) {
        JsonObject actionStatusJson = info.getAsJsonObject("actionStatus");
        // A missing actionStatus leaves the constructor's object in place; when present it is
        // expected to carry a like key, read as an int.
        if(actionStatusJson != null) {
            actionStatus.like = actionStatusJson.get("like").getAsInt();
        }
        JsonObject imagesJson = info.getAsJsonObject("images");

        if(imagesJson != null) {
            // The total comes from the server and is kept apart from the list, so it need not
            // equal images.size().
            imagesTotal = imagesJson.get("total").getAsInt();
            JsonArray list = imagesJson.getAsJsonArray("list");
            if (list != null) {
                // The copy only gives the loop its size; each item is read from the JsonArray
                // itself at the same index.
                ArrayList elements = new ArrayList(list.asList());
                if (elements.size() > 0) {
                    for (int i = 0; i < elements.size(); i++) {
                        JsonElement item = list.get(i);
                        SquareListModelItem_Images img = GsonUtils.getGson().fromJson(item.getAsJsonObject(),
                                SquareListModelItem_Images.class);
                        // Appends to images, so each call to parseJson adds to whatever the list
                        // already holds.
                        images.add(img);
                    }
                }
            }
        }
        JsonElement squareInfoJson = info.getAsJsonObject("squareInfo");
        if(squareInfoJson != null) {
            // Replaces the default squareInfo with a new object built by the shared Gson, so
            // fields absent from the JSON come out as null or 0, not as earlier values.
            squareInfo = GsonUtils.getGson().fromJson(squareInfoJson.toString(),
                     SquareListModelItem_SquareInfo.class);
        }

    }

    public static class SquareListModelItem_ActionStatus  extends HAModel{
        public int like;
        public int favorite;
    }

    public static class SquareListModelItem_Images  extends HAModel{
        public String img_id;
        public int         height;
        public int         width;
        public String url_big;
        public String url_small;
        public String url;
        public String      is_video;
        public String      duration;
    }

    public static class SquareListModelItem_Comments extends HAModel {

        public String       comment_id;
        public String       user_id;
        public String        content;
        public String        avatar;
        public String        username;
        public int           level;
        public String        create_time;
        public boolean isLast;
    }

    public static class SquareListModelItem_Likes extends HAModel {
        public String       user_id;
        public String        avatar;
        public String        username;
        public int           level;
    }

    public static class SquareListModelItem_Nums extends HAModel {
        /** 评论数*/
        public int total_comment;
        /** 喜欢数*/
        public int   total_like;
        /** 收藏数量*/
        public int   total_favorite;
    }

    public static class SquareListModelItem_SquareInfo extends HAModel{
        public String square_id;
        public String   user_id;
        public String forum_thread_id;
        public String      content;
        public int type;
        public String   fishing_id;
        public String   fishing_name;
        public String        location;
        public String   local_place;
        public String        place;
        public String  avatar;
        public String city_name;
        public double score;
        public String   username;
        public int level;
        public String   audit_time;
        public String   audit_time_text;
    }

}
