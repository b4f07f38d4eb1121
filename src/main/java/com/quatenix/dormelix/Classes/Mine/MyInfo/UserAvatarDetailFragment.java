/*
 * Shows a user's avatar full-size: it sets the title and has Glide load the "url" argument into
 * the layout's image view, tied to this fragment's lifecycle.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseSupportFragment;

public class UserAvatarDetailFragment extends AppBaseSupportFragment {
    @Override
    protected int getLayoutResId() {
        return R.layout.user_header_image;
    }

    @Override
    protected void onCreateViewInit(View rootView, @Nullable Bundle savedInstanceState) {
        getTitlebarDelegate().setTitle("头像");
        ImageView imageView = (ImageView) rootView.findViewById(R.id.image);
        // The fragment needs an arguments bundle here; the bundle should carry "url".
        String url = getArguments().getString("url");
        Glide.with(this).load(url).into(imageView);
    }
}
