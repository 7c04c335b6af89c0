/*
 * Wraps the view_keep_your_vip layout, a ConstraintLayout root holding one ImageView and two
 * TextViews, in a binding with a typed field for each. inflate builds the view tree and hands its
 * root to bind. bind finds icon_complete, keep_content and keep_number in that order and builds
 * the binding only once all three exist. Otherwise it throws, naming the first missing id.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

public final class ViewKeepYourVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconComplete;

  @NonNull
  public final TextView keepContent;

  @NonNull
  public final TextView keepNumber;

  private ViewKeepYourVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconComplete, @NonNull TextView keepContent,
      @NonNull TextView keepNumber) {
    this.rootView = rootView;
    this.iconComplete = iconComplete;
    this.keepContent = keepContent;
    this.keepNumber = keepNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeepYourVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeepYourVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout parameters; with
    // attachToParent true, the addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_keep_your_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeepYourVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_complete;
      ImageView iconComplete = ViewBindings.findChildViewById(rootView, id);
      if (iconComplete == null) {
        break missingId;
      }

      id = R.id.keep_content;
      TextView keepContent = ViewBindings.findChildViewById(rootView, id);
      if (keepContent == null) {
        break missingId;
      }

      id = R.id.keep_number;
      TextView keepNumber = ViewBindings.findChildViewById(rootView, id);
      if (keepNumber == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new ViewKeepYourVipBinding((ConstraintLayout) rootView, iconComplete, keepContent,
          keepNumber);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null. For
    // instance, a missing keep_content leaves id at R.id.keep_content after icon_complete was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
