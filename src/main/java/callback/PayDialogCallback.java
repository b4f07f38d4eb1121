package callback;

/**
 * What the continue-pay dialog reports back to: the activity that opened it and the order it pays
 * (kind 10: a ConfirmActivity and its PayModel). The dialog reads both when a channel is chosen.
 */
public final class PayDialogCallback {
    public final int kind;
    public final Object activity;
    public final Object payModel;
    public final boolean flag;

    public PayDialogCallback(Object activity, int kind, Object payModel, boolean flag) {
        this.activity = activity;
        this.kind = kind;
        this.payModel = payModel;
        this.flag = flag;
    }
}
