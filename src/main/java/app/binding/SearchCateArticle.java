/*
 * Binds the search result article category layout on a RelativeLayout root, exposing a
 * relevant-words LinearLayout and a HorizontalScrollView frame. bind requires four children in
 * order: the fab RoundTextView, the relevant-words layout, the word frame and a location TextView.
 * The fab and the location text are checked for presence only and not kept, so the binding has two
 * child fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

/** ViewBinding for {@code search_result_cate_article_layout.xml} */
public final class SearchCateArticle implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout relevantWords;

  @NonNull
  public final HorizontalScrollView wordFrame;

  public SearchCateArticle(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout relevantWords, @NonNull HorizontalScrollView wordFrame) {
    this.rootView = rootView;
    this.relevantWords = relevantWords;
    this.wordFrame = wordFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCateArticle inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCateArticle inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the root is added through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.search_result_cate_article_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCateArticle bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id gets reported: with both fab and location_textview absent, the
    // break happens at fab and the message names id/fab.
    missingId: {
      id = R.id.fab;
      RoundTextView fab = (RoundTextView) ViewFinder.findChildView(id, rootView);
      if (fab == null) {
        break missingId;
      }

      id = R.id.layout_relevant_word;
      LinearLayout relevantWords = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (relevantWords == null) {
        break missingId;
      }

      id = R.id.layout_word_frame;
      HorizontalScrollView wordFrame = (HorizontalScrollView) ViewFinder.findChildView(id, rootView);
      if (wordFrame == null) {
        break missingId;
      }

      id = R.id.location_textview;
      TextView locationTextview = (TextView) ViewFinder.findChildView(id, rootView);
      if (locationTextview == null) {
        break missingId;
      }

      // A root other than a RelativeLayout makes this cast throw ClassCastException.
      return new SearchCateArticle((RelativeLayout) rootView, relevantWords, wordFrame);
    }
    // Resources.getResourceName produces the package:type/entry form of the failing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
