/*
 * A ListRVHelper2 built from a lifecycle owner and a data source, with an extra int type. Its
 * onRefresh passes the refresh layout to the parent for type 0 and for any other type alike.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import androidx.lifecycle.LifecycleOwner;

import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class RefreshListHelper extends ListRVHelper2 {
    public final int type;

    public RefreshListHelper(LifecycleOwner owner, BaseListRVDataSource source, int type) {
        super(owner, source);
        this.type = type;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both branches make the same parent call, so the type value does not change how a refresh
        // runs.
        switch (this.type) {
            case 0:
                super.onRefresh(refreshLayout);
                break;
            default:
                super.onRefresh(refreshLayout);
                break;
        }
    }
}
