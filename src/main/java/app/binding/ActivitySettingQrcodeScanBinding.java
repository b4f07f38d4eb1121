/*
 * Binds the QR code scanning layout, whose FrameLayout root holds one required ZXingView. Both
 * inflate overloads end in bind, which either builds the binding or reports the missing zxingview
 * id through Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.quatenix.dormelix.R;

import errors.Failures;

public final class ActivitySettingQrcodeScanBinding implements ViewBinding {
  public final FrameLayout root;

  public final ZXingView zxingView;

  public ActivitySettingQrcodeScanBinding(FrameLayout root,
      ZXingView zxingView) {
    this.root = root;
    this.zxingView = zxingView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySettingQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses the parent only for layout parameters. The root is added to the parent here,
   * and only when attachToParent is true.
   */
  @NonNull
  public static ActivitySettingQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_qrcode_scan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingQrcodeScanBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, a break out of this block always means zxingview was not found.
    missingId: {
      id = R.id.zxingview;
      ZXingView zxingView = (ZXingView) views.ViewFinder.findChildViewById(R.id.zxingview, rootView);
      if (zxingView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws.
      return new ActivitySettingQrcodeScanBinding((FrameLayout) rootView, zxingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
