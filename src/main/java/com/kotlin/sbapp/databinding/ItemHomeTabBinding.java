/*
 * Binds the item_home_tab layout, a ConstraintLayout root with one required ImageView. inflate
 * builds the tree and calls bind. bind takes the root itself as homeTabLayoutItem and looks up
 * tab_icon below it. If that lookup fails, bind throws NullPointerException naming the id.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

public final class ItemHomeTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout homeTabLayoutItem;

    @NonNull
    public final ImageView tabIcon;

    private ItemHomeTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout homeTabLayoutItem, @NonNull ImageView tabIcon) {
        this.rootView = rootView;
        this.homeTabLayoutItem = homeTabLayoutItem;
        this.tabIcon = tabIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies LayoutParams; bind must receive the item root, which it casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.item_home_tab, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeTabBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The cast runs before any id is set. A root of another class therefore fails with
            // ClassCastException, not with the missing-view NullPointerException.
            ConstraintLayout homeTabLayoutItem = (ConstraintLayout) rootView;

            id = R.id.tab_icon;
            ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
            if (tabIcon == null) {
                break missingId;
            }

            // homeTabLayoutItem and rootView are the same object, both taken from the cast root.
            return new ItemHomeTabBinding((ConstraintLayout) rootView, homeTabLayoutItem, tabIcon);
        }
        // With a single lookup, the id reported here is always tab_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
