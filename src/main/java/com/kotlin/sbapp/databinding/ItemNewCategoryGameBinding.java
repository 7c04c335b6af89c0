/*
 * Binds the item_new_category_game layout: a ConstraintLayout root with two images, a CardView and
 * a name label. inflate builds the tree and calls bind. bind looks up the four children in a fixed
 * order and, only when all are found, passes them to the private constructor. The first missing id
 * stops bind with a NullPointerException naming that id's resource. The root is reached only
 * through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

public final class ItemNewCategoryGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView brandImg;

    @NonNull
    public final ImageView gameImg;

    /**
     * Typed as CardView, so the view with this id must be that class or a subclass for the stored
     * reference to be usable.
     */
    @NonNull
    public final CardView imgCardView;

    @NonNull
    public final TextView nameOfGame;

    /**
     * Private, so instances come only from bind, which has already rejected every null view.
     */
    private ItemNewCategoryGameBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView brandImg, @NonNull ImageView gameImg,
            @NonNull CardView imgCardView, @NonNull TextView nameOfGame) {
        this.rootView = rootView;
        this.brandImg = brandImg;
        this.gameImg = gameImg;
        this.imgCardView = imgCardView;
        this.nameOfGame = nameOfGame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewCategoryGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewCategoryGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for LayoutParams, so bind always receives the item root, not the
        // parent.
        View root = inflater.inflate(R.layout.item_new_category_game, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewCategoryGameBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Checks run brandImg, gameImg, imgCardView, nameOfGame; if gameImg and nameOfGame were
        // both missing, the message would name gameImg.
        missingId: {
            id = R.id.brandImg;
            ImageView brandImg = ViewBindings.findChildViewById(rootView, id);
            if (brandImg == null) {
                break missingId;
            }

            id = R.id.gameImg;
            ImageView gameImg = ViewBindings.findChildViewById(rootView, id);
            if (gameImg == null) {
                break missingId;
            }

            id = R.id.imgCardView;
            CardView imgCardView = ViewBindings.findChildViewById(rootView, id);
            if (imgCardView == null) {
                break missingId;
            }

            id = R.id.nameOfGame;
            TextView nameOfGame = ViewBindings.findChildViewById(rootView, id);
            if (nameOfGame == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ItemNewCategoryGameBinding((ConstraintLayout) rootView, brandImg, gameImg,
                    imgCardView, nameOfGame);
        }
        // Only a break reaches here; getResourceName turns the failed id into a readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
