/*
 * Gives typed access to the withdrawal screen's views: two RecyclerViews, an EditText, a
 * project-specific EditTextCustomView, several TextViews and the submit button. inflate builds
 * fragment_withdrawal and passes its root to bind. bind checks each of the seven children in a
 * fixed order and creates the instance only when none is missing. The root is a NestedScrollView,
 * and every field refers into that one tree.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;
import com.kotlin.sbapp.customview.EditTextCustomView;

/**
 * Binds fragment_withdrawal: the wallet row, the list of withdrawal targets, the amount with its
 * limit, the withdrawal password and the submit button.
 */
public final class FragmentWithdrawalBinding implements ViewBinding {
    /**
     * Private; callers get it through getRoot. bind casts the root to NestedScrollView, so the
     * layout's root must be of that class.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView btnSure;

    /**
     * A separate list from withdrawalRecyclerview, with its own id; both must be present in the
     * layout.
     */
    @NonNull
    public final RecyclerView walletRecyclerView;

    @NonNull
    public final TextView withdrawalAll;

    @NonNull
    public final EditText withdrawalEditAmount;

    /**
     * Typed as the project's EditTextCustomView. A view of another class at this id fails with
     * ClassCastException when the lookup result is assigned in bind.
     */
    @NonNull
    public final EditTextCustomView withdrawalEdittextPassword;

    @NonNull
    public final TextView withdrawalLimited;

    @NonNull
    public final RecyclerView withdrawalRecyclerview;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private FragmentWithdrawalBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnSure,
            @NonNull RecyclerView walletRecyclerView, @NonNull TextView withdrawalAll,
            @NonNull EditText withdrawalEditAmount,
            @NonNull EditTextCustomView withdrawalEdittextPassword,
            @NonNull TextView withdrawalLimited, @NonNull RecyclerView withdrawalRecyclerview) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.walletRecyclerView = walletRecyclerView;
        this.withdrawalAll = withdrawalAll;
        this.withdrawalEditAmount = withdrawalEditAmount;
        this.withdrawalEdittextPassword = withdrawalEdittextPassword;
        this.withdrawalLimited = withdrawalLimited;
        this.withdrawalRecyclerview = withdrawalRecyclerview;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout's root rather than the parent.
        // The parent, when given, only shapes the layout params.
        View root = inflater.inflate(R.layout.fragment_withdrawal, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWithdrawalBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Seven lookups run in declaration order, and the first null stops the search. Views after
        // it are not checked, so fixing one missing id can reveal the next.
        missingId: {
            id = R.id.btn_sure;
            TextView btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.wallet_recycler_view;
            RecyclerView walletRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (walletRecyclerView == null) {
                break missingId;
            }

            id = R.id.withdrawal_all;
            TextView withdrawalAll = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalAll == null) {
                break missingId;
            }

            // The amount field is a plain EditText. Any other class at this id fails the cast when
            // assigned.
            id = R.id.withdrawal_edit_amount;
            EditText withdrawalEditAmount = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalEditAmount == null) {
                break missingId;
            }

            id = R.id.withdrawal_edittext_password;
            EditTextCustomView withdrawalEdittextPassword = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalEdittextPassword == null) {
                break missingId;
            }

            id = R.id.withdrawal_limited;
            TextView withdrawalLimited = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalLimited == null) {
                break missingId;
            }

            id = R.id.withdrawal_recyclerview;
            RecyclerView withdrawalRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalRecyclerview == null) {
                break missingId;
            }

            // Reached only after all seven views were found. The root cast is the last step that
            // can fail.
            return new FragmentWithdrawalBinding((NestedScrollView) rootView, btnSure,
                    walletRecyclerView, withdrawalAll, withdrawalEditAmount,
                    withdrawalEdittextPassword, withdrawalLimited, withdrawalRecyclerview);
        }
        // Example: if withdrawal_limited is the first one missing, id still holds
        // R.id.withdrawal_limited, and the message ends with id/withdrawal_limited.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
