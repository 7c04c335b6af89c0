/*
 * Binds a screen made only of two includes, handing each include's root to its own binding class.
 * inflate creates the tree and calls bind. bind resolves include_personal_layout before
 * include_toolbar and throws on the first that is absent.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds activity_personal_msg: the toolbar include and the personal data rows include.
 */
public final class ActivityPersonalMsgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the included personal rows; those views are reached through it.
     */
    @NonNull
    public final LayoutPersonalInfoBinding includePersonalLayout;

    @NonNull
    public final ViewToolbarBinding includeToolbar;

    private ActivityPersonalMsgBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutPersonalInfoBinding includePersonalLayout,
            @NonNull ViewToolbarBinding includeToolbar) {
        this.rootView = rootView;
        this.includePersonalLayout = includePersonalLayout;
        this.includeToolbar = includeToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent, and attaching is done separately only when asked; a
        // true flag with a null parent fails.
        View root = inflater.inflate(R.layout.activity_personal_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalMsgBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.include_personal_layout;
            // Searched first, so if both includes are missing the error names
            // include_personal_layout.
            View includePersonalLayout = ViewBindings.findChildViewById(rootView, id);
            if (includePersonalLayout == null) {
                break missingId;
            }
            // Built before the toolbar is looked up, so this include gets bound even when the
            // toolbar lookup then fails and bind throws.
            LayoutPersonalInfoBinding binding_includePersonalLayout = LayoutPersonalInfoBinding.bind(includePersonalLayout);

            id = R.id.include_toolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            ViewToolbarBinding binding_includeToolbar = ViewToolbarBinding.bind(includeToolbar);

            // Only reached with both includes resolved; the root must be a LinearLayout or the
            // cast throws.
            return new ActivityPersonalMsgBinding((LinearLayout) rootView,
                    binding_includePersonalLayout, binding_includeToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
