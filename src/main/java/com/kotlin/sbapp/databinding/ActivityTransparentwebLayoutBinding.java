/*
 * Wraps the chat screen's root and its single WebView. inflate builds the layout and calls bind,
 * which finds web_view_chat among the root's children and returns the binding, or throws a
 * NullPointerException naming that id.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds activity_transparentweb_layout: the chat page alone.
 */
public final class ActivityTransparentwebLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only the WebView is held; nothing here configures its settings or loads a page.
     */
    @NonNull
    public final WebView webViewChat;

    private ActivityTransparentwebLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull WebView webViewChat) {
        this.rootView = rootView;
        this.webViewChat = webViewChat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransparentwebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransparentwebLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params without attaching; attaching follows only when
        // asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_transparentweb_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransparentwebLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.web_view_chat;
            // findChildViewById searches below the root, so a root that is itself web_view_chat
            // does not satisfy this lookup.
            WebView webViewChat = ViewBindings.findChildViewById(rootView, id);
            if (webViewChat == null) {
                break missingId;
            }

            // Reached only when the WebView was found; the root must be a ConstraintLayout for the
            // cast.
            return new ActivityTransparentwebLayoutBinding((ConstraintLayout) rootView,
                    webViewChat);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
