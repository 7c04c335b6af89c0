/*
 * Binds the inflated view_drawer_item tree, whose ConstraintLayout root must contain a
 * drawer_item_title TextView. Both inflate overloads end in bind, which looks the title up once
 * and throws a NullPointerException naming the id if it is missing. The binding then keeps the
 * root and title for direct access.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds view_drawer_item, the title inside one DrawerItemCustomView.
 */
public final class ViewDrawerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView drawerItemTitle;

    private ViewDrawerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView drawerItemTitle) {
        this.rootView = rootView;
        this.drawerItemTitle = drawerItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_drawer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDrawerItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.drawer_item_title;
            TextView drawerItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (drawerItemTitle == null) {
                break missingId;
            }

            // The cast needs the layout's top element to be a ConstraintLayout; any other root
            // fails with a ClassCastException.
            return new ViewDrawerItemBinding((ConstraintLayout) rootView, drawerItemTitle);
        }
        // getResourceName gives the full package:id/entry name of the missing title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
