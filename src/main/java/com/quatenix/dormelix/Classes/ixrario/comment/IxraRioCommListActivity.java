/*
 * Shows a shop's comment list, starting from data handed over in the launching intent. onCreate
 * reads the page, start position, shop id and already loaded comments, then configures the
 * presenter returned by IxraRioCommPtr.getInstance() and attaches it with a new adapter. onDestroy
 * destroys that presenter and pageReload asks it to refresh, so both depend on onCreate having set
 * commentPtr.
 */
package com.quatenix.dormelix.Classes.ixrario.comment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.quatenix.dormelix.Classes.ixrario.comment.adapter.IxraRioCommAdapter;
import com.quatenix.dormelix.Classes.ixrario.comment.model.CommentModel;
import com.quatenix.dormelix.Classes.ixrario.comment.ptr.IxraRioCommPtr;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IxraRioCommListActivity extends ProjectTitleBarFragmentActivity {
    IxraRioCommPtr commentPtr=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing page extra gives page 0, and a missing position gives -1.
        int page = intent.getIntExtra("page", 0);
        int position = intent.getIntExtra("position", -1);
        String shopid = intent.getStringExtra("shop_id");
        // This list is null when the intent has no "item" extra, and it is passed to the presenter
        // as it is.
        ArrayList<CommentModel> comments = intent.getParcelableArrayListExtra("item");

        setContentView(R.layout.review_new_list_fragment);
        this.setTitle("点评列表");
        displayRightBtn1(RelativeLayout.GONE);//设置成8，不显示右侧按钮
        IxraRioCommAdapter adapter = new IxraRioCommAdapter(this);
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("shop_id", shopid);
        // The page goes into the request as text, for example 2 becomes "2".
        requestParams.put("page", "" + page);
        commentPtr = IxraRioCommPtr.getInstance();
        commentPtr.setShopId(shopid);
        commentPtr.setInitialPosition(position);
        commentPtr.setModels(comments);
        commentPtr.setPageIndex(page);
        // attach comes last, after shop id, position, models and page have been set on the
        // presenter.
        commentPtr.addParams(requestParams).attach(this, adapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy() runs first, then the presenter is destroyed.
        commentPtr.destroy();
    }

    @Override
    public void pageReload() {
        super.pageReload();
        // Reload refreshes through the presenter rather than recreating the screen.
        commentPtr.refresh();
    }
}
