/*
 * Holds typed references to the views of activity_add_bank_card: a save button, four
 * EditTextCustomView fields and an included toolbar with its own binding. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up each required view by id and builds
 * the instance through the private constructor. If any view is missing, bind throws a
 * NullPointerException naming the first absent id, so dropping or renaming one of these ids fails
 * as soon as bind runs.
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
import com.kotlin.sbapp.customview.EditTextCustomView;

/**
 * Binds activity_add_bank_card, the add-bank-card form: bank, branch, account holder, card number
 * and the save button.
 */
public final class ActivityAddBankCardBinding implements ViewBinding {
    /**
     * The layout's outer view. bind casts the root to LinearLayout, so a root of any other type
     * makes bind throw a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnSure;

    @NonNull
    public final EditTextCustomView customAccountName;

    @NonNull
    public final EditTextCustomView customBankName;

    @NonNull
    public final EditTextCustomView customBranch;

    @NonNull
    public final EditTextCustomView customCardNumber;

    /**
     * A binding for the included toolbar layout rather than a plain view, and its views are
     * reached through this object.
     */
    @NonNull
    public final ViewToolbarBinding includeToolbar;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ActivityAddBankCardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
            @NonNull EditTextCustomView customAccountName,
            @NonNull EditTextCustomView customBankName, @NonNull EditTextCustomView customBranch,
            @NonNull EditTextCustomView customCardNumber,
            @NonNull ViewToolbarBinding includeToolbar) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.customAccountName = customAccountName;
        this.customBankName = customBankName;
        this.customBranch = customBranch;
        this.customCardNumber = customCardNumber;
        this.includeToolbar = includeToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view by hand makes this return the
        // layout's own root, which bind needs, while parent still supplies layout params.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_add_bank_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddBankCardBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_sure;
            TextView btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.custom_account_name;
            EditTextCustomView customAccountName = ViewBindings.findChildViewById(rootView, id);
            if (customAccountName == null) {
                break missingId;
            }

            id = R.id.custom_bank_name;
            EditTextCustomView customBankName = ViewBindings.findChildViewById(rootView, id);
            if (customBankName == null) {
                break missingId;
            }

            id = R.id.custom_branch;
            EditTextCustomView customBranch = ViewBindings.findChildViewById(rootView, id);
            if (customBranch == null) {
                break missingId;
            }

            id = R.id.custom_card_number;
            EditTextCustomView customCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (customCardNumber == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            // findChildViewById searches below rootView. It returns the root of the included
            // toolbar layout, which ViewToolbarBinding.bind then reads.
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            ViewToolbarBinding binding_includeToolbar = ViewToolbarBinding.bind(includeToolbar);

            return new ActivityAddBankCardBinding((LinearLayout) rootView, btnSure,
                    customAccountName, customBankName, customBranch, customCardNumber,
                    binding_includeToolbar);
        }
        // The checks run in field order, so only the first missing id is named. For example, a
        // layout without btn_sure fails on the first check, and the message ends with a name such
        // as com.kotlin.sbapp:id/btn_sure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
