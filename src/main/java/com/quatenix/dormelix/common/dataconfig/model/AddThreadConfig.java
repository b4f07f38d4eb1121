/*
 * Holds four option lists under one yuhuo field: fish grouped by name, rod lengths, baits and
 * methods. Every level is a public-field model extending HAModel with no logic of its own.
 */
package com.quatenix.dormelix.common.dataconfig.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class AddThreadConfig extends HAModel {

    public Yuhuo yuhuo;

    public static class Yuhuo extends HAModel {

        public List<Fish> fish;
        public List<RodsLength> rods_length;
        public List<Bait> bait;
        public List<Method> method;

        public static class Fish extends HAModel {
            public String name;
            public List<Data> data;

            public static class Data extends HAModel {
                public String fish_id;
                public String name;
                public String type;
                /**
                 * fish_id and create_time are strings, so any numeric or date use needs parsing
                 * first.
                 */
                public String create_time;
            }
        }

        public static class RodsLength extends HAModel {
            public int id;
            public String name;
        }

        public static class Bait extends HAModel {
            public int id;
            public String name;
            /**
             * Only Bait adds an int type beside id and name.
             */
            public int type;
        }

        public static class Method extends HAModel {
            public int id;
            public String name;
        }
    }

}
