/*
 * Gives the gold box screen typed access to its day grid and to the included toolbar as a nested
 * ViewToolbarBinding. The inflate overloads delegate to bind. bind finds both views, wraps the
 * toolbar, and returns the binding only when both exist, otherwise it throws naming the missing
 * id.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds R.layout.activity_goldbox: the day grid and the included toolbar, both required.
 */
public final class ActivityGoldboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same R.id.dayRecyclerview constant as the daily layout. The lookup is confined to the
   * views under this binding's own root, so the two screens do not interfere.
   */
  @NonNull
  public final RecyclerView dayRecyclerview;

  @NonNull
  public final ViewToolbarBinding includeToolbar;

  private ActivityGoldboxBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dayRecyclerview, @NonNull ViewToolbarBinding includeToolbar) {
    this.rootView = rootView;
    this.dayRecyclerview = dayRecyclerview;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment manual. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_goldbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldboxBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break carries the missing id to the throw. A full run
    // returns inside the block.
    missingId: {
      id = R.id.dayRecyclerview;
      RecyclerView dayRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dayRecyclerview == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Looked up as a plain View and then wrapped, since the include's type comes from the
      // included layout.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeToolbar = ViewToolbarBinding.bind(includeToolbar);

      return new ActivityGoldboxBinding((LinearLayout) rootView, dayRecyclerview,
          binding_includeToolbar);
    }
    // Example: if include_toolbar is absent, the message ends with its package:id/include_toolbar
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
