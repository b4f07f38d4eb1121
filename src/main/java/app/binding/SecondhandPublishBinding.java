/*
 * Wraps the views of the secondhand publish screen's layout in one object of final typed fields,
 * so callers reach each view without their own lookups. Control enters through either inflate
 * overload, which inflates the layout and passes its root to bind. bind looks up every required
 * child by resource ID in a fixed order, builds the nested tips binding along the way, and hands
 * everything to the constructor in one positional call. If any lookup comes back null, no binding
 * is built and the ID of that first missing view goes into the failure message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import errors.Failures;
import views.ViewFinder;

import com.quatenix.dormelix.R;

/**
 * Every field is final and set once in the constructor, so a binding reflects the view tree it was
 * built from and never changes afterwards.
 */
public final class SecondhandPublishBinding implements ViewBinding {
    public final EditText descEdit;
    /**
     * Root of the layout, which getRoot returns; bind casts the view it receives to this type
     * rather than looking it up by ID.
     */
    public final NestedScrollView scrollView;

    public final EditText originPriceEdit;
    public final FrameLayout originPriceLayout;
    public final EditText phoneEdit;
    public final RecyclerView photoList;
    public final TextView priceNoBargainText;
    public final TextView priceSwapText;
    public final TextView qualityText;
    /**
     * Nested binding for the tips sub-layout, built by SecondhandPublishTipsBinding.bind inside
     * this class's bind, so its own children are checked before this object exists.
     */
    public final SecondhandPublishTipsBinding tipsLayout;

    /**
     * Arguments are matched to fields by position only, and the six EditText and six TextView
     * parameters share types, so swapping two of them in the call from bind would still compile
     * but wire the wrong view to a field.
     */
    public SecondhandPublishBinding(NestedScrollView rootView, ConstraintLayout constraintLayout, EditText editText,
                                    EditText editText2, EditText editText3, EditText editText4, EditText editText5,
                                    EditText editText6, FrameLayout frameLayout, TextView textView, TextView textView2,
                                    RadioGroup radioGroup, LinearLayout linearLayout, RelativeLayout relativeLayout,
                                    RecyclerView recyclerView, SecondhandPublishTipsBinding tipsLayoutBinding, TextView textView3,
                                    TextView textView4, TextView textView5, TextView textView6) {
        this.scrollView = rootView;
        this.sellLinkLayout = constraintLayout;
        // editText through editText6 map to desc, originPrice, phone, sellPrice, title and
        // xianyuLink in that order, matching the order bind looks them up.
        descEdit = editText;
        this.originPriceEdit = editText2;
        this.phoneEdit = editText3;
        this.sellPriceEdit = editText4;
        this.titleEdit = editText5;
        this.xianyuLinkEdit = editText6;
        this.originPriceLayout = frameLayout;
        // Assigned from the views found under rb_price_no_bargain and rb_price_swap, which bind
        // reads as TextView.
        this.priceNoBargainText = textView;
        this.priceSwapText = textView2;
        this.freightGroup = radioGroup;
        this.transTypeLayout = linearLayout;
        this.freightLayout = relativeLayout;
        this.photoList = recyclerView;
        this.tipsLayout = tipsLayoutBinding;
        // textView3 to textView6 come from tv_cate, tv_loc, tv_quality and tv_show_video
        // respectively.
        this.cateText = textView3;
        this.locText = textView4;
        this.qualityText = textView5;
        this.showVideoText = textView6;
    }

    /**
     * Each nested if runs only when the previous lookup succeeded, so the first null stops the
     * chain and skips every later lookup.
     */
    @NonNull
    public static SecondhandPublishBinding bind(@NonNull View view) {
        // id always holds the ID of the lookup in progress, so on failure it names the first
        // missing view. For example, if et_desc is absent, id has just been set to R.id.et_desc,
        // that branch is skipped, and the message below reports et_desc rather than a later ID.
        int id = R.id.cl_layout_sell_link;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(R.id.cl_layout_sell_link, view);
        if (constraintLayout != null) {
            id = R.id.et_desc;
            EditText editText = (EditText) ViewFinder.findView(R.id.et_desc, view);
            if (editText != null) {
                id = R.id.et_origin_price;
                EditText editText2 = (EditText) ViewFinder.findView(R.id.et_origin_price, view);
                if (editText2 != null) {
                    id = R.id.et_phone;
                    EditText editText3 = (EditText) ViewFinder.findView(R.id.et_phone, view);
                    if (editText3 != null) {
                        id = R.id.et_sell_price;
                        EditText editText4 = (EditText) ViewFinder.findView(R.id.et_sell_price, view);
                        if (editText4 != null) {
                            id = R.id.et_title;
                            EditText editText5 = (EditText) ViewFinder.findView(R.id.et_title, view);
                            if (editText5 != null) {
                                id = R.id.et_xianyu_link;
                                EditText editText6 = (EditText) ViewFinder.findView(R.id.et_xianyu_link, view);
                                if (editText6 != null) {
                                    id = R.id.fl_origin_price_layout;
                                    FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(R.id.fl_origin_price_layout, view);
                                    if (frameLayout != null) {
                                        id = R.id.rb_price_no_bargain;
                                        TextView textView = (TextView) ViewFinder.findView(R.id.rb_price_no_bargain, view);
                                        if (textView != null) {
                                            id = R.id.rb_price_swap;
                                            TextView textView2 = (TextView) ViewFinder.findView(R.id.rb_price_swap, view);
                                            if (textView2 != null) {
                                                id = R.id.rg_freight;
                                                RadioGroup radioGroup = (RadioGroup) ViewFinder.findView(R.id.rg_freight, view);
                                                if (radioGroup != null) {
                                                    id = R.id.rg_trans_type;
                                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(R.id.rg_trans_type, view);
                                                    if (linearLayout != null) {
                                                        id = R.id.rl_freight_layout;
                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findView(R.id.rl_freight_layout, view);
                                                        if (relativeLayout != null) {
                                                            id = R.id.rv_photo;
                                                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(R.id.rv_photo, view);
                                                            if (recyclerView != null) {
                                                                id = R.id.tips_layout;
                                                                // The tips view is looked up as a plain View and
                                                                // handed to SecondhandPublishTipsBinding.bind, so its own
                                                                // required children are checked there, and a failure
                                                                // inside it surfaces from that call.
                                                                View tipsView = ViewFinder.findView(R.id.tips_layout, view);
                                                                if (tipsView != null) {
                                                                    // Built before tv_cate and the later IDs are
                                                                    // checked, so a failure inside the tips binding
                                                                    // comes from this call before any of those lookups
                                                                    // run.
                                                                    SecondhandPublishTipsBinding tipsLayoutBinding = SecondhandPublishTipsBinding.bind(tipsView);
                                                                    id = R.id.tv_cate;
                                                                    TextView textView3 = (TextView) ViewFinder.findView(R.id.tv_cate, view);
                                                                    if (textView3 != null) {
                                                                        id = R.id.tv_loc;
                                                                        TextView textView4 = (TextView) ViewFinder.findView(R.id.tv_loc, view);
                                                                        if (textView4 != null) {
                                                                            id = R.id.tv_quality;
                                                                            TextView textView5 = (TextView) ViewFinder.findView(R.id.tv_quality, view);
                                                                            if (textView5 != null) {
                                                                                id = R.id.tv_show_video;
                                                                                TextView textView6 = (TextView) ViewFinder.findView(R.id.tv_show_video, view);
                                                                                if (textView6 != null) {
                                                                                    // The root itself is cast rather than looked up, so
                                                                                    // a root that is not a NestedScrollView causes a
                                                                                    // ClassCastException here instead of the
                                                                                    // missing-view message.
                                                                                    return new SecondhandPublishBinding((NestedScrollView) view, constraintLayout, editText, editText2, editText3, editText4, editText5, editText6, frameLayout, textView, textView2, radioGroup, linearLayout, relativeLayout, recyclerView, tipsLayoutBinding, textView3, textView4, textView5, textView6);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its full resource name, giving a readable message instead of a raw integer.
        Failures.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Shorthand for inflating with no parent, so the view is detached and gets no layout params
     * from a parent.
     */
    @NonNull
    public static SecondhandPublishBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SecondhandPublishBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout root itself
        // and not the parent, which bind needs because it casts that root.
        View inflate = layoutInflater.inflate(R.layout.secondhand_publish_activity_layout, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null because addView is called on it
        // directly; the view is added before bind runs, so a missing child is reported after the
        // view is already in the parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding happens after any attachment, and the same lookups and failure path apply as
        // when bind is called directly.
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        // Returns the field set from the root passed to bind, not a fresh lookup.
        return scrollView;
    }

    /**
     * These fields are declared after the methods, but they are final like the ones above and are
     * assigned in the same constructor.
     */
    public final TextView cateText;
    public final TextView locText;
    public final TextView showVideoText;
    public final EditText sellPriceEdit;
    public final EditText titleEdit;
    public final EditText xianyuLinkEdit;
    public final ConstraintLayout sellLinkLayout;
    public final RadioGroup freightGroup;
    public final LinearLayout transTypeLayout;
    public final RelativeLayout freightLayout;
}
