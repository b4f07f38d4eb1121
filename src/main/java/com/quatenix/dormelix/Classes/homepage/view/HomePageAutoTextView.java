/*
 * A bar that cycles through the titles of a list of Digests with an AutoScrollTextView and opens
 * the link of the tapped digest. showDigests copies each digest's title into textList and starts
 * scrolling. Taps on the text and on the surrounding layout both reach onItemClick, the layout tap
 * passing the scroller's current position. The digest at that position becomes a CommLinkModel
 * opened through FishCommLinkUtil.
 */
package com.quatenix.dormelix.Classes.homepage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quatenix.common.customview.AutoScrollTextView;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.plaza.module.Digests;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomePageAutoTextView extends LinearLayout  implements AutoScrollTextView.OnItemClickListener {
    private ProjectBaseFragment baseFragment;

    public void setBaseFragment(ProjectBaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    private ArrayList<String> textList = new ArrayList<>();
    private List<Digests> digests = new ArrayList<>();
    private AutoScrollTextView scrollText;

    public HomePageAutoTextView(Context context) {
        // Only the constructors that take attributes inflate the layout and find scrollText; this
        // one leaves it null, which stopScrolling tolerates.
        super(context, null);
    }

    public HomePageAutoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.home_page_auto_text, this, true);
        initViews();
    }

    public HomePageAutoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.ImageTextButtonStyle);
    }


    private void initViews() {
        scrollText = (AutoScrollTextView) findViewById(R.id.home_page_text_switcher);
        scrollText.setOnItemClickListener(this);
        View autoScrollLayout = findViewById(R.id.autoScrollLayout);
        autoScrollLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(scrollText.getCurPos());
            }
        });
    }

    public void showDigests(List<Digests> digests) {
        // A null or empty list is ignored, so the previous digests and titles stay in place.
        if (digests != null && digests.size() > 0) {
            this.digests = digests;
            int len = digests.size();
            textList.clear();
            for (int i = 0; i < len; i++) {
                textList.add(digests.get(i).objInfo.title);
            }
            scrollText.setTextList(textList);
            scrollText.startAutoScroll();
        }
    }

    public void stopScrolling() {
        if (scrollText != null) {
            scrollText.stopAutoScroll();
        }
    }


    @Override
    public void onItemClick(int position) {
        // Clicks are dropped when CommTool.isFastClick() reports true or when no digests are held.
        if (!CommTool.isFastClick() && digests != null && !digests.isEmpty()) {
            // An out-of-range position is clamped to the last digest: with 3 digests, position 5
            // opens digest 2.
            if (position >= digests.size()) {
                position = digests.size() - 1;
            }
            Digests.ObjInfoEntity ad = digests.get(position).objInfo;
            // A digest without objInfo is ignored.
            if (ad != null) {
                CommLinkModel commLinkModel = new CommLinkModel(ad.target, ad.target_val, ad.title);

                FishCommLinkUtil.getInstance(baseFragment).bannerClick(commLinkModel);

            }
        }
    }
}
