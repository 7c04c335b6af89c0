/*
 * Binds the inflated view_my_item tree: a LinearLayout root holding two required TextViews,
 * item_right_text and item_title. Both inflate overloads end in bind, which resolves
 * item_right_text before item_title and builds the binding only when both exist. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds view_my_item, the row drawn inside MyItemCustomView: a title on the left and a
 * right-hand text.
 */
public final class ViewMyItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object bind received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemRightText;

    @NonNull
    public final TextView itemTitle;

    private ViewMyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemRightText,
            @NonNull TextView itemTitle) {
        this.rootView = rootView;
        this.itemRightText = itemRightText;
        this.itemTitle = itemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's XML layout params are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag is applied below by addView, so a true attachToParent with a null parent throws
        // a NullPointerException.
        View root = inflater.inflate(R.layout.view_my_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMyItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.item_right_text;
            TextView itemRightText = ViewBindings.findChildViewById(rootView, id);
            if (itemRightText == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            // The cast requires the top element of view_my_item to be a LinearLayout.
            return new ViewMyItemBinding((LinearLayout) rootView, itemRightText, itemTitle);
        }
        // id still holds the id whose lookup failed; its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
