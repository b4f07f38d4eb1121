package com.quatenix.dormelix.common.share;

import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * Share payload; type, filePath and the wx_ fields decide which media SharePlatformCallBackImpl
 * builds.
 */
public class ShareInfoModel extends HAModel {
    //分享标题
    public String title;
    public String desc;
    /**
     * Compared as "1", "2" or "3" when choosing the share media.
     */
    public String type;
    //分享封面图
    public String share_img;
    //分享链接
    public String url;
    //分享唯一id
    public String pid;
    //复制链接
    public String copy_link;
    //海报
    public String qrcode;
    //是否采集成功的回调地址
    public String callback_val;
    //微信小程序使用的id
    public String wx_appid;
    //小程序的封面图
    public String wx_img;
    //分享路径
    public String wx_path;
    //拼分享分享的封面图
    public String wx_share_img;
    //本地文件路径 微信部分分享使用
    public String filePath;

    //统计前缀
    public String statistics_prefix;

}
