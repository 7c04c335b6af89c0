/*
 * Binds the home announcement dialog, whose root is a FrameLayout. inflate reads
 * dialog_home_annoucement and passes the root to bind, which finds btn_close, btn_not_show and
 * dialog_content below it in that order. A binding is returned only if all three exist; otherwise
 * a NullPointerException names the first one missing.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds dialog_home_annoucement: the announcement's text, "don't show again" and close.
 */
public final class DialogHomeAnnoucementBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnClose;

    /**
     * This class only holds the view; it stores no preference itself.
     */
    @NonNull
    public final TextView btnNotShow;

    @NonNull
    public final TextView dialogContent;

    private DialogHomeAnnoucementBinding(@NonNull FrameLayout rootView, @NonNull TextView btnClose,
            @NonNull TextView btnNotShow, @NonNull TextView dialogContent) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnNotShow = btnNotShow;
        this.dialogContent = dialogContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeAnnoucementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeAnnoucementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached here even when parent is given, so the return value stays this
        // layout's root. If attachToParent is true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.dialog_home_annoucement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHomeAnnoucementBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_close;
            // findChildViewById searches the descendants of rootView, so the root itself is never
            // returned for this id.
            TextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_not_show;
            TextView btnNotShow = ViewBindings.findChildViewById(rootView, id);
            if (btnNotShow == null) {
                break missingId;
            }

            id = R.id.dialog_content;
            TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogContent == null) {
                break missingId;
            }

            // The cast needs a FrameLayout root; any other root type throws ClassCastException.
            return new DialogHomeAnnoucementBinding((FrameLayout) rootView, btnClose, btnNotShow,
                    dialogContent);
        }
        // For example, if only btn_not_show is absent, id holds R.id.btn_not_show here and the
        // message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
