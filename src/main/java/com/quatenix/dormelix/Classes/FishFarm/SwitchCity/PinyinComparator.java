/*
 * Sorts CitySortModel entries by their sort letter for the city list. The raw compare casts both
 * arguments and delegates to compareSortLetters, so passing any other type throws
 * ClassCastException.
 */
package com.quatenix.dormelix.Classes.FishFarm.SwitchCity;

import java.util.Comparator;

/**
 * 城市首字母排序
 */
public class PinyinComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        CitySortModel sortModel = (CitySortModel) lhs;
        CitySortModel sortModel2 = (CitySortModel) rhs;
        // 按照首字母的英文ASCLL码值进行排序
        return compareSortLetters(sortModel, sortModel2);
    }

    public int compareSortLetters(CitySortModel sortModel1,
                                  CitySortModel sortModel2) {
        // "@" always sorts first and "#" always last; equal sort letters, markers included,
        // compare as 0.
        if (sortModel1.getSortLetters().equals(sortModel2.getSortLetters())) {
            return 0;
        }
        if (sortModel1.getSortLetters().equals("@")
                || sortModel2.getSortLetters().equals("#")) {
            return -1;
        } else if (sortModel1.getSortLetters().equals("#")
                || sortModel2.getSortLetters().equals("@")) {
            return 1;
        } else {
            // Two different ordinary letters compare as strings, e.g. "B" against "D" gives a
            // negative value, so "B" comes first.
            return sortModel1.getSortLetters().compareTo(sortModel2.getSortLetters());
        }
    }

}
