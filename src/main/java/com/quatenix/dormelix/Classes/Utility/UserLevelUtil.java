/*
 * Maps a user level from 1 to 12 to its badge drawable; any level outside that range, such as 0,
 * -1 or 13, gets the first icon.
 */
package com.quatenix.dormelix.Classes.Utility;

import com.quatenix.dormelix.R;

public class UserLevelUtil {
    public static final int[] levelIcons;

    static {
        levelIcons = new int[] { R.drawable.ic_level_one, R.drawable.ic_level_two,
                R.drawable.ic_level_three, R.drawable.ic_level_four, R.drawable.ic_level_five,
                R.drawable.ic_level_six, R.drawable.ic_level_seven, R.drawable.ic_level_eight,
                R.drawable.ic_level_nine, R.drawable.ic_level_ten, R.drawable.ic_level_eleven,
                R.drawable.ic_level_twelve };
    }

    public UserLevelUtil() {

    }

    public static int getLevelIcon(int level) {
        if (level > 0 && level <= levelIcons.length) {
            // Levels are 1-based, so level 3 reads index 2, the third icon.
            return levelIcons[level - 1];
        } else {
            return levelIcons[0];
        }
    }

}
