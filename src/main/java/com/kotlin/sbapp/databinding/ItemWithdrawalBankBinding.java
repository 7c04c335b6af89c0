/*
 * Wraps an inflated item_withdrawal_bank tree so callers reach its single required TextView
 * without repeated lookups. Both inflate overloads end in bind, which checks that the
 * withdrawal_bank child exists and only then builds the binding. The binding holds the root and
 * that child for as long as the caller keeps it.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds item_withdrawal_bank, a withdrawal target: a row of the target lists, and the card and
 * main-wallet boxes of the withdrawal page (where the include id replaces the root's).
 */
public final class ItemWithdrawalBankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView withdrawalBank;

    private ItemWithdrawalBankBinding(@NonNull LinearLayout rootView,
            @NonNull TextView withdrawalBank) {
        this.rootView = rootView;
        this.withdrawalBank = withdrawalBank;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWithdrawalBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWithdrawalBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater give the root the parent's layout params
        // without attaching it. Attaching is done below only when asked, so with attachToParent
        // true a null parent throws a NullPointerException from addView.
        View root = inflater.inflate(R.layout.item_withdrawal_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWithdrawalBankBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.withdrawal_bank;
            TextView withdrawalBank = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalBank == null) {
                break missingId;
            }

            // The cast runs only after the lookup succeeds; a root that is not a LinearLayout
            // fails here with a ClassCastException.
            return new ItemWithdrawalBankBinding((LinearLayout) rootView, withdrawalBank);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
