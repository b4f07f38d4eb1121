/*
 * Binds the refund return-methods popup layout. Its ShapeLinearLayout root holds a title and close
 * icon, text inputs, a date indicator with its RecyclerView, a scroll view, a confirm button, and
 * parallel groups of views named for express and for pick-up. bind looks every required child up
 * by resource id, one after another, and builds the binding only if all are present. On the first
 * missing child it reports that id through Failures.fail and returns null. Both inflate overloads
 * inflate the popup layout and pass its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeLinearLayout;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.MaxHeightScrollView;
import com.xw.repo.XEditText;

import errors.Failures;

import net.lucode.hackware.magicindicator.MagicIndicator;

import views.ViewFinder;

public final class RefundReturnMethodsPopupBinding implements ViewBinding {
    /**
     * bind casts rootView to ShapeLinearLayout, so a layout whose root has another type throws
     * ClassCastException there.
     */
    @NonNull
    public final ShapeLinearLayout root;

    /**
     * Field names differ from layout ids: confirmButton comes from btn_confirm and dateIndicator
     * from date_indicator; each field below is filled from the id bind looks up for it.
     */
    @NonNull
    public final ShapeButton confirmButton;

    @NonNull
    public final MagicIndicator dateIndicator;

    /**
     * The three XEditText inputs come from et_alipay_account, et_alipay_name and
     * et_express_number, in that order.
     */
    @NonNull
    public final XEditText alipayAccountInput;

    @NonNull
    public final XEditText alipayNameInput;

    @NonNull
    public final XEditText expressNumberInput;

    /**
     * closeIcon, expressTipsIcon, optionByExpressIcon and optionPickUpIcon come from iv_close,
     * iv_express_tips, iv_option_by_express and iv_option_pick_up.
     */
    @NonNull
    public final android.widget.ImageView closeIcon;

    @NonNull
    public final android.widget.ImageView expressTipsIcon;

    @NonNull
    public final android.widget.ImageView optionByExpressIcon;

    @NonNull
    public final android.widget.ImageView optionPickUpIcon;

    /**
     * contentByExpressLayout, contentLayout and contentPickUpLayout map to ll_content_by_express,
     * ll_content_layout and ll_content_pick_up.
     */
    @NonNull
    public final LinearLayout contentByExpressLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout contentPickUpLayout;

    /**
     * From max_scroll_view.
     */
    @NonNull
    public final MaxHeightScrollView maxScrollView;

    /**
     * The two RelativeLayout fields come from rl_option_by_express and rl_option_pick_up; express
     * and pick-up views come in matching pairs across the icon, title, option and content fields.
     */
    @NonNull
    public final android.widget.RelativeLayout optionByExpressLayout;

    @NonNull
    public final android.widget.RelativeLayout optionPickUpLayout;

    /**
     * From rv_date.
     */
    @NonNull
    public final RecyclerView dateRecyclerView;

    /**
     * layoutByExpress and layoutPickUp come from sll_layout_by_express and sll_layout_pick_up and
     * share the root's ShapeLinearLayout type.
     */
    @NonNull
    public final ShapeLinearLayout layoutByExpress;

    @NonNull
    public final ShapeLinearLayout layoutPickUp;

    /**
     * From stv_type_express.
     */
    @NonNull
    public final SuperTextView typeExpressText;

    /**
     * The six TextView fields map to tv_alipay_account_title, tv_alipay_name_title,
     * tv_express_edit_tips, tv_option_by_express_title, tv_option_pick_up_title and tv_title.
     */
    @NonNull
    public final TextView alipayAccountTitle;

    @NonNull
    public final TextView alipayNameTitle;

    @NonNull
    public final TextView expressEditTips;

    @NonNull
    public final TextView optionByExpressTitle;

    @NonNull
    public final TextView optionPickUpTitle;

    @NonNull
    public final TextView titleView;

    /**
     * Takes the views in the same order as the fields and stores them with no check; bind verifies
     * each exists before calling this.
     */
    public RefundReturnMethodsPopupBinding(@NonNull ShapeLinearLayout root, @NonNull ShapeButton confirmButton,
            @NonNull MagicIndicator dateIndicator, @NonNull XEditText alipayAccountInput,
            @NonNull XEditText alipayNameInput, @NonNull XEditText expressNumberInput,
            @NonNull android.widget.ImageView closeIcon, @NonNull android.widget.ImageView expressTipsIcon,
            @NonNull android.widget.ImageView optionByExpressIcon, @NonNull android.widget.ImageView optionPickUpIcon,
            @NonNull LinearLayout contentByExpressLayout, @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout contentPickUpLayout, @NonNull MaxHeightScrollView maxScrollView,
            @NonNull android.widget.RelativeLayout optionByExpressLayout,
            @NonNull android.widget.RelativeLayout optionPickUpLayout, @NonNull RecyclerView dateRecyclerView,
            @NonNull ShapeLinearLayout layoutByExpress, @NonNull ShapeLinearLayout layoutPickUp,
            @NonNull SuperTextView typeExpressText, @NonNull TextView alipayAccountTitle,
            @NonNull TextView alipayNameTitle, @NonNull TextView expressEditTips,
            @NonNull TextView optionByExpressTitle, @NonNull TextView optionPickUpTitle,
            @NonNull TextView titleView) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.dateIndicator = dateIndicator;
        this.alipayAccountInput = alipayAccountInput;
        this.alipayNameInput = alipayNameInput;
        this.expressNumberInput = expressNumberInput;
        this.closeIcon = closeIcon;
        this.expressTipsIcon = expressTipsIcon;
        this.optionByExpressIcon = optionByExpressIcon;
        this.optionPickUpIcon = optionPickUpIcon;
        this.contentByExpressLayout = contentByExpressLayout;
        this.contentLayout = contentLayout;
        this.contentPickUpLayout = contentPickUpLayout;
        this.maxScrollView = maxScrollView;
        this.optionByExpressLayout = optionByExpressLayout;
        this.optionPickUpLayout = optionPickUpLayout;
        this.dateRecyclerView = dateRecyclerView;
        this.layoutByExpress = layoutByExpress;
        this.layoutPickUp = layoutPickUp;
        this.typeExpressText = typeExpressText;
        this.alipayAccountTitle = alipayAccountTitle;
        this.alipayNameTitle = alipayNameTitle;
        this.expressEditTips = expressEditTips;
        this.optionByExpressTitle = optionByExpressTitle;
        this.optionPickUpTitle = optionPickUpTitle;
        this.titleView = titleView;
    }

    /**
     * Returns the ShapeLinearLayout root typed as View, as ViewBinding requires.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static RefundReturnMethodsPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefundReturnMethodsPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters for
        // parent without adding the view. addView below then attaches it exactly once, and bind
        // still receives the popup root instead of the parent.
        View root = inflater.inflate(R.layout.refund_return_methods_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefundReturnMethodsPopupBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out with id still holding the id just tried. For example, if
        // all lookups up to max_scroll_view succeed and rl_option_by_express returns null, the
        // message names rl_option_by_express and no later ids are looked up.
        missingId: {
            // Lookups follow the alphabetical order of the id names, so the id reported is the
            // earliest missing one in that order.
            id = R.id.btn_confirm;
            // Each cast relies on the layout: a view found under an id but of another type throws
            // ClassCastException rather than reaching Failures.fail.
            ShapeButton confirmButton = (ShapeButton) ViewFinder.findChildViewById(id, rootView);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.date_indicator;
            MagicIndicator dateIndicator = (MagicIndicator) ViewFinder.findChildViewById(id, rootView);
            if (dateIndicator == null) {
                break missingId;
            }

            id = R.id.et_alipay_account;
            XEditText alipayAccountInput = (XEditText) ViewFinder.findChildViewById(id, rootView);
            if (alipayAccountInput == null) {
                break missingId;
            }

            id = R.id.et_alipay_name;
            XEditText alipayNameInput = (XEditText) ViewFinder.findChildViewById(id, rootView);
            if (alipayNameInput == null) {
                break missingId;
            }

            id = R.id.et_express_number;
            XEditText expressNumberInput = (XEditText) ViewFinder.findChildViewById(id, rootView);
            if (expressNumberInput == null) {
                break missingId;
            }

            id = R.id.iv_close;
            android.widget.ImageView closeIcon = (android.widget.ImageView) ViewFinder.findChildViewById(id, rootView);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.iv_express_num;
            android.widget.ImageView iv_express_num = (android.widget.ImageView) ViewFinder.findChildViewById(id, rootView);
            if (iv_express_num == null) {
                break missingId;
            }

            id = R.id.iv_express_tips;
            android.widget.ImageView expressTipsIcon = (android.widget.ImageView) ViewFinder.findChildViewById(id, rootView);
            if (expressTipsIcon == null) {
                break missingId;
            }

            id = R.id.iv_option_by_express;
            android.widget.ImageView optionByExpressIcon = (android.widget.ImageView) ViewFinder.findChildViewById(id, rootView);
            if (optionByExpressIcon == null) {
                break missingId;
            }

            id = R.id.iv_option_pick_up;
            android.widget.ImageView optionPickUpIcon = (android.widget.ImageView) ViewFinder.findChildViewById(id, rootView);
            if (optionPickUpIcon == null) {
                break missingId;
            }

            id = R.id.ll_content_by_express;
            LinearLayout contentByExpressLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (contentByExpressLayout == null) {
                break missingId;
            }

            id = R.id.ll_content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ll_content_pick_up;
            LinearLayout contentPickUpLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (contentPickUpLayout == null) {
                break missingId;
            }

            id = R.id.max_scroll_view;
            MaxHeightScrollView maxScrollView = (MaxHeightScrollView) ViewFinder.findChildViewById(id, rootView);
            if (maxScrollView == null) {
                break missingId;
            }

            id = R.id.rl_option_by_express;
            android.widget.RelativeLayout optionByExpressLayout = (android.widget.RelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (optionByExpressLayout == null) {
                break missingId;
            }

            id = R.id.rl_option_pick_up;
            android.widget.RelativeLayout optionPickUpLayout = (android.widget.RelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (optionPickUpLayout == null) {
                break missingId;
            }

            id = R.id.rv_date;
            RecyclerView dateRecyclerView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (dateRecyclerView == null) {
                break missingId;
            }

            id = R.id.sll_layout_by_express;
            ShapeLinearLayout layoutByExpress = (ShapeLinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (layoutByExpress == null) {
                break missingId;
            }

            id = R.id.sll_layout_pick_up;
            ShapeLinearLayout layoutPickUp = (ShapeLinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (layoutPickUp == null) {
                break missingId;
            }

            id = R.id.stv_type_express;
            SuperTextView typeExpressText = (SuperTextView) ViewFinder.findChildViewById(id, rootView);
            if (typeExpressText == null) {
                break missingId;
            }

            id = R.id.tv_alipay_account_title;
            TextView alipayAccountTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (alipayAccountTitle == null) {
                break missingId;
            }

            id = R.id.tv_alipay_name_title;
            TextView alipayNameTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (alipayNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_express_edit_tips;
            TextView expressEditTips = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (expressEditTips == null) {
                break missingId;
            }

            id = R.id.tv_option_by_express_title;
            TextView optionByExpressTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (optionByExpressTitle == null) {
                break missingId;
            }

            id = R.id.tv_option_pick_up_title;
            TextView optionPickUpTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (optionPickUpTitle == null) {
                break missingId;
            }

            // tv_title is the last id checked, so a missing title is reported only after every
            // other view was found.
            id = R.id.tv_title;
            TextView titleView = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (titleView == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. Adding a view means adding a
            // field, a constructor parameter, a lookup and an argument here, all in matching
            // positions.
            return new RefundReturnMethodsPopupBinding((ShapeLinearLayout) rootView, confirmButton, dateIndicator, alipayAccountInput, alipayNameInput, expressNumberInput, closeIcon, expressTipsIcon, optionByExpressIcon, optionPickUpIcon, contentByExpressLayout, contentLayout, contentPickUpLayout, maxScrollView, optionByExpressLayout, optionPickUpLayout, dateRecyclerView, layoutByExpress, layoutPickUp, typeExpressText, alipayAccountTitle, alipayNameTitle, expressEditTips, optionByExpressTitle, optionPickUpTitle, titleView);
        }
        // getResourceName turns the numeric id into its full resource name, so the report names
        // the layout id rather than a number.
        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Reached when Failures.fail returns normally.
        return null;
    }
}
