/*
 * Builds a per-activity manager in create: an empty raw Stack, the activity and its support
 * FragmentManager are stored, a full-screen FrameLayout with id common_fragment_content is added
 * only when findViewById finds none, and a second full-screen FrameLayout with id
 * common_full_content_id is then added. Nothing else runs, so the stack and fragment manager are
 * only prepared here.
 */
package app.fragment.stack;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity;

import java.util.Stack;

public final class FragmentStackManager {
    public ParentActivity activity;
    public FragmentManager fragmentManager;
    public Stack stack;

    public static FragmentStackManager create(ParentActivity activity) {
        FragmentStackManager s = new FragmentStackManager();
        s.stack = new Stack<>();
        s.activity = activity;
        s.fragmentManager = activity.getSupportFragmentManager();
        // Add the fragment container only if the layout lacks one.
        if (s.activity.findViewById(R.id.common_fragment_content) == null) {
            View frameLayout = new FrameLayout(s.activity);
            frameLayout.setId(R.id.common_fragment_content);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            s.activity.addContentView(frameLayout, layoutParams);
        }
        // Unlike the first container, this one is added on every call, so calling create twice for
        // one activity leaves two views with the same id.
        View frameLayout2 = new FrameLayout(s.activity);
        frameLayout2.setId(R.id.common_full_content_id);
        ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // This goes through the window, not the activity.
        activity.getWindow().addContentView(frameLayout2, layoutParams2);
        return s;
    }
}
