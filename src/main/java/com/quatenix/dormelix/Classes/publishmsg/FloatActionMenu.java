/*
 * Runs a floating menu inside a FrameLayout. A toggle button expands a set of text buttons that
 * slide out along the X axis while fading in, and collapses them by sliding them back, fading them
 * out and hiding them. Callers call init first, then add the toggle and all items before the first
 * expand or collapse, because the animator arrays are sized from the item count on that first
 * call. A toggle click flips the expanded flag and starts the set returned by expand or collapse.
 * That set's listener starts the matching toggle rotation and keeps the toggle unclickable while
 * it runs.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.quatenix.dormelix.R;

import java.util.ArrayList;

public class FloatActionMenu {
    /**
     * Distance of the item nearest the toggle: the toggle size dimension in pixels plus a 10 px
     * gap.
     */
    int baseOffset;
    ObjectAnimator[] alphaAnimators;
    Context context;
    FrameLayout container;
    /**
     * Holds only the toggle's rotation animation once setupToggleRotation fills it; it is started
     * from the item animation's start callback.
     */
    private AnimatorSet expandAnimatorSet = new AnimatorSet().setDuration(300);
    /**
     * Flipped as soon as the toggle is clicked, not when the animation ends.
     */
    private boolean expanded;
    int itemSpacing;
    private AnimatorSet collapseAnimatorSet = new AnimatorSet().setDuration(300);
    ArrayList<Button> menuItems;
    ObjectAnimator[] translationAnimators;
    ImageButton toggleButton;

    /**
     * Changes only the flag; no animation runs and item visibility is untouched.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void init(Context context, FrameLayout container) {
        this.context = context;
        this.menuItems = new ArrayList<>();
        this.container = container;
        // getDimension returns pixels as a float, truncated here before the gap is added.
        this.baseOffset = ((int) this.context.getResources().getDimension(R.dimen.float_action_menu_wh)) + 10;
        this.itemSpacing = ((int) this.context.getResources().getDimension(R.dimen.float_action_item_width)) + 10;
    }

    // The last item sits next to the toggle; earlier items are placed further out.
    private int computeOffset(int position) {
        // The formula below gives the same value for the last item; e.g. with 3 items, baseOffset
        // 110 and itemSpacing 90, positions 2, 1 and 0 get 110, 200 and 290.
        if (position == this.menuItems.size() - 1) {
            return this.baseOffset;
        }
        return this.baseOffset + (((this.menuItems.size() - 1) - position) * this.itemSpacing);
    }

    public ImageButton addToggleButton(Drawable icon) {
        // Inflated unattached and then added explicitly, so the container's layout params apply.
        ImageButton button = (ImageButton) LayoutInflater.from(this.context).inflate(R.layout.item_floataction_menu, this.container, false);
        button.setImageDrawable(icon);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat clicks during an animation cannot reach here, because the animation start
                // callback makes the toggle unclickable until it ends or is cancelled.
                if (FloatActionMenu.this.expanded) {
                    FloatActionMenu.this.collapse().start();
                    FloatActionMenu.this.expanded = false;
                    return;
                }
                FloatActionMenu.this.expanded = true;
                FloatActionMenu.this.expand().start();
            }
        });
        // In a FrameLayout, views added later draw above earlier ones, so the order of
        // addToggleButton and addItem calls decides what overlaps what.
        this.container.addView(button);
        this.toggleButton = button;
        // Must run before any expand or collapse, since their listeners use toggleButton and start
        // the rotation sets.
        setupToggleRotation(this.toggleButton);
        return button;
    }

    public void addItem(String title, View.OnClickListener clickListener) {
        Button button = (Button) LayoutInflater.from(this.context).inflate(R.layout.item_floataction_item, this.container, false);
        button.setText(title);
        button.setOnClickListener(clickListener);
        this.menuItems.add(button);
        this.container.addView(button);
    }

    public AnimatorSet collapse() {
        // The arrays are allocated once and refilled with fresh animators on every call.
        if (this.translationAnimators == null) {
            initAnimatorArrays();
        }
        AnimatorSet transitionAnimatorSet = new AnimatorSet();
        for (int i = 0; i < this.menuItems.size(); i++) {
            this.translationAnimators[i] = createTranslationAnimator(this.menuItems.get(i), i, false);
            this.alphaAnimators[i] = createAlphaAnimator(this.menuItems.get(i), i, false);
        }
        // With no items, both arrays are reset to null, so the next call allocates them again.
        if (this.translationAnimators.length == 0) {
            this.translationAnimators = null;
            this.alphaAnimators = null;
        }
        // The slide and fade animators all start together; each item's duration depends on its
        // position, so items finish at different times.
        transitionAnimatorSet.playTogether(this.translationAnimators);
        transitionAnimatorSet.playTogether(this.alphaAnimators);
        transitionAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Runs the toggle's back rotation alongside the items sliding in.
                FloatActionMenu.this.collapseAnimatorSet.start();
                FloatActionMenu.this.toggleButton.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                FloatActionMenu.this.toggleButton.setClickable(true);
                // Items become GONE only after the slide-back finishes; a cancelled collapse
                // leaves them visible.
                FloatActionMenu.this.hideItems();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                FloatActionMenu.this.toggleButton.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        return transitionAnimatorSet;
    }

    public AnimatorSet expand() {
        if (this.translationAnimators == null) {
            initAnimatorArrays();
        }
        AnimatorSet transitionAnimatorSet = new AnimatorSet();
        for (int i = 0; i < this.menuItems.size(); i++) {
            this.translationAnimators[i] = createTranslationAnimator(this.menuItems.get(i), i, true);
            this.alphaAnimators[i] = createAlphaAnimator(this.menuItems.get(i), i, true);
        }
        if (this.translationAnimators.length == 0) {
            this.translationAnimators = null;
            this.alphaAnimators = null;
        }
        transitionAnimatorSet.playTogether(this.translationAnimators);
        transitionAnimatorSet.playTogether(this.alphaAnimators);
        transitionAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                FloatActionMenu.this.expandAnimatorSet.start();
                FloatActionMenu.this.toggleButton.setClickable(false);
                // Items are shown at the start so their fade-in and slide-out can be seen.
                FloatActionMenu.this.showItems();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                FloatActionMenu.this.toggleButton.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                FloatActionMenu.this.toggleButton.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        return transitionAnimatorSet;
    }

    private void initAnimatorArrays() {
        this.translationAnimators = new ObjectAnimator[this.menuItems.size()];
        this.alphaAnimators = new ObjectAnimator[this.menuItems.size()];
    }

    private ObjectAnimator createTranslationAnimator(Button menuItem, int position, boolean expanding) {
        ObjectAnimator anim;
        if (expanding) {
            anim = ObjectAnimator.ofFloat(menuItem, View.TRANSLATION_X, new float[]{0.0f, computeOffset(position)});
        } else {
            anim = ObjectAnimator.ofFloat(menuItem, View.TRANSLATION_X, new float[]{computeOffset(position), 0.0f});
        }
        anim.setRepeatCount(0);
        // Farther items animate longer: with 3 items, positions 0, 1 and 2 run 300, 200 and 100
        // ms.
        anim.setDuration((this.menuItems.size() - position) * 100);
        return anim;
    }

    private ObjectAnimator createAlphaAnimator(Button menuItem, int position, boolean expanding) {
        ObjectAnimator anim;
        if (expanding) {
            anim = ObjectAnimator.ofFloat(menuItem, View.ALPHA, new float[]{0.0f, 1.0f});
        } else {
            anim = ObjectAnimator.ofFloat(menuItem, View.ALPHA, new float[]{1.0f, 0.0f});
        }
        anim.setRepeatCount(0);
        anim.setDuration((this.menuItems.size() - position) * 100);
        return anim;
    }

    private void hideItems() {
        for (int i = 0; i < this.menuItems.size(); i++) {
            // Hidden items take no space in the container.
            this.menuItems.get(i).setVisibility(View.GONE);
        }
    }

    private void showItems() {
        for (int i = 0; i < this.menuItems.size(); i++) {
            this.menuItems.get(i).setVisibility(View.VISIBLE);
        }
    }

    private void setupToggleRotation(ImageButton toggle) {
        OvershootInterpolator interpolator = new OvershootInterpolator();
        // Rotates between 0 and 135 degrees, with an overshoot past the target; the 300 ms length
        // comes from the set's duration.
        ObjectAnimator collapseAnim = ObjectAnimator.ofFloat(toggle, "rotation", new float[]{135.0f, 0.0f});
        ObjectAnimator expandAnim = ObjectAnimator.ofFloat(toggle, "rotation", new float[]{0.0f, 135.0f});
        collapseAnim.setInterpolator(interpolator);
        expandAnim.setInterpolator(interpolator);
        this.expandAnimatorSet.play(expandAnim);
        this.collapseAnimatorSet.play(collapseAnim);
    }
}
