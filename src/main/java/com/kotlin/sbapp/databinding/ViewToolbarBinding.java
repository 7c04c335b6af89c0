/*
 * Resolves the shared toolbar's back arrow, title and customer-service icon under one
 * ConstraintLayout root and keeps them in final fields. inflate always inflates detached,
 * optionally adds the root to the given parent, and hands it to bind, which looks the three ids up
 * in order and throws on the first missing one. AddBankCardActivity reaches these fields through
 * includeToolbar to set the title and the two click handlers.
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
 * Binds view_toolbar, the toolbar that the pages include as include_toolbar: back arrow, title
 * and customer service icon.
 */
public final class ViewToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final ImageView customerIcon;

    @NonNull
    public final TextView toolbarTitle;

    private ViewToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow,
            @NonNull ImageView customerIcon, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.customerIcon = customerIcon;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that was bound, not a copy.
        return rootView;
    }

    @NonNull
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached toolbar; the caller decides where to add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_toolbar, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolbarBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.back_arrow;
            ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
            if (backArrow == null) {
                break missingId;
            }

            id = R.id.customer_icon;
            ImageView customerIcon = ViewBindings.findChildViewById(rootView, id);
            if (customerIcon == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the root must be a ConstraintLayout
            // for the cast.
            return new ViewToolbarBinding((ConstraintLayout) rootView, backArrow, customerIcon,
                    toolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If back_arrow and toolbar_title were both absent, only back_arrow would be named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
