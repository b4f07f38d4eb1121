/*
 * Shows a bottom sheet of share targets, animates it in, and sends a prepared article to the
 * chosen platform through ShareSDK. A caller creates it with newInstance, which stores the
 * platform set in the arguments, and must call initShareParams before the user taps an item,
 * because share() does nothing while those params are null. A tap maps the grid position to a
 * target, and shareInfo builds per-platform parameters, logs an analytics event and starts the
 * share with this fragment as listener. ShareSDK results are reposted through UIHandler to
 * handleMessage, which shows toasts, reports a success to the common/share endpoint and closes the
 * sheet. Closing plays a slide-down animation and pops the back stack, guarded by the closing
 * flag.
 */
package com.quatenix.common.customview;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quatenix.common.customview.sharesdk.AppSharePlatform;
import com.quatenix.common.customview.sharesdk.ShareAdapter;
import com.quatenix.common.customview.sharesdk.ShareModel;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DLog;
import com.quatenix.common.util.Skinable;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskPostPlugin;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskPrePlugin;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HttpRequest;
import com.mob.tools.utils.UIHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONObject;

public class CustomPopShareFragment extends Fragment implements Handler.Callback, View.OnClickListener, PlatformActionListener, Skinable.SkinableListener {
	public static String TAG = CustomPopShareFragment.class.getName();

	private LinearLayout popLayout, popContentLayout;
	private FragmentActivity context;
	private Button btn_cancel;

	private String sharePre = "分享一篇文章：";
	private String shareContent = "点击查看详情:";
	private ShareExpandInterface shareExpandInterface;
	private View rootView;
	private AppSharePlatform sharePlatform;
	/**
	 * This prefix goes in front of every analytics event name, so "share_QQ" becomes
	 * "weather_share_QQ" after setWeather(true).
	 */
	private String weatherPre = "";

	/**
	 * Passed to SSOSetting before each share; this class offers no way to set it back to false.
	 */
	private boolean disableSSO;

	public void disableSSOWhenAuthorize() {
		disableSSO = true;
	}

	/**
	 * Zero or less keeps the layout's own column count; it must be set before onActivityCreated
	 * builds the grid.
	 */
	private int gridColums;

	private boolean isWeather;

	//只分享到社交平台
	public void setOnlyShare(boolean isOnlyShare) {
		// True switches to the social-only platform set; false keeps the current set.
		if (isOnlyShare)
			this.sharePlatform = AppSharePlatform.SOCIAL;
	}

	public void setGridColums(int gridColums) {
		this.gridColums = gridColums;

	}

	public void setWeather(boolean isWeather) {
		this.isWeather = isWeather;
		// Passing false after true leaves the prefix in place.
		if (this.isWeather)
			weatherPre = "weather_";
	}

	/**
	 * 收藏及举报的回调
	 */
	public interface ShareExpandInterface {
		/**
		 * Called when the close animation ends after grid position 5 was tapped, and only if a
		 * listener was set.
		 */
		public void collect();

		/**
		 * Triggered in the same way for grid position 6.
		 */
		public void report(); //举报
	}

	public void setShareExpandInterface(ShareExpandInterface sei) {
		shareExpandInterface = sei;
	}

	/**
	 * 根据视图ID得到View
	 */
	public View findViewById(int id) {
		// rootView is assigned in onCreateView, so this works only after inflation;
		// onActivityCreated relies on that order.
		return rootView.findViewById(id);
	}

	public static CustomPopShareFragment newInstance() {
		// The default instance offers every platform.
		return newInstance(AppSharePlatform.ALL);
	}

	//指定分享平台
	public static CustomPopShareFragment newInstance(AppSharePlatform platform) {
		CustomPopShareFragment fragment = new CustomPopShareFragment();
		Bundle bundle = new Bundle();
		// Read back in onCreate under the same key.
		bundle.putSerializable("platform", platform);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Built by initShareParams and null until then, which makes every grid tap a no-op.
	 */
	private Platform.ShareParams shareParams;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.context = getActivity();
		// WeChat registration and SDK setup run here so that they precede any tap on the grid
		// built in onActivityCreated.
		CommTool.registerWeChat(getContext());

		//初始化
		ShareSDK.initSDK(context);

		// When arguments exist this overwrites any value set by setOnlyShare, so setOnlyShare
		// takes effect only between onCreate and onActivityCreated, or on an instance without
		// arguments.
		if (getArguments() != null) {
			sharePlatform = (AppSharePlatform) getArguments().getSerializable("platform");
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// 初始化GridView
		GridView gridview = (GridView) findViewById(R.id.share_gridview);
		if (gridColums > 0)
			gridview.setNumColumns(gridColums);
		// share() reads the clicked position through a fixed table, so the item order this adapter
		// produces must match that table.
		gridview.setAdapter(new ShareAdapter(context, sharePlatform));
		gridview.setOnItemClickListener(new ShareItemClickListener());

		popLayout = (LinearLayout) findViewById(R.id.pop_layout);
		// A tap on the outer backdrop closes the sheet.
		popLayout.setOnClickListener(this);
		popLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));

		popContentLayout = (LinearLayout) findViewById(R.id.pop_layout_content);
		// onClick has no case for this id; the listener makes the content clickable, so taps on it
		// are consumed instead of reaching the backdrop and closing the sheet.
		popContentLayout.setOnClickListener(this);
		popContentLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));

		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(this);

		//换肤监听
		Skinable.getInstance().addListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.share_layout, container, false);
		rootView = v;
		return v;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Skinable.getInstance().removeListener(this);
	}

	private class ShareItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			// 分享到所选平台
			share(arg2);
		}
	}

	/**
	 * Positions 0 to 4 share to QQ, WeChat friends, Weibo, WeChat Moments and QZone; 5 and 6 close
	 * the sheet and then call collect or report. While shareParams is null every position is
	 * ignored, including 5 and 6, and so is any position outside 0 to 6.
	 */
	private void share(int typpe) {
		if (null != shareParams) {
			String titleString = sharePre + " " + shareParams.getTitle() + " " + shareContent + " " + shareParams.getSiteUrl();
			switch (typpe) {
				case 0: {// QQ
					titleString = shareParams.getText();
					shareInfo(QQ.NAME, titleString);
					break;
				}
				case 1: {// 微信朋友
					titleString = shareParams.getText();
					shareInfo(Wechat.NAME, titleString);
					break;
				}
				case 2: {// 新浪微博
					// Weibo receives the title and the text; the other targets receive the text
					// alone.
					titleString = shareParams.getTitle() + " " + shareParams.getText();
					shareInfo(SinaWeibo.NAME, titleString);
					break;
				}
				case 3: {// 微信朋友圈
					titleString = shareParams.getText();
					shareInfo(WechatMoments.NAME, titleString);
					break;
				}
				case 4: {// QQ空间
					titleString = shareParams.getText();
					shareInfo(QZone.NAME, titleString);
					break;
				}
				case 5: {// 收藏
					closeThis(typpe);
					break;
				}
				case 6: {// 举报
					closeThis(typpe);
					break;
				}
			}
		}
	}

	/**
	 * 初始化share参数
	 */
	public void initShareParams(ShareModel shareParams) {
		// A null model is ignored, and any parameters set earlier stay in place.
		if (shareParams != null) {
			Platform.ShareParams params = new Platform.ShareParams();
			params.setTitle(shareParams.getTitle());
			// Both "<br>" and "<br/>" become newlines; the model's text must not be null here.
			params.setText(shareParams.getText().replace("<br>", "\n").replaceAll("<br/>", "\n"));
			params.setUrl(shareParams.getUrl());
			// Falls back to the big image URL only when the small one is null; an empty string is
			// kept as it is.
			params.setImageUrl(shareParams.getImageUrl() == null ? shareParams.getBigImageUrl() : shareParams.getImageUrl());
			params.setSiteUrl(shareParams.getUrl());
			// These custom keys are read back later: bigimageurl supplies the Weibo image and pid
			// is the object id reported after a successful share.
			params.set("bigimageurl", shareParams.getBigImageUrl());
			params.set("pid", shareParams.getPid());
			params.setImagePath(shareParams.getImagePath());
			this.shareParams = params;
		}
	}

	/**
	 * Uses the same position table as share(); positions without a platform return an empty
	 * string.
	 */
	private String getPlatform(int position) {
		String platform = "";
		switch (position) {
			case 0:
				platform = QQ.NAME;
				break;
			case 1:
				platform = Wechat.NAME;
				break;
			case 2:
				platform = SinaWeibo.NAME;
				break;
			case 3:
				platform = WechatMoments.NAME;
				break;
			case 4:
				platform = QZone.NAME;
				break;
		}
		return platform;
	}

	/**
	 * Holds the platform of the most recent share attempt.
	 */
	public Platform platform = null;

	/**
	 * Builds fresh ShareSDK parameters for each tap from the stored shareParams, which must be
	 * non-null, as share() already checks.
	 */
	private void shareInfo(String platformName, String desContent) {
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setText(desContent);
		String tempTitle = shareParams.getTitle();
		// Titles longer than 30 characters become their first 26 plus "...", so a 40-character
		// title ends up with 29 characters.
		if (tempTitle.length() > 30) {
			tempTitle = tempTitle.substring(0, 26) + "...";
		}
		// Weibo gets no title or title URL; its link is appended to the text further down.
		if (!platformName.equals(SinaWeibo.NAME)) {
			sp.setTitle(tempTitle);
			sp.setTitleUrl(shareParams.getUrl());
		}

		if (platformName.equals(Wechat.NAME) || platformName.equals(WechatMoments.NAME)) {
			sp.setShareType(4);
			if (platformName.equals(WechatMoments.NAME))
				sp.setTitle(shareParams.getTitle() + "\n" + shareParams.getText());
			// An empty text falls back to the full, untruncated title.
			if (shareParams.getText() == null || "".equals(shareParams.getText()))
				sp.setText(shareParams.getTitle());

			if (!TextUtils.isEmpty(shareParams.getImageUrl()))
				sp.setImageUrl(shareParams.getImageUrl());

			if (!TextUtils.isEmpty(shareParams.getImagePath()))
				sp.setImagePath(shareParams.getImagePath());

			sp.setUrl(shareParams.getUrl());

			if (platformName.equals(Wechat.NAME))
				MobclickAgent.onEvent(context, weatherPre + "share_weixin");
			else
				MobclickAgent.onEvent(context, weatherPre + "share_weixinTimeline");
		} else if (platformName.equals(SinaWeibo.NAME)) {
			// Text longer than 100 characters is cut to 100 plus "...", and the URL is appended
			// with no separator, so 150 characters become 100 + "..." + URL.
			if (sp.getText().length() > 100) {
				sp.setText(sp.getText().substring(0, 100) + "..." + shareParams.getUrl());
			} else {
				sp.setText(sp.getText() + shareParams.getUrl());
			}

			// Weibo uses only the big image URL, never getImageUrl.
			String bigImageUrl = shareParams.get("bigimageurl", String.class);
			if (bigImageUrl != null && !"".equals(bigImageUrl)) {
				sp.setImageUrl(bigImageUrl);
			}
			if (!TextUtils.isEmpty(shareParams.getImagePath()))
				sp.setImagePath(shareParams.getImagePath());

			MobclickAgent.onEvent(context, weatherPre + "share_sinaWeibo");
		} else if (platformName.equals(QQ.NAME) || platformName.equals(QZone.NAME)) {
			DLog.log(CustomPopShareFragment.class.getName(), "shareParams.getImageUrl()-->" + shareParams.getImageUrl());
			if (!TextUtils.isEmpty(shareParams.getImageUrl()))
				sp.setImageUrl(shareParams.getImageUrl());
			if (!TextUtils.isEmpty(shareParams.getImagePath()))
				sp.setImagePath(shareParams.getImagePath());
			// A blank description falls back to the truncated title.
			if (desContent == null || "".equals(desContent.trim()))
				sp.setText(tempTitle);
			sp.setSite(shareParams.getSite());
			sp.setSiteUrl(shareParams.getUrl());
			if (platformName.equals(QZone.NAME))
				MobclickAgent.onEvent(context, weatherPre + "share_QQspace");
			else
				MobclickAgent.onEvent(context, weatherPre + "share_QQ");
		}

		// If the lookup fails, a toast names the platform and nothing is shared.
		platform = ShareSDK.getPlatform(context, platformName);
		if (platform != null) {
			platform.SSOSetting(disableSSO);
			// Results come back to onComplete, onError and onCancel below.
			platform.setPlatformActionListener(CustomPopShareFragment.this);
			platform.share(sp);
		} else {
			//ShareSDK错误
			ToastUtil.show(ProjectApplication.mContext, platformName + " 平台错误！");
		}
	}

	@Override
	public void onClick(View v) {
		// The backdrop and the cancel button close with type 99, which matches neither collect nor
		// report.
		switch (v.getId()) {
			case R.id.pop_layout:
			case R.id.btn_cancel:
				closeThis();
				break;
		}
	}

	private void closeThis() {
		this.closeThis(99);
	}

	/**
	 * Set once and never cleared, so each instance closes only once and later close requests
	 * return at once.
	 */
	private boolean closing;

	public void closeThis(final int type) {
		if (closing)
			return;
		closing = true;
		try {
			Animation animPushDown = AnimationUtils.loadAnimation(context, R.anim.push_down_out);
			animPushDown.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					// The backdrop fades out while the content slides down.
					popLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out));
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {

					// The collect or report callback runs only after the sheet has finished
					// sliding away.
					if (type == 5) {
						if (shareExpandInterface != null)
							shareExpandInterface.collect();
					} else if (type == 6) {
						if (shareExpandInterface != null)
							shareExpandInterface.report();
					}
					try {
						// The fragment is popped only if the back stack has entries; otherwise
						// nothing is removed.
						if (context.getSupportFragmentManager().getBackStackEntryCount() > 0)
							context.getSupportFragmentManager().popBackStack();
					} catch (Exception ex) {
						ex.printStackTrace();
						DLog.logException(TAG, ex);
					}
				}
			});
			popContentLayout.startAnimation(animPushDown);
		} catch (Exception ex) {
			ex.printStackTrace();
			DLog.logException(TAG, ex);
		}
	}

	/**
	 * Each callback packs its outcome into a Message: arg1 is 1 for complete, 2 for error and 3
	 * for cancel, arg2 carries the action code and obj the platform. UIHandler then delivers it to
	 * handleMessage.
	 */
	@Override
	public void onComplete(Platform palform, int i, HashMap<String, Object> stringObjectHashMap) {
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = i;
		msg.obj = palform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform palform, int i, Throwable arg2) {
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = i;
		msg.obj = palform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onCancel(Platform palform, int i) {
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = i;
		msg.obj = palform;
		UIHandler.sendMessage(msg, this);
	}

	/**
	 * Success and any unlisted outcome close the sheet; an error or a cancel only shows a toast
	 * and leaves the sheet open. The method always returns false.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		Platform palform = (Platform) msg.obj;
		String detail = String.valueOf(msg.arg2);
		switch (msg.arg1) {
			case 1: {
				// An action code of -1 means the content went to the clipboard, so no share is
				// recorded.
				if (detail.equals("-1")) {
					// 剪切板操作成功,"内容已复制到剪切板！"
					ToastUtil.show(context, "内容已复制到剪切板！");
				} else {
					//分享成功
					CommonShare share = new CommonShare(shareParams.get("pid", String.class), "6", getShareType(palform.getName()));
					share.execute();
				}
				closeThis();
				break;
			}
			// Any other result closes the sheet.
			default:
				closeThis();
				break;
			case 2: {
				if (Wechat.NAME.equals(palform.getName()) || WechatMoments.NAME.equals(palform.getName())) {
					ToastUtil.show(context, "微信未安装，请先安装微信!");
				}
			}
			break;
			case 3:
				ToastUtil.show(context, "分享取消！");
				break;
		}
		return false;
	}

	@Override
	public void onChangeSkin(int type) {
		// Type 0 selects the white background and cancel-button resources; every other value
		// selects the alternate set.
		if (type == 0) {
			popContentLayout.setBackgroundResource(R.color.white);
			btn_cancel.setBackgroundResource(R.drawable.sys_button_cancel);
			btn_cancel.setTextColor(getResources().getColor(R.color.color_list_title));
		} else {
			popContentLayout.setBackgroundResource(R.color.pop_share_bg_color);
			btn_cancel.setBackgroundResource(R.drawable.sys_button_cancel_black);
			btn_cancel.setTextColor(getResources().getColor(R.color.color_list_title_black));
		}
	}

	/**
	 * Records a completed share on the server: the pre-plugin fills the request parameters and the
	 * post-plugin reads the response.
	 */
	private class CommonShare implements HAHttpTaskPostPlugin, HAHttpTaskPrePlugin {

		private String obj_id = "";
		private String obj_type = "";
		private String type = "";

		public CommonShare(String obj_id, String obj_type, String type) {
			this.obj_id = obj_id;
			this.obj_type = obj_type;
			this.type = type;
		}

		public void execute() {
			// This instance is passed as both pre- and post-plugin, so the request parameters and
			// the response handling come from it.
			HAHttpTask task = HttpRequest.dispatchPending().createTaskWithPlugins(this, "common/share", "common/share", 0, this, this);
			HttpRequest.dispatchPending().submit(task);

		}

		@Override
		public void onHttpTaskPrePluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskRequest requestData) {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("type", this.type);
			params.put("obj_id", this.obj_id);
			params.put("obj_type", this.obj_type);
			requestData.params = params;
		}

		@Override
		public void onHttpTaskPostPluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskResponse response) {

			// Only an HTTP 200 response is parsed; other statuses are ignored without any message.
			if (response.statusCode == 200) {
				String result = new String(task.responseData.body);
				try {
					JSONObject json = new JSONObject(result);
					String code = json.getInt("code") + "";
					// A positive code calls closeThis, which returns at once if a close is already
					// under way; any other code shows the server's message. Parsing failures are
					// only logged.
					if (Integer.valueOf(code) > 0) {
						closeThis();
					} else {
						ToastUtil.show(context, json.getString("message"));

					}

				} catch (Exception e) {
					DLog.logException(TAG, e);
				}
			}
		}

	}

	/**
	 * QQ, QZone and Weibo map to fixed type strings; any other name, such as the WeChat targets,
	 * is sent as the platform name unchanged.
	 */
	private String getShareType(String nickName) {
		String type = nickName;
		if (QQ.NAME.equals(nickName)) {
			type = "qq_share";
		} else if (QZone.NAME.equals(nickName)) {
			type = "qzone";

		} else if (SinaWeibo.NAME.equals(nickName)) {
			type = "weibo";
		}
		return type;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
