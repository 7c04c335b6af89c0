/*
 * Binds the dialog_search_menuinfo layout's views to typed fields. inflate builds the tree from
 * that layout and passes the root to bind. bind checks six IDs in nested order, casting each found
 * view to its field type. It returns an instance only when all six are present; otherwise a
 * NullPointerException names the first missing ID.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

public final class DialogSearchMenuinfoBinding implements ViewBinding {
    public final View dialogBg;
    public final ImageView icClose;
    public final EditText searchMenuText;
    public final RecyclerView searchProviderListRecyclerview;
    public final ConstraintLayout selectMenuLayout;
    private final ConstraintLayout rootView;
    public final TextView title;

    /**
     * Stores views that bind has already checked for null; callable only from bind.
     */
    private DialogSearchMenuinfoBinding(ConstraintLayout rootView, View dialogBg, ImageView icClose, EditText searchMenuText, RecyclerView searchProviderListRecyclerview, ConstraintLayout selectMenuLayout, TextView title) {
        this.rootView = rootView;
        this.dialogBg = dialogBg;
        this.icClose = icClose;
        this.searchMenuText = searchMenuText;
        this.searchProviderListRecyclerview = searchProviderListRecyclerview;
        this.selectMenuLayout = selectMenuLayout;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogSearchMenuinfoBinding inflate(LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static DialogSearchMenuinfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root for bind. Adding the
        // root to parent afterwards needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_search_menuinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSearchMenuinfoBinding bind(View rootView) {
        // The lookup order matters only for error reporting. With dialogBg present and icClose
        // absent, id is R.id.icClose when control falls through to the throw.
        int id = R.id.dialogBg;
        // No cast, so any View subclass with this ID is accepted.
        View dialogBg = ViewBindings.findChildViewById(rootView, id);
        if (dialogBg != null) {
            id = R.id.icClose;
            ImageView icClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icClose != null) {
                id = R.id.searchMenuText;
                EditText searchMenuText = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (searchMenuText != null) {
                    id = R.id.searchProviderListRecyclerview;
                    // If the view under this ID is not a RecyclerView, the cast throws
                    // ClassCastException instead of the missing-view error.
                    RecyclerView searchProviderListRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (searchProviderListRecyclerview != null) {
                        id = R.id.selectMenuLayout;
                        ConstraintLayout selectMenuLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (selectMenuLayout != null) {
                            id = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                return new DialogSearchMenuinfoBinding((ConstraintLayout) rootView, dialogBg, icClose, searchMenuText, searchProviderListRecyclerview, selectMenuLayout, title);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the numeric ID left in id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
