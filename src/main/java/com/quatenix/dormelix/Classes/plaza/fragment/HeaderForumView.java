/*
 * Builds a forum header showing a logo, two count texts and a description, plus a two-option radio
 * group that switches between the "new" and "digest" listing modes. The constructor inflates the
 * layout, looks up the child views and registers itself as the group's change listener, so
 * setForumType and user taps both end in onCheckedChanged. That callback turns the checked button
 * into a mode string and passes it to whatever listener was last registered. setForumInfo fills
 * the display views from a ForumInfo and can be called again to refresh them.
 */
package com.quatenix.dormelix.Classes.plaza.fragment;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.plaza.module.ForumInfo;
import com.quatenix.dormelix.R;

public class HeaderForumView extends FrameLayout implements RadioGroup.OnCheckedChangeListener {

    SimpleDraweeView logo;
    TextView themeTotal;
    TextView postTotal;
    TextView desc;
    RadioGroup forumTypeGroup;

    public HeaderForumView(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_forum, null);
        logo = (SimpleDraweeView) view.findViewById(R.id.iv_forum_logo);
        themeTotal = (TextView) view.findViewById(R.id.tv_theme_total);
        postTotal = (TextView) view.findViewById(R.id.tv_post_total);
        desc = (TextView) view.findViewById(R.id.tv_desc);
        forumTypeGroup = (RadioGroup) view.findViewById(R.id.rg_forum);
        // Registered before any check call, so programmatic selection through setForumType also
        // reaches onCheckedChanged and then the outside listener.
        forumTypeGroup.setOnCheckedChangeListener(this);
        addView(view);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String formType = "";
        // Every id other than new_id maps to "digest", so the essence button yields the "digest"
        // mode string.
        if (checkedId == R.id.new_id) {
            formType = "new";
        } else {
            formType = "digest";
        }

        // Taps before a listener is registered are dropped; the group's selection still changes.
        if (formTypeListener != null)
            formTypeListener.onFormTypeChanged(formType);
    }

    public void setForumType(String forumType) {
        // Any value other than "new", including null or "digest", selects the essence button.
        if ("new".equals(forumType)) {
            forumTypeGroup.check(R.id.new_id);
        } else {
            forumTypeGroup.check(R.id.essence_id);
        }
    }

    public void setForumInfo(ForumInfo forumInfo) {
        // A bundled drawable with the icon's name takes precedence over the remote image
        Uri uri;
        // A zero id means no drawable by that name exists, so the code falls through to the remote
        // image.
        if (!TextUtils.isEmpty(forumInfo.icon) && CommTool.getResourceId(forumInfo.icon, "drawable", getContext()) != 0) {
            uri = Uri.parse("res://drawable/" + CommTool.getResourceId(forumInfo.icon, "drawable", getContext()));
        } else if (!TextUtils.isEmpty(forumInfo.icon_3x)) {
            uri = Uri.parse(forumInfo.icon_3x);
        } else {
            // A null URI clears the logo when neither source is available.
            uri = null;
        }

        logo.setImageURI(uri);
        themeTotal.setText(forumInfo.text_1);
        postTotal.setText(forumInfo.text_2);
        desc.setText(forumInfo.desc);
    }


    /**
     * Holds a single listener; each call to the setter replaces the previous one.
     */
    private onChangeFormTypeListener formTypeListener;

    public void setOnChangeFormTypeListener(onChangeFormTypeListener formTypeListener) {
        this.formTypeListener = formTypeListener;
    }

    public interface onChangeFormTypeListener {
        void onFormTypeChanged(String formType);
    }


}
