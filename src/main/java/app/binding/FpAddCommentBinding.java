/*
 * Binds the add-comment screen layout: a NestedScrollView root with a text input, a photo picker,
 * a rating bar, a thumbnail and two text views. inflate builds the layout and delegates to bind.
 * bind looks each child up by id in a fixed order and builds the binding only when every lookup
 * succeeds; otherwise it reports the id of the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.PhotoPickerView;
import com.quatenix.modulebase.view.RatingBarView;

import errors.Failures;
import views.ViewFinder;

public final class FpAddCommentBinding implements ViewBinding {
	@NonNull
	public final NestedScrollView rootView;

	@NonNull
	public final EditText etContent;

	@NonNull
	public final PhotoPickerView ppvPhoto;

	@NonNull
	public final RatingBarView ratingBar;

	@NonNull
	public final SimpleDraweeView sdrPondThumb;

	@NonNull
	public final TextView tvPondName;

	@NonNull
	public final TextView tvScore;

	public FpAddCommentBinding(@NonNull NestedScrollView rootView, @NonNull EditText etContent,
			@NonNull PhotoPickerView ppvPhoto, @NonNull RatingBarView ratingBar,
			@NonNull SimpleDraweeView sdrPondThumb, @NonNull TextView tvPondName,
			@NonNull TextView tvScore
	) {
		this.rootView = rootView;
		this.etContent = etContent;
		this.ppvPhoto = ppvPhoto;
		this.ratingBar = ratingBar;
		this.sdrPondThumb = sdrPondThumb;
		this.tvPondName = tvPondName;
		this.tvScore = tvScore;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static FpAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FpAddCommentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent
	) {
		// parent is given with false so its layout params apply without attaching, and root stays
		// the inflated layout; a true attachToParent then requires a non-null parent.
		View root = inflater.inflate(R.layout.fp_add_comment_activity, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FpAddCommentBinding bind(@NonNull View rootView) {
		int id;
		// The labeled block is the success path. Each step stores its id in id before searching,
		// so a break leaves id naming the view that was not found and control drops to the report
		// below.
		missingId: {
			id = R.id.et_content;
			EditText etContent = (EditText) ViewFinder.findChildView(R.id.et_content, rootView);
			if (etContent == null) {
				break missingId;
			}

			id = R.id.ppv_photo;
			PhotoPickerView ppvPhoto = (PhotoPickerView) ViewFinder.findChildView(R.id.ppv_photo, rootView);
			if (ppvPhoto == null) {
				break missingId;
			}

			id = R.id.ratingBar;
			RatingBarView ratingBar = (RatingBarView) ViewFinder.findChildView(R.id.ratingBar, rootView);
			if (ratingBar == null) {
				break missingId;
			}

			// The root is cast only after the first three lookups pass, so a root of another type
			// raises ClassCastException only when those views exist.
			NestedScrollView scrollView = (NestedScrollView) rootView;

			id = R.id.sdr_pond_thumb;
			SimpleDraweeView sdrPondThumb = (SimpleDraweeView) ViewFinder.findChildView(R.id.sdr_pond_thumb, rootView);
			if (sdrPondThumb == null) {
				break missingId;
			}

			id = R.id.tv_pond_name;
			TextView tvPondName = (TextView) ViewFinder.findChildView(R.id.tv_pond_name, rootView);
			if (tvPondName == null) {
				break missingId;
			}

			// tv_rate is checked like the others, so its absence fails bind even though the
			// constructor takes no such view.
			id = R.id.tv_rate;
			TextView tvRate = (TextView) ViewFinder.findChildView(R.id.tv_rate, rootView);
			if (tvRate == null) {
				break missingId;
			}

			id = R.id.tv_score;
			TextView tvScore = (TextView) ViewFinder.findChildView(R.id.tv_score, rootView);
			if (tvScore == null) {
				break missingId;
			}

			return new FpAddCommentBinding(scrollView, etContent, ppvPhoto, ratingBar, sdrPondThumb, tvPondName, tvScore);
		}
		// Report the first required view that is missing.
		String missingId = rootView.getResources().getResourceName(id);
		// Example: if tv_pond_name is absent, id still holds R.id.tv_pond_name, and the message
		// carries that id's full resource name as returned by getResourceName.
		Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
		return null;
	}
}
