/*
 * Plain public fields for one product comment, filled by Gson as the info of a ProductEvalModel:
 * ids, times, score, text, author details, best flag and official reply.
 */
package com.quatenix.dormelix.Classes.mall.myorder.evaluation;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class ProductCommentModel extends HAModel {
    public String comment_id;
    public String create_time;
    public String create_time_text;
    public int score;
    public String content;
    public String model;
    public int is_best;
    public String user_id;
    public String user_name;
    public String user_icon;
    public String user_avatar;
    public String official_reply;
}
