/*
 * Receives the parse pipeline's results: each VideoInfo is passed to the service's
 * handleVideoInfo, and any error is logged and stops the service. Subscription and completion are
 * ignored.
 */
package com.quatenix.dormelix.videoplayer;

import utils.LogUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ParseObserver implements Observer {
	public final VideoUrlParserServiceKt service;

	@Override
	public final void onSubscribe(Disposable disposable) {
	}

	@Override
	public final void onError(Throwable e) {
		LogUtils.log("优酷视频解析失败");
		this.service.stopSelf();
	}

	@Override
	public final void onComplete() {
	}

	@Override
	public final void onNext(Object value) {
		VideoInfo info = (VideoInfo) value;
		this.service.handleVideoInfo(info);
	}

	public ParseObserver(VideoUrlParserServiceKt service) {
		this.service = service;
	}
}
