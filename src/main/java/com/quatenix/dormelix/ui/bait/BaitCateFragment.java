/*
 * Shows one grid of bait categories loaded from "html/jiqiao/yuerCate". threadDataInited calls
 * pageReload, which sends a GET request and picks one of two page states from the outcome. A
 * negative result code or a stream error shows the error view. Any other code parses dataJsonArray
 * into TargetModel items, puts them in a CateChildItemAdapter on the grid and switches to content.
 */
package com.quatenix.dormelix.ui.bait;

import android.widget.GridView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.kennyc.view.MultiStateView;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.skill.cate.CateChildItemAdapter;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestMethod;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 钓鱼饵料分类列表详情
 */

public class BaitCateFragment extends ProjectBaseFragment {
    @BindView(R.id.bait_cate_view)
    GridView bait_cate_view;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_bait_cate;
    }

    @Override
    protected void initView() {
        super.initView();
        setCustomTitle("饵料分类");
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        pageReload();
    }

    @Override
    protected void pageReload() {
        super.pageReload();
        RvModel.with(this, "html/jiqiao/yuerCate").method(RequestMethod.GET).observable().subscribe(new Action1<HttpResult>() {
            @Override
            public void call(HttpResult httpResult) {
                // Only negative codes count as failure, so zero and positive codes both take the
                // success branch.
                if (httpResult.code < 0) {
                    setPageStatus(MultiStateView.ViewState.ERROR);
                } else {
                    // The TypeToken gives Gson the ArrayList<TargetModel> element type. If parsing
                    // yields null, the adapter substitutes an empty list and the grid shows
                    // nothing.
                    List<TargetModel> result = ProjectConst.getGson().fromJson(httpResult.dataJsonArray, new TypeToken<ArrayList<TargetModel>>(){}.getType());
                    CateChildItemAdapter adapter = new CateChildItemAdapter(getBaseActivity(), result);
                    bait_cate_view.setAdapter(adapter);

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
}
