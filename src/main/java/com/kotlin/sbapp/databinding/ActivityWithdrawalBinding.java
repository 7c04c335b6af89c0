/*
 * Gives the withdrawal screen typed, non-null handles to its views: eight are looked up directly
 * and four are sub-bindings built from included layouts. inflate reads activity_withdrawal and
 * passes the root to bind. bind searches below the root for twelve ids in a fixed order and throws
 * a NullPointerException naming the first one absent. Each included view is wrapped by its own
 * binding's bind as soon as it is found, so a missing view inside an include surfaces before later
 * ids are checked. The object only holds these references and keeps no other state.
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
import com.kotlin.sbapp.customview.EditTextCustomView;

/**
 * Binds activity_withdrawal: the wallets; the card, main-wallet and manage-cards boxes (three
 * includes); the amount with its limit and "withdraw all"; the withdrawal password; the submit
 * button and the event banners.
 */
public final class ActivityWithdrawalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnSure;

    @NonNull
    public final RecyclerView eventRecyclerView;

    @NonNull
    public final ViewToolbarBinding includeToolbar;

    /**
     * Sub-binding over the manage_bank_card include; its inner views are reached through this
     * binding, not through fields of this class.
     */
    @NonNull
    public final ViewWithdrawalManageBankBinding manageBankCard;

    /**
     * Shares its type with withdrawalToMain, but the two are separate instances bound from
     * different include views, so their inner views are distinct.
     */
    @NonNull
    public final ItemWithdrawalBankBinding selectBankCard;

    @NonNull
    public final RecyclerView walletRecyclerView;

    @NonNull
    public final TextView withdrawalAll;

    @NonNull
    public final EditText withdrawalEditAmount;

    /**
     * Typed as the app's EditTextCustomView, so the layout must declare that class for this id, or
     * the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final EditTextCustomView withdrawalEdittextPassword;

    @NonNull
    public final TextView withdrawalLimited;

    @NonNull
    public final RecyclerView withdrawalRecyclerview;

    @NonNull
    public final ItemWithdrawalBankBinding withdrawalToMain;

    private ActivityWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
            @NonNull RecyclerView eventRecyclerView, @NonNull ViewToolbarBinding includeToolbar,
            @NonNull ViewWithdrawalManageBankBinding manageBankCard,
            @NonNull ItemWithdrawalBankBinding selectBankCard,
            @NonNull RecyclerView walletRecyclerView, @NonNull TextView withdrawalAll,
            @NonNull EditText withdrawalEditAmount,
            @NonNull EditTextCustomView withdrawalEdittextPassword,
            @NonNull TextView withdrawalLimited, @NonNull RecyclerView withdrawalRecyclerview,
            @NonNull ItemWithdrawalBankBinding withdrawalToMain) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.eventRecyclerView = eventRecyclerView;
        this.includeToolbar = includeToolbar;
        this.manageBankCard = manageBankCard;
        this.selectBankCard = selectBankCard;
        this.walletRecyclerView = walletRecyclerView;
        this.withdrawalAll = withdrawalAll;
        this.withdrawalEditAmount = withdrawalEditAmount;
        this.withdrawalEdittextPassword = withdrawalEdittextPassword;
        this.withdrawalLimited = withdrawalLimited;
        this.withdrawalRecyclerview = withdrawalRecyclerview;
        this.withdrawalToMain = withdrawalToMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent but not attached, so parent only supplies layout
        // params. addView then attaches it if asked. If attachToParent is true and parent is null,
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in this fixed order. If btn_sure and wallet_recycler_view were both
            // absent, only btn_sure would be reported, since the first break ends the search.
            id = R.id.btn_sure;
            TextView btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.event_recycler_view;
            RecyclerView eventRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (eventRecyclerView == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            // Binding the include at once means a missing view inside the toolbar layout throws
            // from ViewToolbarBinding.bind, before manage_bank_card is even looked up.
            ViewToolbarBinding binding_includeToolbar = ViewToolbarBinding.bind(includeToolbar);

            id = R.id.manage_bank_card;
            View manageBankCard = ViewBindings.findChildViewById(rootView, id);
            if (manageBankCard == null) {
                break missingId;
            }
            ViewWithdrawalManageBankBinding binding_manageBankCard = ViewWithdrawalManageBankBinding.bind(manageBankCard);

            id = R.id.select_bank_card;
            View selectBankCard = ViewBindings.findChildViewById(rootView, id);
            if (selectBankCard == null) {
                break missingId;
            }
            ItemWithdrawalBankBinding binding_selectBankCard = ItemWithdrawalBankBinding.bind(selectBankCard);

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

            id = R.id.withdrawal_to_main;
            // Found as a plain View because only its ItemWithdrawalBankBinding wrapper is stored.
            View withdrawalToMain = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalToMain == null) {
                break missingId;
            }
            ItemWithdrawalBankBinding binding_withdrawalToMain = ItemWithdrawalBankBinding.bind(withdrawalToMain);

            // Reached only when all twelve lookups succeeded; the cast needs the root to be a
            // LinearLayout.
            return new ActivityWithdrawalBinding((LinearLayout) rootView, btnSure,
                    eventRecyclerView, binding_includeToolbar, binding_manageBankCard,
                    binding_selectBankCard, walletRecyclerView, withdrawalAll, withdrawalEditAmount,
                    withdrawalEdittextPassword, withdrawalLimited, withdrawalRecyclerview,
                    binding_withdrawalToMain);
        }
        // id still holds the last id assigned before the break, so the message names the view that
        // failed. For example, with wallet_recycler_view absent, the message ends in that id's
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
