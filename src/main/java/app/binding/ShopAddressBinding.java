/*
 * Wraps a shop address form inside a NestedScrollView. The form has five EditTexts for address
 * detail, location, description, name and phone, a map icon, a photo section with a
 * PhotoPickerView, and a boss/user identity RadioGroup with its two buttons. inflate loads the
 * layout and defers to bind, which looks up fifteen children in a fixed order and builds the
 * binding only when every one is found. Four of them, ll_eidt_phone, ll_et_desc,
 * ll_select_identity and tv_phone, are required but not stored. A failed lookup reports that
 * child's resource name through Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.PhotoPickerView;

import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class ShopAddressBinding implements ViewBinding {
    /**
     * The root must really be a NestedScrollView, because the cast in bind throws
     * ClassCastException for any other root type.
     */
    public final NestedScrollView rootView;

    public final EditText addrDetail;

    public final EditText addrLoc;

    public final EditText desc;

    public final EditText name;

    public final EditText phone;

    public final ImageView mapLocIcon;

    public final LinearLayout selectPhotoLayout;

    public final PhotoPickerView photoPickerView;

    public final RadioButton identityBossRadio;

    public final RadioButton identityUserRadio;

    public final RadioGroup identityRadioGroup;

    public ShopAddressBinding(NestedScrollView rootView, EditText addrDetail,
            EditText addrLoc, EditText desc, EditText name,
            EditText phone, ImageView mapLocIcon,
            LinearLayout selectPhotoLayout, PhotoPickerView photoPickerView,
            RadioButton identityBossRadio, RadioButton identityUserRadio,
            RadioGroup identityRadioGroup) {
        this.rootView = rootView;
        this.addrDetail = addrDetail;
        this.addrLoc = addrLoc;
        this.desc = desc;
        this.name = name;
        this.phone = phone;
        this.mapLocIcon = mapLocIcon;
        this.selectPhotoLayout = selectPhotoLayout;
        this.photoPickerView = photoPickerView;
        this.identityBossRadio = identityBossRadio;
        this.identityUserRadio = identityUserRadio;
        this.identityRadioGroup = identityRadioGroup;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the form's root is inflated without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopAddressBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only shapes the layout params; attachment is done by
        // addView below, which fails if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.syrinex_activity_add_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopAddressBinding bind(@NonNull View rootView) {
        // Every required child view is checked in turn; the first missing one is reported by its id.
        int id;
        // id is reassigned before each lookup, so after a break it names the failing child; if
        // ll_et_desc is missing, for example, the first seven lookups pass and the message names
        // ll_et_desc.
        missingId: {
            id = R.id.et_addr_detail;
            EditText addrDetail = ViewFinder.findChildViewById(R.id.et_addr_detail, rootView);
            if (addrDetail == null) {
                break missingId;
            }

            id = R.id.et_addr_loc;
            EditText addrLoc = ViewFinder.findChildViewById(R.id.et_addr_loc, rootView);
            if (addrLoc == null) {
                break missingId;
            }

            id = R.id.et_desc;
            EditText desc = ViewFinder.findChildViewById(R.id.et_desc, rootView);
            if (desc == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText name = ViewFinder.findChildViewById(R.id.et_name, rootView);
            if (name == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText phone = ViewFinder.findChildViewById(R.id.et_phone, rootView);
            if (phone == null) {
                break missingId;
            }

            id = R.id.iv_map_loc;
            ImageView mapLocIcon = ViewFinder.findChildViewById(R.id.iv_map_loc, rootView);
            if (mapLocIcon == null) {
                break missingId;
            }

            // This wrapper row and the next two are checked for presence only; their references
            // are dropped when the binding is built.
            id = R.id.ll_eidt_phone;
            LinearLayout llEidtPhone = ViewFinder.findChildViewById(R.id.ll_eidt_phone, rootView);
            if (llEidtPhone == null) {
                break missingId;
            }

            id = R.id.ll_et_desc;
            LinearLayout llEtDesc = ViewFinder.findChildViewById(R.id.ll_et_desc, rootView);
            if (llEtDesc == null) {
                break missingId;
            }

            id = R.id.ll_select_identity;
            LinearLayout llSelectIdentity = ViewFinder.findChildViewById(R.id.ll_select_identity, rootView);
            if (llSelectIdentity == null) {
                break missingId;
            }

            id = R.id.ll_select_photo;
            LinearLayout selectPhotoLayout = ViewFinder.findChildViewById(R.id.ll_select_photo, rootView);
            if (selectPhotoLayout == null) {
                break missingId;
            }

            id = R.id.ppv_photo_view;
            PhotoPickerView photoPickerView = ViewFinder.findChildViewById(R.id.ppv_photo_view, rootView);
            if (photoPickerView == null) {
                break missingId;
            }

            // Both radio buttons are checked before rg_select_identity, so a layout missing one of
            // the buttons and also the group reports the button.
            id = R.id.rb_identity_boss;
            RadioButton identityBossRadio = ViewFinder.findChildViewById(R.id.rb_identity_boss, rootView);
            if (identityBossRadio == null) {
                break missingId;
            }

            id = R.id.rb_identity_user;
            RadioButton identityUserRadio = ViewFinder.findChildViewById(R.id.rb_identity_user, rootView);
            if (identityUserRadio == null) {
                break missingId;
            }

            id = R.id.rg_select_identity;
            RadioGroup identityRadioGroup = ViewFinder.findChildViewById(R.id.rg_select_identity, rootView);
            if (identityRadioGroup == null) {
                break missingId;
            }

            // tv_phone is the last required child and, like the wrapper rows above, it is not
            // kept.
            id = R.id.tv_phone;
            TextView tvPhone = ViewFinder.findChildViewById(R.id.tv_phone, rootView);
            if (tvPhone == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; swapping two EditText
            // arguments would still compile, since they share a type, but would bind the wrong
            // fields.
            return new ShopAddressBinding((NestedScrollView) rootView, addrDetail, addrLoc, desc,
                    name, phone, mapLocIcon, selectPhotoLayout, photoPickerView, identityBossRadio,
                    identityUserRadio, identityRadioGroup);
        }
        // getResourceName converts the failing id into its full "package:type/entry" name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
