/*
 * Hosts an IxraRioAddFragment, choosing a blank add form or a form prefilled from a JSON baseInfo
 * extra carried by the launching intent.
 */
package com.quatenix.dormelix.Classes.ixrario.add;

import android.text.TextUtils;

import com.quatenix.dormelix.Classes.ixrario.main.model.IxraRioListModelItem;
import com.quatenix.dormelix.Const.ProjectConst;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;

/**
 * Description:鱼店
 */

public class AddIxraRioAct extends ProjectNoTitleBarFragmentActivity {
	//    1、当baseInfo为空时、弹出新增表单
//    2、当baseInfo不为空时、以REPORT_ERROR方式弹出表单
    @Override
    protected ProjectBaseFragment createFragment() {
        String baseinfoJson = getIntent().getStringExtra("baseInfo");
        ProjectBaseFragment fragment;
        if (TextUtils.isEmpty(baseinfoJson)) {
            fragment= IxraRioAddFragment.newInstance();
        } else {
            // The extra must be JSON that Gson can map onto BaseInfoEntity; it is wrapped in a new
            // list item because newWithModel takes a whole item, not the base info alone.
            IxraRioListModelItem.BaseInfoEntity baseinfo = ProjectConst.getGson().fromJson(baseinfoJson, IxraRioListModelItem.BaseInfoEntity.class);
            IxraRioListModelItem item = new IxraRioListModelItem();
            item.setBaseInfo(baseinfo);
            fragment= IxraRioAddFragment.newWithModel("REPORT_ERROR",item);
        }
        if(fragment!=null) fragment.setIsCloseActivity(true);
        return fragment;
    }

}
