/*
 * Binds mall_v3_goods_cate_list_activity_layout: a FrameLayout for the category popup, a
 * MagicIndicator tab strip and a ViewPager under a LinearLayout root. inflate creates the tree and
 * hands it to bind. bind checks four children, including rl_tab_layout, which the binding holds no
 * field for, and builds the binding only if all four are present. The first missing one is
 * reported by resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.quatenix.dormelix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import errors.Failures;

public final class MallV3GoodsCateListActivityBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Found at fl_show_cate_popup and must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout showCatePopup;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  public MallV3GoodsCateListActivityBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout showCatePopup, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.showCatePopup = showCatePopup;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static MallV3GoodsCateListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallV3GoodsCateListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a parent passed in only supplies layout params until addView
    // runs.
    View root = inflater.inflate(R.layout.mall_v3_goods_cate_list_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallV3GoodsCateListActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, named in the error if it is missing
    int id;
    // Lookups run fl_show_cate_popup, magicIndicator, rl_tab_layout, viewPager; if rl_tab_layout
    // is absent, id is R.id.rl_tab_layout and viewPager is never searched.
    missingId: {
      id = R.id.fl_show_cate_popup;
      FrameLayout showCatePopup = (FrameLayout) views.ViewFinder.findChildViewById(id, rootView);
      if (showCatePopup == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = (MagicIndicator) views.ViewFinder.findChildViewById(id, rootView);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_tab_layout;
      // Must exist as a RelativeLayout for bind to succeed, even though no field keeps it.
      RelativeLayout rlTabLayout = (RelativeLayout) views.ViewFinder.findChildViewById(id, rootView);
      if (rlTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) views.ViewFinder.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new MallV3GoodsCateListActivityBinding((LinearLayout) rootView, showCatePopup,
          magicIndicator, viewPager);
    }
    // Names the first id in the lookup order that was not found.
    Failures.nullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
