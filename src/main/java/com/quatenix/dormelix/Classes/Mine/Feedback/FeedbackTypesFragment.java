/*
 * Shows a titled list of feedback types, parsed from a JSON string passed in the fragment
 * arguments.
 */
package com.quatenix.dormelix.Classes.Mine.Feedback;

import android.os.Bundle;
import android.widget.ListView;

import utils.GsonUtils;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.model.common.FeedbackTypeConfigModel;
import com.welrinix.ui.fragment.BaseTitleFragment;

import java.util.List;

public class FeedbackTypesFragment extends BaseTitleFragment {

    public ListView listView;

    public List<FeedbackTypeConfigModel> types;

    @Override
    public final int getContentLayout() {
        return R . layout . feedback_types_fragment;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super . onCreate(savedInstanceState);
        // The arguments must include a "types" JSON array. It is parsed once here into the list
        // the adapter reads, so it must exist before threadDataInited attaches the adapter.
        this.types = (List<FeedbackTypeConfigModel>) GsonUtils.getInstance().parseJson(this.getArguments().getString("types"),new FeedbackTypeListToken().getType() );
    }

    @Override
    public final void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        this.listView = (ListView) this.findViewById(R.id.listView);
    }

    @Override
    public final void threadDataInited() {
        this . setCustomTitle("意见反馈");
        // Needs listView to have been found by replaceButterKnifeBindView; the adapter then reads
        // types live from this fragment.
        this . listView.setAdapter(new FeedbackTypeAdapter(this));
    }
}
