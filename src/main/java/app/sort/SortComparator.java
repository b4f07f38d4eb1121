package app.sort;

import android.view.View;

import androidx.core.view.ViewCompat;


import app.weather.model.MonthChartValue;

import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.CitySortModel;
import com.quatenix.dormelix.ui.weather.model.FishingScoreModel;
import com.quatenix.dormelix.ui.weather.model.LocationModel;
import com.quatenix.dormelix.ui.weather.view.hourweather.model.HourlyData;
import kotlin.comparisons.ComparisonsKt;


import java.util.Comparator;
import java.util.WeakHashMap;



import goods.sku.PriceAttrSectionModel;

public final class SortComparator implements Comparator { public final int kind; public SortComparator(int kind) {
    this.kind = kind;
}

    @Override
    public final int compare(Object object0, Object object1) {

        switch(kind){


            case 0: {
                FishingScoreModel item1 = (FishingScoreModel) object0;
                FishingScoreModel item2 = (FishingScoreModel) object1;
                return item2.totalScore - item1.totalScore;
            }

            case 1: {
                MonthChartValue month1 = (MonthChartValue) object0;
                MonthChartValue month2 = (MonthChartValue) object1;
                Integer i1 = Integer.parseInt(month1.max_line_val);

                Integer i2 = Integer.parseInt(month2.max_line_val);

                return i1 - i2;

            }

            case 2: {
                MonthChartValue month1 = (MonthChartValue) object0;
                MonthChartValue month2 = (MonthChartValue) object1;

                Integer i1 = Integer.parseInt(month1.min_line_val);
                Integer i2 = Integer.parseInt(month2.min_line_val);
                return i1 - i2;

            }

            // Views with the higher Z value come first.
            case 3: {
                View view1 = (View) object0;
                View view2 = (View) object1;
                float z1 = ViewCompat.getZ(view1);
                float z2 = ViewCompat.getZ(view2);
                return z1 > z2 ? -1 : z1 < z2 ? 1 : 0;
            }

            // Kind 4 was ViewPager's ItemInfo comparator (by position), which ViewPager runs itself.

            case 4: {
                // Saved weather places back in the order they were saved.
                LocationModel place1 = (LocationModel) object0;
                LocationModel place2 = (LocationModel) object1;
                return place1.getIndex() - place2.getIndex();
            }

            case 5: {
                HourlyData item1 = (HourlyData) object0;
                HourlyData item2 = (HourlyData) object1;
                return item1.value - item2.value;
            }

            case 6: {
                HourlyData item1 = (HourlyData) object0;
                HourlyData item2 = (HourlyData) object1;
                return item1.value - item2.value;
            }

            // Natural order: digit runs compare by value, leading spaces and zeros are skipped.
            case 7: {
                String string1 = object0.toString();
                String string2 = object1.toString();
                int i1 = 0, i2 = 0;
                while (true) {
                    int numZeros1 = 0, numZeros2 = 0;
                    char ch1 = charAtOrNul(i1, string1);
                    char ch2 = charAtOrNul(i2, string2);
                    while (Character.isSpaceChar(ch1) || ch1 == '0') {
                        numZeros1 = (ch1 == '0') ? (numZeros1 + 1) : 0;
                        ch1 = charAtOrNul(++i1, string1);
                    }
                    while (Character.isSpaceChar(ch2) || ch2 == '0') {
                        numZeros2 = (ch2 == '0') ? (numZeros2 + 1) : 0;
                        ch2 = charAtOrNul(++i2, string2);
                    }
                    if (Character.isDigit(ch1) && Character.isDigit(ch2)) {
                        int result = 0;
                        String sub1 = string1.substring(i1), sub2 = string2.substring(i2);
                        int d1 = 0, d2 = 0;
                        while (true) {
                            char digit1 = charAtOrNul(d1, sub1);
                            char digit2 = charAtOrNul(d2, sub2);
                            if (Character.isDigit(digit1) || Character.isDigit(digit2)) {
                                if (!Character.isDigit(digit1)) {
                                    return -1;
                                } else if (!Character.isDigit(digit2)) {
                                    return 1;
                                } else if (digit1 < digit2 && result == 0) {
                                    result = -1;
                                } else if (digit1 > digit2 && result == 0) {
                                    result = 1;
                                } else if (digit1 == '\u0000') {
                                    if (digit2 == '\u0000') {
                                        break;
                                    }
                                }
                                d1++;
                                d2++;
                            } else {
                                break;
                            }
                        }
                        if (result != 0) {
                            return result;
                        }
                    }
                    if (ch1 == '\u0000' && ch2 == '\u0000') {
                        return numZeros1 - numZeros2;
                    } else if (ch1 < ch2) {
                        return -1;
                    } else if (ch1 > ch2) {
                        return 1;
                    }
                    i1++;
                    i2++;
                }

            }

            case 8: {
                return ((Comparable)object0).compareTo((Comparable)object1);
            }

            case 9: {

                return ComparisonsKt.compareValues(((PriceAttrSectionModel)object1).canCheck, ((PriceAttrSectionModel)object0).canCheck);

            }

            // Kind 10 was a library's comparator of timestamped entries (oldest first); no app file creates it.

            // Kind 11 was JExcelApi's WritableSheetImpl.ColumnInfoComparator, which JExcelApi runs itself.

            // Kind 12 was a library's comparator of parts by part index; no app file creates it.

            //CitySortModel
            case 13: {

                CitySortModel one = (CitySortModel) object0;
                CitySortModel two = (CitySortModel) object1;
                if (one.getSortLetters().equals(two.getSortLetters())) {
                    return 0;
                } else if (one.getSortLetters().equals("@") || two.getSortLetters().equals("#")) {
                    return -1;
                } else if (one.getSortLetters().equals("#") || two.getSortLetters().equals("@")) {
                    return 1;
                } else {
                    return one.getSortLetters().compareTo(two.getSortLetters());
                }

            }

            // Kind 14 was a library's comparator of buckets by count; no app file creates it.


            default:{

                return ((String) object0).compareTo((String) object1);

            }
        }
    }

    public static char charAtOrNul(int index, String string) {
        return index >= string.length() ? '\u0000' : string.charAt(index);
    }

}
