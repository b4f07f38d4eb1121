/*
 * Binds a layout rooted in a RelativeLayout and keeps only that root. bind requires six children,
 * checked in order: two ImageViews, two TextViews and two nested RelativeLayouts. It reports the
 * first missing one by resource name. The inflate overloads supply bind with a newly inflated
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;
import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout 'upush_notification.xml'
 */
public final class UpushNotificationBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout rootView;

	public UpushNotificationBinding(@NonNull RelativeLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static UpushNotificationBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// None of the six lookups is stored, so code that sets these icons or texts must
			// locate them again from getRoot. The checks still make bind reject any layout that
			// lacks one of them.
			id = R.id.notification_large_icon1;
			ImageView notificationLargeIcon1 = ViewFinder.findView(R.id.notification_large_icon1,rootView);
			if (notificationLargeIcon1 == null) {
				break missingId;
			}

			id = R.id.notification_large_icon2;
			ImageView notificationLargeIcon2 = ViewFinder.findView(R.id.notification_large_icon2,rootView);
			if (notificationLargeIcon2 == null) {
				break missingId;
			}

			id = R.id.notification_text;
			TextView notificationText = ViewFinder.findView(R.id.notification_text,rootView);
			if (notificationText == null) {
				break missingId;
			}

			id = R.id.notification_title;
			TextView notificationTitle = ViewFinder.findView(R.id.notification_title,rootView);
			if (notificationTitle == null) {
				break missingId;
			}

			// If everything before it exists but upush_notification1 is absent, id holds
			// R.id.upush_notification1 at the break, and the message names it.
			id = R.id.upush_notification1;
			RelativeLayout upushNotification1 = ViewFinder.findView(R.id.upush_notification1,rootView);
			if (upushNotification1 == null) {
				break missingId;
			}

			id = R.id.upush_notification2;
			RelativeLayout upushNotification2 = ViewFinder.findView(R.id.upush_notification2,rootView);
			if (upushNotification2 == null) {
				break missingId;
			}
			return new UpushNotificationBinding((RelativeLayout) rootView);
		}
		// The message joins a fixed prefix with getResourceName(id). That call throws
		// Resources.NotFoundException for an unknown id, and the return null below is reached only
		// if the Failures call returns.
		Failures.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
	}

	@NonNull
	public static UpushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static UpushNotificationBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.upush_notification, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
