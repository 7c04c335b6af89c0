/*
 * Binds the item_home_tab_provider layout: a ConstraintLayout root with a text label and an icon.
 * inflate builds the tree and calls bind. bind uses the root itself as homeTabLayoutItem, then
 * looks up home_tab_text and tab_icon below it. The first one missing stops bind with a
 * NullPointerException naming its id. A successful bind passes all three views to the private
 * constructor.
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

public final class ItemHomeTabProviderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout homeTabLayoutItem;

    @NonNull
    public final TextView homeTabText;

    @NonNull
    public final ImageView tabIcon;

    /**
     * Private, so instances come only from bind, after both child lookups have returned non-null
     * views.
     */
    private ItemHomeTabProviderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout homeTabLayoutItem, @NonNull TextView homeTabText,
            @NonNull ImageView tabIcon) {
        this.rootView = rootView;
        this.homeTabLayoutItem = homeTabLayoutItem;
        this.homeTabText = homeTabText;
        this.tabIcon = tabIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeTabProviderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeTabProviderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for LayoutParams, so bind always gets the item's own root and never
        // the parent.
        View root = inflater.inflate(R.layout.item_home_tab_provider, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeTabProviderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Cast rather than looked up, since findChildViewById searches only below the root. A
            // root that is not a ConstraintLayout throws ClassCastException here, before any id is
            // checked.
            ConstraintLayout homeTabLayoutItem = (ConstraintLayout) rootView;

            // home_tab_text is checked before tab_icon, so if both are absent the message names
            // home_tab_text.
            id = R.id.home_tab_text;
            TextView homeTabText = ViewBindings.findChildViewById(rootView, id);
            if (homeTabText == null) {
                break missingId;
            }

            id = R.id.tab_icon;
            ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
            if (tabIcon == null) {
                break missingId;
            }

            // rootView and homeTabLayoutItem end up as the same instance.
            return new ItemHomeTabProviderBinding((ConstraintLayout) rootView, homeTabLayoutItem,
                    homeTabText, tabIcon);
        }
        // Only a break reaches here; id holds whichever of the two lookups failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
