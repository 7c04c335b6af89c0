/*
 * Binds the item_search_game_list layout: a ConstraintLayout root with a text label and an image.
 * inflate builds the tree and calls bind. bind looks up menuName and then providerImg, and passes
 * both to the private constructor. If either is missing, bind throws NullPointerException naming
 * the first id it could not find.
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

public final class ItemSearchGameListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView menuName;

    @NonNull
    public final ImageView providerImg;

    private ItemSearchGameListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView menuName, @NonNull ImageView providerImg) {
        this.rootView = rootView;
        this.menuName = menuName;
        this.providerImg = providerImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchGameListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchGameListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for LayoutParams, so bind always gets the item root, never the
        // parent.
        View root = inflater.inflate(R.layout.item_search_game_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchGameListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // menuName is checked first, so if both views are absent the message names menuName.
        missingId: {
            id = R.id.menuName;
            TextView menuName = ViewBindings.findChildViewById(rootView, id);
            if (menuName == null) {
                break missingId;
            }

            id = R.id.providerImg;
            ImageView providerImg = ViewBindings.findChildViewById(rootView, id);
            if (providerImg == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a missing child is reported
            // before a wrong root class would surface as ClassCastException.
            return new ItemSearchGameListBinding((ConstraintLayout) rootView, menuName,
                    providerImg);
        }
        // Only a break reaches here; id holds whichever of the two lookups failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
