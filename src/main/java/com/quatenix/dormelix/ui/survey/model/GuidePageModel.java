/*
 * Serializable data for one guide page: id, title, description, survey options, string-keyed
 * SingleConfigModel lists, and banner, list-style and selected-icon strings.
 */
package com.quatenix.dormelix.ui.survey.model;

import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GuidePageModel implements Serializable {
    public String page_id;
    public String title;
    public String desc;
    public List<SurveyOptionModel> list;
    public Map<String, List<SingleConfigModel>> options;
    public String icon_banner;
    public String list_style;
    public String icon_selected;
}
