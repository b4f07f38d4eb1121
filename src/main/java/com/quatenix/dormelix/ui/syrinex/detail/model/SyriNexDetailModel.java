package com.quatenix.dormelix.ui.syrinex.detail.model;

import com.google.gson.JsonObject;
import model2.FavoriteInfo;
import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.dormelix.ui.syrinex.list.model.SyriNexItemModel;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.io.Serializable;
import java.util.List;

/**
 * Aggregates one shop detail response: base info, tag targets, share data, nearby shops, comments,
 * favorite status, raw error-report JSON and an ad feed. Any part that is not set stays null, so
 * readers check each part before use.
 */
public class SyriNexDetailModel implements Serializable {

    public String shop_id;
    // 基本信息
    public SyriNexBaseInfoModel baseInfo;
    // 标签
    public List<TargetModel> moreInfo;
    // 分享信息
    public ShareInfoModel shareInfo;
    // 附近钓具店数据
    public List<SyriNexItemModel> nearbyShops;
    // 评论信息
    public CommentModel comment;

    public FavoriteInfo actionStatus;
	// 报错信息
	public JsonObject reportErrorinfo;

    //广告位信息
    public Feed ads;

    public SyriNexDetailModel(){

    }

    /**
     * Pairs a total comment count with the comments carried in this response; total is stored
     * separately from comments.size().
     */
    public static class CommentModel implements Serializable{
        public int total;
        public List<SyriNexCommentModel> comments;

    }

}
