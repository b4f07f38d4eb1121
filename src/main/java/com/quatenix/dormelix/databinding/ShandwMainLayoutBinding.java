/*
 * Binds the Shandw main layout, a FrameLayout root wrapping one required WebView with ID web_view.
 * inflate creates the view tree and hands its root to bind. bind looks up the WebView and throws a
 * NullPointerException naming web_view when it is absent.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class ShandwMainLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final WebView webView;

    private ShandwMainLayoutBinding(@NonNull FrameLayout rootLayout,
                                @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShandwMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShandwMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here, and the root is attached by hand when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.shandw_main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShandwMainLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The FrameLayout cast is the last check. Nothing on webView is configured here, so
            // its settings and content are left to the code holding the binding.
            return new ShandwMainLayoutBinding((FrameLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
