package com.quatenix.dormelix.Classes.FishFarm.SwitchCity;

import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * One row of the city picker: the city's names and code from the region table, its full and short
 * pinyin (searched by the filter box) and the index letter it is grouped and sorted under ("#" for
 * a group that is not a single letter A to Z).
 */
public class CitySortModel extends HAModel {
    public String code;
    private String name;
    private String short_name;
    private String letters;
    private String letter;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
