/*
 * Packs several unrelated one-argument callbacks into one Function1, with kind selecting the body
 * and first and second holding its captured values. Kind 0 hands a body request to the avatar
 * upload form filler, 1 sets up a file download request, 2 and 3 bind message-center or
 * homepage-subject rows by view type, and any other kind inflates a view binding class by
 * reflection. Kinds 0 to 3 return Unit; the default returns the new binding. Any throwable raised
 * inside leaves invoke unchanged through sneakyThrow.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drake.brv.BindingAdapter;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.database.DatabaseUpdater;
import com.quatenix.dormelix.module.mine.message.MineMessageItemDelegate;
import com.quatenix.modulebase.network.RequestData;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.module.mine.message.MsgTypeModel;

import kotlin.jvm.functions.Function1;
import com.drake.net.request.UrlRequest;
import com.drake.net.request.BodyRequest;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;

import java.io.File;

public final class DispatchFunction implements Function1 {
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * Note the order: obj becomes first and obj2 becomes second, and each case casts them to fixed
     * types, so callers must pass them in the order their kind expects.
     */
    public DispatchFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /** A message type row opens its target through the common link handler. */
    public static void dispatchUserMessagesFunction(android.app.Activity activity, BindingAdapter adapter, int position) {
        MsgTypeModel model = adapter.getModel(position);
        FishCommLinkUtil.getInstance(activity).bannerClick(new CommLinkModel(model.target, model.target_val, model.name));
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = kind;
            Unit unitValue = Unit.INSTANCE;
            Object obj2 = second;
            Object obj3 = first;
            switch (i) {
                case 0:
                    UploadAvatarCoroutine.fillUploadForm((RequestData) obj3, (String) obj2, (BodyRequest) obj);
                    return unitValue;
                case 1:
                    DatabaseUpdater.configureDownloadRequest((File) obj3, (String) obj2, (UrlRequest) obj);
                    return unitValue;
                case 2: {
                    MineMessageItemDelegate headerDelegate = (MineMessageItemDelegate) obj3;
                    MineMessageItemDelegate itemDelegate = (MineMessageItemDelegate) obj2;
                    BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) obj;
                    holder.getClass();
                    int itemViewType = holder.getItemViewType();
                    // The view type is the row's layout id, so header rows go to the first
                    // delegate and item rows to the second; rows of any other type are left
                    // unbound.
                    if (itemViewType == R.layout.user_message_center_header_layout) {
                        headerDelegate.bindItem(holder);
                    } else if (itemViewType == R.layout.mine_message_item) {
                        itemDelegate.bindItem(holder);
                    }
                    return unitValue;
                }
                case 3: {
                    MineMessageItemDelegate headerDelegate = (MineMessageItemDelegate) obj3;
                    MineMessageItemDelegate itemDelegate = (MineMessageItemDelegate) obj2;
                    BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) obj;
                    holder.getClass();
                    int itemViewType = holder.getItemViewType();
                    // Same dispatch as kind 2, for the homepage subject header and item layouts.
                    if (itemViewType == R.layout.homepage_v3_subject_header) {
                        headerDelegate.bindItem(holder);
                    } else if (itemViewType == R.layout.homepage_v3_subject_item) {
                        itemDelegate.bindItem(holder);
                    }
                    return unitValue;
                }
                default: {
                    LayoutInflater inflater = (LayoutInflater) obj3;
                    ViewGroup parent = (ViewGroup) obj2;
                    Class bindingClass = (Class) obj;
                    // A null class fails here with a NullPointerException before any reflection.
                    bindingClass.getClass();
                    // Calls the generated binding's static inflate(LayoutInflater, ViewGroup, boolean)
                    Object binding = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, parent, Boolean.FALSE);
                    // A null result from inflate throws here instead of returning a null binding.
                    binding.getClass();
                    return (ViewBinding) binding;
                }
            }
        } catch (Throwable throwable) {
            // Checked reflection exceptions such as NoSuchMethodException or
            // InvocationTargetException are rethrown as they are, not wrapped, since
            // Function1.invoke cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so the compiler accepts the throw; the
     * cast is erased and the original throwable object is thrown.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
