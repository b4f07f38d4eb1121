/*
 * Opens the detail page of a published thread when its row is clicked. The type field decides
 * whether the thread's status must be checked first.
 */
package com.quatenix.dormelix.ui.mine.mypublish.post;

import android.view.View;

import com.quatenix.dormelix.Classes.plaza.module.PlazaModule;

import utils.AppUtils;

import com.quatenix.dormelix.ui.post.PostDetailActivity;

public final class ThreadClickListener implements View.OnClickListener {
    public final int type;

    public final PlazaModule module;

    public ThreadClickListener(PlazaModule module, int type) {
        this.type = type;
        this.module = module;
    }

    @Override
    public final void onClick(View view) {
        // Any type other than 0 opens the thread whatever its status. Both paths start
        // PostDetailActivity from the top activity with the thread's tid and 0.
        switch(this.type) {
            case 0:
                // type 0 opens the post only when its status is 2
                if (this.module.getThreadInfo().status == 2) {
                    PostDetailActivity.start(AppUtils.getTopActivity(), this.module.getThreadInfo().getTid(), 0);
                }
                break;
            default:
                PostDetailActivity.start(AppUtils.getTopActivity(), this.module.getThreadInfo().getTid(), 0);
        }

    }
}
