/*
 * Holds typed references to the views of the invite-a-friend screen, so callers need no repeated
 * id lookups. Either inflate creates the layout and passes its root to bind, or a caller that
 * already has an inflated root calls bind directly. bind looks up nine required children in a
 * fixed order, wraps the toolbar include in its own binding, and passes everything to the private
 * constructor. The instance cannot change after construction, and every field points into the one
 * view tree that getRoot returns.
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
 * Binds fragment_recommand_friend: the toolbar include, the invite counters, code, QR image
 * and link, and the copy, share and download buttons.
 */
public final class FragmentRecommandFriendBinding implements ViewBinding {
    /**
     * Kept private and exposed as a LinearLayout through getRoot. bind casts the root to this
     * type, so a layout whose root is another class fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView accumulationDepositeNumber;

    @NonNull
    public final TextView accumulationRegisterNumber;

    @NonNull
    public final TextView btnDownloadQrcode;

    @NonNull
    public final TextView btnShare;

    @NonNull
    public final TextView copyIcon;

    /**
     * This is a nested binding, not a view: the toolbar's inner views are reached through
     * includeToolbar's own fields.
     */
    @NonNull
    public final ViewToolbarBinding includeToolbar;

    @NonNull
    public final TextView promotionInviteCode;

    @NonNull
    public final TextView promotionLink;

    @NonNull
    public final ImageView qrcodeImg;

    /**
     * Private, so every instance comes from bind, which has already rejected a null for each
     * argument.
     */
    private FragmentRecommandFriendBinding(@NonNull LinearLayout rootView,
            @NonNull TextView accumulationDepositeNumber,
            @NonNull TextView accumulationRegisterNumber, @NonNull TextView btnDownloadQrcode,
            @NonNull TextView btnShare, @NonNull TextView copyIcon,
            @NonNull ViewToolbarBinding includeToolbar, @NonNull TextView promotionInviteCode,
            @NonNull TextView promotionLink, @NonNull ImageView qrcodeImg) {
        this.rootView = rootView;
        this.accumulationDepositeNumber = accumulationDepositeNumber;
        this.accumulationRegisterNumber = accumulationRegisterNumber;
        this.btnDownloadQrcode = btnDownloadQrcode;
        this.btnShare = btnShare;
        this.copyIcon = copyIcon;
        this.includeToolbar = includeToolbar;
        this.promotionInviteCode = promotionInviteCode;
        this.promotionLink = promotionLink;
        this.qrcodeImg = qrcodeImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecommandFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecommandFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent only supplies layout params, and attaching
        // is done by addView below, so the inflater hands back the layout's own root.
        View root = inflater.inflate(R.layout.fragment_recommand_friend, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecommandFriendBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before each lookup, so after a break it still names the view that was not
        // found. Because the checks run in the order listed, only the first missing view is
        // reported, even when several are absent.
        missingId: {
            id = R.id.accumulation_deposite_number;
            TextView accumulationDepositeNumber = ViewBindings.findChildViewById(rootView, id);
            if (accumulationDepositeNumber == null) {
                break missingId;
            }

            id = R.id.accumulation_register_number;
            TextView accumulationRegisterNumber = ViewBindings.findChildViewById(rootView, id);
            if (accumulationRegisterNumber == null) {
                break missingId;
            }

            id = R.id.btn_download_qrcode;
            TextView btnDownloadQrcode = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadQrcode == null) {
                break missingId;
            }

            id = R.id.btn_share;
            TextView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.copy_icon;
            TextView copyIcon = ViewBindings.findChildViewById(rootView, id);
            if (copyIcon == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            // Found as a plain View, then turned into a ViewToolbarBinding before the remaining
            // lookups run.
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            ViewToolbarBinding binding_includeToolbar = ViewToolbarBinding.bind(includeToolbar);

            id = R.id.promotion_invite_code;
            TextView promotionInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (promotionInviteCode == null) {
                break missingId;
            }

            id = R.id.promotion_link;
            TextView promotionLink = ViewBindings.findChildViewById(rootView, id);
            if (promotionLink == null) {
                break missingId;
            }

            id = R.id.qrcode_img;
            ImageView qrcodeImg = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeImg == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view. The cast is the last check on
            // the root's type.
            return new FragmentRecommandFriendBinding((LinearLayout) rootView,
                    accumulationDepositeNumber, accumulationRegisterNumber, btnDownloadQrcode,
                    btnShare, copyIcon, binding_includeToolbar, promotionInviteCode, promotionLink,
                    qrcodeImg);
        }
        // Example: if btn_share is absent, the first four lookups succeed, id stays
        // R.id.btn_share, and getResourceName gives its full name in package:id/btn_share form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
