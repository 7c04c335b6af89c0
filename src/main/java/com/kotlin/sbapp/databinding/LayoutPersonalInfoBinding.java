/*
 * Binds the inflated layout_personal_info tree to eight required PersonalDataCustomView fields.
 * The two inflate overloads build the tree from the layout resource and pass it to bind, which
 * fetches each row by id in declaration order and builds the binding only when every row is
 * present. Any absent id ends bind with a NullPointerException naming that id, so callers never
 * receive a binding with a null field. The instance only holds references and keeps no other
 * state.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;
import com.kotlin.sbapp.customview.PersonalDataCustomView;

/**
 * Binds layout_personal_info: the eight rows of the personal data screen.
 */
public final class LayoutPersonalInfoBinding implements ViewBinding {
    /**
     * Root of the bound tree; getRoot hands back this same object, typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PersonalDataCustomView customBirth;

    @NonNull
    public final PersonalDataCustomView customDelivery;

    @NonNull
    public final PersonalDataCustomView customEmail;

    @NonNull
    public final PersonalDataCustomView customLoginpassword;

    @NonNull
    public final PersonalDataCustomView customNickname;

    @NonNull
    public final PersonalDataCustomView customPersonalName;

    @NonNull
    public final PersonalDataCustomView customPhoneNumber;

    @NonNull
    public final PersonalDataCustomView customWithdrawpassword;

    /**
     * Private, so instances come only from bind, which makes sure every argument is non-null.
     */
    private LayoutPersonalInfoBinding(@NonNull LinearLayout rootView,
            @NonNull PersonalDataCustomView customBirth,
            @NonNull PersonalDataCustomView customDelivery,
            @NonNull PersonalDataCustomView customEmail,
            @NonNull PersonalDataCustomView customLoginpassword,
            @NonNull PersonalDataCustomView customNickname,
            @NonNull PersonalDataCustomView customPersonalName,
            @NonNull PersonalDataCustomView customPhoneNumber,
            @NonNull PersonalDataCustomView customWithdrawpassword) {
        this.rootView = rootView;
        this.customBirth = customBirth;
        this.customDelivery = customDelivery;
        this.customEmail = customEmail;
        this.customLoginpassword = customLoginpassword;
        this.customNickname = customNickname;
        this.customPersonalName = customPersonalName;
        this.customPhoneNumber = customPhoneNumber;
        this.customWithdrawpassword = customWithdrawpassword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater cannot apply parent layout params, so the root's layout_
        // attributes are dropped until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching is decided by the flag below, and
        // a true flag with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_personal_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPersonalInfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Each id is assigned before its lookup so that, on a break, id names exactly the row
            // that was missing; with custom_birth and custom_email both absent the message names
            // custom_birth.
            id = R.id.custom_birth;
            PersonalDataCustomView customBirth = ViewBindings.findChildViewById(rootView, id);
            if (customBirth == null) {
                break missingId;
            }

            id = R.id.custom_delivery;
            PersonalDataCustomView customDelivery = ViewBindings.findChildViewById(rootView, id);
            if (customDelivery == null) {
                break missingId;
            }

            id = R.id.custom_email;
            PersonalDataCustomView customEmail = ViewBindings.findChildViewById(rootView, id);
            if (customEmail == null) {
                break missingId;
            }

            id = R.id.custom_loginpassword;
            PersonalDataCustomView customLoginpassword = ViewBindings.findChildViewById(rootView, id);
            if (customLoginpassword == null) {
                break missingId;
            }

            id = R.id.custom_nickname;
            PersonalDataCustomView customNickname = ViewBindings.findChildViewById(rootView, id);
            if (customNickname == null) {
                break missingId;
            }

            id = R.id.custom_personal_name;
            PersonalDataCustomView customPersonalName = ViewBindings.findChildViewById(rootView, id);
            if (customPersonalName == null) {
                break missingId;
            }

            id = R.id.custom_phone_number;
            PersonalDataCustomView customPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (customPhoneNumber == null) {
                break missingId;
            }

            id = R.id.custom_withdrawpassword;
            PersonalDataCustomView customWithdrawpassword = ViewBindings.findChildViewById(rootView, id);
            if (customWithdrawpassword == null) {
                break missingId;
            }

            // A root of any class other than LinearLayout throws a ClassCastException here, after
            // all eight rows were found.
            return new LayoutPersonalInfoBinding((LinearLayout) rootView, customBirth,
                    customDelivery, customEmail, customLoginpassword, customNickname,
                    customPersonalName, customPhoneNumber, customWithdrawpassword);
        }
        // The message uses the full resource name, in the form package:id/entry, so the missing
        // row can be found in the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
