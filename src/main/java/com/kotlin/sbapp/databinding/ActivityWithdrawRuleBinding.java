/*
 * Inflates or wraps the withdrawal-rule screen layout and hands out typed references to its
 * toolbar include and web view. Both inflate overloads end in bind. bind looks up each required
 * view below the root in a fixed order and throws on the first one absent, so a returned binding
 * never holds a null field. The toolbar is bound through ViewToolbarBinding.bind on the included
 * view, so the toolbar's own checks run before the web view is looked up.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds activity_withdraw_rule: the toolbar include and the web view showing the rules page.
 */
public final class ActivityWithdrawRuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewToolbarBinding includeToolbar;

    @NonNull
    public final WebView webView;

    private ActivityWithdrawRuleBinding(@NonNull LinearLayout rootView,
            @NonNull ViewToolbarBinding includeToolbar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.includeToolbar = includeToolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false with the parent lets the inflater take layout params from parent without
        // attaching it, and the layout root is returned. Attaching happens below only when asked.
        // If attachToParent is true and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_withdraw_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawRuleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.include_toolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            ViewToolbarBinding binding_includeToolbar = ViewToolbarBinding.bind(includeToolbar);

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityWithdrawRuleBinding((LinearLayout) rootView, binding_includeToolbar,
                    webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
