/*
 * A single TextWatcher serves two modes, chosen by the constructor used. Mode 0 keeps an
 * EditText's numeric text in shape: it caps integers at a maximum and normalises decimal input.
 * Mode 1 copies typed minimum or maximum prices into the SectionPopupView's selected
 * PriceFilterItem and into its filterParams map. The meaning of param and target depends on mode,
 * and the callbacks cast target to the type that mode expects. In mode 0, each setText call on the
 * watched field fires these callbacks again on the new text, so every rule runs repeatedly until
 * the text no longer changes.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.secondhand.list.filter.section.SectionPopupView;

import androidx.collection.ArrayMap;

import kotlin.text.StringsKt;

import app.secondhand.filter2.PriceFilterItem;

public final class PriceTextWatcher implements TextWatcher {

    // 0: limits a number typed into an EditText, 1: writes price filter input to a SectionPopupView
    public final int mode;
    // Maximum value in mode 0, id of the edited view in mode 1
    public final int param;
    /**
     * An EditText in mode 0 and a SectionPopupView in mode 1; passing the wrong type would make
     * the casts in the callbacks throw.
     */
    public final Object target;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        switch (this.mode) {
            case 0:
                EditText editText = (EditText) this.target;
                // The rules below test the trimmed text. Surrounding whitespace stays in the field
                // unless one of the rules rewrites it.
                String ignitionTypeStr = kotlin.text.StringsKt.trim(String.valueOf(s)).toString();
                if (!TextUtils.isEmpty(ignitionTypeStr)) {
                    if (StringsKt.startsWith(ignitionTypeStr, ".", false)) {
                        // Example: ".5" becomes "0.5".
                        ignitionTypeStr = "0" + ignitionTypeStr;
                        editText.setText(ignitionTypeStr);
                        editText.setSelection(ignitionTypeStr.length());
                    }
                    // Keep at most two decimal places
                    if (kotlin.text.StringsKt.contains(ignitionTypeStr, ".", false) && (ignitionTypeStr.length() - 1) - kotlin.text.StringsKt.indexOf(ignitionTypeStr, ".", 0, false) > 2) {
                        // Example: "3.14159" has its dot at index 1, and 7 - 1 - 1 = 5 > 2, so it
                        // is cut to substring(0, 4), giving "3.14".
                        ignitionTypeStr = ignitionTypeStr.substring(0, kotlin.text.StringsKt.indexOf(ignitionTypeStr, ".", 0, false) + 3);
                        editText.setText(ignitionTypeStr);
                        editText.setSelection(ignitionTypeStr.length());
                    }
                    // A leading zero may only be followed by a decimal point
                    if (StringsKt.startsWith(ignitionTypeStr, "0", false) && ignitionTypeStr.length() > 1 && !ignitionTypeStr.substring(1, 2).equals(".")) {
                        editText.setText(ignitionTypeStr.subSequence(0, 1));
                        editText.setSelection(1);
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                EditText editText = (EditText) this.target;
                // The whole text must parse as an int. Empty text, "12.5" or a number beyond int
                // range makes parseInt throw; the exception is printed and the text is left
                // unchanged.
                if (start >= 0) {
                    try {
                        // Example: with param 100, typing "150" replaces the text with "100" and
                        // puts the cursor at position 3.
                        if (Integer.parseInt(String.valueOf(s)) > this.param) {
                            editText.setText(String.valueOf(this.param));
                            editText.setSelection(String.valueOf(this.param).length());
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                SectionPopupView sectionPopupView = (SectionPopupView) this.target;
                if (sectionPopupView != null) {
                    String strChangeStr = s.toString();
                    ArrayMap filterParams = sectionPopupView.filterParams;
                    int selectPosition = sectionPopupView.pendingIndex;
                    // Nothing is stored while no section is pending (index -1) or while the
                    // adapter is null.
                    if (selectPosition > -1) {
                        BaseQuickAdapter baseQuickAdapter = sectionPopupView.adapter;
                        if (baseQuickAdapter != null) {
                            int i = this.param;
                            // Only the two price field ids are handled; any other id returns
                            // without storing anything. The raw text is stored as typed, including
                            // an empty string.
                            if (i != R.id.et_max_price) {
                                if (i == R.id.et_min_price) {
                                    ((PriceFilterItem) baseQuickAdapter.getItem(selectPosition)).minPrice = strChangeStr;
                                    // Map keys carry the popup's filterId, so min and max values
                                    // for different filters stay separate.
                                    filterParams.put("price_min_" + sectionPopupView.filterId, strChangeStr);
                                    return;
                                }
                                return;
                            }
                            ((PriceFilterItem) baseQuickAdapter.getItem(selectPosition)).maxPrice = strChangeStr;
                            filterParams.put("price_max_" + sectionPopupView.filterId, strChangeStr);
                        }
                    }
                }
                return;
        }
    }

    /**
     * Mode 0: i is the largest integer the field accepts.
     */
    public PriceTextWatcher(EditText editText, int i) {
        this.mode = 0;
        this.target = editText;
        this.param = i;
    }

    private final void handleAfterText(Editable s) {
    }

    private final void handleBeforeText(int start, int count, int after, CharSequence s) {
    }

    private final void handleChangedText(int start, int before, int count, CharSequence s) {
    }

    /**
     * Mode 1: i is the id of the edited view and is compared against the min and max price ids.
     */
    public PriceTextWatcher(int i, SectionPopupView sectionPopupView) {
        this.mode = 1;
        this.param = i;
        this.target = sectionPopupView;
    }
}
