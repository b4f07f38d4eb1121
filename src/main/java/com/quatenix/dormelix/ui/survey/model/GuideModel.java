/*
 * Serializable guide definition: a list of pages, back and skip flags, and next-button text.
 */
package com.quatenix.dormelix.ui.survey.model;

import java.io.Serializable;
import java.util.List;

public class GuideModel implements Serializable {
    public List<GuidePageModel> pages;
    public boolean has_back_btn;
    public boolean has_skip;
    public String next_text;
}
