/*
 * Sets the contract for list pages that swap display types: each page exposes its request
 * parameters, next page number and loaded items, so another page can take over that data and keep
 * paging. Pages built on it have no app bar view.
 */
package com.quatenix.dormelix.ui.syrinex.list;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.ui.syrinex.list.model.SyriNexItemModel;
import com.quatenix.modulebase.pagev2.BaseV3Fragment;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class IxraRioListBaseFragment<VB extends ViewBinding> extends BaseV3Fragment<VB> {


    /**
     * Must not return null; callers read it as the current parameter map.
     */
    @NotNull
    public abstract Map<String, String> getCurrentRequestParams();

    /**
     * 请求参数改变，以外部为准
     */
    public abstract void onRequestParamsChanged(@NotNull Map<String, String> map);

    /**
     * 列表展示形式改变
     */
    public abstract void onDisplayTypeChanged(@NotNull Map<String, String> map , @NotNull List<? extends SyriNexItemModel> list, int page);

    /**
     * 获取下一页数字标
     */
    public abstract int getNextPage();

    /**
     * 当前展示的数据，当改变展示形式的时候，要吧本页的数据传递给其他页
     */
    @Nullable
    public abstract List<SyriNexItemModel> getCurrentData();


    @Override
    @Nullable
    public View onCreateAppBarView() {
        return null;
    }
}
