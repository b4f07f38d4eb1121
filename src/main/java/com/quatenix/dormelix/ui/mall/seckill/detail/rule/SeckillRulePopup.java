/*
 * Shows rule text in a popup that slides in from the bottom and slides back down when dismissed.
 * The text is copied into tv_content only once, in onViewCreated, so content must be set before
 * the popup's view is created. The close icon and the confirm button share one click listener.
 */
package com.quatenix.dormelix.ui.mall.seckill.detail.rule;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.quatenix.dormelix.R;

import utils.AppUtils;

import app.dormelix.click.ActionClickListener;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class SeckillRulePopup extends BasePopupWindow {
    /**
     * Set to 0 in the static block and not read anywhere in this class.
     */
    public static final int DEFAULT_FLAG;
    public String content;

    public SeckillRulePopup(Context context) {
        super(context);
    }

    @Override
    public final Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    public final Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        ((TextView)this.findViewById(R.id.tv_content)).setText(this.content);
        // One ActionClickListener, built with this popup and 19, serves both views, so either view
        // triggers the same handling.
        View[] views = new View[]{this.findViewById(R.id.iv_close), this.findViewById(R.id.tv_confirm)};
        AppUtils.applyClickListener(new ActionClickListener(this, 19), views);
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
