/*
 * Hosts the user's shop review list. When thread data is ready, it creates the adapter and
 * presenter, attaches both to the host activity and loads the first page without setting any type
 * filter. Reload refreshes the same presenter, and the pending request is cancelled when the view
 * is destroyed.
 */
package com.quatenix.dormelix.Classes.Mine.comment;

import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.fragment.BaseFragment;

public class IxraRioCommentFragment extends BaseFragment {

  IxraRioCommentPtr presenter;

  public static IxraRioCommentFragment newInstance() {
    return new IxraRioCommentFragment();
  }

  @Override
  protected int getContentLayout() {
    return R.layout.review_new_list_fragment;
  }

  @Override
  protected void threadDataInited() {
    IxraRioCommentAdapter adapter = new IxraRioCommentAdapter(getActivity());
    presenter = IxraRioCommentPtr.setupRecyclerView();
    presenter.setFragment(this);
    presenter.setView(getView());
    presenter.attach((ParentActivity) getActivity(), adapter);
    presenter.refresh();
  }

  @Override
  protected void pageReload() {
    super.pageReload();
    presenter.refresh();
  }

  @Override
  protected void onDestroyViewLazy() {
    super.onDestroyViewLazy();
    presenter.cancelRequest();
  }
}
