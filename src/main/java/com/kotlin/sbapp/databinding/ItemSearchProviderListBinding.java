/*
 * Holds typed references to the views of the item_search_provider_list layout: a ConstraintLayout
 * root with a TextView and an ImageView. Both inflate overloads inflate the layout and hand the
 * root to bind. Callers can also pass an already inflated root straight to bind. The binding is
 * built only when both child ids are found.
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

public final class ItemSearchProviderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final ImageView providerImg;

  private ItemSearchProviderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView menuName, @NonNull ImageView providerImg) {
    this.rootView = rootView;
    this.menuName = menuName;
    this.providerImg = providerImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchProviderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchProviderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the parent only supplies layout parameters;
    // attaching happens in addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_search_provider_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchProviderListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view's
    // id. For example, a missing providerImg leaves id at R.id.providerImg, and that resource name
    // goes into the exception message.
    missingId: {
      id = R.id.menuName;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.providerImg;
      ImageView providerImg = ViewBindings.findChildViewById(rootView, id);
      if (providerImg == null) {
        break missingId;
      }

      return new ItemSearchProviderListBinding((ConstraintLayout) rootView, menuName,
          providerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
