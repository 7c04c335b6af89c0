/*
 * Wraps a layout that has only a FrameLayout root and no child views to look up. inflate builds
 * it, and bind checks the root and casts it, so this binding gives access to the root alone.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

/**
 * Binds fragment_bank_card, an empty page.
 */
public final class FragmentBankCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentBankCardBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBankCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bank_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBankCardBinding bind(@NonNull View rootView) {
        // There are no child lookups here to reject a null root, so the check is explicit; its
        // message names the parameter instead of a missing id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the root is not a FrameLayout.
        return new FragmentBankCardBinding((FrameLayout) rootView);
    }
}
