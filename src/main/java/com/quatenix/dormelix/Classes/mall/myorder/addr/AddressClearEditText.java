/*
 * Address search box that drives the map address picker: a leading search icon shows while it is
 * empty and a trailing clear icon once it holds text. Each edit stores the keyword on the
 * listening MapSelectAddressActivity, resets paging to 0, and then empties the results, runs a POI
 * search or shows a network toast. Focus changes toggle the search panel and cancel button and
 * reset the list. The listener given to setOnEditListener must be a MapSelectAddressActivity,
 * since both callbacks cast it.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SelectAddressBinding;

import com.quatenix.dormelix.R;
import com.ixvatec.scaffold.base.BaseScaffoldActivity;

import com.drake.brv.utils.RecyclerUtilsKt;
import kotlin.collections.CollectionsKt;
import utils.AppUtils;
import utils.NetUtil;
import utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有清空按钮功能的输入框
 */
public class AddressClearEditText extends androidx.appcompat.widget.AppCompatAutoCompleteTextView
        implements View.OnFocusChangeListener, TextWatcher {

    // 删除按钮的引用
    public final Drawable clearDrawable;
    public final Drawable searchDrawable;
    public OnEditListener editListener;

    public AddressClearEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Clear icon bounds are 15dp square, search icon 17dp.
        int textSize = AppUtils.dp2px(15.0f);
        clearDrawable = getResources().getDrawable(R.drawable.address_location_delete);
        clearDrawable.setBounds(0, 0, textSize, textSize);
        int searchSize = AppUtils.dp2px(17.0f);
        searchDrawable = getResources().getDrawable(R.drawable.address_location_search);
        searchDrawable.setBounds(0, 0, searchSize, searchSize);
        // Starts in the empty state, showing the search icon.
        setClearDrawableVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    private void setClearDrawableVisible(boolean visible) {
        // Left slot gets the search icon only while hidden, right slot the clear icon only while
        // visible; the top and bottom drawables (indices 1 and 3) are kept.
        setCompoundDrawables(visible ? null : searchDrawable, getCompoundDrawables()[1],
                visible ? clearDrawable : null, getCompoundDrawables()[3]);
    }

    /**
     * 输入框文字发生变化时，控制显示隐藏
     */
    @Override
    public final void afterTextChanged(Editable s) {
        // Whitespace-only text counts as empty and keeps the search icon.
        setClearDrawableVisible(getText().toString().trim().length() > 0);
        if (editListener != null) {
            MapSelectAddressActivity activity = (MapSelectAddressActivity) editListener;
            // The keyword is stored untrimmed, so a lone space is not empty and still triggers a
            // search.
            String keyword = activity.searchKeyword = String.valueOf(s);
            // Any edit restarts paging, so MapScrollListener's later increments begin again from
            // page 0.
            activity.pageIndex = 0;
            if (TextUtils.isEmpty(keyword)) {
                RecyclerView addressList = activity.getBinding().rvSearchAddress;
                ArrayList list = new ArrayList<>();
                RecyclerUtilsKt.getBindingAdapter(addressList).setModels(list);
                return;
            }
            // Searches only when online; offline, the toast shows and the old results stay.
            if (NetUtil.isConnected()) {
                activity.searchPoi(activity.pageIndex);
                return;
            }
            ToastUtils.showShort("网络连接异常，请检查您的网络状态，稍后重试！");
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 当输入框焦点状态发生变化时，控制显示隐藏
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Losing focus leaves the icons unchanged; only gaining focus refreshes them.
        if (hasFocus) {
            setClearDrawableVisible(getText().toString().trim().length() > 0);
        }
        if (editListener != null) {
            BaseScaffoldActivity activity = (MapSelectAddressActivity) editListener;
            ((SelectAddressBinding) activity.getBinding()).ctlSearch.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            ((SelectAddressBinding) activity.getBinding()).tvCancel.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            RecyclerView addressList = ((SelectAddressBinding) activity.getBinding()).rvSearchAddress;
            // Either focus direction replaces the results with a one-item list holding 1.
            List list = CollectionsKt.listOf(1);
            RecyclerUtilsKt.getBindingAdapter(addressList).setModels(list);
        }
    }

    /*
     *  当点击输入框右侧的删除按钮时，清空文字内容
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // Clearing is decided on finger release, using the release position.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int right = getWidth();
            // Hit zone is the rightmost strip, twice the right compound padding wide; width 600
            // and padding 40 give x in [520, 600).
            int maxShown = getWidth() - (getCompoundPaddingRight() * 2);
            if (x < right && x >= maxShown) {
                this.setText("");
            }
        }

        // The event is still passed on, so normal cursor and focus handling run after a clear.
        return super.onTouchEvent(event);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (editListener != null)
            editListener.getClass();
    }

    public void setOnEditListener(OnEditListener listener) {
        this.editListener = listener;
    }
}
