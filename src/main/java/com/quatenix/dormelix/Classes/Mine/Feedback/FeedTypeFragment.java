/*
 * Shows a list of feedback channels, each row with an icon, a name and a description, and opens
 * the channel's link when a row is tapped. The channel list travels through the fragment arguments
 * as JSON: newInstance serializes it under "types", and onCreate parses it back into typeEntities.
 * The inner list adapter reads typeEntities for its count, its rows and its clicks. The list view
 * is looked up in replaceButterKnifeBindView and gets its adapter in threadDataInited, together
 * with the title.
 */
package com.quatenix.dormelix.Classes.Mine.Feedback;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.quatenix.common.ImageLoader;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.model.common.FeedbackTypeConfigModel;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈通道入口fragment
 */
public class FeedTypeFragment extends ProjectBaseFragment {

    private List<FeedbackTypeConfigModel> typeEntities;

    ListView listView;

    /**
     * Hands the channel's target, target_val and name to the shared link handler's bannerClick as
     * a CommLinkModel.
     */
    private void feedBackByType(FeedbackTypeConfigModel feedbackTypeConfigModel) {
        FishCommLinkUtil.getInstance(getActivity()).bannerClick(new CommLinkModel(
                feedbackTypeConfigModel.target,
                feedbackTypeConfigModel.target_val,
                feedbackTypeConfigModel.name
        ));
    }

    /**
     * Use this factory rather than the constructor, because onCreate reads the "types" argument
     * and a fragment without arguments would fail there. Pass a non-null list: Gson writes null as
     * "null", which parses back to a null list that getCount would then dereference.
     */
    public static FeedTypeFragment newInstance(List<FeedbackTypeConfigModel> types) {
        FeedTypeFragment fragment = new FeedTypeFragment();
        Bundle args = new Bundle();
        args.putString("types", GsonUtils.getGson().toJson(types));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.feedback_types_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The TypeToken keeps the ArrayList element type at runtime, so Gson builds
        // FeedbackTypeConfigModel objects rather than generic maps.
        typeEntities = GsonUtils.getGson().fromJson(getArguments().getString("types"),new TypeToken<ArrayList<FeedbackTypeConfigModel>>(){}.getType());
    }

    @Override
    protected void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        listView = (ListView) findViewById(R.id.listView);
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        setCustomTitle("意见反馈");
        listView.setAdapter(new TypeListAdapter());
    }

    private class TypeListAdapter extends BaseAdapter {

        public class TypeViewHolder {
            SimpleDraweeView icon;
            TextView title;
            TextView desc;

            public TypeViewHolder(View view) {
                this.icon = (SimpleDraweeView) view.findViewById(R.id.item_icon);
                this.title = (TextView) view.findViewById(R.id.item_title);
                this.desc = (TextView) view.findViewById(R.id.item_desc);
            }
        }

        @Override
        public FeedbackTypeConfigModel getItem(int position) {
            return FeedTypeFragment.this.typeEntities.get(position);
        }

        @Override
        public int getCount() {
            return FeedTypeFragment.this.typeEntities.size();
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            TypeViewHolder holder;
            // A fresh row is inflated and its holder stored in the view tag; a recycled row reuses
            // the tagged holder instead of repeating findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(FeedTypeFragment.this.getBaseActivity()).inflate(R.layout.feedback_types_item, parent, false);
                holder = new TypeViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (TypeViewHolder) convertView.getTag();
            }

            String icon_2x = getItem(position).icon_2x;
            // Empty icon URLs clear the icon, so a recycled row does not keep the previous row's
            // icon.
            if (!TextUtils.isEmpty(icon_2x)) {
                ImageLoader.setImageUri(holder.icon, Uri.parse(icon_2x));
            } else {
                holder.icon.setImageURI((Uri) null);
            }

            holder.title.setText(getItem(position).name);
            holder.desc.setText(getItem(position).desc);

            // The listener is replaced on every bind, so a recycled row opens the channel at its
            // current position, not the one it was first built for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FeedTypeFragment.this.feedBackByType(getItem(position));
                }
            });
            return convertView;
        }
    }
}
