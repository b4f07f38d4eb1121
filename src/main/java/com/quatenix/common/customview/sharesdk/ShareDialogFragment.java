/*
 * Shows a full-screen share sheet whose panel slides up from the bottom and lists, in a grid, the
 * share platforms passed in through its arguments. The nested Builder puts the ShareModel,
 * platform list, title, QR code URL, column count, cancel visibility and side margin into a
 * Bundle, checks them, and shows the fragment; onCreate reads them back under the same keys.
 * Tapping a platform hands the item and model to SharePlatformCallBackImpl and then to an optional
 * custom listener, while the QR code entry swaps the grid for the QR image. The callback drives a
 * waiting dialog through the ShareWaitInterface methods, and closing by tap, back key or share
 * completion plays the slide-down animation before dismissing.
 */
package com.quatenix.common.customview.sharesdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareDialogFragment extends DialogFragment implements View.OnClickListener, ShareWaitInterface {

    //dialog显示动画
    public static final int ANIM_TYPE_SHOW = 0;
    public static final int ANIM_TYPE_DISMISS = 1;

    /**
     * Length in milliseconds of both the show and the dismiss slide.
     */
    private static final int DURATION_TRANSLATE = 300;

    private ProgressDialog dialog;
    private TextView share_title;
    private SimpleDraweeView iv_qrcode;
    private GridView share_gridview;
    /**
     * Set in onAttach and used as the context for SDK init, the callback implementation and the
     * grid adapter.
     */
    private Activity activity;
    private SharePlatformCallBackImpl callBackImpl;
    private LinearLayout panel_root;
    /**
     * Keeps close() from starting a second exit animation while one is running; the animation-end
     * handler clears it.
     */
    protected boolean mDismissing = false;
    private ShareModel shareModel;
    private SharePlatformType[] sharePlatformTypes;
    private String title;
    private String qrCodeUrl;
    /**
     * Grid column count, 4 unless the Builder set gridColums.
     */
    private int gridNum;
    private boolean showCancel;
    private int leftAndRightMargin;
    private CustomShareTypeClickListener customShareTypeClickListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for the full-screen theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        ShareSDK.initSDK(activity.getApplicationContext());
        callBackImpl = new SharePlatformCallBackImpl(activity, this);
        // Expects the arguments Bundle built by Builder.show(), which has already rejected a
        // missing model and a null or empty platform list.
        shareModel = (ShareModel) getArguments().getSerializable("shareModel");
        qrCodeUrl = getArguments().getString("qrCodeUrl");
        sharePlatformTypes = (SharePlatformType[]) getArguments().getSerializable("platforms");
        title = getArguments().getString("title");
        // Defaults: 4 columns, cancel button shown, no side margin.
        gridNum = getArguments().getInt("gridColums", 4);
        showCancel = getArguments().getBoolean("showCancel", true);
        leftAndRightMargin = getArguments().getInt("leftAndRightMargin", 0);
    }

    @Override
    public void onResume() {
        // Stretches the window over the whole screen, so the root view, whose clicks close the
        // sheet, covers all of it.
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(attributes);
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_invite_friend, container, false);
        panel_root = (LinearLayout) view.findViewById(R.id.panel_root);
        share_gridview = (GridView) view.findViewById(R.id.share_gridview);
        share_title = (TextView) view.findViewById(R.id.share_title);
        iv_qrcode = (SimpleDraweeView) view.findViewById(R.id.iv_qrcode);
        // The QR image is loaded here, but the QR code grid entry is what switches the view over
        // to it.
        if (!TextUtils.isEmpty(qrCodeUrl)) {
            iv_qrcode.setImageURI(Uri.parse(qrCodeUrl));
        }
        share_gridview.setNumColumns(gridNum);
        // An empty or null title hides the title row instead of showing a blank line.
        share_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        share_title.setText(title);
        initSharePlatformPanel();
        panel_root.startAnimation(createTranslateAnimation(ANIM_TYPE_SHOW));

        view.setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);

        if (!showCancel) {
            view.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        }
        // Zero or a negative value leaves the layout's margins as they are. The cast assumes the
        // grid's parent gives it margin-capable layout params.
        if (leftAndRightMargin > 0) {
            ViewGroup.LayoutParams layoutParams = share_gridview.getLayoutParams();
            ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = leftAndRightMargin;
            ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = leftAndRightMargin;
            share_gridview.setLayoutParams(layoutParams);
        }
        return view;
    }

    private void initSharePlatformPanel() {
        share_gridview.setAdapter(new ShareGridAdapter(activity, sharePlatformTypes));
        share_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ShareGridAdapter.getItem returns the SharePlatformItem at that position.
                SharePlatformItem sharePlatformItem = (SharePlatformItem) parent.getAdapter().getItem(position);
                // The QR code entry calls no share callback: it shows the QR image under a fixed
                // title in place of the grid, and the sheet stays open.
                if (sharePlatformItem.type == SharePlatformType.QRCODE) {
                    share_title.setVisibility(View.VISIBLE);
                    share_title.setText("码上有惊喜");
                    share_gridview.setVisibility(View.GONE);
                    iv_qrcode.setVisibility(View.VISIBLE);
                } else {
                    // The built-in handler runs first with the item and the shared model; the
                    // custom listener then gets only the platform type.
                    if (callBackImpl != null) {
                        callBackImpl.onSharePlatformClick(sharePlatformItem, shareModel);
                    }
                    if (customShareTypeClickListener != null) {
                        customShareTypeClickListener.onCustomShareTypeClick(sharePlatformItem.type);
                    }
                }
            }
        });
    }

    /**
     * Builds one SharePlatformItem per requested type when it is constructed, in array order, so
     * grid positions match the sharePlatformTypes order.
     */
    private class ShareGridAdapter extends BaseAdapter {
        private Context context;
        private List<SharePlatformItem> platformItems = new ArrayList<>();

        public ShareGridAdapter(Context context, SharePlatformType[] platformTypes) {
            this.context = context;
            for (SharePlatformType platformType : platformTypes) {
                platformItems.add(SharePlatformUtils.getSharePlatformItemByType(platformType));
            }
        }

        @Override
        public int getCount() {
            return platformItems.size();
        }

        @Override
        public SharePlatformItem getItem(int position) {
            return platformItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return platformItems.size();
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // View-holder reuse: a recycled cell keeps its looked-up views in its tag, so
            // findViewById runs once per inflated cell.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.app_share_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // getString here is the enclosing fragment's, resolving the item's title resource.
            viewHolder.name.setText(getString(getItem(position).titleResId));
            viewHolder.icon.setImageResource(getItem(position).drawableResId);
            return convertView;
        }

        private class ViewHolder {
            ImageView icon;
            TextView name;

            public ViewHolder(View view) {
                icon = (ImageView) view.findViewById(R.id.share_platform_icon);
                name = (TextView) view.findViewById(R.id.share_platform_name);
            }
        }
    }


    /**
     * Both slides move only on Y and are measured in multiples of the panel's own height. SHOW
     * goes from 1, one full height below, to 0; any other type goes from 0 to 1. fillAfter keeps
     * the panel at its end position, so after the exit slide it stays off-screen until dismiss()
     * removes the dialog.
     */
    private Animation createTranslateAnimation(int type) {
        TranslateAnimation ta = null;
        if (type == ANIM_TYPE_SHOW) {
            ta = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF,
                    1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        } else {
            ta = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF,
                    0, TranslateAnimation.RELATIVE_TO_SELF, 1);
        }
        ta.setDuration(DURATION_TRANSLATE);
        ta.setFillAfter(true);
        return ta;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back triggers the animated close instead of the dialog's immediate dismiss.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    close();
                }
                return true;//返回true之后点击返回键就不会继续传递给Activity
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Used for both the full-screen root view and the cancel button.
        close();
    }


    /**
     * Plays the slide-down on the panel and calls dismiss() only when it ends; calls that arrive
     * while it is still running do nothing.
     */
    private void close() {
        if (!mDismissing) {
            mDismissing = true;
            Animation anim = createTranslateAnimation(ANIM_TYPE_DISMISS);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The flag is cleared before dismissing, so a later close() on this instance
                    // would animate again.
                    mDismissing = false;
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            panel_root.startAnimation(anim);
        }
    }


    @Override
    public void onShareStart() {
        // Shows a non-cancelable "please wait" spinner while a share is in progress;
        // closeWaitingDialog or onPause removes it.
        dialog = ProgressDialog.show(activity, null, "请等待", false, false);
        dialog.show();
    }

    @Override
    public void closeWaitingDialog() {
        // Nulling the field turns a repeat call, such as the one from onPause, into a no-op.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onShareCompleted() {
        close();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing removes any waiting dialog, so it does not stay up after the fragment leaves the
        // foreground.
        closeWaitingDialog();
    }

    @Override
    public void onDestroyView() {
        // Lets the callback implementation release its resources before the views are torn down.
        if (callBackImpl != null) {
            callBackImpl.onDestory();
        }
        super.onDestroyView();
    }


    /**
     * The listener is kept only in a field, not in the arguments Bundle, so a fragment recreated
     * by the system comes back without it.
     */
    public void setCustomShareTypeClickListener(CustomShareTypeClickListener customShareTypeClickListener) {
        this.customShareTypeClickListener = customShareTypeClickListener;
    }

    public interface CustomShareTypeClickListener {
        void onCustomShareTypeClick(SharePlatformType type);
    }


    /**
     * Gathers the arguments into one Bundle that show() hands straight to the fragment; its keys
     * must match the ones onCreate reads.
     */
    public static class Builder {
        private Bundle bundle = null;
        private FragmentManager fragmentManager;
        private CustomShareTypeClickListener callBack;

        private Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            bundle = new Bundle();
        }

        public static Builder newInstance(FragmentManager fragmentManager) {
            return new Builder(fragmentManager);
        }

        public Builder setShareModel(ShareModel shareModel) {
            bundle.putSerializable("shareModel", shareModel);
            return this;
        }

        public Builder setQrCodeUrl(String url) {
            bundle.putString("qrCodeUrl", url);
            return this;
        }

        public Builder setPlatforms(SharePlatformType[] sharePlatformTypes) {
            bundle.putSerializable("platforms", sharePlatformTypes);
            return this;
        }

        public Builder setTitle(String title) {
            bundle.putString("title", title);
            return this;
        }

        public Builder setGridColums(int num) {
            bundle.putInt("gridColums", num);
            return this;
        }

        public Builder showCancel(boolean showCancel) {
            bundle.putBoolean("showCancel", showCancel);
            return this;
        }

        public Builder setLeftAndRightMargin(int margin) {
            bundle.putInt("leftAndRightMargin", margin);
            return this;
        }

        public Builder setCustomShareTypeClickListener(CustomShareTypeClickListener callBack) {
            this.callBack = callBack;
            return this;
        }

        /**
         * 调用Builder设置的参数，显示对话框。
         */
        public void show() {
            // Each failed check logs an error and returns, so nothing is shown.
            if (bundle.getSerializable("shareModel") == null) {
                Log.e("ShareDialogFragment", "shareModel must be not null");
                return;
            }

            Serializable serializable = bundle.getSerializable("platforms");
            if (serializable == null) {
                Log.e("ShareDialogFragment", "SharePlatformTypes must be not null");
                return;
            }
            SharePlatformType[] sharePlatformTypes = (SharePlatformType[]) serializable;

            // A present but empty platform array is rejected as well, so the grid never opens
            // empty.
            if (sharePlatformTypes.length == 0) {
                Log.e("ShareDialogFragment", "SharePlatformTypes must be not empty");
                return;
            }


            ShareDialogFragment dialogFragment = new ShareDialogFragment();
            dialogFragment.setArguments(bundle);
            dialogFragment.setCustomShareTypeClickListener(callBack);
            // The tag is the fragment's class name.
            dialogFragment.show(fragmentManager, dialogFragment.getClass().getName());
        }
    }
}
