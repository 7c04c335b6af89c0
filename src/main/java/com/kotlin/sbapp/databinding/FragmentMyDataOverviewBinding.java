/*
 * Binds the fragment_my_data_overview layout, whose root is a NestedScrollView holding five
 * included sub-layouts. bind finds each include's root view by id and passes it to that
 * sub-layout's own binding class, so the fields are nested bindings rather than raw views. Callers
 * reach the inner views through those bindings, for example through includeToolbar's fields.
 * inflate builds the tree and calls bind. Lookups run in a fixed order and stop at the first
 * missing include, throwing NullPointerException with that id's resource name.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

public final class FragmentMyDataOverviewBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Nested binding created eagerly inside bind from the view found under include_data_analysis;
     * its fields are reached through this one.
     */
    @NonNull
    public final ViewDataAnalysisBinding includeDataAnalysis;

    @NonNull
    public final LayoutKeepYourVipBinding includeKeepYourVip;

    @NonNull
    public final LayoutPersonalDataReviewBinding includePersonalData;

    @NonNull
    public final ViewToolbarBinding includeToolbar;

    @NonNull
    public final ViewAccountDetailBinding includeViewAccountDetail;

    private FragmentMyDataOverviewBinding(@NonNull NestedScrollView rootView,
            @NonNull ViewDataAnalysisBinding includeDataAnalysis,
            @NonNull LayoutKeepYourVipBinding includeKeepYourVip,
            @NonNull LayoutPersonalDataReviewBinding includePersonalData,
            @NonNull ViewToolbarBinding includeToolbar,
            @NonNull ViewAccountDetailBinding includeViewAccountDetail) {
        this.rootView = rootView;
        this.includeDataAnalysis = includeDataAnalysis;
        this.includeKeepYourVip = includeKeepYourVip;
        this.includePersonalData = includePersonalData;
        this.includeToolbar = includeToolbar;
        this.includeViewAccountDetail = includeViewAccountDetail;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyDataOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyDataOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can build LayoutParams; attaching is left to the
        // next step so that bind receives the layout root and not the parent.
        View root = inflater.inflate(R.layout.fragment_my_data_overview, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyDataOverviewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each include is looked up and then bound before the next id is set. A failure inside a
        // nested bind therefore comes out of that call itself and never reaches the missing-id
        // message below.
        missingId: {
            id = R.id.include_data_analysis;
            View includeDataAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (includeDataAnalysis == null) {
                break missingId;
            }
            // The view found here becomes the root passed to the nested bind, which takes its own
            // views from it.
            ViewDataAnalysisBinding binding_includeDataAnalysis = ViewDataAnalysisBinding.bind(includeDataAnalysis);

            id = R.id.include_keep_your_vip;
            View includeKeepYourVip = ViewBindings.findChildViewById(rootView, id);
            if (includeKeepYourVip == null) {
                break missingId;
            }
            LayoutKeepYourVipBinding binding_includeKeepYourVip = LayoutKeepYourVipBinding.bind(includeKeepYourVip);

            id = R.id.include_personal_data;
            View includePersonalData = ViewBindings.findChildViewById(rootView, id);
            if (includePersonalData == null) {
                break missingId;
            }
            LayoutPersonalDataReviewBinding binding_includePersonalData = LayoutPersonalDataReviewBinding.bind(includePersonalData);

            id = R.id.include_toolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            ViewToolbarBinding binding_includeToolbar = ViewToolbarBinding.bind(includeToolbar);

            id = R.id.include_view_account_detail;
            View includeViewAccountDetail = ViewBindings.findChildViewById(rootView, id);
            if (includeViewAccountDetail == null) {
                break missingId;
            }
            ViewAccountDetailBinding binding_includeViewAccountDetail = ViewAccountDetailBinding.bind(includeViewAccountDetail);

            // Reached only when all five includes were found and bound; the cast requires the
            // inflated root to be a NestedScrollView.
            return new FragmentMyDataOverviewBinding((NestedScrollView) rootView,
                    binding_includeDataAnalysis, binding_includeKeepYourVip,
                    binding_includePersonalData, binding_includeToolbar,
                    binding_includeViewAccountDetail);
        }
        // Only a break reaches here, so id still holds the include id that was absent; the message
        // names that include, not any view inside it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
