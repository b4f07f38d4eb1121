// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which the registry does not serve:
// a row of dots, one per page, with the selected page's dot filled; the filled dot drops out of its row and
// back into the new one when the selection changes (the library's DropAnimation, already in src/main/java), and
// the selection survives state saves (the library's PositionSavedState, also in src/main/java).
package com.rd;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.rd.animation.type.DropAnimation;
import com.rd.draw.data.PositionSavedState;

/**
 * Draws count dots centred across the view, the selected one opaque white; setSelection moves the
 * selection and starts the drop animation, during which the moving dot is drawn from the
 * animation's values and no row dot is filled, and the selection and last selection survive state
 * saves.
 */
public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int count;
    private int selection;
    private int lastSelection;
    private com.rd.animation.data.type.DropAnimationValue dropValue;
    private final DropAnimation drop = new DropAnimation(value -> {
        dropValue = value;
        invalidate();
    });

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * The layout attributes are passed only to the superclass, so the radius, gap and colours stay
     * fixed, unlike the library, which reads its own attributes for count, radius, padding,
     * colours and animation.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 8 * density;
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        selection = Math.min(selection, Math.max(0, this.count - 1));
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int position) {
        if (position < 0 || position >= count || position == selection) {
            return;
        }
        lastSelection = selection;
        selection = position;
        startDrop(lastSelection, selection);
        invalidate();
    }

    private float xOf(int index) {
        float total = count * 2 * radius + Math.max(0, count - 1) * gap;
        return (getWidth() - total) / 2f + radius + index * (2 * radius + gap);
    }

    private void startDrop(int from, int to) {
        if (getWidth() == 0) {
            return;
        }
        int y = getHeight() / 2;
        drop.with(Math.round(xOf(from)), Math.round(xOf(to)), y, Math.round(radius), Math.round(radius));
        if (drop.animator == null) {
            return;
        }
        drop.animator.removeAllListeners();
        drop.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dropValue = null;
                invalidate();
            }
        });
        drop.animator.start();
    }

    /** Selects the dot of this page. */
    public void setSelected(int position) {
        setSelection(position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.round(count * 2 * radius + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = count * 2 * radius + Math.max(0, count - 1) * gap;
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection && dropValue == null ? 0xFFFFFFFF : 0x33FFFFFF);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
        if (dropValue != null) {
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(dropValue.getWidth(), dropValue.getHeight(), dropValue.getRadius(), paint);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        PositionSavedState state = new PositionSavedState(super.onSaveInstanceState());
        state.setSelectedPosition(selection);
        state.setSelectingPosition(selection);
        state.setLastSelectedPosition(lastSelection);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof PositionSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        PositionSavedState saved = (PositionSavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        selection = saved.getSelectedPosition();
        lastSelection = saved.getLastSelectedPosition();
        invalidate();
    }
}
