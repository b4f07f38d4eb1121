/*
 * An EditText that shows a search icon on the left while its text is blank and a close icon on the
 * right once it holds non-blank text. It registers itself as its own text and focus listener, so
 * icon visibility is recomputed after every edit and whenever the field gains focus. A tap
 * released near the right edge clears the text, which in turn brings back the search icon. The
 * threshold value is only stored and returned here.
 */
package com.quatenix.dormelix.ui.weather.selectcity.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.quatenix.dormelix.R;

import utils.AppUtils;

public class LocationClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    public final Drawable closeDrawable;
    public final Drawable searchDrawable;
    /** Fewest typed characters before a page asks for suggestions (set by LocationSearchActivity) */
    private int threshold;

    public LocationClearEditText(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        int size = AppUtils.dpToPx(15.0F);
        Drawable drawable = getResources().getDrawable(R.drawable.close_icon);
        this.closeDrawable = drawable;
        // Bounds must be set here because setCompoundDrawables draws each drawable at its existing
        // bounds rather than its intrinsic size; both icons become a 15 dp square.
        drawable.setBounds(0, 0, size, size);
        Drawable drawable2 = getResources().getDrawable(R.drawable.search_icon);
        this.searchDrawable = drawable2;
        drawable2.setBounds(0, 0, size, size);
        // Starts in the blank state, with the search icon shown and the close icon hidden.
        setClearDrawableVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    private void setClearDrawableVisible(boolean z10) {
        // Only the left and right slots are swapped; the current top and bottom drawables are
        // passed back unchanged. true shows close on the right and drops search, false does the
        // reverse.
        setCompoundDrawables(z10 ? null : this.searchDrawable, getCompoundDrawables()[1], z10 ? this.closeDrawable : null, getCompoundDrawables()[3]);
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Trimming makes text of only spaces count as blank, so it keeps the search icon.
        setClearDrawableVisible(getText().toString().trim().length() > 0);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z10) {
        // Losing focus leaves the icons as they were.
        if (z10) {
            setClearDrawableVisible(getText().toString().trim().length() > 0);
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
    }

    @Override // androidx.appcompat.widget.t_2, android.widget.TextView, android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // A tap released over the right-hand drawable area clears the text
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && ((int) motionEvent.getX()) < getWidth() && ((int) motionEvent.getX()) >= getWidth() - (getCompoundPaddingRight() * 2)) {
            // The hit zone is twice the right compound padding wide, measured from the right edge;
            // e.g. width 300 px and right padding 40 px accepts x from 220 to 299. It clears even
            // when the close icon is hidden, and the event still goes to super.
            setText("");
        }
        return super.onTouchEvent(motionEvent);
    }
}
