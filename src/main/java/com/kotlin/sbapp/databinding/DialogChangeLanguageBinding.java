/*
 * Wraps the language dialog's layout, exposing its root LinearLayout and the one radio group it
 * must contain. inflate reads dialog_change_language and hands the root to bind. bind either
 * returns a binding with both references set or throws a NullPointerException naming
 * language_group.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds dialog_change_language: the group that ChangeLanguageDialog fills with one button per
 * language.
 */
public final class DialogChangeLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioGroup languageGroup;

    private DialogChangeLanguageBinding(@NonNull LinearLayout rootView,
            @NonNull RadioGroup languageGroup) {
        this.rootView = rootView;
        this.languageGroup = languageGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here and attaching is left to the check
        // below. If attachToParent is true and parent is null, the call fails at addView.
        View root = inflater.inflate(R.layout.dialog_change_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChangeLanguageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.language_group;
            // Only descendants of rootView are searched, so the root itself cannot satisfy this
            // id.
            RadioGroup languageGroup = ViewBindings.findChildViewById(rootView, id);
            if (languageGroup == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout; any other type throws
            // ClassCastException.
            return new DialogChangeLanguageBinding((LinearLayout) rootView, languageGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
