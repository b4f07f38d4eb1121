package com.quatenix.dormelix.common.share;

//使用这个event来触发页面刷新
public class ShareRefreshPageEvent {
}
