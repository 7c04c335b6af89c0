/*
 * Gives typed access to the side drawer's views in one object that cannot change. inflate builds
 * include_drawerlayout and passes its root to bind. bind takes the root itself as drawerLayout,
 * then looks up twenty children in a fixed order: two TextViews, two Groups, twelve
 * DrawerItemCustomView rows, three RadioButtons and a RadioGroup. The instance is built only if
 * every lookup succeeds; otherwise the first missing id is reported. Because rootView and
 * drawerLayout are the same object, callers can use either one, and every other field refers into
 * that tree.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;
import com.kotlin.sbapp.customview.DrawerItemCustomView;

/**
 * Binds include_drawerlayout, the side drawer: a NestedScrollView root (also exposed as
 * drawerLayout), the guest and member rows with their groups, and the language radio group.
 */
public final class IncludeDrawerlayoutBinding implements ViewBinding {
    /**
     * Holds the same reference as drawerLayout. getRoot returns it as a NestedScrollView, the type
     * bind casts it to.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Not looked up by id: bind fills it by casting the root, so it is always the same view as
     * getRoot().
     */
    @NonNull
    public final NestedScrollView drawerLayout;

    @NonNull
    public final TextView drawerLogin;

    @NonNull
    public final TextView drawerRegister;

    @NonNull
    public final RadioButton en;

    /**
     * A ConstraintLayout Group. Setting its visibility applies to the views it references in the
     * layout, so one call can show or hide a whole set of drawer rows.
     */
    @NonNull
    public final Group groupLogin;

    /**
     * The second Group, looked up in the same way. It is independent of groupLogin; which views
     * each one covers is defined in the layout, not here.
     */
    @NonNull
    public final Group groupNotLogin;

    /**
     * Every item field is a DrawerItemCustomView. If the layout puts a view of another class at
     * one of these ids, the assignment in bind throws ClassCastException rather than reporting a
     * missing view.
     */
    @NonNull
    public final DrawerItemCustomView itemAccountDetail;

    @NonNull
    public final DrawerItemCustomView itemBetDetail;

    @NonNull
    public final DrawerItemCustomView itemBonus;

    @NonNull
    public final DrawerItemCustomView itemBonusCenter;

    @NonNull
    public final DrawerItemCustomView itemChangeLanguage;

    @NonNull
    public final DrawerItemCustomView itemPersonalMsg;

    @NonNull
    public final DrawerItemCustomView itemRecommandFriend;

    @NonNull
    public final DrawerItemCustomView itemSettingBank;

    @NonNull
    public final DrawerItemCustomView itemTransfer;

    @NonNull
    public final DrawerItemCustomView itemVipCenter;

    @NonNull
    public final DrawerItemCustomView itemWalletDetail;

    @NonNull
    public final DrawerItemCustomView itemWithdrawal;

    @NonNull
    public final RadioButton ph;

    /**
     * Looked up separately from its RadioButtons. The group and all three buttons are required, so
     * a layout missing any of them fails bind.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton tw;

    /**
     * Private, so every instance comes from bind, where all twenty looked-up views were checked
     * for null first.
     */
    private IncludeDrawerlayoutBinding(@NonNull NestedScrollView rootView,
            @NonNull NestedScrollView drawerLayout, @NonNull TextView drawerLogin,
            @NonNull TextView drawerRegister, @NonNull RadioButton en, @NonNull Group groupLogin,
            @NonNull Group groupNotLogin, @NonNull DrawerItemCustomView itemAccountDetail,
            @NonNull DrawerItemCustomView itemBetDetail, @NonNull DrawerItemCustomView itemBonus,
            @NonNull DrawerItemCustomView itemBonusCenter,
            @NonNull DrawerItemCustomView itemChangeLanguage,
            @NonNull DrawerItemCustomView itemPersonalMsg,
            @NonNull DrawerItemCustomView itemRecommandFriend,
            @NonNull DrawerItemCustomView itemSettingBank,
            @NonNull DrawerItemCustomView itemTransfer,
            @NonNull DrawerItemCustomView itemVipCenter,
            @NonNull DrawerItemCustomView itemWalletDetail,
            @NonNull DrawerItemCustomView itemWithdrawal, @NonNull RadioButton ph,
            @NonNull RadioGroup radioGroup, @NonNull RadioButton tw) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.drawerLogin = drawerLogin;
        this.drawerRegister = drawerRegister;
        this.en = en;
        this.groupLogin = groupLogin;
        this.groupNotLogin = groupNotLogin;
        this.itemAccountDetail = itemAccountDetail;
        this.itemBetDetail = itemBetDetail;
        this.itemBonus = itemBonus;
        this.itemBonusCenter = itemBonusCenter;
        this.itemChangeLanguage = itemChangeLanguage;
        this.itemPersonalMsg = itemPersonalMsg;
        this.itemRecommandFriend = itemRecommandFriend;
        this.itemSettingBank = itemSettingBank;
        this.itemTransfer = itemTransfer;
        this.itemVipCenter = itemVipCenter;
        this.itemWalletDetail = itemWalletDetail;
        this.itemWithdrawal = itemWithdrawal;
        this.ph = ph;
        this.radioGroup = radioGroup;
        this.tw = tw;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the root of include_drawerlayout is what comes back.
        // Attaching, when asked, is done by addView on the next lines.
        View root = inflater.inflate(R.layout.include_drawerlayout, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeDrawerlayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The twenty lookups run in the order below, and the first null ends the search. Only that
        // one id reaches the exception message, even if later views are missing too.
        missingId: {
            // The root is cast, not searched for, so this step has no null check and never breaks
            // out. A root of another class throws ClassCastException before any child is looked
            // up.
            NestedScrollView drawerLayout = (NestedScrollView) rootView;

            id = R.id.drawer_login;
            TextView drawerLogin = ViewBindings.findChildViewById(rootView, id);
            if (drawerLogin == null) {
                break missingId;
            }

            id = R.id.drawer_register;
            TextView drawerRegister = ViewBindings.findChildViewById(rootView, id);
            if (drawerRegister == null) {
                break missingId;
            }

            id = R.id.en;
            RadioButton en = ViewBindings.findChildViewById(rootView, id);
            if (en == null) {
                break missingId;
            }

            // A Group is a ConstraintLayout helper, but it has an id and is found like any other
            // child view.
            id = R.id.group_login;
            Group groupLogin = ViewBindings.findChildViewById(rootView, id);
            if (groupLogin == null) {
                break missingId;
            }

            id = R.id.group_not_login;
            Group groupNotLogin = ViewBindings.findChildViewById(rootView, id);
            if (groupNotLogin == null) {
                break missingId;
            }

            // The twelve DrawerItemCustomView lookups follow in a fixed order, from
            // item_account_detail to item_withdrawal. The first one missing stops the search.
            id = R.id.item_account_detail;
            DrawerItemCustomView itemAccountDetail = ViewBindings.findChildViewById(rootView, id);
            if (itemAccountDetail == null) {
                break missingId;
            }

            id = R.id.item_bet_detail;
            DrawerItemCustomView itemBetDetail = ViewBindings.findChildViewById(rootView, id);
            if (itemBetDetail == null) {
                break missingId;
            }

            id = R.id.item_bonus;
            DrawerItemCustomView itemBonus = ViewBindings.findChildViewById(rootView, id);
            if (itemBonus == null) {
                break missingId;
            }

            id = R.id.item_bonus_center;
            DrawerItemCustomView itemBonusCenter = ViewBindings.findChildViewById(rootView, id);
            if (itemBonusCenter == null) {
                break missingId;
            }

            id = R.id.item_change_language;
            DrawerItemCustomView itemChangeLanguage = ViewBindings.findChildViewById(rootView, id);
            if (itemChangeLanguage == null) {
                break missingId;
            }

            id = R.id.item_personal_msg;
            DrawerItemCustomView itemPersonalMsg = ViewBindings.findChildViewById(rootView, id);
            if (itemPersonalMsg == null) {
                break missingId;
            }

            id = R.id.item_recommand_friend;
            DrawerItemCustomView itemRecommandFriend = ViewBindings.findChildViewById(rootView, id);
            if (itemRecommandFriend == null) {
                break missingId;
            }

            id = R.id.item_setting_bank;
            DrawerItemCustomView itemSettingBank = ViewBindings.findChildViewById(rootView, id);
            if (itemSettingBank == null) {
                break missingId;
            }

            id = R.id.item_transfer;
            DrawerItemCustomView itemTransfer = ViewBindings.findChildViewById(rootView, id);
            if (itemTransfer == null) {
                break missingId;
            }

            id = R.id.item_vip_center;
            DrawerItemCustomView itemVipCenter = ViewBindings.findChildViewById(rootView, id);
            if (itemVipCenter == null) {
                break missingId;
            }

            id = R.id.item_wallet_detail;
            DrawerItemCustomView itemWalletDetail = ViewBindings.findChildViewById(rootView, id);
            if (itemWalletDetail == null) {
                break missingId;
            }

            id = R.id.item_withdrawal;
            DrawerItemCustomView itemWithdrawal = ViewBindings.findChildViewById(rootView, id);
            if (itemWithdrawal == null) {
                break missingId;
            }

            id = R.id.ph;
            RadioButton ph = ViewBindings.findChildViewById(rootView, id);
            if (ph == null) {
                break missingId;
            }

            // The group is checked after the button looked up just before it; the order here
            // decides which missing id gets reported.
            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.tw;
            RadioButton tw = ViewBindings.findChildViewById(rootView, id);
            if (tw == null) {
                break missingId;
            }

            // rootView and drawerLayout are passed as two arguments but are one reference, so the
            // two root fields always agree.
            return new IncludeDrawerlayoutBinding((NestedScrollView) rootView, drawerLayout,
                    drawerLogin, drawerRegister, en, groupLogin, groupNotLogin, itemAccountDetail,
                    itemBetDetail, itemBonus, itemBonusCenter, itemChangeLanguage, itemPersonalMsg,
                    itemRecommandFriend, itemSettingBank, itemTransfer, itemVipCenter,
                    itemWalletDetail, itemWithdrawal, ph, radioGroup, tw);
        }
        // Example: if item_bonus is the first missing view, id still holds R.id.item_bonus, and
        // getResourceName produces a package:id/item_bonus name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
