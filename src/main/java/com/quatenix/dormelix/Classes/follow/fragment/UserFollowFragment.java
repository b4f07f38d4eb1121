/*
 * Shows one page of a user's following or fans list. The user id and list kind are stored in the
 * fragment arguments. When the fragment's data is initialised, it builds an adapter and a
 * UserFollowListPtr, configures the pointer and refreshes it. Reloads refresh the same pointer,
 * and destroying the view cancels its request. An event handler updates a row's relation after an
 * unfollow elsewhere.
 */
package com.quatenix.dormelix.Classes.follow.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.quatenix.dormelix.Classes.discover.model.DiaoYouModel;
import com.quatenix.dormelix.Classes.follow.adapter.UserFollowAdapter;
import com.quatenix.dormelix.Classes.follow.ptr.UserFollowListPtr;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.fragment.BaseFragment;

import de.greenrobot.event.Subscribe;

@SuppressLint("ValidFragment")
public class UserFollowFragment extends BaseFragment {

    UserFollowListPtr listPtr;

    private UserFollowAdapter adapter;

    private String userId;

    /**
     * True selects the fans list, and false selects the following list.
     */
    private boolean showFans;

    /**
     * Needed when the system recreates the fragment. The values then come back through
     * getArguments().
     */
    public UserFollowFragment() {
    }

    @SuppressLint("ValidFragment")
    public UserFollowFragment(String userId, boolean showFans) {
        super();
        // Kept in the arguments, which the system hands back when it recreates the fragment
        // through the no-argument constructor.
        Bundle arguments = new Bundle();
        arguments.putString("userId", userId);
        arguments.putBoolean("showFans", showFans);
        setArguments(arguments);
    }

    public static UserFollowFragment newInstance(String userId, boolean showFans) {
        return new UserFollowFragment(userId, showFans);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.review_new_list_fragment;
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();

        // If the arguments are missing, userId stays null and showFans stays false. The pointer
        // then loads the current user's following list.
        this.adapter = new UserFollowAdapter(getActivity());
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
            showFans = getArguments().getBoolean("showFans");
        }

        // The pointer gets the fragment, the list kind and the adapter before its first refresh.
        listPtr = UserFollowListPtr.newInstance(userId);
        listPtr.setFragment(this);
        listPtr.setShowFans(showFans);
        listPtr.attach((ParentActivity) getActivity(), adapter);

        listPtr.refresh();

    }

    @Override
    protected void pageReload() {
        super.pageReload();

        listPtr.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // The null check covers a view torn down before threadDataInited created the pointer.
        if (listPtr != null) {
            listPtr.cancelRequest();
        }
    }

    @Subscribe
    public void onEventCancelFollow(UserCancelFollowEvent event) {
        if (adapter != null) {
            for (int i = 0, len = adapter.getData().size(); i < len; i++) {
                DiaoYouModel model = (DiaoYouModel) adapter.getData().get(i);
                if (model.userInfo.uid.equals(event.userId)) {
                    model.relation = 1;
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    public static class UserCancelFollowEvent {
        public String userId;

        public UserCancelFollowEvent(String userId) {
            this.userId = userId;
        }
    }
}
