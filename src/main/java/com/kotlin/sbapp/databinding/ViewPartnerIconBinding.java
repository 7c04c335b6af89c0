/*
 * Binds the inflated view_partner_icon tree: a ConstraintLayout root with two ImageViews and a
 * TextView, all required. inflate creates the tree from the layout resource and passes it to bind.
 * bind resolves big_logo, customer_icon and partner_icon in that order and builds the binding only
 * when all three exist. The first absent id ends bind with a NullPointerException naming it.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds view_partner_icon, the My tab's top bar: brand logo, partner icon and customer-service
 * icon.
 */
public final class ViewPartnerIconBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bigLogo;

    @NonNull
    public final ImageView customerIcon;

    /**
     * Typed as TextView; bind casts the view under partner_icon to this type and throws a
     * ClassCastException for any other view class.
     */
    @NonNull
    public final TextView partnerIcon;

    private ViewPartnerIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bigLogo,
            @NonNull ImageView customerIcon, @NonNull TextView partnerIcon) {
        this.rootView = rootView;
        this.bigLogo = bigLogo;
        this.customerIcon = customerIcon;
        this.partnerIcon = partnerIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPartnerIconBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout params from the XML are dropped and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPartnerIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the parent's layout params are used here; attaching waits for the check below,
        // which needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.view_partner_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPartnerIconBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.big_logo;
            ImageView bigLogo = ViewBindings.findChildViewById(rootView, id);
            if (bigLogo == null) {
                break missingId;
            }

            id = R.id.customer_icon;
            ImageView customerIcon = ViewBindings.findChildViewById(rootView, id);
            if (customerIcon == null) {
                break missingId;
            }

            id = R.id.partner_icon;
            TextView partnerIcon = ViewBindings.findChildViewById(rootView, id);
            if (partnerIcon == null) {
                break missingId;
            }

            // Runs after all three lookups return non-null; the cast requires a ConstraintLayout
            // root.
            return new ViewPartnerIconBinding((ConstraintLayout) rootView, bigLogo, customerIcon,
                    partnerIcon);
        }
        // For example, a missing customer_icon gives a message ending in id/customer_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
