/*
 * Describes one ad placement built from a TTAdConfigItemModel and tagged as an insert or interval
 * type through the @Type int-def. The constructor copies the model's id, position, size, ad type
 * and source, and clamps the spacing and request counts. adIdList, adDataList and the accepted
 * express width are not set by the constructor and are filled in later.
 */
package com.quatenix.dormelix.common.ad;

import androidx.annotation.IntDef;

import com.quatenix.dormelix.common.conf.model.ttad.TTAdConfigItemModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class TTAdItem {

    /**
     * position: 插入位置
     */
    public int position;
    /**
     * intervalNum: 间隔数量，最小为1
     */
    public int intervalNum;
    /**
     * adRequestCount: 请求多少个广告
     */
    public int adRequestCount;
    public int width;
    public int height;
    public String codeId;
    public int adType;

    public List<String> adIdList;
    public List<Object> adDataList;
    public String source;

    public float mExpressViewAcceptedWidth;

    public int type;


    public TTAdItem(TTAdConfigItemModel configItemModel, @Type int type) {
        this.type = type;
        this.codeId = configItemModel.ad_id;
        this.position = configItemModel.position;
        // A spacing_num below 1, such as 0 or -3, becomes 1, so intervalNum is never less than 1.
        this.intervalNum = configItemModel.spacing_num < 1 ? 1 : configItemModel.spacing_num;
        // Insert items always request exactly one ad. Other types use max_ad_num when it is
        // positive, so a max_ad_num of 0 gives 1 and a max_ad_num of 5 gives 5.
        if (type == TYPE_INSERT) {
            this.adRequestCount = 1;
        } else {
            this.adRequestCount = configItemModel.max_ad_num > 0 ? configItemModel.max_ad_num : 1;

        }
        this.width = configItemModel.width;
        this.height = configItemModel.height;
        this.adType = configItemModel.type;
        this.source = configItemModel.source;
    }

    public void setExpressViewAcceptedWidth(float mExpressViewAcceptedWidth) {
        this.mExpressViewAcceptedWidth = mExpressViewAcceptedWidth;
    }

    public static final int TYPE_INSERT = 1;
    public static final int TYPE_INTERVAL = 2;

    /**
     * Because of source retention, the annotation only guides lint checks on callers; the
     * constructor does not check type at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_INSERT, TYPE_INTERVAL})
    public @interface Type {
    }
}
