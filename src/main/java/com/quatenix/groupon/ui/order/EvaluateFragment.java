/*
 * A screen for rating an order and posting a review with up to eight photos.
 * replaceButterKnifeBindView binds the views and a debounced submit button. onActivityCreated
 * reads the order from the arguments, shows its thumbnail, and registers this fragment as the
 * activity's back handler; onDestroy removes that handler. onCommitClick requires a non-zero
 * rating and sends the text, score and chosen photo paths through GroupOrderEvaluatePublishHelper.
 * On success it broadcasts a GNCommentOrderEvent and closes the screen. Back presses from the
 * title bar or the activity both go through backClick, which asks for confirmation when anything
 * has been entered.
 */
package com.quatenix.groupon.ui.order;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.ImageLoader;
import com.quatenix.dormelix.Classes.Common.upload.Type;
import com.quatenix.dormelix.Classes.publishmsg.PublishCallback;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.PhotoPickerView;
import com.quatenix.groupon.event.GNCommentOrderEvent;
import com.quatenix.groupon.model.GNOrderInfoModel;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.activity.ActivityBackListener;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import com.quatenix.dormelix.Const.Const;

/**
 * 订单评价
 */
public class EvaluateFragment extends ProjectBaseFragment
        implements ActivityBackListener {

    /**
     * Argument key under which the caller passes a serialized GNOrderInfoModel.
     */
    public final static String KEY_ORDER_GOODS_INFO = "orderInfoModel";
    public static final String TAG = "com.quatenix.groupon.ui.order.EvaluateFragment";

    private String module = "groupon/comment/addGoodsComment";

    EditText et_content;
    RatingBar ratingBar;
    SimpleDraweeView product_img;
    RelativeLayout evaluat_rl_layout;
    PhotoPickerView photoPickerView;

    /**
     * Both are copied from the order model in onActivityCreated. They stay null if no model was
     * passed, and null values are then sent as they are.
     */
    private String order_id, thumb_url;

    private GNOrderInfoModel orderInfoModel;

    private ArrayList<String> listCacheImage = new ArrayList<>();
    private String imageType = "goods_comment";

    @Override
    protected int getContentLayout() {
        return R.layout.mall_myorder_evaluation;
    }

    @Override
    protected void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        product_img = (SimpleDraweeView) findViewById(R.id.product_img);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        et_content = (EditText) findViewById(R.id.et_content);
        evaluat_rl_layout = (RelativeLayout) findViewById(R.id.evaluat_rl_layout);
        photoPickerView = (PhotoPickerView) findViewById(R.id.photopickerview);

        // Global debouncing ignores repeated taps in quick succession, which helps prevent
        // duplicate review submissions.
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.btn_evaluate_commit), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCommitClick(view);

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setCustomTitle("评价晒单");
        displayRightBtn1(View.INVISIBLE);

        // Routes the hosting activity's back events to onActivityBack. onDestroy removes this
        // registration.
        getBaseActivity().setActivityBackInterface(this);

        if (getArguments() != null) {
            orderInfoModel = (GNOrderInfoModel) getArguments().getSerializable(KEY_ORDER_GOODS_INFO);
            if (orderInfoModel != null) {
                order_id = orderInfoModel.order_id;
                thumb_url =orderInfoModel.thumb;

                if (thumb_url != null) {
                    Uri thumb = Uri.parse(thumb_url);
                    ImageLoader.loadDraweeUri(product_img, thumb);
                }
            }
            String inputHint = getArguments().getString("inputHint");
            // If no inputHint argument was passed, the hint is set to null.
            et_content.setHint(inputHint);
        }

        // Sets up the picker's list before the selection limit is applied.
        photoPickerView.ensureRecyclerView();

        photoPickerView.setMaxSelectedTotal(8);

        ViewGroup.LayoutParams layoutParams = evaluat_rl_layout.getLayoutParams();
        // Stretches the form to the screen height minus 90dp.
        layoutParams.height = Const.screenHeight - ConvertUtils.dp2px(90.0F);
        evaluat_rl_layout.setLayoutParams(layoutParams);
    }

    public void onCommitClick(View view) {
        final float rating = ratingBar.getRating();
        // A rating of zero means the user has not rated yet, so a toast asks for a rating and
        // nothing is sent.
        if (rating == 0) {
            ToastUtils.showLong("请打分");
            return;
        }
        String content = et_content.getText().toString().trim();

        final HashMap<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("thumb_url", thumb_url);
        params.put("content", content);
        // The star rating is doubled and sent as text. For example, 3.5 stars is sent as "7.0".
        params.put("score", String.valueOf(rating * 2));
        params.put("anonym", "2");

        GroupOrderEvaluatePublishHelper.send(
                requireActivity(),
                params,
                photoPickerView.getSelectedPaths(),
                new PublishCallback() {
                    @Override
                    public void onSuccess(@NonNull HttpResult result) {
                        ToastUtils.showShort(result.message);
                        EventBus.getDefault().post(new GNCommentOrderEvent(order_id, 1));
                        // The event lets other screens mark this order as reviewed. backClickTemp
                        // then closes the screen without the exit prompt.
                        backClickTemp();
                    }

                    @Override
                    public void onError(@NonNull String error) {
                        ToastUtils.showShort(error);
                    }
                }
        );
    }

    /**
     * 退出前提示
     */
    @Override
    public void backClick() {
        // Returns early if the views are not bound yet, since the checks below read from them.
        if (et_content == null)
            return;
        String content = et_content.getText().toString().trim();
        ArrayList<String> paths = photoPickerView.getSelectedPaths();
        float score = ratingBar.getRating();

        // Leaves at once when no text, photos or rating have been entered. Otherwise it asks for
        // confirmation so the user doesn't lose input by accident.
        if (content.isEmpty() && paths.isEmpty() && score == 0) {
            backClickTemp();
            return;
        }

        new AlertDialog.Builder(requireActivity())
                .setMessage("确定要退出吗？")
                .setPositiveButton(
                        "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialog, int which
                            ) {
                                backClickTemp();
                            }
                        }
                )
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Calls the base class's back handling directly, skipping the confirmation prompt in
     * backClick.
     */
    public void backClickTemp() {
        super.backClick();
    }

    @Override
    public boolean onBackClick() {
        // Title-bar back goes through the same prompt logic as system back.
        backClick();
        return true;
    }

    @Override
    public boolean onActivityBack() {
        backClick();
        // The back is handled through backClick; the return value is passed back to the activity.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getBaseActivity().removeActivityBackInterface(this);
    }

    @Override
    public int getClientType() {
        return 2;
    }

    @Override
    public Type getUploadType() {
        return Type.GROUPON_ORDER_EVALUATE;
    }

}
