/*
 * Holds the deposit-notice dialog's seven views, six text views and one image view, in final
 * fields set once in the private constructor. Both inflate overloads read dialog_deposite_notice
 * and end in bind, which is also the entry point when the root view already exists. Lookups run in
 * alphabetical id order from notice_account_name to notice_qr_code, and the first id not found
 * stops the search.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds dialog_deposite_notice (DepositeNoticeDialog): the transfer details of a manual deposit, an
 * optional QR code and one button.
 */
public final class DialogDepositeNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView noticeAccountName;

    @NonNull
    public final TextView noticeAmount;

    @NonNull
    public final TextView noticeBankName;

    @NonNull
    public final TextView noticeBtn;

    @NonNull
    public final TextView noticeCardNumber;

    @NonNull
    public final TextView noticeNote;

    /**
     * Required like the rest: even when no QR code is shown, the layout must still contain this
     * view or bind throws.
     */
    @NonNull
    public final ImageView noticeQrCode;

    /**
     * Private, so instances come only from bind, after every reference has been checked non-null.
     */
    private DialogDepositeNoticeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView noticeAccountName,
            @NonNull TextView noticeAmount,
            @NonNull TextView noticeBankName,
            @NonNull TextView noticeBtn,
            @NonNull TextView noticeCardNumber,
            @NonNull TextView noticeNote,
            @NonNull ImageView noticeQrCode) {
        this.rootView = rootView;
        this.noticeAccountName = noticeAccountName;
        this.noticeAmount = noticeAmount;
        this.noticeBankName = noticeBankName;
        this.noticeBtn = noticeBtn;
        this.noticeCardNumber = noticeCardNumber;
        this.noticeNote = noticeNote;
        this.noticeQrCode = noticeQrCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDepositeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): with no parent, the root gets no parent-derived
        // layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDepositeNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand below rather than passed to the inflater. That way the
        // inflater always returns the layout's own root, which bind needs; passing true would
        // return parent instead.
        View root = inflater.inflate(R.layout.dialog_deposite_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root of dialog_deposite_notice. A missing view throws with
     * its id in the message.
     */
    @NonNull
    public static DialogDepositeNoticeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // If notice_account_name and notice_qr_code are both absent, the exception names
            // notice_account_name, because the first failing lookup breaks out before later ones
            // run.
            id = R.id.notice_account_name;
            TextView noticeAccountName = ViewBindings.findChildViewById(rootView, id);
            if (noticeAccountName == null) {
                break missingId;
            }

            id = R.id.notice_amount;
            TextView noticeAmount = ViewBindings.findChildViewById(rootView, id);
            if (noticeAmount == null) {
                break missingId;
            }

            id = R.id.notice_bank_name;
            TextView noticeBankName = ViewBindings.findChildViewById(rootView, id);
            if (noticeBankName == null) {
                break missingId;
            }

            id = R.id.notice_btn;
            TextView noticeBtn = ViewBindings.findChildViewById(rootView, id);
            if (noticeBtn == null) {
                break missingId;
            }

            id = R.id.notice_card_number;
            TextView noticeCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (noticeCardNumber == null) {
                break missingId;
            }

            id = R.id.notice_note;
            TextView noticeNote = ViewBindings.findChildViewById(rootView, id);
            if (noticeNote == null) {
                break missingId;
            }

            id = R.id.notice_qr_code;
            ImageView noticeQrCode = ViewBindings.findChildViewById(rootView, id);
            if (noticeQrCode == null) {
                break missingId;
            }

            // Reached only after all seven lookups have returned non-null views.
            return new DialogDepositeNoticeBinding((LinearLayout) rootView, noticeAccountName,
                    noticeAmount, noticeBankName, noticeBtn, noticeCardNumber, noticeNote,
                    noticeQrCode);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
