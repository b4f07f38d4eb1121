/*
 * Shows a two-pane category screen: cateListView lists the top-level menus and contentListView
 * lists the groups of the selected menu. threadDataInited shows the loading state, then after a
 * delay creates the content adapter and loads "html/jiqiao/cates". The result fills a menu
 * adapter, which preselects the first menu and has this fragment registered as its callback. Every
 * selection, whether this preselection or a tap, goes through onItemsSelected into the shared
 * content adapter.
 */
package com.quatenix.dormelix.ui.skill.cate;

import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.kennyc.view.MultiStateView;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestMethod;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SkillCateFragment extends ProjectBaseFragment implements CateMenuAdapter.OnCateMenuClickCallback {
    @BindView(R.id.cateListView)
    ListView cateListView;
    @BindView(R.id.contentListView)
    ListView contentListView;

    /**
     * Content adapter; it stays null until the delayed runnable runs, and onItemsSelected does
     * nothing until then.
     */
    private CateChildApdater adapter;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_skill_cate;
    }

    @Override
    protected void initView() {
        super.initView();
        setCustomTitle("技巧分类");
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        setPageStatus(MultiStateView.ViewState.LOADING);

        baseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The content adapter must exist before pageReload, because the first menu's items
                // reach it through onItemsSelected.
                adapter = new CateChildApdater(getBaseActivity(), null);
                contentListView.setAdapter(adapter);
                pageReload();
            }
        }, 600);
    }

    @Override
    protected void pageReload() {
        super.pageReload();
        RvModel.with(this, "html/jiqiao/cates").method(RequestMethod.GET).observable().subscribe(new Action1<HttpResult>() {
            @Override
            public void call(HttpResult httpResult) {
                if(httpResult.code < 0){
                    setPageStatus(MultiStateView.ViewState.ERROR);
                }else{
                    List<CateMenuModel> result = ProjectConst.getGson().fromJson(httpResult.data.get("cates"), new TypeToken<ArrayList<CateMenuModel>>(){}.getType());

                    // This local menu adapter is separate from the content adapter field of the
                    // same name.
                    CateMenuAdapter adapter = new CateMenuAdapter(getBaseActivity(), result);
                    // With an empty or null menu list, nothing is preselected and the content list
                    // stays empty.
                    if(result != null && result.size() > 0){
                        adapter.setSelectedName(result.get(0).name);
                        onItemsSelected(result.get(0).items);
                    }
                    adapter.setClickCallback(SkillCateFragment.this);
                    cateListView.setAdapter(adapter);
                    setPageStatus(MultiStateView.ViewState.CONTENT);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                setPageStatus(MultiStateView.ViewState.ERROR);
            }
        });
    }

    @Override
    public void onItemsSelected(List<CateChildModel> models) {
        if(adapter != null){
            adapter.setModels(models);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(baseHandler != null){
            // Removing all pending callbacks stops the delayed setup from touching views after
            // they are destroyed.
            baseHandler.removeCallbacksAndMessages(null);
        }
    }
}
