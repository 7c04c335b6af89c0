/*
 * Holds typed references to the views of activity_add_digital_bank: a save button, two
 * EditTextCustomView fields for the account name and number, and an included toolbar with its own
 * binding. inflate creates the layout and passes its root to bind. bind finds each view by id in a
 * fixed order, then calls the private constructor. A missing view stops bind with a
 * NullPointerException naming that view's id.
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
 * Binds activity_add_digital_bank, the add-e-wallet form: account name, number and the save button.
 */
public final class ActivityAddDigitalBankBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is typed LinearLayout because bind casts the layout root to that
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnSure;

    @NonNull
    public final EditTextCustomView customAccountName;

    @NonNull
    public final EditTextCustomView customAccountNumber;

    @NonNull
    public final ViewToolbarBinding includeToolbar;

    /**
     * Only bind calls this, so each field was checked as present before the object exists.
     */
    private ActivityAddDigitalBankBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
            @NonNull EditTextCustomView customAccountName,
            @NonNull EditTextCustomView customAccountNumber,
            @NonNull ViewToolbarBinding includeToolbar) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.customAccountName = customAccountName;
        this.customAccountNumber = customAccountNumber;
        this.includeToolbar = includeToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddDigitalBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddDigitalBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent to get its layout params but is added by hand, so
        // the returned view is the layout root even when attaching. attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_add_digital_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddDigitalBankBinding bind(@NonNull View rootView) {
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

            id = R.id.custom_account_number;
            EditTextCustomView customAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (customAccountNumber == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            // The included layout's root is found like any other view, then handed to
            // ViewToolbarBinding.bind for its inner views.
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            ViewToolbarBinding binding_includeToolbar = ViewToolbarBinding.bind(includeToolbar);

            return new ActivityAddDigitalBankBinding((LinearLayout) rootView, btnSure,
                    customAccountName, customAccountNumber, binding_includeToolbar);
        }
        // getResourceName turns the int id into its package:type/entry name. For example, it gives
        // com.kotlin.sbapp:id/custom_account_number when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
