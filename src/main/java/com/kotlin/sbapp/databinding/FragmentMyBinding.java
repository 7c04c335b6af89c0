/*
 * Binds the member page: a NestedScrollView root holding a top bar, two included layouts, ten
 * MyItemCustomView menu rows, a logout TextView, a CardView, a divider view and a version
 * TextView. inflate builds the layout and passes it to bind, which resolves all seventeen public
 * fields one id at a time in field-name order and creates the binding only after every lookup
 * succeeds. The two included layouts are wrapped in their own binding classes during that pass, so
 * their inner views are reached through includeViewMyinfo and includeViewPartnerIcon. A missing id
 * stops the pass and throws with that id's resource name.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;
import com.kotlin.sbapp.customview.MyItemCustomView;

/**
 * Binds fragment_my: the top bar and member card includes, the menu rows, the logout card and
 * the version text.
 */
public final class FragmentMyBinding implements ViewBinding {
    /**
     * The outermost view and what getRoot returns; bind casts the view passed to it to
     * NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * One of the ten MyItemCustomView rows; bind only finds these rows and sets no text or
     * listeners on them.
     */
    @NonNull
    public final MyItemCustomView betDetailView;

    @NonNull
    public final MyItemCustomView bonusCenterView;

    /**
     * A plain TextView; logoutCardview is held as a separate field.
     */
    @NonNull
    public final TextView btnLogout;

    @NonNull
    public final MyItemCustomView changeLanguageView;

    /**
     * A nested binding built from the view found under include_view_myinfo, not the view itself.
     */
    @NonNull
    public final ViewMyinfoDetailNewBinding includeViewMyinfo;

    /**
     * A nested binding for the view found under include_view_partner_icon.
     */
    @NonNull
    public final ViewPartnerIconBinding includeViewPartnerIcon;

    /**
     * Looked up by R.id.layout_top; FragmentHeaderWebViewBinding uses the same id, but each
     * binding searches only below its own root.
     */
    @NonNull
    public final LinearLayout layoutTop;

    /**
     * Looked up by R.id.logout_cardview and held separately from btnLogout.
     */
    @NonNull
    public final CardView logoutCardview;

    @NonNull
    public final MyItemCustomView mainWalletDetailView;

    @NonNull
    public final MyItemCustomView manageBankView;

    @NonNull
    public final MyItemCustomView notifyCenterView;

    @NonNull
    public final MyItemCustomView personalDataView;

    @NonNull
    public final MyItemCustomView recommandFriendView;

    @NonNull
    public final MyItemCustomView rollRoomView;

    /**
     * The only field typed as plain View apart from the includes; looked up by R.id.under_line6.
     */
    @NonNull
    public final View underLine6;

    /**
     * A TextView looked up by R.id.version_name; bind sets no text on it.
     */
    @NonNull
    public final TextView versionName;

    @NonNull
    public final MyItemCustomView vipCenterView;

    /**
     * Takes the nested bindings rather than the included views; bind converts those views before
     * calling it.
     */
    private FragmentMyBinding(@NonNull NestedScrollView rootView,
            @NonNull MyItemCustomView betDetailView, @NonNull MyItemCustomView bonusCenterView,
            @NonNull TextView btnLogout, @NonNull MyItemCustomView changeLanguageView,
            @NonNull ViewMyinfoDetailNewBinding includeViewMyinfo,
            @NonNull ViewPartnerIconBinding includeViewPartnerIcon, @NonNull LinearLayout layoutTop,
            @NonNull CardView logoutCardview, @NonNull MyItemCustomView mainWalletDetailView,
            @NonNull MyItemCustomView manageBankView, @NonNull MyItemCustomView notifyCenterView,
            @NonNull MyItemCustomView personalDataView,
            @NonNull MyItemCustomView recommandFriendView, @NonNull MyItemCustomView rollRoomView,
            @NonNull View underLine6, @NonNull TextView versionName,
            @NonNull MyItemCustomView vipCenterView) {
        this.rootView = rootView;
        this.betDetailView = betDetailView;
        this.bonusCenterView = bonusCenterView;
        this.btnLogout = btnLogout;
        this.changeLanguageView = changeLanguageView;
        this.includeViewMyinfo = includeViewMyinfo;
        this.includeViewPartnerIcon = includeViewPartnerIcon;
        this.layoutTop = layoutTop;
        this.logoutCardview = logoutCardview;
        this.mainWalletDetailView = mainWalletDetailView;
        this.manageBankView = manageBankView;
        this.notifyCenterView = notifyCenterView;
        this.personalDataView = personalDataView;
        this.recommandFriendView = recommandFriendView;
        this.rollRoomView = rollRoomView;
        this.underLine6 = underLine6;
        this.versionName = versionName;
        this.vipCenterView = vipCenterView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached binding with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded, so the inflater returns the NestedScrollView root that
        // bind expects rather than the parent.
        View root = inflater.inflate(R.layout.fragment_my, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run from bet_detail_view to vip_center_view; with several ids missing, only
            // the first in this order is reported.
            id = R.id.bet_detail_view;
            MyItemCustomView betDetailView = ViewBindings.findChildViewById(rootView, id);
            if (betDetailView == null) {
                break missingId;
            }

            id = R.id.bonus_center_view;
            MyItemCustomView bonusCenterView = ViewBindings.findChildViewById(rootView, id);
            if (bonusCenterView == null) {
                break missingId;
            }

            id = R.id.btn_logout;
            TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            id = R.id.change_language_view;
            MyItemCustomView changeLanguageView = ViewBindings.findChildViewById(rootView, id);
            if (changeLanguageView == null) {
                break missingId;
            }

            id = R.id.include_view_myinfo;
            View includeViewMyinfo = ViewBindings.findChildViewById(rootView, id);
            if (includeViewMyinfo == null) {
                break missingId;
            }
            // Binding the include here means an exception from ViewMyinfoDetailNewBinding.bind
            // stops the pass before include_view_partner_icon and the later ids are checked.
            ViewMyinfoDetailNewBinding binding_includeViewMyinfo = ViewMyinfoDetailNewBinding.bind(includeViewMyinfo);

            id = R.id.include_view_partner_icon;
            View includeViewPartnerIcon = ViewBindings.findChildViewById(rootView, id);
            if (includeViewPartnerIcon == null) {
                break missingId;
            }
            // As with the previous include, a failure inside ViewPartnerIconBinding.bind ends the
            // pass before layout_top is looked up.
            ViewPartnerIconBinding binding_includeViewPartnerIcon = ViewPartnerIconBinding.bind(includeViewPartnerIcon);

            id = R.id.layout_top;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.logout_cardview;
            CardView logoutCardview = ViewBindings.findChildViewById(rootView, id);
            if (logoutCardview == null) {
                break missingId;
            }

            id = R.id.main_wallet_detail_view;
            MyItemCustomView mainWalletDetailView = ViewBindings.findChildViewById(rootView, id);
            if (mainWalletDetailView == null) {
                break missingId;
            }

            id = R.id.manage_bank_view;
            MyItemCustomView manageBankView = ViewBindings.findChildViewById(rootView, id);
            if (manageBankView == null) {
                break missingId;
            }

            id = R.id.notify_center_view;
            MyItemCustomView notifyCenterView = ViewBindings.findChildViewById(rootView, id);
            if (notifyCenterView == null) {
                break missingId;
            }

            id = R.id.personal_data_view;
            MyItemCustomView personalDataView = ViewBindings.findChildViewById(rootView, id);
            if (personalDataView == null) {
                break missingId;
            }

            id = R.id.recommand_friend_view;
            MyItemCustomView recommandFriendView = ViewBindings.findChildViewById(rootView, id);
            if (recommandFriendView == null) {
                break missingId;
            }

            id = R.id.roll_room_view;
            MyItemCustomView rollRoomView = ViewBindings.findChildViewById(rootView, id);
            if (rollRoomView == null) {
                break missingId;
            }

            id = R.id.under_line6;
            View underLine6 = ViewBindings.findChildViewById(rootView, id);
            if (underLine6 == null) {
                break missingId;
            }

            id = R.id.version_name;
            TextView versionName = ViewBindings.findChildViewById(rootView, id);
            if (versionName == null) {
                break missingId;
            }

            id = R.id.vip_center_view;
            MyItemCustomView vipCenterView = ViewBindings.findChildViewById(rootView, id);
            if (vipCenterView == null) {
                break missingId;
            }

            // All seventeen lookups succeeded; the cast requires the root to be a
            // NestedScrollView, and any other root type throws ClassCastException.
            return new FragmentMyBinding((NestedScrollView) rootView, betDetailView,
                    bonusCenterView, btnLogout, changeLanguageView, binding_includeViewMyinfo,
                    binding_includeViewPartnerIcon, layoutTop, logoutCardview, mainWalletDetailView,
                    manageBankView, notifyCenterView, personalDataView, recommandFriendView,
                    rollRoomView, underLine6, versionName, vipCenterView);
        }
        // Example: if manage_bank_view is missing, the lookups through main_wallet_detail_view
        // succeed, the block breaks with id set to R.id.manage_bank_view, and its resource name
        // ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
