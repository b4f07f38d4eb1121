/*
 * Shows the cached launch ad image with a "跳过 n" countdown, opens the ad's link on tap, and moves
 * on when the countdown ends or the label is tapped. The countdown loops between
 * countdownRunnable, which shows and decrements the number, and the handler, which reposts it each
 * second until zero. finishAd then shows the guide or main page and removes this fragment.
 */
package com.quatenix.dormelix.Classes;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.ad.AdInfoModel;
import com.quatenix.dormelix.Classes.guide.StartGuidel;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.io.File;

/**
 * 倒计时，利用handler
 *
 * 倒计时完执行finishAd()
 *
 * finishAd()中判断是否显示引导页，如果显示的话，则显示引导页面，否则显示主页面
 */
public class StartAdFragment extends ProjectBaseFragment {

	public static final String TAG = StartAdFragment.class.getSimpleName();
	@BindView(R.id.adDraweeView)
	SimpleDraweeView adDraweeView;
	@BindView(R.id.adDuration)
	TextView adDuration;
	AdInfoModel adInfo;
	/**
	 * Seconds left to display, set from the ad's show_time in initView.
	 */
	private int skipCountdown = 0; //跳过倒计时
	/**
	 * Built with no Looper argument, so it runs on the thread that creates the fragment.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Trace for show_time 3: 3, 2 and 1 appear a second apart, the count then reaches
			// zero, and finishAd runs one second later, three seconds after start.
			if (skipCountdown == 0) {
				removeCallbacks(countdownRunnable);
				postDelayed(new Runnable() {
					@Override
					public void run() {
						finishAd();
					}
				}, 1000);
			} else {
				postDelayed(countdownRunnable, 1000);
			}
		}
	};
	/**
	 * 倒计时显示的对应的Runnable
	 */
	private Runnable countdownRunnable = new Runnable() {
		@Override
		public void run() {
			if (adDuration != null) {
				adDuration.setText("跳过 " + skipCountdown);
			}
			skipCountdown = skipCountdown - 1;
			handler.sendEmptyMessage(0);
		}
	};

	public static StartAdFragment newInstance(AdInfoModel adInfoModel) {

		StartAdFragment startAdFragment = new StartAdFragment();
		Bundle bundle = new Bundle();
		// newInstance and onCreate must use the same "adInfo" key.
		bundle.putParcelable("adInfo", adInfoModel);
		startAdFragment.setArguments(bundle);
		return startAdFragment;
	}

	@Override
	protected int getContentLayout() {
		return R.layout.app_start_ad_fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() == null) {
			throw new IllegalArgumentException("AdInfo must be not null");
		}
		//从传递过来的Bundle中获取AdInfoModel
		adInfo = getArguments().getParcelable("adInfo");

	}

	@Override
	protected void initView() {
		super.initView();

		//加载图片
		String imgUrl = adInfo.img_url;
		// The image must already be downloaded: the last path segment of img_url, such as ad1.jpg
		// from one ending in /b/ad1.jpg, is looked up in the ad cache folder.
		String cachePath = CommTool.getAdCachePath() + File.separator + imgUrl.substring(imgUrl.lastIndexOf("/") + 1, imgUrl.length());
		Uri uri = Uri.parse("file://" + cachePath);

		adDraweeView.setImageURI(uri);
		adDraweeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Rapid repeated taps are dropped so the link opens once.
				if (CommTool.isFastClick()) {
					return;
				}
				CommLinkModel _clickM = new CommLinkModel(adInfo.target, adInfo.target_val, adInfo.name);
				FishCommLinkUtil.getInstance(StartAdFragment.this).bannerClick(_clickM);
			}
		});

		//加载时间
		skipCountdown = adInfo.show_time;
		handler.post(countdownRunnable);
		adDuration.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Removing the pending tick stops the countdown before leaving early.
				handler.removeCallbacks(countdownRunnable);
				finishAd();
			}
		});
	}


	//轮播图广告倒计时结束，启动相应的页面
	private void gotoNextPage() {

		//如果没有显示过引导页，则显示引导页
		if (StartGuidel.shouldShow()) {
			// The guide is added when shouldShow() returns true. commitAllowingStateLoss lets
			// this run from a delayed callback even after state is saved.
			getSupportFragmentManager().beginTransaction().add(R.id.common_fragment_content, StartGuidel.newInstance(), StartGuidel.className).commitAllowingStateLoss();
		} else {
			((MainActivity) getActivity()).showMainFragment();
		}

	}

	/**
	 * 广告播放完
	 */
	private void finishAd() {
		// The next page is shown before this fragment is removed; gotoNextPage casts the host to
		// MainActivity, so the fragment must live there.
		gotoNextPage();
		if (getSupportFragmentManager() != null) {
			getSupportFragmentManager().beginTransaction()
					.remove(StartAdFragment.this).commitAllowingStateLoss();
		}
	}

	@Override
	protected void onDestroyViewLazy() {
		super.onDestroyViewLazy();
		// Clearing every pending callback and message keeps a queued tick or delayed finish from
		// running after the view is destroyed.
		handler.removeCallbacksAndMessages(null);
	}
}
