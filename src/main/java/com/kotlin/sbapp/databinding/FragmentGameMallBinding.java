/*
 * Holds the title TextView and the RecyclerView of a page rooted in a LinearLayout. Both inflate
 * overloads go through bind. bind finds the RecyclerView first and then the title, and throws with
 * the resource name of the first id it cannot find. No adapter or layout manager is set here.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds fragment_game_mall: the title and the grid of games.
 */
public final class FragmentGameMallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by R.id.game_mall_recyclerview and checked before title1.
     */
    @NonNull
    public final RecyclerView gameMallRecyclerview;

    /**
     * Looked up by R.id.title1; the second and last check in bind.
     */
    @NonNull
    public final TextView title1;

    private FragmentGameMallBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView gameMallRecyclerview, @NonNull TextView title1) {
        this.rootView = rootView;
        this.gameMallRecyclerview = gameMallRecyclerview;
        this.title1 = title1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameMallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameMallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root and not parent.
        View root = inflater.inflate(R.layout.fragment_game_mall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameMallBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.game_mall_recyclerview;
            RecyclerView gameMallRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (gameMallRecyclerview == null) {
                break missingId;
            }

            id = R.id.title1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the root cast requires a LinearLayout.
            return new FragmentGameMallBinding((LinearLayout) rootView, gameMallRecyclerview,
                    title1);
        }
        // Example: a layout lacking title1 gets past the RecyclerView check, breaks with id equal
        // to R.id.title1, and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
