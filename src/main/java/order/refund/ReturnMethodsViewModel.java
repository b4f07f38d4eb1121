/*
 * Holds the state for the return-method popup. modelLiveData carries the OrderReturnMethodsModel
 * set by ReturnMethodsObserver, selectedIndex starts at 0, and the text fields start empty rather
 * than null.
 */
package order.refund;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 退货方式 ViewModel
 */
public final class ReturnMethodsViewModel extends ViewModel {
    public final MutableLiveData modelLiveData;
    public int selectedIndex;
    public String title;
    public String subtitle;
    public String hint;
    public String buttonText;

    public ReturnMethodsViewModel() {
        this.modelLiveData = new MutableLiveData();
        this.title = "";
        this.subtitle = "";
        this.hint = "";
        this.buttonText = "";
    }
}
