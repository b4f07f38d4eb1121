/*
 * Gathers the custom views' styleable arrays under one class, for passing to
 * obtainStyledAttributes. Each field refers to the same array as its R.styleable counterpart.
 * Attribute indices from R.styleable therefore index straight into the TypedArray obtained with
 * it.
 */
package res;

import com.quatenix.dormelix.R;

/**
 * The styleable attribute arrays of the app's custom views, read with obtainStyledAttributes: aliases of the
 * R.styleable arrays of the same names (the attribute indices are those of R.styleable).
 */
public final class ProgressBarStyleable {

    /**
     * Each field holds the same array reference as its R.styleable namesake, not a copy, so
     * writing an element here also changes R.styleable.
     */
    public static final int[] AppPressedButton = R.styleable.AppPressedButton;
    public static final int[] BaseBannerExt = R.styleable.BaseBannerExt;
    public static final int[] BaseGridImageVeiw = R.styleable.BaseGridImageVeiw;
    public static final int[] ClickedDrableButton = R.styleable.ClickedDrableButton;
    public static final int[] ColorDashTextView = R.styleable.ColorDashTextView;
    public static final int[] FontSizeChange = R.styleable.FontSizeChange;
    public static final int[] FreeBiesView = R.styleable.FreeBiesView;
    public static final int[] ImgTextActionView = R.styleable.ImgTextActionView;
    public static final int[] MallSelTitleBar = R.styleable.MallSelTitleBar;
    public static final int[] MaxHeightRecyclerView = R.styleable.MaxHeightRecyclerView;
    public static final int[] MutiImageStyleable = R.styleable.MutiImageStyleable;
    public static final int[] MyInfoItemView = R.styleable.MyInfoItemView;
    public static final int[] OrderCouponLableView = R.styleable.OrderCouponLableView;
    public static final int[] OrderStateView = R.styleable.OrderStateView;
    public static final int[] PhotoPickerView = R.styleable.PhotoPickerView;
    public static final int[] RankingAvatarView = R.styleable.RankingAvatarView;
    public static final int[] ReadProgressBar = R.styleable.ReadProgressBar;
    public static final int[] RouteProgressView = R.styleable.RouteProgressView;
    public static final int[] SettingViewItem = R.styleable.SettingViewItem;
    public static final int[] StateStrokeTextView = R.styleable.StateStrokeTextView;
    public static final int[] SunView = R.styleable.SunView;
    /**
     * This is the one field whose name differs from its source. Code that reads attributes through
     * it must use the R.styleable.CustomTabLayout_ indices, because TabLayout_ indices belong to a
     * different array.
     */
    public static final int[] TabLayout = R.styleable.CustomTabLayout; // material declares TabLayout with other attrs
    public static final int[] TargetModelBannerView = R.styleable.TargetModelBannerView;
    public static final int[] UserActiveRecordView = R.styleable.UserActiveRecordView;
    public static final int[] WeatherMonthWave = R.styleable.WeatherMonthWave;
    public static final int[] WeatherTideView = R.styleable.WeatherTideView;

    /**
     * Holds only static fields, and the private constructor keeps it from being instantiated
     * outside the class.
     */
    private ProgressBarStyleable() {
    }
}
