/*
 * Wraps the inflated summary cell and its two TextViews, the number and the title, behind final
 * fields set once by bind. The inflate overloads always inflate without attaching, optionally add
 * the root to the parent, and then call bind, which checks summary_number before summary_title and
 * throws on the first one absent.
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

/**
 * Binds view_personal_summary, the cell drawn inside PersonalSummaryCustomView: a number over
 * its title.
 */
public final class ViewPersonalSummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView summaryNumber;

    @NonNull
    public final TextView summaryTitle;

    private ViewPersonalSummaryBinding(@NonNull LinearLayout rootView,
            @NonNull TextView summaryNumber, @NonNull TextView summaryTitle) {
        this.rootView = rootView;
        this.summaryNumber = summaryNumber;
        this.summaryTitle = summaryTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPersonalSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false, so the cell is returned detached and must be
        // added by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPersonalSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_personal_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the fresh root, so a layout lacking either id fails here at inflation time.
        return bind(root);
    }

    @NonNull
    public static ViewPersonalSummaryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.summary_number;
            TextView summaryNumber = ViewBindings.findChildViewById(rootView, id);
            if (summaryNumber == null) {
                break missingId;
            }

            id = R.id.summary_title;
            TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (summaryTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new ViewPersonalSummaryBinding((LinearLayout) rootView, summaryNumber,
                    summaryTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of whichever id was last assigned before the
        // break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
