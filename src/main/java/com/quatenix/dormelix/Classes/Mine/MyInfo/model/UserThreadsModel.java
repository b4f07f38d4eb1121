/*
 * Holds a list of HomeFeeds entries together with an int nextPage value.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo.model;

import com.quatenix.dormelix.module.homepage.HomeFeeds;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class UserThreadsModel extends HAModel {
    public List<HomeFeeds> list;
    public int nextPage;
}
