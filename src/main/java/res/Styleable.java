/*
 * Pairs each custom view's styleable array with the index constants that pick its attributes out
 * of the TypedArray returned by obtainStyledAttributes. Both the arrays and the indices are copied
 * from R.styleable, so they stay in step when resources are regenerated.
 */
package res;

import com.quatenix.dormelix.R;

/** Styleable arrays of the app's custom views and their attribute indices: aliases of R.styleable. */
public final class Styleable {

    public static final int[] DashedLineView = R.styleable.DashedLineView;
    /**
     * This is an index into the TypedArray obtained with DashedLineView, not an attribute resource
     * id, and it only has meaning with that array.
     */
    public static final int DashedLineView_dlv_dashe_width = R.styleable.DashedLineView_dlv_dashe_width;
    public static final int DashedLineView_dlv_stroke_color = R.styleable.DashedLineView_dlv_stroke_color;
    public static final int[] DrawableTextView = R.styleable.DrawableTextView;
    public static final int DrawableTextView_dtv_drawableBottom = R.styleable.DrawableTextView_dtv_drawableBottom;
    public static final int DrawableTextView_dtv_drawableHeight = R.styleable.DrawableTextView_dtv_drawableHeight;
    public static final int DrawableTextView_dtv_drawableLeft = R.styleable.DrawableTextView_dtv_drawableLeft;
    public static final int DrawableTextView_dtv_drawableRight = R.styleable.DrawableTextView_dtv_drawableRight;
    public static final int DrawableTextView_dtv_drawableTop = R.styleable.DrawableTextView_dtv_drawableTop;
    public static final int DrawableTextView_dtv_drawableWidth = R.styleable.DrawableTextView_dtv_drawableWidth;
    /**
     * Index constants pair with the array whose name they start with, so using a RatingBarView_
     * index on a TypedArray from another array reads the wrong attribute.
     */
    public static final int[] RatingBarView = R.styleable.RatingBarView;
    public static final int RatingBarView_rbv_image_count = R.styleable.RatingBarView_rbv_image_count;
    public static final int RatingBarView_rbv_image_empty = R.styleable.RatingBarView_rbv_image_empty;
    public static final int RatingBarView_rbv_image_full = R.styleable.RatingBarView_rbv_image_full;
    public static final int RatingBarView_rbv_image_gap = R.styleable.RatingBarView_rbv_image_gap;
    public static final int RatingBarView_rbv_image_size = R.styleable.RatingBarView_rbv_image_size;

    /**
     * Holds only static fields, so it is never instantiated.
     */
    private Styleable() {
    }
}
