/*
 * Checked exception that may carry a UfileErrorBean; getErrorBean returns null unless a
 * constructor that takes a bean was used.
 */
package cn.ucloud.ufile.exception;

import cn.ucloud.ufile.bean.UfileErrorBean;

public class UfileServerException extends Exception {
    private UfileErrorBean errorBean;

    public UfileServerException(String message) {
        super(message);
    }

    public UfileServerException(String message, UfileErrorBean bean) {
        super(message);
        this.errorBean = bean;
    }

    public UfileServerException(UfileErrorBean bean) {
        // A null bean gives an empty message; otherwise the message is the bean's JSON from
        // toString.
        super(bean == null ? "" : bean.toString());
        this.errorBean = bean;
    }

    public UfileServerException(String message, Throwable cause) {
        super(message, cause);
    }

    public UfileServerException(Throwable cause) {
        super(cause);
    }

    public UfileErrorBean getErrorBean() {
        return this.errorBean;
    }
}
