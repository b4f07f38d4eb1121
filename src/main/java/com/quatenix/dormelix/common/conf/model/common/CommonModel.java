package com.quatenix.dormelix.common.conf.model.common;

import com.google.gson.JsonObject;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.io.Serializable;
import java.util.List;

/**
 * 首页一些简单配置
 */
public class CommonModel implements Serializable {
    public boolean chekin_hardware = true; //移动端 打卡时 的提示 不应允许
    public List<ReportConfigModel> report_datas; //可举报的类型
    public String onekey_post_subjectid; //一键发帖的 帖子 ID 配置
    public List<HotCityConfigModel> hot_citys; //热门城市 配置
    public List<PlusConfigModel> plus; //渔具类型
    public UpdateInfoConfigModel update_info; //更新 配置
    public StaticInfoConfigModel static_info; //自定义静态数据
    public ShareConfigModel share; //封装的分享配置
    public TargetModel pond_plus; //要塘滚轮 配置
    public String hide_connect_login;
    public List<AdminUserConfigModel> adminer_uids; //管理员 配置
    public RegionDBConfigModel region_db; //区域 配置
    public List<FeedbackTypeConfigModel> feedback_type; //反馈 类型 配置
    public boolean is_upload_applog;
    public JsonObject backend_request;
    public FlushTimeConfigModel flush_time; //强制刷新预留时间
}
