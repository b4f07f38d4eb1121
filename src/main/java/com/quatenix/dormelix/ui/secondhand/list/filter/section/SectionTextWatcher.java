package com.quatenix.dormelix.ui.secondhand.list.filter.section;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the text of one price box to the section's listener, with the box's view id as the change type.
 */
final class SectionTextWatcher implements TextWatcher {
    private final int changeType;
    private final FilterSectionAdapter.TextChangeListener listener;

    SectionTextWatcher(int changeType, FilterSectionAdapter.TextChangeListener listener) {
        this.changeType = changeType;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        listener.onTextChanged(changeType, s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
