/*
 * Binds the inflated layout_personal_data_review tree to typed fields: six
 * PersonalSummaryCustomView cells and a TabLayout, all required. inflate creates the tree from the
 * layout resource and hands it to bind, and bind can also be called on a tree inflated elsewhere.
 * bind resolves the seven ids one at a time, in field order, and fails on the first that is
 * absent, so a layout missing both custom_bonus and tab_layout reports only custom_bonus. The
 * fields are final and set once in the private constructor.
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
import com.google.android.material.tabs.TabLayout;
import com.kotlin.sbapp.customview.PersonalSummaryCustomView;

/**
 * Binds layout_personal_data_review: the period tabs and the six summary cells below them.
 */
public final class LayoutPersonalDataReviewBinding implements ViewBinding {
    /**
     * The LinearLayout passed to bind, returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PersonalSummaryCustomView customBonus;

    @NonNull
    public final PersonalSummaryCustomView customCommission;

    @NonNull
    public final PersonalSummaryCustomView customDeposite;

    @NonNull
    public final PersonalSummaryCustomView customReturnWater;

    @NonNull
    public final PersonalSummaryCustomView customValidBet;

    @NonNull
    public final PersonalSummaryCustomView customWithdraw;

    @NonNull
    public final TabLayout tabLayout;

    private LayoutPersonalDataReviewBinding(@NonNull LinearLayout rootView,
            @NonNull PersonalSummaryCustomView customBonus,
            @NonNull PersonalSummaryCustomView customCommission,
            @NonNull PersonalSummaryCustomView customDeposite,
            @NonNull PersonalSummaryCustomView customReturnWater,
            @NonNull PersonalSummaryCustomView customValidBet,
            @NonNull PersonalSummaryCustomView customWithdraw, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.customBonus = customBonus;
        this.customCommission = customCommission;
        this.customDeposite = customDeposite;
        this.customReturnWater = customReturnWater;
        this.customValidBet = customValidBet;
        this.customWithdraw = customWithdraw;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPersonalDataReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is inflated without parent layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPersonalDataReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never handed to the inflater; the root is added to parent by hand
        // below, which throws a NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.layout_personal_data_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPersonalDataReviewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.custom_bonus;
            // findChildViewById searches the root's descendants and returns the view cast to the
            // declared type, so a view of another class under this id fails with a
            // ClassCastException here.
            PersonalSummaryCustomView customBonus = ViewBindings.findChildViewById(rootView, id);
            if (customBonus == null) {
                break missingId;
            }

            id = R.id.custom_commission;
            PersonalSummaryCustomView customCommission = ViewBindings.findChildViewById(rootView, id);
            if (customCommission == null) {
                break missingId;
            }

            id = R.id.custom_deposite;
            PersonalSummaryCustomView customDeposite = ViewBindings.findChildViewById(rootView, id);
            if (customDeposite == null) {
                break missingId;
            }

            id = R.id.custom_return_water;
            PersonalSummaryCustomView customReturnWater = ViewBindings.findChildViewById(rootView, id);
            if (customReturnWater == null) {
                break missingId;
            }

            id = R.id.custom_valid_bet;
            PersonalSummaryCustomView customValidBet = ViewBindings.findChildViewById(rootView, id);
            if (customValidBet == null) {
                break missingId;
            }

            id = R.id.custom_withdraw;
            PersonalSummaryCustomView customWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (customWithdraw == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null; the root cast needs the
            // layout's top element to be a LinearLayout.
            return new LayoutPersonalDataReviewBinding((LinearLayout) rootView, customBonus,
                    customCommission, customDeposite, customReturnWater, customValidBet,
                    customWithdraw, tabLayout);
        }
        // id still holds the last id tried, the one that failed; getResourceName turns it into a
        // name such as package:id/custom_bonus for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
