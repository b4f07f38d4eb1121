/*
 * Dialog fragment that lists express options under a tips line and marks the option chosen
 * earlier. onCreate reads the data model and the checked option from the arguments. setupView
 * finds the tips and list views. initViews wires the close clicks, then builds the list with a
 * divider, an empty-state message and the preselected item, and finally hands over the model's
 * list. Without a data model, only the close handlers are set up.
 */
package app.express;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.Classes.mall.express.ExpressDataModel;
import com.quatenix.dormelix.Classes.mall.express.ExpressModel;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.mine.mypublish.fishingpond.PublishedPondAdapter;
import com.quatenix.groupon.ui.state.SharePopup;
import com.welrinix.ui.fragment.BaseDialogFragment;

import utils.AppUtils;

import divider.DividerBuilder;

public class ExpressListFragment extends BaseDialogFragment implements View.OnClickListener {

    public RecyclerView expressList;
    public TextView tipsView;

   public ExpressDataModel dataModel;
    public ExpressModel checkedModel;


    @Override
    public void onClick(View v) {
        // The close icon and the outer layout both dismiss the dialog; clicks on any other id do
        // nothing.
        switch (v.getId()){
            case R.id.iv_close:
            case R.id.cl_express_layout:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional. When they are absent, both fields stay null and initViews skips
        // the whole list setup.
        if(getArguments()!=null){
            dataModel = getArguments().getParcelable("data");
            checkedModel = getArguments().getParcelable("mCheckedExpressModel");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.express_list_fragment_layout;
    }

    @Override
    public void setupView(View rootView) {
        tipsView = (TextView) rootView.findViewById(R.id.tv_tips);
        expressList = (RecyclerView) rootView.findViewById(R.id.rv_express);
    }

    @Override
    public void initViews(View rootView, Bundle state) {
        // Close handlers are bound before the null check so the dialog can still be dismissed when
        // there is no data.
        rootView.findViewById(R.id.iv_close).setOnClickListener(this);
        rootView.findViewById(R.id.cl_express_layout).setOnClickListener(this);
        if(dataModel !=null) {
            // Relies on setupView having already bound tipsView and expressList; both are used
            // without null checks.
            tipsView.setText(dataModel.tips);
            //布局
            expressList.setLayoutManager(new LinearLayoutManager(hostActivity));
            DividerBuilder divider = new DividerBuilder(hostActivity, 0);
            divider.setColor(Color.parseColor("#DEDEDE"));
            divider.setSize(1);
            expressList.addItemDecoration(divider.build());
            PublishedPondAdapter adapter = new PublishedPondAdapter(R.layout.express_item_layuout, 4, null);
            // May be null when no checked option was passed in the arguments.
            adapter.selectedItem = checkedModel;
            // The empty view is a 210dp-wide message centred in a RelativeLayout, with 40dp above
            // and 60dp below. It shows dataModel.message in grey at size 16.
            TextView messageTv = new TextView(hostActivity);
            messageTv.setTextColor(Color.parseColor("#666666"));
            messageTv.setTextSize(16);
            messageTv.setText(dataModel.message);
            messageTv.setPadding(0, AppUtils.dpToPx(40), 0, AppUtils.dpToPx(60));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppUtils.dpToPx(210), RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            messageTv.setLayoutParams(params);
            RelativeLayout emptyLayout = new RelativeLayout(hostActivity);
            // Full width with wrap-content height, so the empty view is only as tall as the
            // message plus its padding.
            emptyLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            emptyLayout.addView(messageTv);
            adapter.setEmptyView(emptyLayout);
            // Item clicks go to a SharePopup built from this fragment and the value 16.
            adapter.setOnItemClickListener(new SharePopup(this, 16));
            expressList.setAdapter(adapter);
            // The data is set last, after the selected item, empty view and click listener are in
            // place on the adapter.
            adapter.setNewData(dataModel.list);
        }
    }
}
