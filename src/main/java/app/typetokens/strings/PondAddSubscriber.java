/*
 * Handles the network results for the fishing pond add screen in one of two roles chosen by mode.
 * Mode 0 handles loading the form: it parses the response into the activity's pond detail and sets
 * up the title bar submit action and the field click handlers. When the launching intent carries a
 * draft map, mode 0 also refills every form field from it and matches the stored ids against the
 * option lists just loaded. Any other mode shows the server message and closes the activity on a
 * positive code. The subscriber writes straight into the activity's shared fields, so pondInfo
 * must be set before the draft matching reads it.
 */
package app.typetokens.strings;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;


import app.fishing.edit.FishingAddTextWatcher;
import app.fishing.edit.SyriNexCheckListener;

import app.net.api.ProgressSubscriber;

import app.pond.model.ChargeGroup;
import app.pond.model.ChargeItem;
import app.pond.model.FishOption;
import app.pond.model.PondDetail;
import app.pond.model.PondType;

import charge.ChargeType;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenix.dormelix.ui.fishingpond.add.FishingPondAddActivity;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.pagev2.StateLayoutManager;
import com.quatenix.modulebase.pagev2.TitleBarView;

import utils.AppUtils;
import utils.FileUtils;
import utils.GsonUtils;
import utils.ToastUtils;

import data.holder.TypedValue2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import app.download.DensityUtil;

import ui.titlebar.CommonTitleBar;

import multistate.MultiStateView3;
import com.ixvatec.scaffold.stateview.ViewState;


/**
 * Each instance is bound to one activity and one mode for its whole life. Both callbacks choose
 * their branch by that mode.
 */
public final class PondAddSubscriber extends ProgressSubscriber {
    /**
     * 0 selects the form-load branch; every other value takes the default branch in both
     * callbacks.
     */
    public final int mode;
    public final FishingPondAddActivity activity;

    public PondAddSubscriber( final FishingPondAddActivity fishingPondAddActivity,  int mode) {
        // Only mode 1 passes the activity to the superclass constructor; mode 0 and any other mode
        // pass null.
        super((mode == 1) ? fishingPondAddActivity : null);
        this.mode = mode;
        this.activity = fishingPondAddActivity;
    }

    /**
     * The result is cast to HttpResult in both branches, so any other object type fails with a
     * ClassCastException.
     */
    @Override
    public final void _onNext(Object o) {
        switch (this.mode) {
            case 0: {
                final HttpResult httpResult = (HttpResult) o;
                // A negative code is routed to _onError, which shows the message and switches to
                // the error view. pondInfo and the form stay untouched in that case.
                if (httpResult.code < 0) {
                    this._onError(httpResult.message);
                } else {
                    final FishingPondAddActivity activity = this.activity;
                    // This assignment must come first, because the draft matching below reads
                    // pond_type, fish and charge_model from pondInfo. If the data parses to null,
                    // nothing matches and every selection stays empty.
                    activity.pondInfo = GsonUtils.getGson().fromJson(httpResult.data, PondDetail.class);
                    // Each title bar step fetches the bar again and null-checks every level. A
                    // missing bar or delegate just skips that step without failing.
                    final TitleBarView appBarView2 = activity.getAppBarView();
                    if (appBarView2 != null) {
                        final CommonTitleBar delegate = appBarView2.getDelegate();
                        if (delegate != null) {
                            delegate.setRightText("提交");
                        }
                    }
                    final TitleBarView appBarView3 = activity.getAppBarView();
                    if (appBarView3 != null) {
                        final CommonTitleBar delegate2 = appBarView3.getDelegate();
                        if (delegate2 != null) {
                            delegate2.showRightText();
                        }
                    }
                    final TitleBarView appBarView4 = activity.getAppBarView();
                    if (appBarView4 != null) {
                        final CommonTitleBar delegate3 = appBarView4.getDelegate();
                        if (delegate3 != null) {
                            final TextView rightTextView = delegate3.rightTextView;
                            if (rightTextView != null) {
                                // The single-debounce wrapper on the right text view runs the
                                // submit handler built with this activity and mode 0.
                                ClickUtils.applySingleDebouncing(rightTextView, v -> new PondSubmitHandler(activity, 0).invoke(v));
                            }
                        }
                    }
                    activity.getBinding().tvChargeType.setOnClickListener((View.OnClickListener)activity);
                    activity.getBinding().tvFishType.setOnClickListener((View.OnClickListener)activity);
                    activity.getBinding().tvPondType.setOnClickListener((View.OnClickListener)activity);
                    activity.getBinding().ivMapLoc.setOnClickListener((View.OnClickListener)activity);
                    activity.getBinding().rtvSearchName.setOnClickListener((View.OnClickListener)activity);
                    // The address field is made non-focusable so a tap reaches its click listener
                    // instead of opening text entry. A draft reverses this below.
                    activity.getBinding().etAddrLoc.setFocusable(false);
                    activity.getBinding().etAddrLoc.setOnClickListener((View.OnClickListener)activity);
                    // Descriptions are capped at 1000 characters and rules at 3000.
                    activity.getBinding().etDesc.setFilters((InputFilter[]) new InputFilter.LengthFilter[] { new InputFilter.LengthFilter( 1000) });
                    activity.getBinding().etRule.setFilters((InputFilter[]) new InputFilter.LengthFilter[] { new InputFilter.LengthFilter( 3000) });
                    // draftInfo is a JSON object of string entries. Without it the form stays
                    // blank and only the listeners above are set.
                    final String stringExtra = activity.getIntent().getStringExtra("draftInfo");
                    if (stringExtra != null) {
                        // A key that is missing from the map gives null, and the code below
                        // handles that per key. The name, address and text fields receive whatever
                        // value is there.
                        final HashMap<String, String> locationParams = (HashMap<String, String>)GsonUtils.getGson().fromJson(stringExtra, new StringMapType().getType());
                        activity.locationParams = locationParams;
                        activity.getBinding().etName.setText((CharSequence)locationParams.get("name"));
                        // With a draft, the address click listener is removed and the field
                        // becomes directly editable.
                        activity.getBinding().etAddrLoc.setOnClickListener((View.OnClickListener)null);
                        activity.getBinding().etAddrLoc.setFocusable(true);
                        activity.getBinding().etAddrLoc.setFocusableInTouchMode(true);
                        activity.getBinding().etAddrLoc.setText((CharSequence)locationParams.get("address"));
                        activity.getBinding().etAddrDetail.setText((CharSequence)locationParams.get("detail_address"));
                        final String pondTypeValue = locationParams.get("pond_type");
                        if (pondTypeValue != null) {
                            // The selection list is replaced only when the pond_type key is
                            // present. The ids are comma separated, so "3,7" splits into "3" and
                            // "7".
                            activity.selectedPondTypes = new ArrayList();
                            final List pondTypeIds = StringsKt.split(pondTypeValue, new String[] { "," }, false, 0);
                            final PondDetail pondInfo = activity.pondInfo;
                            if (pondInfo != null) {
                                final ArrayList<PondType> pond_type = pondInfo.pond_type;
                                if (pond_type != null) {
                                    final Iterator<PondType> iterator = pond_type.iterator();
                                    while (iterator.hasNext()) {
                                        final PondType pondType = iterator.next();
                                        // Matching types are marked checked and added in the order
                                        // of pondInfo's list, not the order of the draft ids.
                                        if (pondTypeIds.contains(pondType.id)) {
                                            pondType.isChecked = (true);
                                            final ArrayList<PondType> selectedPondTypes = activity.selectedPondTypes;
                                            if (selectedPondTypes != null) {
                                                selectedPondTypes.add(pondType);
                                            }
                                        }
                                    }
                                }
                            }
                            // The label text is built from the selected types, even when no id
                            // matched and the list is empty.
                            activity.getBinding().tvPondType.setText(DensityUtil.Companion.joinCheckedLabels(activity.selectedPondTypes));
                        }
                        final String fishsValue = locationParams.get("fishs");
                        if (fishsValue != null) {
                            // Fish are restored the same way as pond types, but they are matched
                            // on fish_id.
                            activity.selectedFishTypes = new ArrayList();
                            final List fishIds = StringsKt.split(fishsValue, new String[] { "," }, false, 0);
                            final PondDetail pondInfo2 = activity.pondInfo;
                            if (pondInfo2 != null) {
                                final ArrayList<FishOption> fish = pondInfo2.fish;
                                if (fish != null) {
                                    final Iterator<FishOption> iterator2 = fish.iterator();
                                    while (iterator2.hasNext()) {
                                        final FishOption fishOption = iterator2.next();
                                        if (fishIds.contains(fishOption.fish_id)) {
                                            fishOption.isChecked = (true);
                                            final ArrayList<FishOption> selectedFishTypes = activity.selectedFishTypes;
                                            if (selectedFishTypes != null) {
                                                selectedFishTypes.add(fishOption);
                                            }
                                        }
                                    }
                                }
                            }
                            activity.getBinding().tvFishType.setText(DensityUtil.Companion.joinCheckedNames(activity.selectedFishTypes));
                        }
                        // The charge model is rebuilt from price_type and price by looking them up
                        // in the loaded charge groups.
                        final String priceType = locationParams.get("price_type");
                        final String price = locationParams.get("price");
                        final PondDetail pondInfo3 = activity.pondInfo;
                        final List<ChargeGroup> list = (pondInfo3 != null) ? pondInfo3.charge_model : null;
                        final boolean isPageTypeSix = activity.pageType == 6;
                        ChargeType chargeModel = null;
                        if (list != null && !list.isEmpty()) {
                            final Iterator<ChargeGroup> iterator3 = list.iterator();
                            ChargeGroup chargeGroup;
                            // The loop stops at the first group whose type equals price_type. If
                            // the iterator runs out first, chargeGroup is set to null.
                            do {
                                if (!iterator3.hasNext()) {
                                    chargeGroup = null;
                                    break;
                                }
                                chargeGroup = iterator3.next();
                            } while (!chargeGroup.type.equals(priceType));
                            // The group's type, name and tips are copied. The price and name are
                            // then taken from the first item whose price equals the draft price.
                            if (chargeGroup != null) {
                                chargeModel = new ChargeType();
                                chargeModel.type = chargeGroup.type;
                                chargeModel.name = chargeGroup.name;
                                chargeModel.tips = chargeGroup.tips;
                                final List<ChargeItem> data = chargeGroup.data;
                                if (data != null && data.size() > 0) {
                                    final Iterator<ChargeItem> itemIterator = chargeGroup.data.iterator();
                                    while (itemIterator.hasNext()) {
                                        final ChargeItem chargeItem = itemIterator.next();
                                        if (chargeItem.price.equals(price)) {
                                            chargeModel.item_price = chargeItem.price;
                                            chargeModel.item_name = chargeItem.name;
                                            break;
                                        }
                                    }
                                }
                                // When no item matched, the raw draft price fills both the price
                                // and the name. For example, price "20" on page type 6 with type
                                // "2" gives item_price "20" and item_name "20" followed by the
                                // fixed suffix; with type "4" no suffix is added.
                                if (TextUtils.isEmpty((CharSequence)chargeModel.item_price)) {
                                    chargeModel.item_price = price;
                                    chargeModel.item_name = price;
                                    if (isPageTypeSix && !TextUtils.equals((CharSequence)chargeModel.type, (CharSequence)"4")) {
                                        final StringBuilder sb = new StringBuilder();
                                        sb.append(chargeModel.item_name);
                                        sb.append("元");
                                        chargeModel.item_name = sb.toString();
                                    }
                                }
                            }
                        }
                        // selectedChargeModel is always overwritten. It becomes null when no group
                        // matched, and in that case updateChargeText is not called.
                        activity.selectedChargeModel = chargeModel;
                        final ChargeType selectedChargeModel = activity.selectedChargeModel;
                        if (selectedChargeModel != null) {
                            activity.updateChargeText(activity.pageType == 6, selectedChargeModel);
                        }
                        final String userRole = locationParams.get("user_role");
                        if (userRole != null) {
                            // user_role "2" checks the boss option, any other non-null value
                            // checks the user option, and an absent key leaves both radio buttons
                            // unchanged.
                            if ("2".equals(userRole)) {
                                activity.getBinding().rbIdentityBoss.setChecked(true);
                            }
                            else {
                                activity.getBinding().rbIdentityUser.setChecked(true);
                            }
                        }
                        activity.getBinding().etPhone.setText((CharSequence)locationParams.get("telephone"));
                        final String imagePathsJson = locationParams.get("local_image_path_list");
                        if (imagePathsJson != null) {
                            final ArrayList<TypedValue2> list2 = new ArrayList<TypedValue2>();
                            // local_image_path_list is itself a JSON array of path strings stored
                            // as a string inside the draft map.
                            final Iterator<Object> iterator4 = ((ArrayList)GsonUtils.getGson().fromJson(imagePathsJson, new StringListType().getType())).iterator();
                            while (iterator4.hasNext()) {
                                final String path = (String)iterator4.next();
                                TypedValue2 photoItem;
                                // keep remote URLs and local files that still exist
                                if (AppUtils.isMatch(path, "[a-zA-z]+://[^\\s]*")) {
                                    photoItem = new TypedValue2(path);
                                }
                                else if (FileUtils.isFileExists(path)) {
                                    photoItem = new TypedValue2(path);
                                }
                                else {
                                    photoItem = null;
                                }
                                if (photoItem != null) {
                                    list2.add(photoItem);
                                }
                            }
                            // A trailing empty TypedValue2 is added while there is room. With 9 or
                            // more photos no empty item is added.
                            if (list2.size() < 9) {
                                list2.add(new TypedValue2());
                            }
                            // The adapter's data is replaced as a whole, and the step is skipped
                            // if no adapter exists. For example, three paths with one missing
                            // local file give two photos plus the empty item.
                            final BaseQuickAdapter photoAdapter = activity.photoAdapter;
                            if (photoAdapter != null) {
                                photoAdapter.setNewData((List)list2);
                            }
                        }
                        activity.getBinding().etDesc.setText((CharSequence)locationParams.get("desc"));
                        activity.getBinding().etRule.setText((CharSequence)locationParams.get("pond_rule"));
                        // Page type 7 always marks the form as loaded. Otherwise the
                        // mSubmitBtnVerification extra decides when present, and without it
                        // isFormLoaded keeps its previous value.
                        if (activity.pageType == 7) {
                            activity.isFormLoaded = true;
                        }
                        else if (activity.getIntent().hasExtra("mSubmitBtnVerification")) {
                            activity.isFormLoaded = activity.getIntent().getBooleanExtra("mSubmitBtnVerification", false);
                        }
                        // In this state the submit text starts disabled and the draft map is kept
                        // as originalFormData. The watchers and the check listener are attached
                        // only after all fields are filled, so the fills above do not fire them.
                        if (activity.isFormLoaded) {
                            final TitleBarView appBarView5 = activity.getAppBarView();
                            if (appBarView5 != null) {
                                final CommonTitleBar delegate4 = appBarView5.getDelegate();
                                if (delegate4 != null) {
                                    final TextView rightTextView2 = delegate4.rightTextView;
                                    if (rightTextView2 != null) {
                                        rightTextView2.setEnabled(false);
                                    }
                                }
                            }
                            activity.originalFormData = locationParams;
                            activity.getBinding().etName.addTextChangedListener(new FishingAddTextWatcher(activity, 1));
                            activity.getBinding().etAddrLoc.addTextChangedListener(new FishingAddTextWatcher(activity, 1));
                            activity.getBinding().etAddrDetail.addTextChangedListener(new FishingAddTextWatcher(activity, 1));
                            activity.getBinding().etPhone.addTextChangedListener(new FishingAddTextWatcher(activity, 1));
                            activity.getBinding().etDesc.addTextChangedListener(new FishingAddTextWatcher(activity, 1));
                            activity.getBinding().etRule.addTextChangedListener(new FishingAddTextWatcher(activity, 1));
                            activity.getBinding().rgSelectIdentity.setOnCheckedChangeListener(new SyriNexCheckListener(activity, 1));
                        }
                        // The root view is made focusable before clearFocus is called on it, so no
                        // edit field keeps focus after the refill.
                        activity.getBinding().rootView.setFocusable(true);
                        activity.getBinding().rootView.setFocusableInTouchMode(true);
                        activity.getBinding().rootView.clearFocus();
                    }
                    // The content state is applied after any successful load, whether or not a
                    // draft was present.
                    final MultiStateView3 multiStateView = activity.getMultiStateView();
                    if (multiStateView != null) {
                        ((StateLayoutManager)multiStateView).applyState(ViewState.CONTENT);
                    }
                }
                return;
            }
            default: {
                // The message is always shown. Only a positive code closes the activity, so code 0
                // or a negative code leaves the screen open.
                final HttpResult httpResult2 = (HttpResult)o;
                ToastUtils.show(httpResult2.message);
                if (httpResult2.code > 0) {
                    this.activity.finish();
                }
            }
        }
    }

    @Override
    public final void _onError( final String s) {
        switch (this.mode) {
            case 0: {
                ToastUtils.show(s);
                final MultiStateView3 multiStateView = this.activity.getMultiStateView();
                if (multiStateView != null) {
                    ((StateLayoutManager)multiStateView).applyState(ViewState.ERROR);
                }
                return;
            }
            default: {
                ToastUtils.show(s);
            }
        }
    }
}
