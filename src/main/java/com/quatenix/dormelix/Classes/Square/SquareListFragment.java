/*
 * The square feed screen. onCreateView sets the title and hides the right button. When the base
 * fragment calls threadDataInited, loadData builds a SquareListAdapter and a SquareListPtr,
 * attaches them with the selected city code as a request parameter, and starts the first refresh.
 * pageReload and onDestroy use the same listPtr to refresh or cancel requests. The floating
 * button, wired through SquareListFragment_ViewBinding, opens SquarePopWindow to pick a post type.
 */
package com.quatenix.dormelix.Classes.Square;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.quatenix.dormelix.Classes.Square.adapter.SquareListAdapter;
import com.quatenix.dormelix.Classes.Square.ptr.SquareListPtr;
import com.quatenix.dormelix.Classes.ixrario.main.fabagent.FabScrollAgent;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class SquareListFragment extends ProjectBaseFragment {

    public static String className = SquareListFragment.class.getName();

    /**
     * Stays null until loadData runs. onDestroy checks for that case.
     */
    private SquareListPtr listPtr = null;

    public static SquareListFragment newInstance() {
        SquareListFragment fragment = new SquareListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setCustomTitle(getString(R.string.square_title));
        displayRightBtn1(View.GONE);
        return view;
    }

    @Override
    protected void threadDataInited() {
        loadData();
        FabScrollAgent.create(getContentView()).show();
    }

    public void loadData() {
        HashMap<String, String> parmas = new HashMap<String, String>();
        // The city code is read on each call, so every loadData uses whatever
        // ProjectConst.selectedCityCode holds at that moment.
        parmas.put("city_code", ProjectConst.selectedCityCode);
        SquareListAdapter adapter = new SquareListAdapter(mApp);
        adapter.setFragment(this);
        // Each call replaces listPtr with a newly set up instance.
        listPtr = SquareListPtr.setupRecyclerView();
        listPtr.setFragment(this);
        // Params are added before refresh so that the first request carries city_code.
        listPtr.attach(getBaseActivity(), adapter).addParams(parmas);
        listPtr.refresh();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.square_fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != listPtr) {
            // Cancels any request still pending once the fragment is destroyed.
            listPtr.cancelRequest();
        }
    }

    @Override
    protected void pageReload() {
        super.pageReload();
        listPtr.refresh();
    }

    @OnClick({R.id.fab})
    public void showSquarePopWindow(final View v) {
        // The analytics event is logged before the popup is built and shown.
        MobclickAgent.onEvent(getActivity(), "local_square_addPost");
        SquarePopWindow addPopWindow = new SquarePopWindow(getBaseActivity());
        addPopWindow.setFragment(this);
        addPopWindow.showAt(v);
    }
}
