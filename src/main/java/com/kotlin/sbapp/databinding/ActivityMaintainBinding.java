/*
 * Gives typed access to the maintenance screen's single text view. Both inflate overloads end in
 * bind, which either finds maintain_content among the root's children and returns the binding, or
 * throws a NullPointerException naming that id.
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

/**
 * Binds R.layout.activity_maintain: the text that shows the maintenance content.
 */
public final class ActivityMaintainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView maintainContent;

  private ActivityMaintainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView maintainContent) {
    this.rootView = rootView;
    this.maintainContent = maintainContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching; attaching follows only when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_maintain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintainBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only id that can be reported missing is maintain_content.
    missingId: {
      id = R.id.maintain_content;
      TextView maintainContent = ViewBindings.findChildViewById(rootView, id);
      if (maintainContent == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException.
      return new ActivityMaintainBinding((ConstraintLayout) rootView, maintainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
