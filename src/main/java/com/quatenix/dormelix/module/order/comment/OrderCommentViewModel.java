/*
 * Holds the loaded order review info in LiveData plus a raw HashMap cache, both kept across
 * configuration changes with the ViewModel.
 */
package com.quatenix.dormelix.module.order.comment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

public final class OrderCommentViewModel extends ViewModel {
    public final MutableLiveData<OrderCommentInfoModel> resultLiveData = new MutableLiveData<>();
    public final HashMap cache = new HashMap();

}
