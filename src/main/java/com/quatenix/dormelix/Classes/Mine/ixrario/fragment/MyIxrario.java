/*
 * Shows one of two lists depending on an attention flag: followed shops when true, the user's own
 * shops when false. When the data thread is ready, the fragment builds the matching adapter and
 * pull-to-refresh helper, hands over itself and the base activity, and starts the first load. Only
 * the helper for the chosen mode is created and the other field stays null. Reloading refreshes
 * whichever helper exists, and destroying the view cancels its pending request.
 */
package com.quatenix.dormelix.Classes.Mine.ixrario.fragment;

import com.quatenix.dormelix.Classes.Mine.ixrario.adapter.AttentionIxraRioAdapter;
import com.quatenix.dormelix.Classes.Mine.ixrario.adapter.MyIxraRioAdapter;
import com.quatenix.dormelix.Classes.Mine.ixrario.pulltorefresh.MyAttenIxraRioPtr;
import com.quatenix.dormelix.Classes.Mine.ixrario.pulltorefresh.MyIxraRioListPtr;
import android.os.Bundle;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;

public class MyIxrario extends ProjectBaseFragment {

  private MyIxraRioListPtr listPtr = null;
  private MyAttenIxraRioPtr attentionPtr = null;
  boolean attention;

  public void setAttention(boolean value) {
    attention = value;
    // Before arguments exist the flag lives only in the field; newInstance sets an empty Bundle
    // first so the value also lands in the arguments.
    if(getArguments() != null) {
      getArguments().putBoolean("attention", value);
    }
  }

  /**
   * The flag is kept in a field and in the arguments, so a fragment recreated by the system
   * keeps it.
   */
  public static MyIxrario newInstance(Boolean attention) {
    MyIxrario fragment = new MyIxrario();
    fragment.setArguments(new Bundle());
    fragment.setAttention(attention);
    return fragment;
  }

  @Override
  protected void threadDataInited() {
    super.threadDataInited();
    if(getArguments() != null) {
      // The stored argument wins; the field value is the fallback when the key is absent.
      attention = getArguments().getBoolean("attention", attention);
    }
    if(attention) {
      AttentionIxraRioAdapter adapter = new AttentionIxraRioAdapter(getBaseActivity());
      // Order matters here: setFragment, then attach with the adapter, then refresh to load the
      // first page.
      attentionPtr = MyAttenIxraRioPtr.setupRecyclerView();
      attentionPtr.setFragment(MyIxrario.this);
      attentionPtr.attach(getBaseActivity(), adapter);
      attentionPtr.refresh();
    } else {
      MyIxraRioAdapter adapter = new MyIxraRioAdapter(getBaseActivity());
      listPtr = MyIxraRioListPtr.setupRecyclerView();
      listPtr.setFragment(MyIxrario.this);
      listPtr.attach(getBaseActivity(), adapter);
      listPtr.refresh();
    }
  }

  @Override
  protected int getContentLayout() {
    return R.layout.mine_fishfarm_layout;
  }

  @Override
  public void onDestroyView() {
    // Pending requests are cancelled so that no
    // callbacks reach a view that is gone.
    super.onDestroyView();
    if(attentionPtr != null) {
      attentionPtr.cancelRequest();
    }
    if(listPtr != null){
      listPtr.cancelRequest();
    }
  }

  @Override
  public void pageReload() {
    super.pageReload();

    // Both are null-checked because only the helper for the current mode was ever created.
    if(attentionPtr != null) {
      attentionPtr.refresh();
    }
    if(listPtr != null) {
      listPtr.refresh();
    }
  }
}
