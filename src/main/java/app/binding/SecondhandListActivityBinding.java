/*
 * Binds the secondhand listing screen: a LinearLayout root with a title bar and back icon, an add
 * button, a filter bar with region, section and sort text views, a MagicIndicator and a ViewPager.
 * inflate inflates secondhand_list_activity_layout and hands the root to bind. bind finds the nine
 * children in a fixed order, casts each to its widget type and builds the binding. If any child is
 * absent, the lookups stop and the first missing ID is reported by its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import errors.Failures;
import views.ViewFinder;

public final class SecondhandListActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RoundTextView addSecondhandButton;

  @NonNull
  public final TextView regionFilter;

  @NonNull
  public final TextView sectionFilter;

  @NonNull
  public final TextView sortFilter;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter names mirror the layout IDs and differ from several fields: llFilter is stored as
   * filterBar, rlTitleBar as titleBar, rtvAddSecondhand as addSecondhandButton, the tvFilter views
   * as regionFilter, sectionFilter and sortFilter, and vp as viewPager.
   */
  public SecondhandListActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llFilter, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout rlTitleBar, @NonNull RoundTextView rtvAddSecondhand,
      @NonNull TextView tvFilterRegion, @NonNull TextView tvFilterSection,
      @NonNull TextView tvFilterSort, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.filterBar = llFilter;
    this.magicIndicator = magicIndicator;
    this.titleBar = rlTitleBar;
    this.addSecondhandButton = rtvAddSecondhand;
    this.regionFilter = tvFilterRegion;
    this.sectionFilter = tvFilterSection;
    this.sortFilter = tvFilterSort;
    this.viewPager = vp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondhandListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondhandListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get layout params but attaches the root only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.secondhand_list_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondhandListActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first view not found, e.g.
    // iv_tb_back when the back icon is absent.
    missingId: {
      id = R.id.iv_tb_back;
      ImageView ivBack = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewFinder.findChildViewById(id, rootView);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rtv_add_secondhand;
      RoundTextView rtvAddSecondhand = (RoundTextView) ViewFinder.findChildViewById(id, rootView);
      if (rtvAddSecondhand == null) {
        break missingId;
      }

      id = R.id.tv_filter_region;
      TextView tvFilterRegion = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvFilterRegion == null) {
        break missingId;
      }

      id = R.id.tv_filter_section;
      TextView tvFilterSection = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvFilterSection == null) {
        break missingId;
      }

      id = R.id.tv_filter_sort;
      TextView tvFilterSort = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvFilterSort == null) {
        break missingId;
      }

      // The pager is looked up last, so a layout missing only vp still fails after the eight
      // earlier lookups succeed.
      id = R.id.vp;
      ViewPager vp = (ViewPager) ViewFinder.findChildViewById(id, rootView);
      if (vp == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be one.
      return new SecondhandListActivityBinding((LinearLayout) rootView, ivBack, llFilter,
          magicIndicator, rlTitleBar, rtvAddSecondhand, tvFilterRegion, tvFilterSection,
          tvFilterSort, vp);
    }
    // The resource name of the missing ID goes into the message for Failures.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
