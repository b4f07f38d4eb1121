/*
 * Callback that receives a single config model once it is available.
 */
package config;

import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel;

/**
 * 配置回调接口。
 */
public interface ConfigCallback {
    void onConfigReceived(SingleConfigModel config);
}
