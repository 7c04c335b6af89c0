/*
 * Holds typed references to the title, the left-aligned message and the single button of a dialog
 * layout rooted in a LinearLayout. Both inflate overloads lead into bind, which finds each of the
 * three TextViews by id below the root and only then builds the binding through the private
 * constructor. Because the constructor is private, bind is the only way an instance is created, so
 * every instance has all three views set.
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
 * Binds dialog_one_btn_title_content_left (OneBtnTitleContentLeftDialog): a title, a left-aligned
 * message and one button.
 */
public final class DialogOneBtnTitleContentLeftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView leftDialogBtn;

    @NonNull
    public final TextView leftDialogContent;

    @NonNull
    public final TextView leftDialogTitle;

    private DialogOneBtnTitleContentLeftBinding(@NonNull LinearLayout rootView,
            @NonNull TextView leftDialogBtn,
            @NonNull TextView leftDialogContent,
            @NonNull TextView leftDialogTitle) {
        this.rootView = rootView;
        this.leftDialogBtn = leftDialogBtn;
        this.leftDialogContent = leftDialogContent;
        this.leftDialogTitle = leftDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOneBtnTitleContentLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a container and is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOneBtnTitleContentLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here is fixed; attaching happens below with addView, so the method returns a
        // binding over the inflated root itself and not over the parent.
        View root = inflater.inflate(R.layout.dialog_one_btn_title_content_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root of dialog_one_btn_title_content_left. A missing view
     * throws with its id in the message.
     */
    @NonNull
    public static DialogOneBtnTitleContentLeftBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups go in field-name order: button, content, title. If both content and title are
        // absent, the thrown message names left_dialog_content, since the block exits at the first
        // miss.
        missingId: {
            id = R.id.left_dialog_btn;
            // findChildViewById searches beneath rootView and skips rootView itself, so an id set
            // on the root is not matched.
            TextView leftDialogBtn = ViewBindings.findChildViewById(rootView, id);
            if (leftDialogBtn == null) {
                break missingId;
            }

            id = R.id.left_dialog_content;
            TextView leftDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (leftDialogContent == null) {
                break missingId;
            }

            id = R.id.left_dialog_title;
            TextView leftDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (leftDialogTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new DialogOneBtnTitleContentLeftBinding((LinearLayout) rootView, leftDialogBtn,
                    leftDialogContent, leftDialogTitle);
        }
        // Only reached after a break, so id is one of the three lookups that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
