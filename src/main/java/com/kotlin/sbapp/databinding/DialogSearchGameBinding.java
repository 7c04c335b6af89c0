/*
 * Binds the dialog_search_game layout's views to typed fields, including a RecyclerView and an
 * EditText. inflate builds the tree from that layout and hands the root to bind. bind checks seven
 * IDs in a fixed nested order. It returns a populated instance, or throws a NullPointerException
 * naming the first ID it could not find.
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

public final class DialogSearchGameBinding implements ViewBinding {
    public final View dialogBg;
    public final ImageView icClose;
    public final TextView recommandInfo;
    public final RecyclerView searchGameListRecyclerview;
    public final EditText searchMenuText;
    public final ConstraintLayout selectMenuLayout;
    private final ConstraintLayout rootView;
    public final TextView title;

    private DialogSearchGameBinding(ConstraintLayout rootView, View dialogBg, ImageView icClose, TextView recommandInfo, RecyclerView searchGameListRecyclerview, EditText searchMenuText, ConstraintLayout selectMenuLayout, TextView title) {
        this.rootView = rootView;
        this.dialogBg = dialogBg;
        this.icClose = icClose;
        this.recommandInfo = recommandInfo;
        this.searchGameListRecyclerview = searchGameListRecyclerview;
        this.searchMenuText = searchMenuText;
        this.selectMenuLayout = selectMenuLayout;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogSearchGameBinding inflate(LayoutInflater inflater) {
        // Convenience overload for a detached root, which the caller must add to a container or
        // window itself.
        return inflate(inflater, null, false);
    }

    public static DialogSearchGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root, not the parent, so bind
        // always receives the layout itself. Attaching is done by hand and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_search_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSearchGameBinding bind(View rootView) {
        // Each assignment to id comes before its lookup, so at the throw below id is the ID whose
        // lookup returned null.
        int id = R.id.dialogBg;
        // Kept as a plain View with no cast, so any view class under this ID satisfies the
        // binding.
        View dialogBg = ViewBindings.findChildViewById(rootView, id);
        if (dialogBg != null) {
            id = R.id.icClose;
            ImageView icClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icClose != null) {
                // The resource ID is recommand_info while the field is recommandInfo; renaming the
                // ID in the layout must be matched here.
                id = R.id.recommand_info;
                TextView recommandInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (recommandInfo != null) {
                    id = R.id.searchGameListRecyclerview;
                    RecyclerView searchGameListRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (searchGameListRecyclerview != null) {
                        id = R.id.searchMenuText;
                        EditText searchMenuText = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (searchMenuText != null) {
                            id = R.id.selectMenuLayout;
                            ConstraintLayout selectMenuLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (selectMenuLayout != null) {
                                id = R.id.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                    // Every lookup succeeded, so the root is cast to
                                    // ConstraintLayout; a root of another type throws
                                    // ClassCastException here.
                                    return new DialogSearchGameBinding((ConstraintLayout) rootView, dialogBg, icClose, recommandInfo, searchGameListRecyclerview, searchMenuText, selectMenuLayout, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure path. If dialogBg and icClose are found but recommand_info is not, the
        // message ends with recommand_info's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
