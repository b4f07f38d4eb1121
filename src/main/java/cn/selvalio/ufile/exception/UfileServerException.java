package cn.selvalio.ufile.exception;

import cn.selvalio.ufile.bean.b_2;

public class UfileServerException extends Exception {
    private b_2 errorBean;

    public UfileServerException(String message) {
        super(message);
    }

    public UfileServerException(String message, b_2 bean) {
        super(message);
        this.errorBean = bean;
    }

    /**
     * A null bean gives an empty message instead of failing in the super call.
     */
    public UfileServerException(b_2 bean) {
        super(bean == null ? "" : bean.toString());
        this.errorBean = bean;
    }

    public UfileServerException(String message, Throwable cause) {
        super(message, cause);
    }

    public UfileServerException(Throwable cause) {
        super(cause);
    }

    /**
     * Null unless one of the bean-taking constructors was used.
     */
    public b_2 getErrorBean() {
        return this.errorBean;
    }
}
