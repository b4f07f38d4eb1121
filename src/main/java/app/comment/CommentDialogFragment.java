/*
 * Shows a comment editor as a dialog with an emoji panel, seeded from its arguments. The arguments
 * supply initial content and a hint. The content is split so bracketed tags are inserted as
 * separate pieces. The view then gets its face panel, a toolbar button and a delayed show task.
 * Picking through onEmojiSelected submits and sends, while tapping the outer layout submits
 * without sending. Each submit hides the keyboard, dismisses, passes the typed text to the
 * activity if one is set, and only then calls mCommentSender.
 */
package app.comment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.emoji.EmojiCommentShowTask;
import app.emoji.EmojiData;
import app.emoji.OnEmojiSelectedListener;
import app.video.ClickDispatcher;

import com.lantavel.EmojiCommentView;
import com.lantavel.view.EmoticonsToolBarView;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.pagev2.BaseV3Activity;
import com.welrinix.ui.fragment.BaseDialogFragment;

import utils.ToastUtils;

public class CommentDialogFragment extends BaseDialogFragment implements OnEmojiSelectedListener, View.OnClickListener {
  /**
   * When set, submitComment casts it to CommentCallback, and a failing cast is caught and printed.
   */
  public BaseV3Activity activity;
  public EmojiCommentView commentView;
  public RelativeLayout layoutFaceComment;
  /**
   * Needed for sending; onEmojiSelected submits nothing while it is null.
   */
  public CommentSender mCommentSender;

  public static CommentDialogFragment newInstance(Bundle bundle) {
    CommentDialogFragment fragment = new CommentDialogFragment();
    if (bundle != null) {
      fragment.setArguments(bundle);
    }
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_face_comment;
  }

  @Override
  public void setupView(View rootView) {
    this.commentView = (EmojiCommentView) rootView.findViewById(R.id.commentView);
    this.layoutFaceComment = (RelativeLayout) rootView.findViewById(R.id.layout_face_comment);
  }

  @Override
  public void initViews(View rootView, Bundle savedInstanceState) {
    this.layoutFaceComment.setBackgroundColor(Color.TRANSPARENT);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (getArguments() != null) {
      getArguments().getString("reply_id");
      String content = getArguments().getString("content", "");
      if (!TextUtils.isEmpty(content)) {
        // Put each [tag] into its own segment so it is inserted separately
        String content2 = content.replaceAll("\\[", "@_@_@\\[").replaceAll("\\]", "\\]@_@_@").replaceAll("@_@_@@_@_@", "@_@_@");
        // A leading tag yields a leading marker, and dropping its five characters keeps split from
        // producing an empty first piece. For example, "[a]b" becomes "[a]@_@_@b" and splits into
        // "[a]" and "b".
        if (content2.startsWith("@_@_@")) {
          content2 = content2.substring(5, content2.length());
        }
        String[] split = content2.split("@_@_@");
        for (String str : split) {
          this.commentView.insertText(str);
        }
        // Moves the cursor to the end of the inserted text.
        this.commentView.getEtchat().setSelection(this.commentView.getEtchat().getText().toString().length());
      }
      String contentHint = getArguments().getString("content_hint", "");
      this.commentView.getEtchat().setHint(contentHint);
    }
    getActivity();
    this.commentView.setBuilder(EmojiData.createFacePanel());
    this.commentView.setKeyBoardBarViewListener(this);
    this.commentView.setHideFaceToolBar(true);

    View buttonView = LayoutInflater.from(getActivity()).inflate(R.layout.view_toolbtn_right_simple, null);
    buttonView.setOnClickListener(new ClickDispatcher(this, 4));
    EmoticonsToolBarView toolBarView = this.commentView.toolBarView;
    if (toolBarView != null) {
      toolBarView.addToolView(buttonView);
    }
    // Queues the show task on the view to run 100 ms later.
    this.commentView.postDelayed(new EmojiCommentShowTask(this.commentView, 0), 100L);
    // Taps on the outer layout reach onClick, which closes without sending.
    this.layoutFaceComment.setOnClickListener(this);
  }

  @Override
  public void onEmojiSelected(String str) {
    // Empty input shows a toast and keeps the editor open.
    if (TextUtils.isEmpty(str)) {
      ToastUtils.show(1, "请输入评论内容");
      return;
    }
    if (this.mCommentSender != null) {
      submitComment(str, true);
    }
  }

  public void submitComment(String commentText, boolean isSend) {
    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this.commentView);
    dismiss();
    try {
      // The callback gets the editor's current text rather than commentText, so it also receives
      // the draft on a non-sending close.
      if (this.activity != null) {
        ((CommentCallback) this.activity).onCommentInput(this.commentView.getEtchat().getText().toString());
      }
      if (isSend) {
        this.mCommentSender.sendComment(commentText, getArguments());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override // android.view.View.OnClickListener
  public void onClick(View view) {
    if (view.getId() != R.id.layout_face_comment) {
      return;
    }
    submitComment(null, false);
  }

  @Override
  public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    // Turns off the dimming behind the dialog window.
    attributes.dimAmount = 0.0f;
    window.setAttributes(attributes);
  }
}
