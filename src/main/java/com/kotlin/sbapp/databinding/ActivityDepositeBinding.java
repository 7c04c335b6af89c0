/*
 * Turns the inflated deposit screen into one object whose fields hold every view the screen's code
 * needs. These are the toolbar, the deposit type and amount grids, the bonus rows, the amount,
 * name and bank number inputs, and two confirm buttons. Both inflate overloads delegate to bind,
 * which resolves 29 views under the root in alphabetical order of their ids. It returns only when
 * every one is found, otherwise it throws with the resource name of the first missing id. The
 * object holds no state beyond final fields set once in the private constructor.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.kotlin.sbapp.R;
import com.kotlin.sbapp.customview.EditTextGreyBorderCustomView;

/**
 * Binds activity_deposite, shared by DepositeActivity and DepositFragment: the toolbar include, the
 * deposit type grid, the gateway form (normal_layout) and the manual transfer form
 * (artificial_layout). Only one of the two forms is visible at a time.
 */
public final class ActivityDepositeBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object that bind received, cast to LinearLayout, so the
     * layout's top element must stay a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The af-prefixed bonus background, layout, check icon and bonus texts have their own ids,
     * separate from the unprefixed bonusBg, bonusLayout, iconCheck, textBonus and textTotalBonus.
     * Each is looked up and stored on its own, so changing one set leaves the other untouched.
     */
    @NonNull
    public final LinearLayout afbonusBg;

    @NonNull
    public final LinearLayout afbonusLayout;

    @NonNull
    public final ImageView aficonCheck;

    @NonNull
    public final TextView aftextBonus;

    @NonNull
    public final TextView aftextTotalBonus;

    @NonNull
    public final RecyclerView anotherfieldRecyclerView;

    @NonNull
    public final LinearLayout artificialLayout;

    @NonNull
    public final LinearLayout bonusBg;

    @NonNull
    public final LinearLayout bonusLayout;

    /**
     * btnSure and btnSureNormal, like the other pairs ending in Normal, come from different ids.
     * Wiring a listener or text on one does nothing to the other.
     */
    @NonNull
    public final TextView btnSure;

    @NonNull
    public final TextView btnSureNormal;

    @NonNull
    public final TextView depositBankCopy;

    /**
     * Typed as the app's EditTextGreyBorderCustomView. The layout must declare that class, or a
     * subclass, under deposit_banknumber, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditTextGreyBorderCustomView depositBanknumber;

    @NonNull
    public final EditText depositEditAmount;

    @NonNull
    public final EditText depositEditAmountNormal;

    @NonNull
    public final EditTextGreyBorderCustomView depositEdittextName;

    @NonNull
    public final TextView depositLimited;

    @NonNull
    public final TextView depositLimitedNormal;

    @NonNull
    public final RecyclerView depositRecyclerview;

    @NonNull
    public final ImageView iconCheck;

    /**
     * Holds a nested binding rather than a View, so the toolbar's children are reached through
     * includeToolbar's own fields.
     */
    @NonNull
    public final ViewToolbarBinding includeToolbar;

    @NonNull
    public final LinearLayout layoutOther;

    @NonNull
    public final RecyclerView normalDepositRecyclerView;

    @NonNull
    public final LinearLayout normalLayout;

    @NonNull
    public final RecyclerView priceRecyclerView;

    @NonNull
    public final RecyclerView priceRecyclerViewNormal;

    /**
     * MaterialSpinner comes from the com.jaredrummler library. Like every other field here, it is
     * non-null once bind has returned.
     */
    @NonNull
    public final MaterialSpinner spinner;

    @NonNull
    public final TextView textBonus;

    @NonNull
    public final TextView textTotalBonus;

    /**
     * Parameters follow the alphabetical id order used in bind. Many neighbours share a type
     * (TextView, LinearLayout, RecyclerView), so two swapped arguments in the call from bind still
     * compile and silently store the wrong view. A new view needs a field, a parameter, an
     * assignment, a lookup and a matching position in that call.
     */
    private ActivityDepositeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout afbonusBg,
            @NonNull LinearLayout afbonusLayout,
            @NonNull ImageView aficonCheck,
            @NonNull TextView aftextBonus,
            @NonNull TextView aftextTotalBonus,
            @NonNull RecyclerView anotherfieldRecyclerView,
            @NonNull LinearLayout artificialLayout,
            @NonNull LinearLayout bonusBg,
            @NonNull LinearLayout bonusLayout,
            @NonNull TextView btnSure,
            @NonNull TextView btnSureNormal,
            @NonNull TextView depositBankCopy,
            @NonNull EditTextGreyBorderCustomView depositBanknumber,
            @NonNull EditText depositEditAmount,
            @NonNull EditText depositEditAmountNormal,
            @NonNull EditTextGreyBorderCustomView depositEdittextName,
            @NonNull TextView depositLimited,
            @NonNull TextView depositLimitedNormal,
            @NonNull RecyclerView depositRecyclerview,
            @NonNull ImageView iconCheck,
            @NonNull ViewToolbarBinding includeToolbar,
            @NonNull LinearLayout layoutOther,
            @NonNull RecyclerView normalDepositRecyclerView,
            @NonNull LinearLayout normalLayout,
            @NonNull RecyclerView priceRecyclerView,
            @NonNull RecyclerView priceRecyclerViewNormal,
            @NonNull MaterialSpinner spinner,
            @NonNull TextView textBonus,
            @NonNull TextView textTotalBonus) {
        this.rootView = rootView;
        this.afbonusBg = afbonusBg;
        this.afbonusLayout = afbonusLayout;
        this.aficonCheck = aficonCheck;
        this.aftextBonus = aftextBonus;
        this.aftextTotalBonus = aftextTotalBonus;
        this.anotherfieldRecyclerView = anotherfieldRecyclerView;
        this.artificialLayout = artificialLayout;
        this.bonusBg = bonusBg;
        this.bonusLayout = bonusLayout;
        this.btnSure = btnSure;
        this.btnSureNormal = btnSureNormal;
        this.depositBankCopy = depositBankCopy;
        this.depositBanknumber = depositBanknumber;
        this.depositEditAmount = depositEditAmount;
        this.depositEditAmountNormal = depositEditAmountNormal;
        this.depositEdittextName = depositEdittextName;
        this.depositLimited = depositLimited;
        this.depositLimitedNormal = depositLimitedNormal;
        this.depositRecyclerview = depositRecyclerview;
        this.iconCheck = iconCheck;
        this.includeToolbar = includeToolbar;
        this.layoutOther = layoutOther;
        this.normalDepositRecyclerView = normalDepositRecyclerView;
        this.normalLayout = normalLayout;
        this.priceRecyclerView = priceRecyclerView;
        this.priceRecyclerViewNormal = priceRecyclerViewNormal;
        this.spinner = spinner;
        this.textBonus = textBonus;
        this.textTotalBonus = textTotalBonus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDepositeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDepositeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here keeps attachment under this method's control. parent is used only to build
        // layout params for the root.
        View root = inflater.inflate(R.layout.activity_deposite, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so the caller must then pass a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root of activity_deposite. The toolbar is found by its
     * include id and handed to ViewToolbarBinding.bind; a missing view throws with its id.
     */
    @NonNull
    public static ActivityDepositeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Leaving the labeled block early skips the constructor call and falls through to the
        // throw with id still holding the last lookup attempted. Normal completion returns from
        // inside the block, so the throw runs only on a missing view.
        missingId: {
            id = R.id.afbonus_bg;
            // findChildViewById is generic, so the declared type acts as an unchecked cast. A view
            // that has this id but a different class throws ClassCastException here rather than
            // the missing-view exception. The search covers the views below rootView, not rootView
            // itself.
            LinearLayout afbonusBg = ViewBindings.findChildViewById(rootView, id);
            if (afbonusBg == null) {
                break missingId;
            }

            id = R.id.afbonus_layout;
            LinearLayout afbonusLayout = ViewBindings.findChildViewById(rootView, id);
            if (afbonusLayout == null) {
                break missingId;
            }

            id = R.id.aficon_check;
            ImageView aficonCheck = ViewBindings.findChildViewById(rootView, id);
            if (aficonCheck == null) {
                break missingId;
            }

            id = R.id.aftext_bonus;
            TextView aftextBonus = ViewBindings.findChildViewById(rootView, id);
            if (aftextBonus == null) {
                break missingId;
            }

            id = R.id.aftext_total_bonus;
            TextView aftextTotalBonus = ViewBindings.findChildViewById(rootView, id);
            if (aftextTotalBonus == null) {
                break missingId;
            }

            id = R.id.anotherfield_recycler_view;
            RecyclerView anotherfieldRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (anotherfieldRecyclerView == null) {
                break missingId;
            }

            id = R.id.artificial_layout;
            LinearLayout artificialLayout = ViewBindings.findChildViewById(rootView, id);
            if (artificialLayout == null) {
                break missingId;
            }

            id = R.id.bonus_bg;
            LinearLayout bonusBg = ViewBindings.findChildViewById(rootView, id);
            if (bonusBg == null) {
                break missingId;
            }

            id = R.id.bonus_layout;
            LinearLayout bonusLayout = ViewBindings.findChildViewById(rootView, id);
            if (bonusLayout == null) {
                break missingId;
            }

            id = R.id.btn_sure;
            TextView btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.btn_sure_normal;
            TextView btnSureNormal = ViewBindings.findChildViewById(rootView, id);
            if (btnSureNormal == null) {
                break missingId;
            }

            id = R.id.deposit_bank_copy;
            TextView depositBankCopy = ViewBindings.findChildViewById(rootView, id);
            if (depositBankCopy == null) {
                break missingId;
            }

            id = R.id.deposit_banknumber;
            EditTextGreyBorderCustomView depositBanknumber = ViewBindings.findChildViewById(rootView, id);
            if (depositBanknumber == null) {
                break missingId;
            }

            id = R.id.deposit_edit_amount;
            EditText depositEditAmount = ViewBindings.findChildViewById(rootView, id);
            if (depositEditAmount == null) {
                break missingId;
            }

            id = R.id.deposit_edit_amount_normal;
            EditText depositEditAmountNormal = ViewBindings.findChildViewById(rootView, id);
            if (depositEditAmountNormal == null) {
                break missingId;
            }

            id = R.id.deposit_edittext_name;
            EditTextGreyBorderCustomView depositEdittextName = ViewBindings.findChildViewById(rootView, id);
            if (depositEdittextName == null) {
                break missingId;
            }

            id = R.id.deposit_limited;
            TextView depositLimited = ViewBindings.findChildViewById(rootView, id);
            if (depositLimited == null) {
                break missingId;
            }

            id = R.id.deposit_limited_normal;
            TextView depositLimitedNormal = ViewBindings.findChildViewById(rootView, id);
            if (depositLimitedNormal == null) {
                break missingId;
            }

            id = R.id.deposit_recyclerview;
            RecyclerView depositRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (depositRecyclerview == null) {
                break missingId;
            }

            id = R.id.icon_check;
            ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
            if (iconCheck == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            // Looked up as a plain View because the type of an include is set by the included
            // layout, not by this one.
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            // Runs before the remaining lookups. If a later id such as layout_other is missing,
            // this nested binding is simply dropped when the method throws.
            ViewToolbarBinding binding_includeToolbar = ViewToolbarBinding.bind(includeToolbar);

            id = R.id.layout_other;
            LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
            if (layoutOther == null) {
                break missingId;
            }

            id = R.id.normal_deposit_recycler_view;
            RecyclerView normalDepositRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (normalDepositRecyclerView == null) {
                break missingId;
            }

            id = R.id.normal_layout;
            LinearLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
            if (normalLayout == null) {
                break missingId;
            }

            id = R.id.price_recycler_view;
            RecyclerView priceRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (priceRecyclerView == null) {
                break missingId;
            }

            id = R.id.price_recycler_view_normal;
            RecyclerView priceRecyclerViewNormal = ViewBindings.findChildViewById(rootView, id);
            if (priceRecyclerViewNormal == null) {
                break missingId;
            }

            id = R.id.spinner;
            MaterialSpinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.text_bonus;
            TextView textBonus = ViewBindings.findChildViewById(rootView, id);
            if (textBonus == null) {
                break missingId;
            }

            id = R.id.text_total_bonus;
            TextView textTotalBonus = ViewBindings.findChildViewById(rootView, id);
            if (textTotalBonus == null) {
                break missingId;
            }

            // Reached only after all 29 lookups succeeded. Arguments must stay in the
            // constructor's parameter order.
            return new ActivityDepositeBinding((LinearLayout) rootView, afbonusBg, afbonusLayout,
                    aficonCheck, aftextBonus, aftextTotalBonus, anotherfieldRecyclerView,
                    artificialLayout, bonusBg, bonusLayout, btnSure, btnSureNormal, depositBankCopy,
                    depositBanknumber, depositEditAmount, depositEditAmountNormal,
                    depositEdittextName, depositLimited, depositLimitedNormal, depositRecyclerview,
                    iconCheck, binding_includeToolbar, layoutOther, normalDepositRecyclerView,
                    normalLayout, priceRecyclerView, priceRecyclerViewNormal, spinner, textBonus,
                    textTotalBonus);
        }
        // Example: if every view exists except price_recycler_view_normal, id was set to
        // R.id.price_recycler_view_normal just before the null check broke out. The message then
        // ends with the resource name in package:id/price_recycler_view_normal form.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing required view surfaces as this NullPointerException. Callers that inflate
        // a different layout get it, or a ClassCastException, at bind time instead of later at
        // first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
