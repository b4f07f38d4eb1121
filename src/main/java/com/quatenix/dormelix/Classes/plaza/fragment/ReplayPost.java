/*
 * Wraps a list of ReplayCom replies. Getter and setter pass the same ArrayList reference, which is
 * null until set.
 */
package com.quatenix.dormelix.Classes.plaza.fragment;

import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;

public class ReplayPost extends HAModel {
    private ArrayList<ReplayCom> list;

    public ArrayList<ReplayCom> getList() {
        return this.list;
    }

    public void setList(ArrayList<ReplayCom> arrayList) {
        this.list = arrayList;
    }
}
