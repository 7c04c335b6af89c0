/*
 * Gives typed access to the web page screen's views. inflate builds fragment_web_view and passes
 * its root to bind. bind finds three required children, wraps the toolbar include in its own
 * binding, and creates an instance that cannot change. All fields refer into the tree that getRoot
 * returns.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds fragment_web_view: the toolbar include, the web page and the loading picture over it.
 */
public final class FragmentWebViewBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so the layout's root must be that class or a
     * subclass.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgView1;

    @NonNull
    public final ViewToolbarBinding includeToolbar;

    @NonNull
    public final WebView webView;

    private FragmentWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgView1,
            @NonNull ViewToolbarBinding includeToolbar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.bgView1 = bgView1;
        this.includeToolbar = includeToolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens just below, and only when
        // attachToParent asks for it.
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
        // Passing true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in the order bg_view1, include_toolbar, web_view. A missing bg_view1 is the
        // one reported, even if web_view is missing too.
        missingId: {
            id = R.id.bg_view1;
            ImageView bgView1 = ViewBindings.findChildViewById(rootView, id);
            if (bgView1 == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            // The toolbar's inner views are reached through this nested binding, not through
            // fields of this class.
            ViewToolbarBinding binding_includeToolbar = ViewToolbarBinding.bind(includeToolbar);

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentWebViewBinding((ConstraintLayout) rootView, bgView1,
                    binding_includeToolbar, webView);
        }
        // getResourceName turns the int id into a readable package:type/name string; for example,
        // a missing web_view yields a name ending in id/web_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
