/*
 * Gives the game list screen typed access to its game grid and to the included toolbar as a nested
 * ViewToolbarBinding. The inflate overloads delegate to bind. bind finds the grid and the include,
 * wraps the include, and returns a binding only when both exist, otherwise it throws naming the
 * missing id.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds activity_gamemall: the toolbar include and the grid of games.
 */
public final class ActivityGamemallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView gameMallRecyclerview;

    /**
     * A nested binding, so toolbar children are reached through its fields rather than looked up
     * again.
     */
    @NonNull
    public final ViewToolbarBinding includeToolbar;

    private ActivityGamemallBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView gameMallRecyclerview,
            @NonNull ViewToolbarBinding includeToolbar) {
        this.rootView = rootView;
        this.gameMallRecyclerview = gameMallRecyclerview;
        this.includeToolbar = includeToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGamemallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGamemallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps attachment manual. Passing attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_gamemall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGamemallBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // A successful run returns inside this block. Breaking out leaves id on the lookup that
        // returned null, and that id is named in the exception.
        missingId: {
            id = R.id.game_mall_recyclerview;
            RecyclerView gameMallRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (gameMallRecyclerview == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            // Fetched as a plain View because the included layout, not this one, fixes the
            // toolbar's concrete type.
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            ViewToolbarBinding binding_includeToolbar = ViewToolbarBinding.bind(includeToolbar);

            // The cast requires the layout's top element to be a LinearLayout.
            return new ActivityGamemallBinding((LinearLayout) rootView, gameMallRecyclerview,
                    binding_includeToolbar);
        }
        // Example: without include_toolbar the grid lookup passes and the second one breaks out,
        // so the message ends with the package:id/include_toolbar resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
