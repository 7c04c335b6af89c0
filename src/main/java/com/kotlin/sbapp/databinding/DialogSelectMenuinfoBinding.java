/*
 * Binds a menu-selection dialog laid out in a ConstraintLayout: a close control, an arrow icon,
 * two RecyclerViews, an inner selection row and its text. Both inflate overloads end in bind,
 * which tries the six ids one after another through nested null checks and builds the binding only
 * in the innermost branch. A failed lookup drops out of the nesting to the shared throw, using the
 * id last assigned. Unlike the other bindings in this package, the fields carry no nullness
 * annotations, so their non-null values rest on bind alone.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Typed view references for dialog_select_menuinfo. bind throws rather than building a partial
 * binding, so every field is non-null.
 */
public final class DialogSelectMenuinfoBinding implements ViewBinding {
    /**
     * Typed as plain View, so callers get no widget-specific methods without a cast.
     */
    public final View icClose;
    public final ImageView iconArrow;
    public final RecyclerView menuInListRecyclerview;
    public final RecyclerView providerRecyclerview;
    private final ConstraintLayout rootView;
    /**
     * A ConstraintLayout nested inside the root, separate from rootView.
     */
    public final ConstraintLayout selectMenuLayout;
    public final TextView selectMenuText;

    private DialogSelectMenuinfoBinding(ConstraintLayout rootView, View icClose, ImageView iconArrow, RecyclerView menuInListRecyclerview, RecyclerView providerRecyclerview, ConstraintLayout selectMenuLayout, TextView selectMenuText) {
        this.rootView = rootView;
        this.icClose = icClose;
        this.iconArrow = iconArrow;
        this.menuInListRecyclerview = menuInListRecyclerview;
        this.providerRecyclerview = providerRecyclerview;
        this.selectMenuLayout = selectMenuLayout;
        this.selectMenuText = selectMenuText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogSelectMenuinfoBinding inflate(LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the result is detached and has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static DialogSelectMenuinfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; when asked, attaching is done by addView, so the returned
        // root is always the inflated view.
        View root = inflater.inflate(R.layout.dialog_select_menuinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSelectMenuinfoBinding bind(View rootView) {
        // Lookups run in field order and stop at the first null.
        int id = R.id.icClose;
        View icClose = ViewBindings.findChildViewById(rootView, id);
        if (icClose != null) {
            id = R.id.iconArrow;
            // A view with this id of another type throws ClassCastException at this cast rather
            // than at first use.
            ImageView iconArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconArrow != null) {
                id = R.id.menuInListRecyclerview;
                RecyclerView menuInListRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (menuInListRecyclerview != null) {
                    id = R.id.providerRecyclerview;
                    RecyclerView providerRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (providerRecyclerview != null) {
                        id = R.id.selectMenuLayout;
                        ConstraintLayout selectMenuLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (selectMenuLayout != null) {
                            id = R.id.selectMenuText;
                            TextView selectMenuText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (selectMenuText != null) {
                                // Only reached when all six lookups succeeded; the root cast
                                // requires a ConstraintLayout root.
                                return new DialogSelectMenuinfoBinding((ConstraintLayout) rootView, icClose, iconArrow, menuInListRecyclerview, providerRecyclerview, selectMenuLayout, selectMenuText);
                            }
                        }
                    }
                }
            }
        }
        // Example: if iconArrow is absent, the icClose check passes, id holds R.id.iconArrow, and
        // the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
