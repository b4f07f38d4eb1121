package span;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.common.util.concurrent.UiHelper;
import com.quatenix.dormelix.Classes.Html5.WebAgentActivity;

/**
 * The agreement links of the login screens' consent text: type 0 opens the user agreement, any other
 * type the privacy policy; both drawn in the link blue with no underline.
 */
public final class AgreementClickSpan extends ClickableSpan {
    public final int type;

    public AgreementClickSpan(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        Activity activity = ActivityUtils.getActivityByContext(view.getContext());
        WebAgentActivity.start(activity != null ? activity : ActivityUtils.getTopActivity(), type == 0 ? UiHelper.userAgreementUrl() : UiHelper.privacyPolicyUrl());
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(Color.parseColor("#3997FF"));
        paint.setUnderlineText(false);
    }
}
