/*
 * Lets the user pick one post topic from the thread subjects in the app's init config, then posts
 * the choice on EventBus. newInstance stores a type and an optional preset list in the arguments.
 * onActivityCreated reads them, builds sourceList from the config without the one-key-post
 * subject, and pre-checks tags whose ids match the preset. Tapping a tag makes that topic the only
 * checked tag and the only item in selList, and setConfirmEnable restyles the confirm button by
 * whether selList is empty. Confirming sends a TopicSelEvent holding selList and closes the page.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.quatenix.common.customview.flowlayout.FlowLayout;
import com.quatenix.common.customview.flowlayout.TagAdapter;
import com.quatenix.common.customview.flowlayout.TagFlowLayout;
import com.quatenix.dormelix.Classes.publishmsg.model.TopicBean;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.umeng.analytics.MobclickAgent;
import com.quatenix.dormelix.common.conf.AppInitConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.f0_2;

import org.greenrobot.eventbus.EventBus;

public class PostTopicSelFragment extends ProjectBaseFragment {
    public static final String TAG = "PostTopicSelFragment";

    TagFlowLayout tagFlowLayout;
    TextView tvConfirm;

    private List<TopicBean> sourceList;
    /**
     * Current selection; after any tag click it holds exactly one topic, and this same list
     * instance is what the confirm click posts.
     */
    private List<TopicBean> selList;
    private Context mCtx;
    /**
     * Ids of the preset topics, built once in onActivityCreated and only read while pre-checking
     * tags.
     */
    private HashSet<String> mySelIdSet;      //用于优化匹配性能

    private TagAdapter<TopicBean> sourceAdapter;

    /**
     * The preset list is cast to ArrayList, so a non-null list of another List type throws
     * ClassCastException; null simply leaves "default" unset.
     */
    public static PostTopicSelFragment newInstance(int fromType, List<TopicBean> defaultDataList) {

        Bundle args = new Bundle();
        args.putInt("type", fromType);
        if (defaultDataList != null) {
            args.putParcelableArrayList("default", (ArrayList<? extends Parcelable>) defaultDataList);
        }
        PostTopicSelFragment fragment = new PostTopicSelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.layout_post_topic_sel;
    }

    @Override
    protected void initView() {
        super.initView();
        this.setIsCloseActivity(true);
        displayBackCancelBtn();
        displayRightBtn1(View.GONE);
        displayRightBtnText(View.GONE);
        this.setCustomTitle("请选择匹配的主题");
        mCtx = this.getBaseActivity();
        setForceCloseActivity(false);
        // The help text opens an html page through the common link util instead of navigating
        // inside this fragment.
        findViewById(R.id.tv_subject_desc).setOnClickListener(v -> {
            FishCommLinkUtil.getInstance(PostTopicSelFragment.this.getActivity()).bannerClick(new CommLinkModel("html", "html/about/chooseThreadSubject", "如何选择合适的主题？"));
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int fromType = getArguments().getInt("type");

        selList = new ArrayList<>();
        // Only type 2 uses the preset, minus its last item: a preset of 3 topics keeps the first
        // 2, while a preset of 1 keeps none because of the size check.
        if (fromType == 2) {
            List<TopicBean> defaultSelList = getArguments().getParcelableArrayList("default");
            if (defaultSelList != null && defaultSelList.size() > 1) {   //去掉最后一项
                selList.addAll(defaultSelList);
                selList.remove(selList.size() - 1);
            }
        }

        // Copying into a new ArrayList keeps selList a mutable list that the tag click handler can
        // clear and refill.
        selList = new ArrayList<>(f0_2.O5(selList, 1));

        List<SingleConfigModel> fishFarmConfig;
		if (AppInitConfig.getInitInfoModel().thread != null) {
			fishFarmConfig = AppInitConfig.getInitInfoModel().thread.subjects;
		}else{
			fishFarmConfig = null;
		}
        // With no subjects configured this returns before the adapter and listener are set, so no
        // tags appear and setConfirmEnable is not called here.
        if (fishFarmConfig == null || fishFarmConfig.isEmpty()) {
            return;
        }

        LogUtils.d("FishFarmConfig", fishFarmConfig);
        sourceList = new ArrayList<>();

        String onekey_post_subjectid = AppInitConfig.getInitInfoModel().common.onekey_post_subjectid;

        for (SingleConfigModel subjectsBean : fishFarmConfig) {
            //去掉一键发帖用的主题
            if (subjectsBean.id.equals(onekey_post_subjectid)) {
                continue;
            }

            TopicBean bean = new TopicBean();
            bean.setName(subjectsBean.name);
            bean.setId(subjectsBean.id);
            bean.setCheck_limit(subjectsBean.check_limit);
            bean.setType(1);
            sourceList.add(bean);
        }

        //优化多次直接从selList中匹配耗时问题
        mySelIdSet = new HashSet<>();
        if (selList != null && selList.size() > 0) {
            for (TopicBean bean : selList) {
                mySelIdSet.add(bean.getId());
            }
        }

        // Each tag is a TextView inflated against tagFlowLayout for layout params but not
        // attached; the flow layout adds it itself.
        sourceAdapter = new TagAdapter<TopicBean>(sourceList) {
            @Override
            public View getView(FlowLayout parent, int position, TopicBean topicBean) {
                TextView tv = (TextView) LayoutInflater.from(mCtx).inflate(R.layout.layout_tag_post_topic, tagFlowLayout, false);
                tv.setText(topicBean.getName());
                return tv;
            }
        };
        tagFlowLayout.setAdapter(sourceAdapter);

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TopicBean topicBean = sourceList.get(position);
                // The analytics event fires only for the topic whose id is "28", before the
                // selection changes.
                if (topicBean != null && "28".equals(topicBean.getId())) {
                    MobclickAgent.onEvent(getBaseActivity(), "forum_waterarea_click");

                }

                // Looks the topic up by id; since it came from sourceList at this position, this
                // equals position unless ids repeat, in which case the first match wins.
                int i1 = getSourceItemIndex(topicBean);
                sourceAdapter.getPreCheckedList().clear();
                sourceAdapter.getPreCheckedList().add(i1);
                sourceAdapter.notifyDataChanged();

                // Selection is single: clearing both the checked indices and selList means the
                // previous choice is dropped.
                selList.clear();    //换主题只算最后一个
                selList.add(topicBean);
                setConfirmEnable();
                return false;
            }
        });

        // Several preset ids can match here, so more than one tag may start checked until the
        // first click narrows it to one.
        for (int i = 0; i < sourceList.size(); i++) {
            if (mySelIdSet.contains(sourceList.get(i).getId())) {
                sourceAdapter.getPreCheckedList().add(i);
            }
        }

        // Refresh only when something was pre-checked; otherwise the adapter's initial render
        // already matches.
        if (sourceAdapter.getPreCheckedList().size() > 0) {
            sourceAdapter.notifyDataChanged();
        }

        setConfirmEnable();
    }

    /**
     * Linear search by id returning the first matching index, or -1 if none; the given topic's id
     * must be non-null.
     */
    private int getSourceItemIndex(TopicBean topicBean) {
        for (int i = 0; i < sourceList.size(); i++) {
            if (topicBean.getId().equals(sourceList.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        // onActivityCreated and setConfirmEnable dereference these two fields, so they must be
        // bound before those run.
        this.tagFlowLayout = (TagFlowLayout) this.findViewById(R.id.table_flow_post_topic_sel);
        this.tvConfirm = (TextView) this.findViewById(R.id.confirm_post_topic_sel);
        // Debounced so rapid taps do not post the event or go back twice.
        ClickUtils.applyGlobalDebouncing(tvConfirm, view -> {
            EventBus.getDefault().post(new TopicSelEvent(selList));
            backClick();
        });
    }

    @SuppressLint("ResourceAsColor")
    public void setConfirmEnable() {
        // Any non-empty selection enables the button in the blue style; an empty one disables it
        // with grey background and text.
        if (selList.size() > 0) {
            tvConfirm.setClickable(true);
            tvConfirm.setBackgroundResource(R.color.C06A3F9);
            tvConfirm.setTextColor(Color.WHITE);
        } else {
            tvConfirm.setClickable(false);
            tvConfirm.setBackgroundResource(R.color.CF3F3F3);
            tvConfirm.setTextColor(tvConfirm.getResources().getColor(R.color.C999999));
        }
    }
}
