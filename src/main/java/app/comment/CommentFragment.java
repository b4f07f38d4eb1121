/*
 * Shows the same emoji comment editor as a back-stack fragment rather than a dialog, seeded from
 * the content and content_hint arguments. It registers with the base activity as a back listener
 * in onActivityCreated and unregisters in onDestroyView. Back presses, taps on the outer layout
 * and emoji submits all go through submitComment. submitComment fades the layout out and lets
 * FadeOutAnimationListener call closeComment when the animation ends. closeComment pops the back
 * stack and then sends through mCommentSender when asked.
 */
package app.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import app.emoji.EmojiCommentShowTask;
import app.emoji.EmojiData;
import app.emoji.OnEmojiSelectedListener;
import app.video.ClickDispatcher;

import com.lantavel.EmojiCommentView;
import com.lantavel.view.EmoticonsToolBarView;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ActivityBackListener;
import com.welrinix.ui.fragment.BaseTitleFragment;

import utils.AppUtils;
import utils.ToastUtils;

public class CommentFragment extends BaseTitleFragment implements OnEmojiSelectedListener, ActivityBackListener {
  public EmojiCommentView commentView;
  public RelativeLayout layoutFaceComment;
  /**
   * Must be set before a sending submit, because closeComment calls it without a null check;
   * onEmojiSelected only submits when it is non-null.
   */
  public CommentSender mCommentSender;

  @Override
  public int getContentLayout() {
    return R.layout.fragment_face_comment;
  }

  public static CommentFragment newInstance(Bundle bundle) {
    CommentFragment fragment = new CommentFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void replaceButterKnifeBindView() {
    super.replaceButterKnifeBindView();
    this.commentView = (EmojiCommentView) findViewById(R.id.commentView);
    this.layoutFaceComment = (RelativeLayout) findViewById(R.id.layout_face_comment);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Paired with the removal in onDestroyView, so back presses reach onActivityBack only while
    // the view exists.
    getBaseActivity().setActivityBackInterface(this);
    if (getArguments() != null) {
      getArguments().getString("reply_id");
      String content = getArguments().getString("content", "");
      if (!TextUtils.isEmpty(content)) {
        // Put each [tag] into its own segment so it is inserted separately
        String content2 = content.replaceAll("\\[", "@_@_@\\[").replaceAll("\\]", "\\]@_@_@").replaceAll("@_@_@@_@_@", "@_@_@");
        // Drops the marker added before a leading tag so split does not yield an empty first
        // piece; String.split already discards trailing empty pieces.
        if (content2.startsWith("@_@_@")) {
          content2 = content2.substring(5, content2.length());
        }
        String[] split = content2.split("@_@_@");
        for (String str2 : split) {
          this.commentView.insertText(str2);
        }
        // Leaves the cursor after the last inserted piece.
        this.commentView.getEtchat().setSelection(this.commentView.getEtchat().getText().toString().length());
      }
      String contentHint = getArguments().getString("content_hint", "");
      this.commentView.getEtchat().setHint(contentHint);
    }
    getActivity();
    this.commentView.setBuilder(EmojiData.createFacePanel());
    this.commentView.setKeyBoardBarViewListener(this);
    this.commentView.setHideFaceToolBar(true);
    View inflate = inflater.inflate(R.layout.view_toolbtn_right_simple, null);
    inflate.setOnClickListener(new ClickDispatcher(this, 5));
    EmoticonsToolBarView toolBarView = this.commentView.toolBarView;
    if (toolBarView != null) {
      toolBarView.addToolView(inflate);
    }
    // Posts the show task to run 100 ms later.
    this.commentView.postDelayed(new EmojiCommentShowTask(this.commentView, 0), 100L);
    this.layoutFaceComment.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    if (view.getId() != R.id.layout_face_comment) {
      return;
    }
    submitComment(null, false);
  }

  @Override
  public void onDestroyView() {
    getBaseActivity().removeActivityBackInterface(this);
    super.onDestroyView();
  }

  @Override
  public void onEmojiSelected(String key) {
    if (TextUtils.isEmpty(key)) {
      ToastUtils.show(1, "请输入评论内容");
      return;
    }
    if (this.mCommentSender != null) {
      submitComment(key, true);
    }
  }

  @Override
  public boolean onActivityBack() {
    // Back closes the editor with the fade but sends nothing.
    submitComment(null, false);
    return false;
  }

  public void submitComment(String content, boolean shouldSend) {
    CommonUtils.hideSoftInput(getBaseActivity());
    Animation animation = AnimationUtils.loadAnimation(AppUtils.getApp(), R.anim.fade_out);
    animation.setAnimationListener(new FadeOutAnimationListener(this, shouldSend, content));
    View view = this.layoutFaceComment;
    // Without the layout there is nothing to animate, so the editor closes at once.
    if (view != null) {
      view.startAnimation(animation);
    } else {
      closeComment(content, shouldSend);
    }
  }

  public void closeComment(String content, boolean shouldSend) {
    try {
      // Pops only when an entry exists. popBackStack is asynchronous, so the send below runs
      // before the fragment is actually removed.
      if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack();
      }
      if (shouldSend) {
        this.mCommentSender.sendComment(content, getArguments());
      }
    } catch (Exception e) {
      // Failures from the pop or the sender are only printed.
      e.printStackTrace();
    }
  }
}
