/*
 * A screen that lists "good at" profile items from the goodAt intent extra in a three-column grid
 * and lets the user deselect them. Items whose value is "1" start as selected. Their ids are kept
 * so that deselecting one queues a "0" for it in pendingProfiles, which the adapter's calls to
 * toggleItemSelection update. Tapping save sends pendingProfiles to the server as JSON, or simply
 * returns when nothing changed. The lifecycle overrides wrap the super calls in page tracing.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.efs.sdk.launch.LaunchManager;
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber;
import com.quatenix.dormelix.Classes.Login.user.SysUser;
import com.quatenix.dormelix.Classes.Mine.MyInfo.model.ProfileItem;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseActivity;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.widget.StateStrokeTextView;
import com.umeng.pagesdk.PageManger;

import app.net.api.ApiRequest;
import decoration.GridItemDecoration;
import mainthread.MainScheduler;
import app.download.NavigationUtil;
import profile.GoodAtPickerAdapter;
import schedulers.IoScheduler;
import utils.AppUtils;
import utils.GsonUtils;
import utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class UpdateGoodAtActivity extends AppBaseActivity {
    public int selectedColor;
    public int unselectedColor;
    public RecyclerView recyclerView;
    public GoodAtPickerAdapter adapter;
    public GridLayoutManager layoutManager;
    public GridItemDecoration itemDecoration;
    /**
     * Replaced by the intent extra in onCreateInit, and the adapter is handed this same list.
     */
    public ArrayList goodAtItems = new ArrayList();
    /**
     * Starts as the items whose value is "1"; toggleItemSelection removes items from it.
     */
    public final ArrayList selectedItems = new ArrayList();
    /**
     * Maps profile_id to value for the items loaded as selected. It is never changed afterwards,
     * so it tells whether a deselection differs from the server state.
     */
    public final HashMap selectedIds = new HashMap();
    // Profile ids mapped to the value to submit when saving.
    public final HashMap pendingProfiles = new HashMap();

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_profile_good_at;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        // The begin and end trace calls bracket super.onCreate, so the traced span covers only the
        // base activity's creation.
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onCreateInit(Bundle bundle) {
        getTitlebarDelegate().setTitle("擅长领域");
        getTitlebarDelegate().setRightText("保存");
        getTitlebarDelegate().showRightText();
        this.selectedColor = getResources().getColor(R.color.C3997FF);
        this.unselectedColor = getResources().getColor(R.color.CDEDEDE);
        this.recyclerView = (RecyclerView) findViewById(R.id.profile_pick_goodats);
        // Converts 6dp to pixels and uses it for both spacing arguments of the decoration.
        int spacing = AppUtils.dpToPx(6.0f);
        this.itemDecoration = new GridItemDecoration(3, spacing, spacing, 0, false);
        this.layoutManager = new GridLayoutManager(this, 3);
        GoodAtPickerAdapter pickerAdapter = new GoodAtPickerAdapter();
        // The adapter starts with an empty list so the RecyclerView can be attached before the
        // extra is read. It also gets a reference to this activity.
        pickerAdapter.items = new ArrayList<>();
        pickerAdapter.activity = this;
        pickerAdapter.selectedColor = getResources().getColor(R.color.C3997FF);
        pickerAdapter.unselectedColor = getResources().getColor(R.color.CDEDEDE);
        this.adapter = pickerAdapter;
        pickerAdapter.hostActivity = this;
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addItemDecoration(this.itemDecoration);
        ArrayList parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("goodAt");
        this.goodAtItems = parcelableArrayListExtra;
        // A missing or empty extra closes the screen, and the else branch ensures nothing is bound
        // in that case.
        if (parcelableArrayListExtra == null || parcelableArrayListExtra.isEmpty()) {
            finish();
        } else {
            this.selectedItems.clear();
            for (ProfileItem profileItem : (ArrayList<ProfileItem>) this.goodAtItems) {
                // "1" marks an item as selected, so every item needs a non-null value or equals
                // throws.
                if (profileItem.value.equals("1")) {
                    this.selectedItems.add(profileItem);
                    this.selectedIds.put(profileItem.profile_id, profileItem.value);
                }
            }
            GoodAtPickerAdapter goodAtPickerAdapter = this.adapter;
            goodAtPickerAdapter.items = this.goodAtItems;
            // The adapter shares the goodAtItems list, and one full rebind shows the loaded items.
            goodAtPickerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    public void onTitleRightTextViewClick(View view) {
        super.onTitleRightTextViewClick(view);
        // With no queued changes there is nothing to send, so the screen reports success and goes
        // back without a request.
        if (this.pendingProfiles.isEmpty()) {
            ToastUtils.show(0, "保存成功");
            onBackPressed();
            return;
        }
        SysUser user = UserInfoHelper.getUser();
        HashMap map = new HashMap();
        map.put("user_id", user.uid);
        // The pending map is sent as one JSON string, e.g. {"12":"0"} after deselecting item 12,
        // which had loaded as selected.
        map.put("profiles", GsonUtils.toJson(this.pendingProfiles));
        ApiRequest request = ApiRequest.forModule("/app/user/updateuserprofileextra");
        request.method = 2;
        request.putParams(map);
        // The request runs on the IO scheduler and delivers on the main thread. It is bound to
        // this activity's lifecycle and handled by ActionSubscriber in mode 3.
        request.createObservable().subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get()).compose(NavigationUtil.bindToLifecycle(this)).subscribe(new ActionSubscriber(this, this, 3));
    }

    // Shows the item as unselected and records the change to submit on save.
    public final void toggleItemSelection(StateStrokeTextView stateStrokeTextViewView, ProfileItem profileItem) {
        // The view is always drawn as unselected, whatever its current state, with the unselected
        // color, grey text and the default typeface.
        stateStrokeTextViewView.updateState(this.unselectedColor, -1, false);
        stateStrokeTextViewView.setTextColor(getResources().getColor(R.color.C66));
        stateStrokeTextViewView.setTypeface(Typeface.DEFAULT);
        // An item loaded as selected gets "0" queued so the server clears it. Otherwise any queued
        // entry for the id is dropped, since it matches the loaded state. Example: item 5 loaded
        // with "1" becomes pending {5:"0"}.
        if (this.selectedIds.containsKey(profileItem.profile_id)) {
            this.pendingProfiles.put(profileItem.profile_id, "0");
        } else if (this.pendingProfiles.containsKey(profileItem.profile_id)) {
            this.pendingProfiles.remove(profileItem.profile_id);
        }
        // The item also leaves the working selection. The contains check makes a repeat call
        // harmless.
        if (this.selectedItems.contains(profileItem)) {
            this.selectedItems.remove(profileItem);
        }
    }
}
