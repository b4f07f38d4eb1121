package com.quatenix.dormelix.Classes.mall.home.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

/**
 * Holds one header topic: an info entry and a "more" entry, each with an image, link target, value
 * and title, plus the topic's goods list.
 */
public class Topic extends HAModel{
    public TopicInfoEntity topicInfo;
    public MoreInfoEntity moreInfo;
    public List<Goods>goodsList;

    /**
     * On a tap the adapter builds a link model from target, target_val and title.
     */
    public static class TopicInfoEntity extends HAModel {
        public String img;
        public String desc;
        public String target;
        public String target_val;
        public String title;
        public String more_text;

    }

    /**
     * Handled on a tap the same way as the info entry.
     */
    public static class MoreInfoEntity extends HAModel {
        public String img;
        public String target;
        public String target_val;
        public String title;
    }
}
