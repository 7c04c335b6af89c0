/*
 * Binds a page with a top bar and a WebView, rooted in a LinearLayout. The included partner-icon
 * layout is found as a plain view and then wrapped in its own binding, so callers reach its
 * children through includeTopPartner rather than through this class. All lookups happen in bind,
 * in field order, and the first missing id ends the pass with an exception.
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
 * Binds fragment_header_web_view: the top bar (view_partner_icon, inside layout_top) and the web
 * page under it.
 */
public final class FragmentHeaderWebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding, not a view; it wraps the view found under include_top_partner.
     */
    @NonNull
    public final ViewPartnerIconBinding includeTopPartner;

    /**
     * The bar view itself, looked up separately from the include.
     */
    @NonNull
    public final LinearLayout layoutTop;

    /**
     * No settings or content are applied to the WebView here.
     */
    @NonNull
    public final WebView webView;

    private FragmentHeaderWebViewBinding(@NonNull LinearLayout rootView,
            @NonNull ViewPartnerIconBinding includeTopPartner, @NonNull LinearLayout layoutTop,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.includeTopPartner = includeTopPartner;
        this.layoutTop = layoutTop;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHeaderWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHeaderWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_header_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHeaderWebViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.include_top_partner;
            View includeTopPartner = ViewBindings.findChildViewById(rootView, id);
            if (includeTopPartner == null) {
                break missingId;
            }
            // Binds the included layout right after it is found, so an exception from
            // ViewPartnerIconBinding.bind propagates before layout_top and web_view are checked.
            ViewPartnerIconBinding binding_includeTopPartner = ViewPartnerIconBinding.bind(includeTopPartner);

            id = R.id.layout_top;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Stores the nested binding, not the raw include view; the root cast requires a
            // LinearLayout.
            return new FragmentHeaderWebViewBinding((LinearLayout) rootView,
                    binding_includeTopPartner, layoutTop, webView);
        }
        // Reports include_top_partner, layout_top or web_view, whichever lookup broke out first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
