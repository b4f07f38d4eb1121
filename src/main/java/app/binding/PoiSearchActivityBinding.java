/*
 * Binds a search screen made of a back icon, a header frame, a keyword input, a search text, and a
 * paged refresh layout holding a RecyclerView. The inflate overloads create the view detached,
 * optionally add it to a parent, and pass it to bind. bind finds seven child IDs in order and
 * calls the constructor only if every one is found. The ll_search container must be present but is
 * not kept in a field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.drake.brv.PageRefreshLayout;
import com.quatenix.dormelix.R;
import com.xw.repo.XEditText;

import errors.Failures;
import views.ViewFinder;

public final class PoiSearchActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final XEditText etKeyword;

    @NonNull
    public final FrameLayout flHeader;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final PageRefreshLayout page;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvSearch;

    public PoiSearchActivityBinding(
            @NonNull LinearLayout root,
            @NonNull XEditText etKeyword,
            @NonNull FrameLayout flHeader,
            @NonNull ImageView ivBack,
            @NonNull PageRefreshLayout page,
            @NonNull RecyclerView rv,
            @NonNull TextView tvSearch
    ) {
        this.root = root;
        this.etKeyword = etKeyword;
        this.flHeader = flHeader;
        this.ivBack = ivBack;
        this.page = page;
        this.rv = rv;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static PoiSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PoiSearchActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false prevents attachment during inflation while still letting parent, if given, supply
        // layout parameters. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fp_poi_searcha_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PoiSearchActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it identifies the first view found
        // missing. If et_keyword and fl_header exist but iv_back does not, the message names
        // iv_back and the later lookups never run.
        missingId:
        {
            id = R.id.et_keyword;
            XEditText etKeyword = (XEditText) ViewFinder.findChildViewById(id, rootView);
            if (etKeyword == null) {
                break missingId;
            }

            id = R.id.fl_header;
            FrameLayout flHeader = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
            if (flHeader == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivBack == null) {
                break missingId;
            }

            // This view is required but not exposed: its absence makes bind fail even though the
            // binding holds no field for it.
            id = R.id.ll_search;
            ShapeLinearLayout llSearch = (ShapeLinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.page;
            PageRefreshLayout page = (PageRefreshLayout) ViewFinder.findChildViewById(id, rootView);
            if (page == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvSearch == null) {
                break missingId;
            }

            // The root cast happens only after all seven lookups succeed, so a root that is not a
            // LinearLayout fails here with a ClassCastException.
            return new PoiSearchActivityBinding((LinearLayout) rootView, etKeyword, flHeader,
                    ivBack, page, rv, tvSearch);
        }
        // Reached only through a break. getResourceName gives the readable name of the missing ID
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
