/*
 * Shows a list of open group buys, each with the organiser's avatar and name, a styled line about
 * how many people are still needed, and a live countdown to the end time. When data enters through
 * addData or setNewData, each item's remaining time in seconds is turned into an absolute end time
 * in milliseconds. updateCountdown later subtracts the current time from that end time, so a
 * countdown resumes correctly after its row is rebound or reattached. Countdowns are stopped when
 * a row leaves the window and restarted when it returns. The people text carries one inline style
 * tag, which buildStyledText parses into a span; the result is cached on the model.
 */
package com.quatenix.groupon.ui.groupbuylist;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.groupon.model.GNRecommendInfoModel;
import com.quatenix.modulebase.network.util.UrlParamParser;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class GroupBuyListAdapter extends BaseQuickAdapter<GNRecommendInfoModel, BaseViewHolder> {

    public GroupBuyListAdapter() {
        super(R.layout.groupon_buylist_item_type_list_layout);
    }

    /**
     * Returns null for null or empty text. Otherwise it styles only the first start/end tag pair.
     * For example, "Need <DYR-STYLE-START>title=3&color=#FF0000<DYR-STYLE-END> more" becomes
     * "Need", then " 3" in red, then " more". If either tag is missing, the whole text is appended
     * unstyled.
     */
    private SpannableStringBuilder buildStyledText(@Nullable String srcText) {
        if (TextUtils.isEmpty(srcText)) {
            return null;
        }
        final String styleStartTag = "<DYR-STYLE-START>";
        final String styleEndTag = "<DYR-STYLE-END>";

        SpanUtils spanUtils = new SpanUtils();
        int startIndex = srcText.indexOf(styleStartTag);
        int endIndex = srcText.indexOf(styleEndTag);

        if (startIndex != -1 && endIndex != -1) {

            spanUtils.append(srcText.substring(0, startIndex));

            String styleTag = srcText.substring(startIndex + styleStartTag.length(), endIndex);

            if (!TextUtils.isEmpty(styleTag)) {
                // The tag body is prefixed with a fixed scheme and path so that UrlParamParser can
                // read it as a URL query string of key=value pairs.
                String styleScheme = "dormelix123/style?".concat(styleTag);
                Map<String, String> paramsMap = UrlParamParser.parseParams(styleScheme);

                if (paramsMap != null && paramsMap.size() > 0 && paramsMap.get("title") != null) {

                    // The title is only added when a title parameter exists. A leading space
                    // separates it from the text before the tag.
                    spanUtils.append(" " + paramsMap.get("title"));

                    if (paramsMap.get("color") != null) {
                        spanUtils.setForegroundColor(Color.parseColor(paramsMap.get("color")));
                    }

                    if (paramsMap.get("font") != null) {
                        int fontSize = Integer.parseInt(paramsMap.get("font"));
                        // The font value is halved with integer division before the sp conversion.
                        // For example, font=28 gives 14sp and font=27 gives 13sp.
                        spanUtils.setFontSize(ConvertUtils.sp2px(fontSize / 2));
                    }
                }
            }

            spanUtils.append(srcText.substring(endIndex + styleEndTag.length(), srcText.length()));
        } else {
            spanUtils.append(srcText);
        }
        return spanUtils.create();
    }

    private void updateCountdown(CountdownView countdownView, GNRecommendInfoModel model) {
        if (model == null || countdownView == null) {
            return;
        }
        // end_time_remainder is an absolute end time here, not a duration. The subtraction gives
        // the milliseconds left right now.
        long duration = model.end_time_remainder - System.currentTimeMillis();

        // 开始倒计时
        if (duration > 0) {
            countdownView.start(duration);
        } else {
            // An expired countdown is stopped and shows zeros. This keeps a recycled view from
            // showing another item's time.
            countdownView.stop();
            countdownView.allShowZero();
        }
    }

    @Override
    public void addData(@NonNull Collection<? extends GNRecommendInfoModel> newData) {
        // Each item is converted exactly once, on entry. For example, 60 seconds left becomes now
        // + 60000 ms.
        for (GNRecommendInfoModel entity : newData) {
            //服务端返回的是秒，需要转成毫秒
            entity.end_time_remainder = System.currentTimeMillis() + entity.end_time_remainder * 1000L;
        }
        super.addData(newData);
    }

    @Override
    public void setNewData(@Nullable List<GNRecommendInfoModel> newData) {
        if (newData != null) {
            for (GNRecommendInfoModel entity : newData) {
                //服务端返回的是秒，需要转成毫秒
                entity.end_time_remainder = System.currentTimeMillis() + entity.end_time_remainder * 1000L;
            }
        }
        super.setNewData(newData);
    }

    @Override
    protected void convert(BaseViewHolder holder, GNRecommendInfoModel model) {
        SimpleDraweeView avatarImg = holder.getView(R.id.iv_avatar);

        avatarImg.setImageURI(model.userInfo.avatar);
        holder.setText(R.id.tv_user_name, model.userInfo.nick_name);

        //解析富文本，构建人数样式
        if (model.need_people_text != null) {
            if (model.peopleSpanStringBuilder == null) {
                model.peopleSpanStringBuilder = buildStyledText(model.need_people_text);
            }
        }
        holder.setText(R.id.tv_group_total, model.peopleSpanStringBuilder);

        CountdownView countdownView = holder.getView(R.id.countdownView);
        updateCountdown(countdownView, model);
        holder.setText(R.id.tv_end_time_prefix, model.end_time_prefix);
        // The join button's clicks go to the adapter's child click listener instead of being
        // handled here.
        holder.addOnClickListener(R.id.btn_go_group_buy);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        CountdownView countdownView = holder.getView(R.id.countdownView);
        if (countdownView != null) {
            // Stops ticking for a row that has scrolled off screen.
            countdownView.stop();
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The adapter position counts header views, so the header count is subtracted to get the
        // data index. updateCountdown does nothing if the item is null.
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        CountdownView countdownView = holder.getView(R.id.countdownView);
        updateCountdown(countdownView, getItem(position));
    }
}
