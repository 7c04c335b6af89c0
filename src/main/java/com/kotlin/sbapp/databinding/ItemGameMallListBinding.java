/*
 * Binds the item_game_mall_list layout: a ConstraintLayout root with two images, a CardView, a
 * name label, a guideline and a plain view, each found by id. inflate builds the tree and calls
 * bind, which looks up the children in a fixed order and passes them to the private constructor.
 * The first missing id ends the lookups with a NullPointerException naming that id. The root
 * itself is exposed twice, through getRoot and through the public layoutGameMallList field.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

public final class ItemGameMallListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView brandImg;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivGameImg;

    @NonNull
    public final CardView ivGameImgCardView;

    /**
     * Same object as rootView: bind assigns the cast root here instead of searching for it.
     */
    @NonNull
    public final ConstraintLayout layoutGameMallList;

    @NonNull
    public final TextView tvGameName;

    /**
     * Typed as plain View, so a view of any class with this id satisfies the lookup.
     */
    @NonNull
    public final View view12;

    private ItemGameMallListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView brandImg, @NonNull Guideline guideline,
            @NonNull ImageView ivGameImg, @NonNull CardView ivGameImgCardView,
            @NonNull ConstraintLayout layoutGameMallList, @NonNull TextView tvGameName,
            @NonNull View view12) {
        this.rootView = rootView;
        this.brandImg = brandImg;
        this.guideline = guideline;
        this.ivGameImg = ivGameImg;
        this.ivGameImgCardView = ivGameImgCardView;
        this.layoutGameMallList = layoutGameMallList;
        this.tvGameName = tvGameName;
        this.view12 = view12;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameMallListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameMallListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies LayoutParams here, so the value handed to bind is always the item's
        // own root, not the parent.
        View root = inflater.inflate(R.layout.item_game_mall_list, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameMallListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookup order decides which id is reported: if brandImg and tvGameName were both missing,
        // the message would name brandImg.
        missingId: {
            id = R.id.brandImg;
            ImageView brandImg = ViewBindings.findChildViewById(rootView, id);
            if (brandImg == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ivGameImg;
            ImageView ivGameImg = ViewBindings.findChildViewById(rootView, id);
            if (ivGameImg == null) {
                break missingId;
            }

            id = R.id.ivGameImgCardView;
            CardView ivGameImgCardView = ViewBindings.findChildViewById(rootView, id);
            if (ivGameImgCardView == null) {
                break missingId;
            }

            // No lookup here: the root is used directly, because findChildViewById searches only
            // below the root. No id is set, so a later break still reports the id of the lookup
            // that failed.
            ConstraintLayout layoutGameMallList = (ConstraintLayout) rootView;

            id = R.id.tvGameName;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.view12;
            View view12 = ViewBindings.findChildViewById(rootView, id);
            if (view12 == null) {
                break missingId;
            }

            // The root is cast again and stored as rootView, so rootView and layoutGameMallList
            // refer to one instance.
            return new ItemGameMallListBinding((ConstraintLayout) rootView, brandImg, guideline,
                    ivGameImg, ivGameImgCardView, layoutGameMallList, tvGameName, view12);
        }
        // Only a break reaches here; the resource name of the failed id becomes the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
