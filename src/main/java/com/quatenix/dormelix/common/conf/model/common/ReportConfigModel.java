package com.quatenix.dormelix.common.conf.model.common;

import java.io.Serializable;

/**
 * desc 举报 可选择枚举 配置
 */
public class ReportConfigModel implements Serializable {
    public String report_type; //string；举报类型，提交的时候使用的健值（必须）
    public String name; //string；举报类型的名称（必须）
}
