/*
 * Hosts one community sub-page, picked by the fragment extra. hot_topic adds a
 * CommunityTopicFragment and coin_active adds a CoinActiveFragment. Both go into the same
 * container with a tag, and each receives the title extra as its own title argument. Every
 * lifecycle callback is bracketed by LaunchManager or PageManger trace calls, so each stage can be
 * timed, including the fragment transaction in onCreate.
 */
package com.quatenix.dormelix.Classes.community;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.efs.sdk.launch.LaunchManager;
import com.quatenix.dormelix.Classes.community.activities.CoinActiveFragment;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity;
import com.umeng.pagesdk.PageManger;

import community.CommunityTopicFragment;

public class SubCommunityActivity extends ParentActivity {
    public String fragmentType;
    public String title;
    public CommunityTopicFragment hotTopicsFragment;
    public CoinActiveFragment coinActiveFragment;

    /**
     * Empty defaults keep the equals checks and the title argument non-null when extras are
     * missing.
     */
    public SubCommunityActivity() {
        this.fragmentType = "";
        this.title = "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The begin traces run before super.onCreate and the end trace runs last, so layout
        // inflation and the fragment transaction fall inside the traced span.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_inner_layout);
        // Without extras the activity finishes, but onCreate still runs to the end. fragmentType
        // stays empty, so neither branch adds a fragment.
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
        } else {
            Bundle bundle = getIntent().getExtras();
            // Missing keys fall back to an empty string rather than null.
            this.title = bundle.getString("title", "");
            this.fragmentType = bundle.getString("fragment", "");
        }
        // Any value other than hot_topic or coin_active leaves the container empty.
        if (fragmentType.equals("hot_topic")) {
            String title = this.title;
            CommunityTopicFragment fragment = new CommunityTopicFragment();
            Bundle args = new Bundle();
            args.putString("title", title);
            fragment.setArguments(args);
            this.hotTopicsFragment = fragment;
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The tag lets the fragment manager find this fragment again by name.
            fragmentTransaction.add(R.id.hot_topic_container, this.hotTopicsFragment, "HotTopicsFragment");
            fragmentTransaction.commit();
        } else if (fragmentType.equals("coin_active")) {
            String title = this.title;
            CoinActiveFragment fragment = new CoinActiveFragment();
            Bundle args = new Bundle();
            args.putString("title", title);
            fragment.setArguments(args);
            this.coinActiveFragment = fragment;
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.hot_topic_container, this.coinActiveFragment, "CoinActiveFragment");
            fragmentTransaction.commit();
        }
        // Closes the trace opened at the top of onCreate, after the fragment is committed.
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // Unlike the other stages, page_onResume is reported after super and with false as the
        // last argument.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }
}
