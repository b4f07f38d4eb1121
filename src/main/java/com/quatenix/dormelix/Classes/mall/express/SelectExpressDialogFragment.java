/*
 * Shows a dialog listing express options from an ExpressDataModel, with the current choice marked.
 * newInstance packs the data and the checked model into the arguments, and onCreate reads them
 * back. initViews wires the close targets and fills the list only when data is present. Tapping a
 * row posts that ExpressModel on the default EventBus and dismisses the dialog. Tapping the close
 * icon or the cl_express_layout view dismisses it without posting anything.
 */
package com.quatenix.dormelix.Classes.mall.express;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.BaseDialogFragment;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

public class SelectExpressDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Both values are stored as Parcelables under the keys onCreate reads. A null checked model
     * stays null, and then no row is marked.
     */
    public static SelectExpressDialogFragment newInstance(ExpressDataModel data, ExpressModel checkedExpressModel) {
        SelectExpressDialogFragment fragment = new SelectExpressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        bundle.putParcelable("mCheckedExpressModel", checkedExpressModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ExpressDataModel dataModel;
    private ExpressModel mCheckedExpressModel;
    TextView mTipsView;
    RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.express_list_fragment_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, so initViews skips initData.
        if (getArguments() != null) {
            dataModel = getArguments().getParcelable("data");
            mCheckedExpressModel = getArguments().getParcelable("mCheckedExpressModel");
        }
    }

    @Override
    public void setupView(@NonNull View view) {
        super.setupView(view);
        // Views are bound here because initData runs from initViews and needs both of them.
        mTipsView = (TextView) view.findViewById(R.id.tv_tips);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_express);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.cl_express_layout).setOnClickListener(this);
        // When dataModel is null, only the close listeners are set, and the tips text and list
        // keep their layout defaults.
        if (dataModel != null) {
            initData();
        }
    }

    private void initData() {
        mTipsView.setText(dataModel.tips);
        // hostActivity is not declared here and is used as the context for the layout manager, the
        // divider and the empty view.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(hostActivity).j(Color.parseColor("#DEDEDE")).t(1).build());
        ExpressListItemAdapter expressListItemAdapter = new ExpressListItemAdapter();
        expressListItemAdapter.setCheckedModel(mCheckedExpressModel);
        // shown when the list is empty
        TextView emptyTextView = new TextView(hostActivity);
        emptyTextView.setTextColor(Color.parseColor("#666666"));
        emptyTextView.setTextSize(16);
        emptyTextView.setText(dataModel.message);
        // Sizes go through ConvertUtils.dp2px so the 40 and 60 paddings and the 210 width scale with the
        // screen.
        emptyTextView.setPadding(0, ConvertUtils.dp2px(40.0f), 0, ConvertUtils.dp2px(60.0f));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(210.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        emptyTextView.setLayoutParams(layoutParams);
        // The text is wrapped in a RelativeLayout that matches the parent width, so
        // CENTER_IN_PARENT can centre the fixed-width text.
        RelativeLayout relativeLayout = new RelativeLayout(hostActivity);
        FrameLayout.LayoutParams flLayout = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(flLayout);
        relativeLayout.addView(emptyTextView);
        // The adapter shows this view while it has no data, so an empty dataModel.list shows
        // dataModel.message instead of rows.
        expressListItemAdapter.setEmptyView(relativeLayout);
        expressListItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Subscribers receive the model at the clicked position. The post happens before
                // the dialog is dismissed.
                ExpressModel item = (ExpressModel) adapter.getItem(position);
                EventBus.getDefault().post(item);
                closeFragment();
            }
        });
        mRecyclerView.setAdapter(expressListItemAdapter);
        // The data is set after the adapter is attached, and setNewData replaces whatever list the
        // adapter held.
        expressListItemAdapter.setNewData(dataModel.list);
    }

    @Override
    public void onClick(View v) {
        // The background layout and the close icon share one branch. Any other id does nothing.
        switch (v.getId()) {
            case R.id.cl_express_layout:
            case R.id.iv_close:
                closeFragment();
                break;
        }
    }

    /**
     * Single dismissal point, used both by the close views and by row selection.
     */
    private void closeFragment() {
        dismiss();
    }
}
