/*
 * Binds the inflated view_data_analysis tree: two PieChart views, three TextViews and the
 * LinearLayout root. inflate builds the tree from the layout resource and passes it to bind. bind
 * resolves the five ids in a fixed order and returns a binding only if each is found; otherwise it
 * throws, naming the first absent id.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Binds view_data_analysis: the bet and promotion pie charts, their texts and the promotion
 * button.
 */
public final class ViewDataAnalysisBinding implements ViewBinding {
    /**
     * The root passed to bind, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView analysisContentOne;

    @NonNull
    public final TextView checkYourPromotion;

    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final PieChart pieChartPromotion;

    @NonNull
    public final TextView promotionContentOne;

    private ViewDataAnalysisBinding(@NonNull LinearLayout rootView,
            @NonNull TextView analysisContentOne, @NonNull TextView checkYourPromotion,
            @NonNull PieChart pieChart, @NonNull PieChart pieChartPromotion,
            @NonNull TextView promotionContentOne) {
        this.rootView = rootView;
        this.analysisContentOne = analysisContentOne;
        this.checkYourPromotion = checkYourPromotion;
        this.pieChart = pieChart;
        this.pieChartPromotion = pieChartPromotion;
        this.promotionContentOne = promotionContentOne;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand below rather than by the inflater, so parent must be
        // non-null whenever it is true.
        View root = inflater.inflate(R.layout.view_data_analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDataAnalysisBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.analysis_content_one;
            TextView analysisContentOne = ViewBindings.findChildViewById(rootView, id);
            if (analysisContentOne == null) {
                break missingId;
            }

            id = R.id.check_your_promotion;
            TextView checkYourPromotion = ViewBindings.findChildViewById(rootView, id);
            if (checkYourPromotion == null) {
                break missingId;
            }

            // Both charts go through the same generic lookup; a view under pie_chart that is not a
            // PieChart fails with a ClassCastException rather than the missing-view exception.
            id = R.id.pie_chart;
            PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
            if (pieChart == null) {
                break missingId;
            }

            id = R.id.pie_chart_promotion;
            PieChart pieChartPromotion = ViewBindings.findChildViewById(rootView, id);
            if (pieChartPromotion == null) {
                break missingId;
            }

            id = R.id.promotion_content_one;
            TextView promotionContentOne = ViewBindings.findChildViewById(rootView, id);
            if (promotionContentOne == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the root cast requires the layout's top
            // element to be a LinearLayout.
            return new ViewDataAnalysisBinding((LinearLayout) rootView, analysisContentOne,
                    checkYourPromotion, pieChart, pieChartPromotion, promotionContentOne);
        }
        // id still holds the id that failed, and getResourceName turns it into a package:id/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
