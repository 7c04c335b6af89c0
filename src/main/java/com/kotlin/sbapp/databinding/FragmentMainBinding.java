/*
 * Binds the fragment_main layout, whose root is a ConstraintLayout, to one typed field per
 * required child view, so callers reach views without their own findViewById calls. inflate builds
 * the view tree and always ends in bind. bind can also be called alone on an already inflated
 * view. bind looks up each child by id in a fixed order and passes them all to the private
 * constructor only when every lookup has succeeded. The first id it cannot find stops the lookups
 * and throws NullPointerException naming that id, so a binding never holds a missing view.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Every field is final and set once by the constructor, and only bind calls the constructor, after
 * checking each view against null.
 */
public final class FragmentMainBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
     * layout root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so a view of any class with this id satisfies the lookup.
     */
    @NonNull
    public final View bottomAppBar;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final ImageView ivNavBonus;

    @NonNull
    public final ImageView ivNavChat;

    @NonNull
    public final ImageView ivNavDeposite;

    @NonNull
    public final ImageView ivNavHome;

    @NonNull
    public final ImageView ivNavMy;

    @NonNull
    public final FrameLayout mainContainer;

    @NonNull
    public final ConstraintLayout navChat;

    @NonNull
    public final ConstraintLayout navDeposite;

    @NonNull
    public final ConstraintLayout navHome;

    @NonNull
    public final ConstraintLayout navMy;

    @NonNull
    public final ConstraintLayout navPromos;

    @NonNull
    public final TextView tvNavBonus;

    @NonNull
    public final TextView tvNavChat;

    @NonNull
    public final TextView tvNavDeposite;

    @NonNull
    public final TextView tvNavHome;

    @NonNull
    public final TextView tvNavMy;

    /**
     * Private, so instances come only from bind; it does no checks of its own and relies on bind
     * having rejected every null view.
     */
    private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomAppBar,
            @NonNull Guideline guideline3, @NonNull ImageView ivNavBonus,
            @NonNull ImageView ivNavChat, @NonNull ImageView ivNavDeposite,
            @NonNull ImageView ivNavHome, @NonNull ImageView ivNavMy,
            @NonNull FrameLayout mainContainer, @NonNull ConstraintLayout navChat,
            @NonNull ConstraintLayout navDeposite, @NonNull ConstraintLayout navHome,
            @NonNull ConstraintLayout navMy, @NonNull ConstraintLayout navPromos,
            @NonNull TextView tvNavBonus, @NonNull TextView tvNavChat,
            @NonNull TextView tvNavDeposite, @NonNull TextView tvNavHome,
            @NonNull TextView tvNavMy) {
        this.rootView = rootView;
        this.bottomAppBar = bottomAppBar;
        this.guideline3 = guideline3;
        this.ivNavBonus = ivNavBonus;
        this.ivNavChat = ivNavChat;
        this.ivNavDeposite = ivNavDeposite;
        this.ivNavHome = ivNavHome;
        this.ivNavMy = ivNavMy;
        this.mainContainer = mainContainer;
        this.navChat = navChat;
        this.navDeposite = navDeposite;
        this.navHome = navHome;
        this.navMy = navMy;
        this.navPromos = navPromos;
        this.tvNavBonus = tvNavBonus;
        this.tvNavChat = tvNavChat;
        this.tvNavDeposite = tvNavDeposite;
        this.tvNavHome = tvNavHome;
        this.tvNavMy = tvNavMy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance bind received, so adding it to a parent or handing it
        // back from a fragment uses the tree the fields point into.
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing from which to build LayoutParams for the XML
        // root, and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed with attachToRoot false so the inflater can build LayoutParams from it
        // without attaching. With true, inflate would return the parent, not the layout root, and
        // bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is assigned before each lookup, so after a break it still holds the id that failed.
        // Because the checks run in this fixed order, if navChat and tvNavMy were both absent the
        // error would name navChat.
        missingId: {
            id = R.id.bottomAppBar;
            // findChildViewById returns null when no view below rootView has the id, and each null
            // check after a lookup relies on that.
            View bottomAppBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomAppBar == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.ivNavBonus;
            ImageView ivNavBonus = ViewBindings.findChildViewById(rootView, id);
            if (ivNavBonus == null) {
                break missingId;
            }

            id = R.id.ivNavChat;
            ImageView ivNavChat = ViewBindings.findChildViewById(rootView, id);
            if (ivNavChat == null) {
                break missingId;
            }

            id = R.id.ivNavDeposite;
            ImageView ivNavDeposite = ViewBindings.findChildViewById(rootView, id);
            if (ivNavDeposite == null) {
                break missingId;
            }

            id = com.kotlin.sbapp.bonus365.R.id.ivNavHome;
            ImageView ivNavHome = ViewBindings.findChildViewById(rootView, id);
            if (ivNavHome == null) {
                break missingId;
            }

            id = R.id.ivNavMy;
            ImageView ivNavMy = ViewBindings.findChildViewById(rootView, id);
            if (ivNavMy == null) {
                break missingId;
            }

            id = R.id.mainContainer;
            FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.navChat;
            ConstraintLayout navChat = ViewBindings.findChildViewById(rootView, id);
            if (navChat == null) {
                break missingId;
            }

            id = R.id.navDeposite;
            ConstraintLayout navDeposite = ViewBindings.findChildViewById(rootView, id);
            if (navDeposite == null) {
                break missingId;
            }

            id = R.id.navHome;
            ConstraintLayout navHome = ViewBindings.findChildViewById(rootView, id);
            if (navHome == null) {
                break missingId;
            }

            id = R.id.navMy;
            ConstraintLayout navMy = ViewBindings.findChildViewById(rootView, id);
            if (navMy == null) {
                break missingId;
            }

            id = R.id.navPromos;
            ConstraintLayout navPromos = ViewBindings.findChildViewById(rootView, id);
            if (navPromos == null) {
                break missingId;
            }

            id = R.id.tvNavBonus;
            TextView tvNavBonus = ViewBindings.findChildViewById(rootView, id);
            if (tvNavBonus == null) {
                break missingId;
            }

            id = R.id.tvNavChat;
            TextView tvNavChat = ViewBindings.findChildViewById(rootView, id);
            if (tvNavChat == null) {
                break missingId;
            }

            id = R.id.tvNavDeposite;
            TextView tvNavDeposite = ViewBindings.findChildViewById(rootView, id);
            if (tvNavDeposite == null) {
                break missingId;
            }

            id = R.id.tvNavHome;
            TextView tvNavHome = ViewBindings.findChildViewById(rootView, id);
            if (tvNavHome == null) {
                break missingId;
            }

            id = R.id.tvNavMy;
            TextView tvNavMy = ViewBindings.findChildViewById(rootView, id);
            if (tvNavMy == null) {
                break missingId;
            }

            // Reached only when all 18 lookups succeeded. The cast throws ClassCastException
            // rather than the missing-view error if the layout root is not a ConstraintLayout.
            return new FragmentMainBinding((ConstraintLayout) rootView, bottomAppBar, guideline3,
                    ivNavBonus, ivNavChat, ivNavDeposite, ivNavHome, ivNavMy, mainContainer,
                    navChat, navDeposite, navHome, navMy, navPromos, tvNavBonus, tvNavChat,
                    tvNavDeposite, tvNavHome, tvNavMy);
        }
        // Only a break reaches here; getResourceName turns the numeric id into its
        // package:type/entry name, so the message names the view instead of printing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, keeps the @NonNull return contract of bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
