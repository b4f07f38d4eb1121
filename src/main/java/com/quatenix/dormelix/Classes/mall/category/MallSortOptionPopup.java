/*
 * A popup offering two sort choices, default and latest, that reports the chosen one to a
 * MultiListener. onViewCreated looks up both options and sends their clicks to onClick, which
 * closes the popup and passes the option's index with its left text.
 */
package com.quatenix.dormelix.Classes.mall.category;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import app.click.MultiListener;
import com.allen.library.SuperTextView;
import com.quatenix.dormelix.R;
import utils.AppUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class MallSortOptionPopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * Must be set by the caller; while it is null, taps on either option neither close the popup
     * nor report anything.
     */
    public MultiListener listener;
    public com.allen.library.SuperTextView defaultSortView, latestSortView;

    public MallSortOptionPopup(Context context) {
        super(context);
    }

    @Override
    public final Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_TOP)
                .toDismiss();
    }

    @Override
    public final Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_TOP)
                .toShow();
    }

    @Override
    public final void onViewCreated(View content) {
        super.onViewCreated(content);
        defaultSortView = findViewById(R.id.stv_default);
        latestSortView = findViewById(R.id.stv_latest);
        AppUtils.setOnClick(defaultSortView, this);
        AppUtils.setOnClick(latestSortView, this);
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            dismiss(false);
            int id = v.getId();
            // The default option reports index 0 and the latest option index 1, each with the text
            // shown on its left side.
            if (id == R.id.stv_default) {
                listener.updateSortTitle(0, defaultSortView.getLeftString());
            } else if (id == R.id.stv_latest) {
                listener.updateSortTitle(1, latestSortView.getLeftString());
            }
        }

    }
}
