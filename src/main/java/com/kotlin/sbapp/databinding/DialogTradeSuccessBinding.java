/*
 * Binds a withdrawal preview dialog rooted in a FrameLayout and exposes six TextViews: card
 * number, amount, fee, actual amount, and the cancel and confirm buttons. Callers create it
 * through inflate or wrap an existing view with bind; inflate always ends in bind. bind looks up
 * the six ids in field order and returns only when all six are found, so code that fills the
 * preview can use every field without null checks. Nothing here formats or computes the amounts.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds dialog_trade_success, the withdrawal preview: card, amount, fee, actual amount, and its
 * cancel and confirm buttons.
 */
public final class DialogTradeSuccessBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Checked first in bind, so a layout missing every view reports btn_cancel.
     */
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    /**
     * Separate from tradeAmount and tradeFee; this binding only holds the views and does no
     * arithmetic between them.
     */
    @NonNull
    public final TextView tradeActualAmount;

    @NonNull
    public final TextView tradeAmount;

    @NonNull
    public final TextView tradeCardNumber;

    @NonNull
    public final TextView tradeFee;

    private DialogTradeSuccessBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnConfirm, @NonNull TextView tradeActualAmount,
            @NonNull TextView tradeAmount, @NonNull TextView tradeCardNumber,
            @NonNull TextView tradeFee) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tradeActualAmount = tradeActualAmount;
        this.tradeAmount = tradeAmount;
        this.tradeCardNumber = tradeCardNumber;
        this.tradeFee = tradeFee;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTradeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTradeSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here; the addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.dialog_trade_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTradeSuccessBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The lookups go btn_cancel, btn_confirm, trade_actual_amount, trade_amount,
            // trade_card_number, trade_fee. For example, with trade_amount and trade_fee both
            // absent, the error names trade_amount.
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.trade_actual_amount;
            TextView tradeActualAmount = ViewBindings.findChildViewById(rootView, id);
            if (tradeActualAmount == null) {
                break missingId;
            }

            id = R.id.trade_amount;
            TextView tradeAmount = ViewBindings.findChildViewById(rootView, id);
            if (tradeAmount == null) {
                break missingId;
            }

            id = R.id.trade_card_number;
            TextView tradeCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tradeCardNumber == null) {
                break missingId;
            }

            id = R.id.trade_fee;
            TextView tradeFee = ViewBindings.findChildViewById(rootView, id);
            if (tradeFee == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null; the root cast requires a
            // FrameLayout root.
            return new DialogTradeSuccessBinding((FrameLayout) rootView, btnCancel, btnConfirm,
                    tradeActualAmount, tradeAmount, tradeCardNumber, tradeFee);
        }
        // Turns the failing id into its resource name, so the exception text shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
