/*
 * Shows a rating as five star images, where each level unit is half a star, so levels 1 to 10 map
 * to 0.5 to 5 stars. parseScore turns a text score into a level that setStarImg can take. The five
 * ImageViews come from an inflated layout that must contain star1 to star5.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quatenix.dormelix.R;

/**
 * @Description: 星标等级评分
 */
public class StarImageView extends RelativeLayout {

    /**
     * Left to right, the five star slots; each shows an empty, half or full star drawable.
     */
    private ImageView imgView1;
    private ImageView imgView2;
    private ImageView imgView3;
    private ImageView imgView4;
    private ImageView imgView5;

    /**
     * This constructor inflates the layout and finds the star views. The other constructors
     * delegate to it.
     */
    public StarImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attached to this view, so the star layout becomes its child and the findViewById calls
        // below can find the star slots.
        LayoutInflater.from(context).inflate(R.layout.farmlist_star_layout, this, true);

        imgView1 = (ImageView) findViewById(R.id.star1);
        imgView2 = (ImageView) findViewById(R.id.star2);
        imgView3 = (ImageView) findViewById(R.id.star3);
        imgView4 = (ImageView) findViewById(R.id.star4);
        imgView5 = (ImageView) findViewById(R.id.star5);
    }

    public StarImageView(Context context) {
        this(context, null);
    }

    public StarImageView(Context context, AttributeSet attrs) {
        // Constructors without a style fall back to the ImageTextButtonStyle theme attribute.
        this(context, attrs, R.attr.ImageTextButtonStyle);
    }

    /** The level of a score sent as text: a decimal is cut to its whole part, null or not a number gives 0. */
    public static int parseScore(String score) {
        if (score == null) {
            return 0;
        }
        try {
            // Surrounding spaces are removed first, and the cast truncates toward zero: "7.9"
            // gives 7 and "-1.5" gives -1. "NaN" parses and casts to 0, while a value too large
            // for an int is clamped to Integer.MAX_VALUE.
            return (int) Double.parseDouble(score.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setStarImg(int level) {
        // Halving an int always gives a whole or half value that a float holds exactly, so the
        // equality tests below are exact. Level 7 gives 3.5, which shows three full stars and a
        // half fourth.
        float qscore = (float) level / (float) 2;
        //先全部重置为空星
        imgView1.setImageResource(R.drawable.icon_star_empty);
        imgView2.setImageResource(R.drawable.icon_star_empty);
        imgView3.setImageResource(R.drawable.icon_star_empty);
        imgView4.setImageResource(R.drawable.icon_star_empty);
        imgView5.setImageResource(R.drawable.icon_star_empty);
        // Only 0.5 to 5 in half steps match a branch. Level 0, a negative level or a level above
        // 10 leaves all five stars empty after the reset above.
        if (qscore == 0.5) {
            imgView1.setImageResource(R.drawable.icon_star_half);
        } else if (qscore == 1) {
            imgView1.setImageResource(R.drawable.icon_star_full);
        } else if (qscore == 1.5) {
            imgView1.setImageResource(R.drawable.icon_star_full);
            imgView2.setImageResource(R.drawable.icon_star_half);
        } else if (qscore == 2) {
            imgView1.setImageResource(R.drawable.icon_star_full);
            imgView2.setImageResource(R.drawable.icon_star_full);
        } else if (qscore == 2.5) {
            imgView1.setImageResource(R.drawable.icon_star_full);
            imgView2.setImageResource(R.drawable.icon_star_full);
            imgView3.setImageResource(R.drawable.icon_star_half);
        } else if (qscore == 3) {
            imgView1.setImageResource(R.drawable.icon_star_full);
            imgView2.setImageResource(R.drawable.icon_star_full);
            imgView3.setImageResource(R.drawable.icon_star_full);
        } else if (qscore == 3.5) {
            imgView1.setImageResource(R.drawable.icon_star_full);
            imgView2.setImageResource(R.drawable.icon_star_full);
            imgView3.setImageResource(R.drawable.icon_star_full);
            imgView4.setImageResource(R.drawable.icon_star_half);
        } else if (qscore == 4) {
            imgView1.setImageResource(R.drawable.icon_star_full);
            imgView2.setImageResource(R.drawable.icon_star_full);
            imgView3.setImageResource(R.drawable.icon_star_full);
            imgView4.setImageResource(R.drawable.icon_star_full);
        } else if (qscore == 4.5) {
            imgView1.setImageResource(R.drawable.icon_star_full);
            imgView2.setImageResource(R.drawable.icon_star_full);
            imgView3.setImageResource(R.drawable.icon_star_full);
            imgView4.setImageResource(R.drawable.icon_star_full);
            imgView5.setImageResource(R.drawable.icon_star_half);
        } else if (qscore == 5) {
            imgView1.setImageResource(R.drawable.icon_star_full);
            imgView2.setImageResource(R.drawable.icon_star_full);
            imgView3.setImageResource(R.drawable.icon_star_full);
            imgView4.setImageResource(R.drawable.icon_star_full);
            imgView5.setImageResource(R.drawable.icon_star_full);
        }
    }

}
