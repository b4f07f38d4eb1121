/*
 * Makes a span of feed text clickable, and the kind number decides both what a tap does and how
 * the text is drawn. Kind 0 reads the payload as a ColorTextModel and opens its target link. Kind
 * 1 reads it as a GoodsExpressModel and may show its description in a dialog. Any other kind,
 * including the 2 set by the Feed constructor, reads it as a Feed and passes its title tag scheme
 * on as a URL. Only kind 0 changes the drawing.
 */
package app.feed;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.quatenix.common.colortext.ColorTextModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsExpressModel;
import com.quatenix.dormelix.common.location.LocationFailActionClickListener;
import com.quatenix.dormelix.common.util.FishWebViewClientUtil;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.dormelix.ui.homepage3.tab.community.view.FeedLabelView;

import utils.AppUtils;

public final class FeedLinkSpan extends ClickableSpan {
    public final int kind;
    public final Object payload;

    /**
     * Yields kind 2 with the feed as payload, so a tap takes the default branch of onClick.
     */
    public FeedLinkSpan(FeedLabelView view, Feed feed) {
        this.kind = 2;
        this.payload = feed;
    }

    public FeedLinkSpan(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public void onClick(View view) {
        int currentKind = kind;
        Object target = payload;
        CommLinkModel linkModel;
        String text;
        switch (currentKind) {
            case 0:
                view.getClass();
                ColorTextModel colorTextModel = (ColorTextModel)target;
                linkModel = new CommLinkModel(colorTextModel.getTarget(), colorTextModel.getTarget_val(), "");
                FishCommLinkUtil.getInstance(AppUtils.getTopActivity()).bannerClick(linkModel);
                return;
            case 1:
                GoodsExpressModel expressModel = (GoodsExpressModel)target;
                // The dialog appears only when clickable is the string "2"; any other value, or
                // null, makes the tap do nothing.
                if ("2".equals(expressModel.clickable)) {
                    text = expressModel.desc;
                    MessageDialog.build().setMessage(text).setOkButton("关闭", new LocationFailActionClickListener(6)).show();
                }
                return;
            default:
                view.getClass();
                text = ((Feed)target).getTitle_tag_scheme();
                currentKind = FeedLabelView.DEFAULT_HIGHLIGHT_COLOR;
                // The scheme goes to shouldOverrideUrlLoading of the util bound to the top
                // activity, with null in place of a WebView.
                FishWebViewClientUtil.getInstance(AppUtils.getTopActivity()).shouldOverrideUrlLoading(null, text);
        }

    }

    public void updateDrawState(TextPaint paint) {
        switch(this.kind) {
            case 0:
                paint.getClass();
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
                ColorTextModel colorTextModel = (ColorTextModel)this.payload;
                // An empty color string keeps the color the superclass set. A non-empty one must
                // be in a format Color.parseColor accepts, such as "#FF0000", or it throws
                // IllegalArgumentException.
                if (colorTextModel.getColor().length() > 0) {
                    paint.setColor(Color.parseColor(colorTextModel.getColor()));
                }

                return;
            default:
                super.updateDrawState(paint);
        }
    }
}
