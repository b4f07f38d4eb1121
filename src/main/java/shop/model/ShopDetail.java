/*
 * Serializable aggregate for a shop detail: base info as a ShopSummary, extra targets, share and
 * favorite state, nearby shops, a page of comments, a leeview result, a feed ad and a report-error
 * JSON object. Java serialization walks every nested object, so nested classes such as CommentPage
 * and ShopComment implement Serializable too.
 */
package shop.model;

import app.shop.model.ShopModel;

import com.google.gson.JsonObject;
import com.quatenix.dormelix.common.leeview.LeeViewResult;
import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import model2.FavoriteInfo;

import java.io.Serializable;
import java.util.List;

public class ShopDetail implements Serializable {

    public String shop_id;

    /**
     * 门店基础信息
     */
    public ShopSummary baseInfo;

    public List<TargetModel> moreInfo;
    public ShareInfoModel shareInfo;

    /**
     * 点赞和收藏等状态信息
     */
    public FavoriteInfo actionStatus;

    /**
     * 附近的门店
     */
    public List<ShopModel> nearbyShops;
    public CommentPage comment;

    public static class CommentPage implements Serializable {
        public int total;
        /**
         * 该门店的评论信息
         */
        public List<ShopComment> comments;
    }

    /**
     * leeview的信息
     */
    public LeeViewResult leeView;

    /**
     * 信息流广告
     */
    public Feed ads;

    /**
     * Kept as an untyped JSON tree, JsonObject, read elsewhere.
     */
    public JsonObject reportErrorinfo;
}
