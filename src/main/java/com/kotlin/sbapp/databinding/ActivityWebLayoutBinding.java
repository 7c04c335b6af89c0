/*
 * Collects the member header views and the WebView beneath it into one holder. inflate builds the
 * layout and calls bind. bind resolves five ids in order, from layout_vip to web_view, and returns
 * the holder only if all are found; otherwise it throws a NullPointerException naming the first id
 * it missed.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds activity_web_layout: the member header (avatar, nickname, balance) above the web page.
 */
public final class ActivityWebLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView layoutVip;

    /**
     * The header container itself, bound alongside its children so it can be handled as one view.
     */
    @NonNull
    public final ConstraintLayout mainAppbar;

    @NonNull
    public final TextView toolbarAmount;

    @NonNull
    public final TextView toolbarId;

    @NonNull
    public final WebView webView;

    private ActivityWebLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView layoutVip, @NonNull ConstraintLayout mainAppbar,
            @NonNull TextView toolbarAmount, @NonNull TextView toolbarId,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.layoutVip = layoutVip;
        this.mainAppbar = mainAppbar;
        this.toolbarAmount = toolbarAmount;
        this.toolbarId = toolbarId;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params; attaching is left to the check below, and a true
        // flag with a null parent fails in addView.
        View root = inflater.inflate(R.layout.activity_web_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id tracks the current lookup: if toolbar_amount is missing, id still holds
        // R.id.toolbar_amount when the block is left, and no later lookup runs.
        missingId: {
            id = R.id.layout_vip;
            ImageView layoutVip = ViewBindings.findChildViewById(rootView, id);
            if (layoutVip == null) {
                break missingId;
            }

            id = R.id.main_appbar;
            ConstraintLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
            if (mainAppbar == null) {
                break missingId;
            }

            id = R.id.toolbar_amount;
            TextView toolbarAmount = ViewBindings.findChildViewById(rootView, id);
            if (toolbarAmount == null) {
                break missingId;
            }

            id = R.id.toolbar_id;
            TextView toolbarId = ViewBindings.findChildViewById(rootView, id);
            if (toolbarId == null) {
                break missingId;
            }

            id = R.id.web_view;
            // Looked up last, so a missing web view is reported only when all header views exist.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // All five lookups have succeeded by this point; the root is cast only now.
            return new ActivityWebLayoutBinding((ConstraintLayout) rootView, layoutVip, mainAppbar,
                    toolbarAmount, toolbarId, webView);
        }
        // The message uses the full resource name, for example "Missing required view with ID:
        // <package>:id/web_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
