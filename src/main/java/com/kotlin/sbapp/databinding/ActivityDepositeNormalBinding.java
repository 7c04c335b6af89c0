/*
 * Resolves the views of the simpler deposit screen: a title text instead of a toolbar, the payment
 * grid, the amount input with its clear control, the amount grid, a container and grid for extra
 * fields, and cancel and confirm buttons. Both inflate overloads delegate to bind. bind looks up
 * ten views under the root in alphabetical order of their ids and builds the binding only if every
 * one is found. Otherwise it throws with the name of the first missing id. Fields are final and
 * set once, so the binding is just a typed handle on one inflated tree.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds activity_deposite_normal (DepositeNormalActivity): a title instead of a toolbar, the payment
 * grid, the amount with its clear button, amount chips, extra fields, and cancel and confirm.
 */
public final class ActivityDepositeNormalBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts whatever root it receives to LinearLayout, so the layout's
     * top element must remain one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView anotherfieldRecyclerView;

    @NonNull
    public final TextView btnSure;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView depositClear;

    @NonNull
    public final EditText depositEditAmount;

    @NonNull
    public final TextView depositLimited;

    /**
     * Bound from R.id.deposit_recycler_view. That is a different id from the deposit_recyclerview
     * used by the other deposit layout, so the two layouts cannot share lookup code by id.
     */
    @NonNull
    public final RecyclerView depositRecyclerView;

    @NonNull
    public final LinearLayout layoutOther;

    @NonNull
    public final RecyclerView priceRecyclerView;

    @NonNull
    public final TextView titleName;

    /**
     * Parameters follow the alphabetical id order of bind. Several neighbours are TextViews, so
     * swapped arguments in the call below would compile and bind the wrong view without error.
     */
    private ActivityDepositeNormalBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView anotherfieldRecyclerView,
            @NonNull TextView btnSure,
            @NonNull TextView cancelBtn,
            @NonNull TextView depositClear,
            @NonNull EditText depositEditAmount,
            @NonNull TextView depositLimited,
            @NonNull RecyclerView depositRecyclerView,
            @NonNull LinearLayout layoutOther,
            @NonNull RecyclerView priceRecyclerView,
            @NonNull TextView titleName) {
        this.rootView = rootView;
        this.anotherfieldRecyclerView = anotherfieldRecyclerView;
        this.btnSure = btnSure;
        this.cancelBtn = cancelBtn;
        this.depositClear = depositClear;
        this.depositEditAmount = depositEditAmount;
        this.depositLimited = depositLimited;
        this.depositRecyclerView = depositRecyclerView;
        this.layoutOther = layoutOther;
        this.priceRecyclerView = priceRecyclerView;
        this.titleName = titleName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDepositeNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDepositeNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false, then adding by hand, keeps attachment under this method's
        // control. A null parent is only allowed when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_deposite_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root of activity_deposite_normal. A missing view throws with
     * its id in the message.
     */
    @NonNull
    public static ActivityDepositeNormalBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id always holds the id of the lookup just tried, so breaking out of this block carries
        // the failing id to the throw below. A successful run returns from inside the block and
        // never reaches the throw.
        missingId: {
            id = R.id.anotherfield_recycler_view;
            // The declared type acts as an unchecked cast on the generic result. A view with this
            // id but another class throws ClassCastException here instead of the missing-view
            // exception.
            RecyclerView anotherfieldRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (anotherfieldRecyclerView == null) {
                break missingId;
            }

            id = R.id.btn_sure;
            TextView btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.deposit_clear;
            TextView depositClear = ViewBindings.findChildViewById(rootView, id);
            if (depositClear == null) {
                break missingId;
            }

            id = R.id.deposit_edit_amount;
            EditText depositEditAmount = ViewBindings.findChildViewById(rootView, id);
            if (depositEditAmount == null) {
                break missingId;
            }

            id = R.id.deposit_limited;
            TextView depositLimited = ViewBindings.findChildViewById(rootView, id);
            if (depositLimited == null) {
                break missingId;
            }

            id = R.id.deposit_recycler_view;
            RecyclerView depositRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (depositRecyclerView == null) {
                break missingId;
            }

            id = R.id.layout_other;
            LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
            if (layoutOther == null) {
                break missingId;
            }

            id = R.id.price_recycler_view;
            RecyclerView priceRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (priceRecyclerView == null) {
                break missingId;
            }

            id = R.id.title_name;
            TextView titleName = ViewBindings.findChildViewById(rootView, id);
            if (titleName == null) {
                break missingId;
            }

            // Reached only after all ten lookups return non-null, which is why every field can be
            // non-null.
            return new ActivityDepositeNormalBinding((LinearLayout) rootView,
                    anotherfieldRecyclerView, btnSure, cancelBtn, depositClear, depositEditAmount,
                    depositLimited, depositRecyclerView, layoutOther, priceRecyclerView, titleName);
        }
        // Example: if every view exists except deposit_clear, id was R.id.deposit_clear at the
        // break. The message then ends with the resource name in package:id/deposit_clear form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
