/*
 * Gives typed, final access to the four child views of a personal-data row and to its LinearLayout
 * root, so callers skip findViewById. Both inflate overloads end in bind, which looks each child
 * up by id in a fixed order and either builds the binding or throws naming the first id it could
 * not find. Only bind calls the private constructor, so every instance holds views found under one
 * root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds view_personal_data_item, the row drawn inside PersonalDataCustomView: title, value
 * field, arrow and bottom line.
 */
public final class ViewPersonalDataItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edittext;

    @NonNull
    public final TextView personalArrow;

    @NonNull
    public final View personalLine;

    @NonNull
    public final TextView personalTitle;

    private ViewPersonalDataItemBinding(@NonNull LinearLayout rootView, @NonNull EditText edittext,
            @NonNull TextView personalArrow, @NonNull View personalLine,
            @NonNull TextView personalTitle) {
        this.rootView = rootView;
        this.edittext = edittext;
        this.personalArrow = personalArrow;
        this.personalLine = personalLine;
        this.personalTitle = personalTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPersonalDataItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root gets no parent-derived layout params and
        // the addView branch is never taken.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPersonalDataItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the returned root is the row itself; when attaching is
        // requested it is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_personal_data_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPersonalDataItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.edittext;
            EditText edittext = ViewBindings.findChildViewById(rootView, id);
            if (edittext == null) {
                break missingId;
            }

            id = R.id.personal_arrow;
            TextView personalArrow = ViewBindings.findChildViewById(rootView, id);
            if (personalArrow == null) {
                break missingId;
            }

            id = R.id.personal_line;
            View personalLine = ViewBindings.findChildViewById(rootView, id);
            if (personalLine == null) {
                break missingId;
            }

            id = R.id.personal_title;
            TextView personalTitle = ViewBindings.findChildViewById(rootView, id);
            if (personalTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ViewPersonalDataItemBinding((LinearLayout) rootView, edittext, personalArrow,
                    personalLine, personalTitle);
        }
        // getResourceName turns the numeric id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first gap is reported: with personal_arrow and personal_title both missing, the
        // message names personal_arrow.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
