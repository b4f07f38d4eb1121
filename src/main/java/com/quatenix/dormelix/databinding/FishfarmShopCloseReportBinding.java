/*
 * Binds fishfarm_shop_close_report, whose LinearLayout root contains an EditText et_content and a
 * TextView repeat_farm_notice. bind checks both IDs in that order and either returns a fully
 * populated holder or throws a NullPointerException naming the first ID it could not find.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class FishfarmShopCloseReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView repeatFarmNotice;

  private FishfarmShopCloseReportBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull TextView repeatFarmNotice) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.repeatFarmNotice = repeatFarmNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishfarmShopCloseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView, because the method calls it
   * directly rather than letting the inflater attach.
   */
  @NonNull
  public static FishfarmShopCloseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fishfarm_shop_close_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishfarmShopCloseReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.et_content is the same field used by FishfarmDetailReportBinding, so both layouts
      // share one ID value; each bind searches only its own root, so the lookups do not interfere.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.repeat_farm_notice;
      TextView repeatFarmNotice = ViewBindings.findChildViewById(rootView, id);
      if (repeatFarmNotice == null) {
        break missingId;
      }

      return new FishfarmShopCloseReportBinding((LinearLayout) rootView, etContent,
          repeatFarmNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
