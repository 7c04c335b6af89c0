/*
 * Gives the in-game screen typed access to its two web pages and the floating menu button that
 * sits over them. The inflate overloads delegate to bind. bind finds all three views under a
 * ConstraintLayout root and returns a binding only if each is present. Otherwise it throws with
 * the name of the first missing id.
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
import rjsv.floatingmenu.floatingmenubutton.FloatingMenuButton;

/**
 * Binds activity_gameweb_layout: the game page, the chat page over it and the floating menu.
 */
public final class ActivityGamewebLayoutBinding implements ViewBinding {
    /**
     * Unlike the other screens, the root is a ConstraintLayout, and getRoot returns that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingMenuButton myFloatingButton;

    /**
     * webView and webViewChat come from the distinct ids web_view and web_view_chat. Settings
     * applied to one WebView do not carry over to the other.
     */
    @NonNull
    public final WebView webView;

    @NonNull
    public final WebView webViewChat;

    private ActivityGamewebLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingMenuButton myFloatingButton, @NonNull WebView webView,
            @NonNull WebView webViewChat) {
        this.rootView = rootView;
        this.myFloatingButton = myFloatingButton;
        this.webView = webView;
        this.webViewChat = webViewChat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGamewebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGamewebLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps attachment manual, so a non-null parent is needed whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_gameweb_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGamewebLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Breaking out keeps id on the lookup that returned null. The order is floating button,
        // then web_view, then web_view_chat.
        missingId: {
            id = R.id.my_floating_button;
            // FloatingMenuButton comes from the rjsv floatingmenu library. The declared type acts
            // as an unchecked cast on the generic lookup, so a different class under this id
            // throws ClassCastException.
            FloatingMenuButton myFloatingButton = ViewBindings.findChildViewById(rootView, id);
            if (myFloatingButton == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.web_view_chat;
            WebView webViewChat = ViewBindings.findChildViewById(rootView, id);
            if (webViewChat == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is changed away from
            // ConstraintLayout.
            return new ActivityGamewebLayoutBinding((ConstraintLayout) rootView, myFloatingButton,
                    webView, webViewChat);
        }
        // Example: with web_view_chat missing, the first two lookups pass, and the message ends
        // with its package:id/web_view_chat resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
