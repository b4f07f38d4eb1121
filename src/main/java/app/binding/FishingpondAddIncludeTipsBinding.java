/*
 * Binds the fishingpond_add_include_tips layout, whose LinearLayout root is exposed twice, as root
 * and as container, along with a title and a content text view. inflate produces the tree and bind
 * fills the fields. Only the two text views need an id lookup, because container is the root view
 * itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;

import errors.Failures;

public final class FishingpondAddIncludeTipsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Refers to the same object as root, because bind fills both from rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final TextView tipsTitle;

  public FishingpondAddIncludeTipsBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container, @NonNull TextView tipsContent,
      @NonNull TextView tipsTitle) {
    this.root = root;
    this.container = container;
    this.tipsContent = tipsContent;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FishingpondAddIncludeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingpondAddIncludeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fishingpond_add_include_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingpondAddIncludeTipsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, named in the error if it is missing
    int id;
    missingId: {
      // Taken straight from rootView with no lookup, so this step cannot break out of the block,
      // though the cast fails for a non-LinearLayout root.
      LinearLayout container = (LinearLayout) rootView;

      // Content is looked up before title; a missing tv_tips_content leaves id at that value and
      // the title is never searched.
      id = R.id.tv_tips_content;
      TextView tipsContent = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (tipsContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tipsTitle = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (tipsTitle == null) {
        break missingId;
      }

      // rootView is cast again for root, giving the same reference as container.
      return new FishingpondAddIncludeTipsBinding((LinearLayout) rootView, container, tipsContent,
          tipsTitle);
    }
    // Reached only when one of the two text lookups returns null.
    Failures.nullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
