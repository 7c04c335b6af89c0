/*
 * Binds the layout_keep_your_vip layout to typed fields: two KeepYourVipCustomView instances and a
 * TextView under a ConstraintLayout root. Both inflate overloads inflate the layout without
 * attaching it and pass the root to bind. bind looks each child up by id and builds the binding
 * only when all three are found. The one-argument overload inflates with no parent at all.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;
import com.kotlin.sbapp.customview.KeepYourVipCustomView;

public final class LayoutKeepYourVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KeepYourVipCustomView customLeft;

  @NonNull
  public final KeepYourVipCustomView customRight;

  @NonNull
  public final TextView textView;

  private LayoutKeepYourVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeepYourVipCustomView customLeft, @NonNull KeepYourVipCustomView customRight,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.customLeft = customLeft;
    this.customRight = customRight;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeepYourVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeepYourVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without adding the view yet; the add
    // happens just below, so passing true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.layout_keep_your_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeepYourVipBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the order custom_left, custom_right, textView. On the first null, the
    // block is left with id still set to that view's id, and the root's Resources turn it into a
    // resource name for the exception.
    missingId: {
      id = R.id.custom_left;
      KeepYourVipCustomView customLeft = ViewBindings.findChildViewById(rootView, id);
      if (customLeft == null) {
        break missingId;
      }

      id = R.id.custom_right;
      KeepYourVipCustomView customRight = ViewBindings.findChildViewById(rootView, id);
      if (customRight == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutKeepYourVipBinding((ConstraintLayout) rootView, customLeft, customRight,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
