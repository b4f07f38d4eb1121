/*
 * Typed view binding for the main_bottom_tab_layout layout. It holds the root LinearLayout, the
 * five tab buttons and the two badge layouts. inflate creates the views and hands them to bind.
 * bind looks up the ids in a fixed order and throws, naming the first missing one, so a returned
 * binding never has a null field. ActivityMainFragmentBinding also uses bind for its nested
 * tab_layout view.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.badgeview.BGABadgeRelativeLayout;

import com.quatenix.dormelix.R;

public final class MainBottomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BGABadgeRelativeLayout actionMsg;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final Button btnTabCommunity;

  @NonNull
  public final Button btnTabHome;

  @NonNull
  public final Button btnTabLocal;

  @NonNull
  public final Button btnTabMall;

  @NonNull
  public final Button btnTabMine;

  @NonNull
  public final BGABadgeRelativeLayout rlTabMine;

  private MainBottomTabLayoutBinding(@NonNull LinearLayout root,
      @NonNull BGABadgeRelativeLayout actionMsg, @NonNull LinearLayout containerLayout,
      @NonNull Button btnTabCommunity, @NonNull Button btnTabHome, @NonNull Button btnTabLocal,
      @NonNull Button btnTabMall, @NonNull Button btnTabMine,
      @NonNull BGABadgeRelativeLayout rlTabMine) {
    this.root = root;
    this.actionMsg = actionMsg;
    this.containerLayout = containerLayout;
    this.btnTabCommunity = btnTabCommunity;
    this.btnTabHome = btnTabHome;
    this.btnTabLocal = btnTabLocal;
    this.btnTabMall = btnTabMall;
    this.btnTabMine = btnTabMine;
    this.rlTabMine = rlTabMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainBottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand when attachToParent is true. In that case
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.main_bottom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBottomTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id being searched, which reaches the
    // throw after this block.
    missingId: {
      // action_msg is looked up before the root is cast. If it is missing, the missing-id error
      // comes first, even when the root is not a LinearLayout.
      id = R.id.action_msg;
      BGABadgeRelativeLayout actionMsg = ViewBindings.findChildViewById(rootView, id);
      if (actionMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.btn_tab_community;
      Button btnTabCommunity = ViewBindings.findChildViewById(rootView, id);
      if (btnTabCommunity == null) {
        break missingId;
      }

      id = R.id.btn_tab_home;
      Button btnTabHome = ViewBindings.findChildViewById(rootView, id);
      if (btnTabHome == null) {
        break missingId;
      }

      id = R.id.btn_tab_local;
      Button btnTabLocal = ViewBindings.findChildViewById(rootView, id);
      if (btnTabLocal == null) {
        break missingId;
      }

      id = R.id.btn_tab_mall;
      Button btnTabMall = ViewBindings.findChildViewById(rootView, id);
      if (btnTabMall == null) {
        break missingId;
      }

      id = R.id.btn_tab_mine;
      Button btnTabMine = ViewBindings.findChildViewById(rootView, id);
      if (btnTabMine == null) {
        break missingId;
      }

      id = R.id.rl_tab_mine;
      BGABadgeRelativeLayout rlTabMine = ViewBindings.findChildViewById(rootView, id);
      if (rlTabMine == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so every field passed here is non-null.
      return new MainBottomTabLayoutBinding((LinearLayout) rootView, actionMsg, containerLayout,
          btnTabCommunity, btnTabHome, btnTabLocal, btnTabMall, btnTabMine, rlTabMine);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
