/*
 * Wraps a LinearLayout root that has no child fields, so bind only checks the view for null and
 * casts it. The inflate overloads inflate detached and add the root to the parent only when asked.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

/**
 * Binds view_withdrawal_manage_bank, the withdrawal page's link to the bank cards. Only its root is
 * used.
 */
public final class ViewWithdrawalManageBankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ViewWithdrawalManageBankBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWithdrawalManageBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWithdrawalManageBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_withdrawal_manage_bank, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWithdrawalManageBankBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // Fails fast with the parameter name when a null slips past the annotation.
            throw new NullPointerException("rootView");
        }
        // A root of any other class makes this cast throw ClassCastException.
        return new ViewWithdrawalManageBankBinding((LinearLayout) rootView);
    }
}
