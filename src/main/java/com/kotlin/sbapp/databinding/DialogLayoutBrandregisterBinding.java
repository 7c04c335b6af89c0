/*
 * Binds the dialog_layout_brandregister layout, a ConstraintLayout root with two required image
 * views. inflate builds the tree and passes its root to bind, which finds both ids in order and
 * fails with the name of the first one missing.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

public final class DialogLayoutBrandregisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView layout;

  /**
   * Arguments follow the lookup order in bind, icClose before layout.
   */
  private DialogLayoutBrandregisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icClose, @NonNull ImageView layout) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBrandregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBrandregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_brandregister, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static DialogLayoutBrandregisterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icClose;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.layout;
      ImageView layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      return new DialogLayoutBrandregisterBinding((ConstraintLayout) rootView, icClose, layout);
    }
    // id still holds the id of the failed lookup, so the message names icClose or layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
