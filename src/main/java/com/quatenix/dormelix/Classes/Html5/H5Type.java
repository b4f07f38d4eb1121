package com.quatenix.dormelix.Classes.Html5;

/**
 * Selects which fragment Html5Activity hosts; it is passed as a Serializable intent extra under
 * "h5Type".
 */
public enum H5Type {

    /**
     * 默认加载的页面
     */
    DEFAULT,

    /**
     * 订单详细信息的 web 页面
     */
    ORDER_DTAIL,

}
