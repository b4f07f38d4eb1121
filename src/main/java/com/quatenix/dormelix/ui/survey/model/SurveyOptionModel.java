package com.quatenix.dormelix.ui.survey.model;

import java.io.Serializable;
import java.util.List;

public class SurveyOptionModel implements Serializable {
    public String id;
    public String value;
    /**
     * A list, so the selected background can carry more than one color, while the default is a
     * single value.
     */
    public List<String> bg_color_selected;
    public String bg_color_default;
    public String icon_default;
    public String icon_selected;
    public String selected_option_value;
    /** Whether the user has chosen this option on its page (the pages set it on a click). */
    public boolean isSelect;
}
