/*
 * Holds the six-image banner data: one background entity for the large top image and a list of
 * smaller linked images below it.
 */
package com.quatenix.dormelix.Classes.homepage.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class BannerSixImg extends HAModel{

    public ImgsEntity background;
    public List<ImgsEntity> imgs;

    public static class ImgsEntity extends HAModel{

        public String target;
        public String target_val;
        public String img;
    }
}
