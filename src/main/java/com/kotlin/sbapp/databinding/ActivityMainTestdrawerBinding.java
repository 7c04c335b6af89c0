/*
 * Builds a typed holder for the drawer screen: the drawer root plus two nested bindings for the
 * included main screen and side drawer. inflate creates the tree and passes its root to bind. bind
 * resolves app_bar_main, then takes the root itself as the drawer, then resolves
 * include_drawerlayout, and throws on the first id it cannot find.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds activity_main_testdrawer: a DrawerLayout root (also exposed as drawerLayout) holding the
 * main screen (app_bar_main) and the side drawer (include_drawerlayout). The drawer's own scroll
 * view is also called drawerLayout, so the root is taken by a cast and never looked up by id.
 */
public final class ActivityMainTestdrawerBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final ActivityMainTwoBinding appBarMain;

    /**
     * Same object as rootView, kept under a second name.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final IncludeDrawerlayoutBinding includeDrawerlayout;

    private ActivityMainTestdrawerBinding(@NonNull DrawerLayout rootView,
            @NonNull ActivityMainTwoBinding appBarMain, @NonNull DrawerLayout drawerLayout,
            @NonNull IncludeDrawerlayoutBinding includeDrawerlayout) {
        this.rootView = rootView;
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.includeDrawerlayout = includeDrawerlayout;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainTestdrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainTestdrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout params only; attaching happens below, and a true flag
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main_testdrawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainTestdrawerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.app_bar_main;
            View appBarMain = ViewBindings.findChildViewById(rootView, id);
            if (appBarMain == null) {
                break missingId;
            }
            // The include's root is wrapped by its own binding class, so the main screen's views
            // are reached through appBarMain.
            ActivityMainTwoBinding binding_appBarMain = ActivityMainTwoBinding.bind(appBarMain);

            // No lookup here: id still holds app_bar_main, so if this cast fails it surfaces as a
            // ClassCastException, not as a missing-id message.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.include_drawerlayout;
            View includeDrawerlayout = ViewBindings.findChildViewById(rootView, id);
            if (includeDrawerlayout == null) {
                break missingId;
            }
            IncludeDrawerlayoutBinding binding_includeDrawerlayout = IncludeDrawerlayoutBinding.bind(includeDrawerlayout);

            return new ActivityMainTestdrawerBinding((DrawerLayout) rootView, binding_appBarMain,
                    drawerLayout, binding_includeDrawerlayout);
        }
        // For example, without include_drawerlayout the message ends in id/include_drawerlayout,
        // since id was set just before that lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
