/*
 * Collects the bank card screen's views into one object: two buttons, the card list and the
 * toolbar include. inflate builds the layout and calls bind. bind resolves the four ids in field
 * order and wraps the toolbar include in its own binding. It returns only when all four are
 * present, otherwise throwing with the first missing id's name.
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
 * Binds activity_manage_bankcard: the list of the member's cards and the add-card and add-e-wallet
 * buttons.
 */
public final class ActivityManageBankcardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addBankcardBtn;

    @NonNull
    public final TextView addEcwalletBtn;

    /**
     * The binding holds the RecyclerView itself; nothing here sets its layout manager or adapter.
     */
    @NonNull
    public final RecyclerView bankCardRecyclerview;

    /**
     * A nested binding for the included toolbar, built from the include's root view in bind.
     */
    @NonNull
    public final ViewToolbarBinding includeToolbar;

    private ActivityManageBankcardBinding(@NonNull LinearLayout rootView,
            @NonNull TextView addBankcardBtn, @NonNull TextView addEcwalletBtn,
            @NonNull RecyclerView bankCardRecyclerview,
            @NonNull ViewToolbarBinding includeToolbar) {
        this.rootView = rootView;
        this.addBankcardBtn = addBankcardBtn;
        this.addEcwalletBtn = addEcwalletBtn;
        this.bankCardRecyclerview = bankCardRecyclerview;
        this.includeToolbar = includeToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManageBankcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManageBankcardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but nothing is attached here, so attachToParent alone
        // decides; a true flag with a null parent fails in addView.
        View root = inflater.inflate(R.layout.activity_manage_bankcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManageBankcardBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.add_bankcard_btn;
            TextView addBankcardBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBankcardBtn == null) {
                break missingId;
            }

            id = R.id.add_ecwallet_btn;
            TextView addEcwalletBtn = ViewBindings.findChildViewById(rootView, id);
            if (addEcwalletBtn == null) {
                break missingId;
            }

            id = R.id.bank_card_recyclerview;
            RecyclerView bankCardRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (bankCardRecyclerview == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            // Looked up as a plain View since only the include's root is needed;
            // ViewToolbarBinding.bind takes it from there.
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            ViewToolbarBinding binding_includeToolbar = ViewToolbarBinding.bind(includeToolbar);

            // Reached only when all four lookups succeeded; the root is cast to LinearLayout only
            // here.
            return new ActivityManageBankcardBinding((LinearLayout) rootView, addBankcardBtn,
                    addEcwalletBtn, bankCardRecyclerview, binding_includeToolbar);
        }
        // For example, if add_ecwallet_btn is absent while add_bankcard_btn exists, id has already
        // moved on, so the message names add_ecwallet_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
