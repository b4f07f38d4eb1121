package com.quatenix.common.upload;

/**
 * EventBus event that the coin-task page subscribes to (CoinTaskActivity.onRefreshCoinTaskEvent);
 * it carries no data.
 */
public class TypeAttrAdapter {
}
