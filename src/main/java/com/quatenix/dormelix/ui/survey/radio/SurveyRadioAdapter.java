/*
 * One list adapter with two row bindings, picked by the variant fixed at construction: survey
 * options and tool-category entries. A survey option is drawn as selected when its id equals
 * selectedId, and its gradient, icon and text color then switch between the selected and default
 * styles. For survey rows, extra holds the URL of the selected-mark icon. For tool-category rows,
 * extra must be the FragmentActivity used for icon loading, and each row gets a title, a text or
 * image description, a badge, a corner mark and a click handler.
 */
package com.quatenix.dormelix.ui.survey.radio;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import app.swipe.ClickHandler;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.module.kefu.chat.ChatHelper;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;
import com.ruffian.library.widget.RRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import com.quatenix.dormelix.ui.survey.model.SurveyOptionModel;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import app.util2.ImageLoader;

import com.ruffian.library.widget.helper.RBaseHelper;

public final class SurveyRadioAdapter extends BaseQuickAdapter {
    // Survey options: icon URL of the selected mark; tool categories: the hosting FragmentActivity.
    public Object extra;

    // 0 binds survey options, any other value binds tool categories.
    public final int variant;

    public Object selectedId;

    public SurveyRadioAdapter(int layoutResId, int variant, List list) {
        super(layoutResId, list);
        this.variant = variant;
    }

    // Parses the "#"-prefixed entries into color ints, skipping the others.
    public static int[] parseColors(String... strArr) {
        ArrayList arrayList = new ArrayList();
        for (String str : strArr) {
            if (!TextUtils.isEmpty(str) && str.startsWith("#")) {
                arrayList.add(Integer.valueOf(Color.parseColor(str)));
            }
        }
        // Unboxes into a primitive array; when every entry is skipped the result has length 0.
        int[] iArr = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            iArr[i] = ((Integer) arrayList.get(i)).intValue();
        }
        return iArr;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        switch (this.variant) {
            case 0: {
                SurveyOptionModel surveyOption = (SurveyOptionModel) item;
                ImageView imageView = (ImageView) baseViewHolder.getView(R.id.tv_option_icon);
                ImageView imageView2 = (ImageView) baseViewHolder.getView(R.id.iv_selected);
                RRelativeLayout rRelativeLayout = (RRelativeLayout) baseViewHolder.getView(R.id.rl_option_layout);
                RBaseHelper helper = rRelativeLayout.getHelper();
                // The orientation is set on every bind because view holders are recycled across
                // rows.
                helper.gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
                helper.applyGradientOrientation();
                helper.refreshBackground();
                // surveyOption.id must be non-null; a null selectedId matches no option, so every
                // row binds in the default style.
                if (surveyOption.id.equals((String) this.selectedId)) {
                    List<String> list = surveyOption.bg_color_selected;
                    // When bg_color_selected is null, the gradient keeps whatever colors the
                    // recycled view last had.
                    if (list != null) {
                        int iSize = list.size();
                        List<String> list2 = surveyOption.bg_color_selected;
                        helper.setGradientColors(parseColors(list2.toArray(new String[iSize])));
                    }
                    // The selected-mark image is shown only when extra holds a non-empty URL.
                    if (!TextUtils.isEmpty((String) this.extra)) {
                        imageView2.setVisibility(View.VISIBLE);
                        Glide.with(imageView2).load((String) this.extra).into(imageView2);
                    }
                    Glide.with(imageView).load(surveyOption.icon_selected).into(imageView);
                    baseViewHolder.setTextColor(R.id.tv_option_name, Color.parseColor("#FFFFFF"));
                } else {
                    if (!TextUtils.isEmpty(surveyOption.bg_color_default) && surveyOption.bg_color_default.startsWith("#")) {
                        // The default color is passed twice so the gradient gets two equal stops,
                        // which renders as a solid fill.
                        helper.setGradientColors(parseColors(surveyOption.bg_color_default, surveyOption.bg_color_default));
                    }
                    imageView2.setVisibility(View.GONE);
                    Glide.with(imageView).load(surveyOption.icon_default).into(imageView);
                    baseViewHolder.setTextColor(R.id.tv_option_name, Color.parseColor("#333333"));
                }
                baseViewHolder.setText(R.id.tv_option_name, surveyOption.value);
                return;
            }
            default: {
                TargetModel targetModel = (TargetModel) item;
                BGABadgeImageView bGABadgeImageView = (BGABadgeImageView) baseViewHolder.getView(R.id.iv_cate_icon);
                // target must be non-null; the admin-thread entry uses a bundled drawable instead
                // of loading its icon URL.
                if (targetModel.target.equals("thread_admin_user")) {
                    bGABadgeImageView.setImageResource(R.drawable.mine_fun_admin_thread);
                } else {
                    Glide.with(((FragmentActivity) this.extra).getApplicationContext()).load(targetModel.icon).into(bGABadgeImageView);
                }
                baseViewHolder.setText(R.id.tv_cate_name, targetModel.title);
                // A non-empty desc_img shows the description image and hides the text, otherwise
                // the text description is shown and the image hidden.
                boolean zIsEmpty = TextUtils.isEmpty(targetModel.desc_img);
                ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_tool_desc);
                if (zIsEmpty) {
                    imageView.setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tv_cate_desc).setVisibility(View.VISIBLE);
                    baseViewHolder.setText(R.id.tv_cate_desc, targetModel.desc);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tv_cate_desc).setVisibility(View.GONE);
                    ImageLoader.loadImage(imageView, targetModel.desc_img);
                }
                // Only the "store_html" entry carries a badge; the others hide it, which also
                // clears a badge left on a recycled view.
                if ("store_html".equals(targetModel.target)) {
                    int unreadCount = ChatHelper.getUnreadCount();
                    if (unreadCount == 0) {
                        bGABadgeImageView.hiddenBadge();
                    } else {
                        // Counts above 99 are capped in the label, e.g. 150 shows "99+" and 7
                        // shows "7"; zero hides the badge above.
                        bGABadgeImageView.showTextBadge(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
                    }
                } else {
                    bGABadgeImageView.hiddenBadge();
                }
                baseViewHolder.itemView.setOnClickListener(new ClickHandler(11, this, targetModel));
                // Position counted from the first data row, excluding headers; with one header,
                // adapter position 1 becomes 0 and shows the divider, position 2 becomes 1 and
                // hides it.
                int headerLayoutCount = baseViewHolder.getAdapterPosition() - getHeaderLayoutCount();
                View view = baseViewHolder.getView(R.id.v_divider_line);
                view.setVisibility(headerLayoutCount % 2 == 0 ? View.VISIBLE : View.GONE);
                SimpleDraweeViewEx simpleDraweeViewEx = (SimpleDraweeViewEx) baseViewHolder.getView(R.id.sdv_act_icon);
                if (TextUtils.isEmpty(targetModel.corner_mark_img)) {
                    simpleDraweeViewEx.setVisibility(View.GONE);
                } else {
                    simpleDraweeViewEx.setVisibility(View.VISIBLE);
                    // The corner mark is loaded through Fresco with autoplay on, so an animated
                    // image starts playing when shown.
                    PipelineDraweeControllerBuilder listItemModel = Fresco.newDraweeControllerBuilder();
                    listItemModel.setUri(Uri.parse(targetModel.corner_mark_img));
                    listItemModel.setAutoPlayAnimations(true);
                    simpleDraweeViewEx.setController(listItemModel.build());
                }
                return;
            }
        }
    }
}
