/*
 * Binds the dialog_layout_ranking_type layout's views to typed fields. Both inflate overloads
 * build the tree from that layout and pass its root to bind. bind looks up seven child views by ID
 * and wraps them, with the root, in a new instance. bind also accepts a tree inflated elsewhere,
 * provided its root is a ConstraintLayout and every ID resolves to the expected view type.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

public final class DialogLayoutRankingTypeBinding implements ViewBinding {
    public final ImageView icClose;
    public final ImageView icPresent;
    public final ImageView imageView9;
    public final ConstraintLayout layout;
    public final ImageView rankingLeft;
    public final ImageView rankingRight;
    public final TextView rankingtitle;
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, called directly or through inflate.
     */
    private DialogLayoutRankingTypeBinding(ConstraintLayout rootView, ImageView icClose, ImageView icPresent, ImageView imageView9, ConstraintLayout layout, ImageView rankingLeft, ImageView rankingRight, TextView rankingtitle) {
        this.rootView = rootView;
        this.icClose = icClose;
        this.icPresent = icPresent;
        this.imageView9 = imageView9;
        this.layout = layout;
        this.rankingLeft = rankingLeft;
        this.rankingRight = rankingRight;
        this.rankingtitle = rankingtitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogLayoutRankingTypeBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is built without parent layout params and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    public static DialogLayoutRankingTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root rather than the
        // parent. When attachToParent is set, the root is added afterwards, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_layout_ranking_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLayoutRankingTypeBinding bind(View rootView) {
        // id always holds the ID of the latest lookup, so a failed check reports the first missing
        // view. For example, if icClose is found but icPresent is not, the error names icPresent.
        int id = R.id.icClose;
        ImageView icClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icClose != null) {
            id = R.id.icPresent;
            ImageView icPresent = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icPresent != null) {
                id = R.id.imageView9;
                ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView9 != null) {
                    id = R.id.layout;
                    ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layout != null) {
                        id = R.id.rankingLeft;
                        ImageView rankingLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (rankingLeft != null) {
                            id = R.id.rankingRight;
                            ImageView rankingRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (rankingRight != null) {
                                id = R.id.rankingtitle;
                                TextView rankingtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (rankingtitle != null) {
                                    // The cast requires the bound root to be a ConstraintLayout;
                                    // any other root type throws ClassCastException here.
                                    return new DialogLayoutRankingTypeBinding((ConstraintLayout) rootView, icClose, icPresent, imageView9, layout, rankingLeft, rankingRight, rankingtitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the numeric ID into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
