/*
 * Click handler for the publish screen, chosen by type: 0 asks the fragment about leaving with a
 * draft, and any other value validates and submits the post. Validation runs in order: forum id,
 * empty rows, topics, then title, image-count and content rules read from the app's init config.
 * Every failure shows a message and returns before any request is made. The rules after the topic
 * check apply only when a selected topic has check_limit set or the adapter was already marked
 * dirty. A post that passes is uploaded with its images through UploadImagesAndSubmitCoroutine
 * behind a non-cancelable loading dialog.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quatenix.common.request.UploadImagesAndSubmitCoroutine;
import com.quatenix.dormelix.Classes.publishmsg.model.TopicBean;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.conf.model.thread.ThreadModel;
import com.quatenix.dormelix.common.conf.model.thread.ThreadRuleConfigModel;
import com.umeng.analytics.MobclickAgent;

import config.AppConstants;
import app.lambda.DispatchingLambda;
import app.layout2.ApiRequestHelper;

import java.util.ArrayList;
import java.util.HashMap;

public  final class PublishClickListener implements View.OnClickListener {
    public final int type;

    public PublishClickListener(PublishMsgFragment publishMsgFragment, int type) {
        this.type = type;

        this.fragment = publishMsgFragment;
    }

    public final PublishMsgFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.checkExitDraft();
                return;
            default:
                PublishMsgFragment fragment = this.fragment;
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(view);
                // A missing forum id stops the post before anything else is checked.
                if (TextUtils.isEmpty(fragment.forumId)) {
                    fragment.showMessage("无法获取到发帖类型");
                    return;
                }
                ArrayList items = fragment.items;
                int size = items.size();
                // Index 0 is never checked; every later non-footer row needs an image or text, so
                // a text row with empty text blocks the post.
                for (int i = 1; i < size; i++) {
                    PublishItem item = (PublishItem) items.get(i);
                    if (item.type != ItemType.FOOTER && item.image == null && TextUtils.isEmpty(item.text)) {
                        fragment.showMessage("输入内容不能为空");
                        return;
                    }
                }

                // getTopicIds must return a non-empty string, so at least one topic has to be
                // picked.
                if (TextUtils.isEmpty(fragment.adapter.getTopicIds())) {
                    fragment.showMessage("至少选择1-2个主题");
                    return;
                }

                PublishAdapter adapter = fragment.adapter;
                boolean checkLimit;
                // isDirty is only ever set to true here, so an earlier true stays and turns the
                // checks below on even if no current topic has check_limit.
                synchronized (adapter.topics) {
                    for (TopicBean topicBean : (ArrayList<TopicBean>) adapter.topics) {
                        if (topicBean.isCheck_limit()) {
                            adapter.isDirty = true;
                            break;
                        }
                    }
                    checkLimit = adapter.isDirty;
                }
                HashMap params = fragment.buildPublishParams();
                // params must hold a non-null title; the trimmed value is what the length rules
                // measure.
                String title = ((String) params.get("title")).trim();
                ThreadRuleConfigModel threadRule = null;
                if (checkLimit) {
                    if (TextUtils.isEmpty(title)) {
                        fragment.showMessage("请输入标题");
                        return;
                    }
                    String appConstants = AppConstants.CONFIG_NAME;
                    // Without a thread config or title rule, any non-empty title passes; each
                    // bound applies only when it is above 0, so a min of 5 rejects a 4-character
                    // title.
                    ThreadModel threadModel = AppInitConfig.getInitInfoModel().thread;
                    //帖子规则
                    ThreadRuleConfigModel addRule = threadModel == null ? null : threadModel.add_rule;
                    if (addRule != null && addRule.title != null) {
                        if (addRule.title.min_length > 0 && title.length() < addRule.title.min_length) {
                            fragment.showMessage("帖子标题少于" + addRule.title.min_length + "个字！");
                            return;
                        }
                        if (title.length() > addRule.title.max_length && addRule.title.max_length > 0) {
                            fragment.showMessage("帖子标题多于" + addRule.title.max_length + "个字！");
                            return;
                        }
                    }
                }

                // Reset on every click; the image block may clear it, which then turns off the
                // content length rules below.
                fragment.autoSaveEnabled = true;

                if (checkLimit) {
                    String appConstants = AppConstants.CONFIG_NAME;
                    ThreadModel threadModel = AppInitConfig.getInitInfoModel().thread;
                    ThreadRuleConfigModel addRule = threadModel == null ? null : threadModel.add_rule;
                    // This block checks content and img for null before it reads img.
                    if (addRule != null && addRule.content != null && addRule.img != null) {
                        int defaultCount = fragment.imagePaths == null ? 0 : fragment.imagePaths.size();
                        // Hitting best_length exactly skips both the min/max image checks and the
                        // content length checks, for example best 3 with 3 images.
                        if (defaultCount == addRule.img.best_length) {
                            fragment.autoSaveEnabled = false;
                        } else {
                            // A null image list counts as 0, so a min of 1 rejects a post with no
                            // images.
                            if (addRule.img.min_length > 0 && defaultCount < addRule.img.min_length) {
                                fragment.showMessage("图片个数少于" + addRule.img.min_length + "张！");
                                return;
                            } else if (defaultCount > addRule.img.max_length && addRule.img.max_length > 0) {
                                fragment.showMessage("图片个数多于" + addRule.img.max_length + "张！");
                                return;
                            }
                        }
                    }
                }

                String content = (String) params.get("content");
                if (checkLimit) {
                    // Empty content is rejected even when the image count matched best_length.
                    if (TextUtils.isEmpty(content)) {
                        fragment.showMessage("帖子内容不能为空");
                        return;
                    }
                    String appConstants = AppConstants.CONFIG_NAME;
                    ThreadModel threadModel = AppInitConfig.getInitInfoModel().thread;
                    // The rule is read again from config; with no thread config the content
                    // lengths are not checked.
                    if (threadModel != null) {
                        threadRule = threadModel.add_rule;
                    }
                    if (fragment.autoSaveEnabled && threadRule != null && threadRule.content != null) {
                        if (threadRule.content.min_length > 0 && content.length() < threadRule.content.min_length) {
                            fragment.showMessage("帖子内容少于" + threadRule.content.min_length + "个字！");
                            return;
                        } else if (content.length() > threadRule.content.max_length && threadRule.content.max_length > 0) {
                            fragment.showMessage("帖子内容多于" + threadRule.content.max_length + "个字！");
                            return;
                        }
                    }
                }

                // The analytics event is sent only for posts started from one-key publish.
                if (fragment.fromOneKeyPublish) {
                    MobclickAgent.onEvent(fragment.getBaseActivity(), "forum_oneclick_post_success");
                }
                FragmentActivity requireActivity = fragment.requireActivity();

                ArrayList images = fragment.imagePaths;

                androidx.appcompat.widget.m_2 publishMsgFragment$initListener$3$listener$1 =
                        new androidx.appcompat.widget.m_2(fragment, 17);


                ImageResultFormatter imageResultFormatter = new ImageResultFormatter(0);
                kotlin.jvm.functions.Function1 publishMsgFragment$initListener$3$request$2 =
                        new DispatchingLambda(publishMsgFragment$initListener$3$listener$1, 11);
                com.drake.tooltip.dialog.BubbleDialog loadingDialog = new com.drake.tooltip.dialog.BubbleDialog(requireActivity);


                // Not cancelable, so the user cannot dismiss it while the upload and submit run.
                loadingDialog.setCancelable(false);
                // Images and params go to the app/thread/addThread endpoint; the request is
                // started through ApiRequestHelper with the loading dialog.
                ApiRequestHelper.request(requireActivity, loadingDialog, new UploadImagesAndSubmitCoroutine(images,
                        params, loadingDialog, 1, "app/thread/addThread", null, "thread", imageResultFormatter,
                        publishMsgFragment$initListener$3$request$2, null), 4);
                return;
        }
    }
}
