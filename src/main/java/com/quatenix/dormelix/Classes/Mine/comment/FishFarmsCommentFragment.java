/*
 * Hosts the user's fish-farm review list. Once thread data is ready, it builds the adapter and
 * presenter, attaches both to the host activity, sets an empty type filter and loads the first
 * page. Reload refreshes the same presenter, and the pending request is cancelled when the view is
 * destroyed.
 */
package com.quatenix.dormelix.Classes.Mine.comment;

import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.fragment.BaseFragment;

/**
 * 我的点评-渔场
 */
public class FishFarmsCommentFragment extends BaseFragment {

  private FishFarmsCommentPtr presenter;

  public static FishFarmsCommentFragment newInstance() {
    return new FishFarmsCommentFragment();
  }

  @Override
  protected void threadDataInited() {
    super.threadDataInited();
    FishFarmsCommentAdapter adapter = new FishFarmsCommentAdapter(getActivity());
    presenter = FishFarmsCommentPtr.setupRecyclerView();
    presenter.setFragment(this);
    presenter.setView(getView());
    presenter.attach((ParentActivity) getActivity(), adapter);
    // Must run before refresh, because refresh is where the type is written into the request
    // params.
    presenter.setType("");
    presenter.refresh();
  }

  @Override
  protected void pageReload() {
    super.pageReload();
    presenter.refresh();
  }

  @Override
  protected int getContentLayout() {
    return R.layout.review_new_list_fragment;
  }

  @Override
  protected void onDestroyViewLazy() {
    super.onDestroyViewLazy();
    presenter.cancelRequest();
  }


}
