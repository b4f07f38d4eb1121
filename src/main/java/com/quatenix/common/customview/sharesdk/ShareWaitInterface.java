package com.quatenix.common.customview.sharesdk;

/**
 * Callbacks through which a share run drives the caller's waiting UI.
 */
public interface ShareWaitInterface {
	void onShareStart();  //分享开始前
	void onShareCompleted();  //分享完成后
	void closeWaitingDialog();  //关闭等待dialog
}
