/*
 * Handles the result of a return-methods request. A failure is shown as a toast of the error
 * message. A result is stored in the view model's modelLiveData before an OrderReturnMethodsPopup
 * is built on the activity and shown. The popup gets the same view model and confirm listener, so
 * the model is already in place when the popup is constructed.
 */
package order.refund;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RequestObserver;

import com.quatenix.dormelix.module.order.refund.returnmethods.OrderReturnMethodsModel;
import com.quatenix.dormelix.module.order.refund.returnmethods.OrderReturnMethodsPopup;

import utils.ToastUtils;

/**
 * 退货方式观察者
 */
public final class ReturnMethodsObserver extends RequestObserver {
    /**
     * Needed as the host of the popup shown in onResult.
     */
    public final AppCompatActivity activity;
    public final ReturnMethodsViewModel viewModel;
    public final ConfirmListener confirmListener;

    public ReturnMethodsObserver(AppCompatActivity context, ReturnMethodsViewModel viewModel, ConfirmListener listener) {
        super(context, 1);
        this.activity = context;
        this.viewModel = viewModel;
        this.confirmListener = listener;
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.show(com.quatenix.modulebase.util.ExceptionUtils.getErrorMessage(t));
    }

    @Override
    public void onResult(Object data) {
        OrderReturnMethodsModel model = (OrderReturnMethodsModel) data;
        this.viewModel.modelLiveData.setValue(model);
        (new OrderReturnMethodsPopup(this.activity, this.viewModel, this.confirmListener)).showPopupWindow();
    }
}
