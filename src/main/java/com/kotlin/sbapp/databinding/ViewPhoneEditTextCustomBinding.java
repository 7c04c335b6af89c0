/*
 * Exposes the phone input's three children, an EditText, an error TextView and a MaterialSpinner
 * from the jaredrummler library, plus its ConstraintLayout root. Every inflate path ends in bind;
 * bind resolves phone_edit_text, then phone_error_text, then region_spinner, and only after all
 * three are found creates the binding. A missing child stops the lookup at once with a
 * NullPointerException naming that id.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.kotlin.sbapp.R;

/**
 * Binds R.layout.view_phone_edit_text_custom, the content of PhoneEditTextCustomView: region
 * spinner, number input and error text.
 */
public final class ViewPhoneEditTextCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextView phoneErrorText;

  @NonNull
  public final MaterialSpinner regionSpinner;

  private ViewPhoneEditTextCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText phoneEditText, @NonNull TextView phoneErrorText,
      @NonNull MaterialSpinner regionSpinner) {
    this.rootView = rootView;
    this.phoneEditText = phoneEditText;
    this.phoneErrorText = phoneErrorText;
    this.regionSpinner = regionSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneEditTextCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneEditTextCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching is done separately so the root,
    // not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.view_phone_edit_text_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneEditTextCustomBinding bind(@NonNull View rootView) {
    // Holds the id under lookup; after a break it is the id that was not found.
    int id;
    // A labeled block: each break skips the return and lands on the throw below.
    missingId: {
      id = R.id.phone_edit_text;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phone_error_text;
      TextView phoneErrorText = ViewBindings.findChildViewById(rootView, id);
      if (phoneErrorText == null) {
        break missingId;
      }

      id = R.id.region_spinner;
      // The result type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException.
      MaterialSpinner regionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (regionSpinner == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown.
      return new ViewPhoneEditTextCustomBinding((ConstraintLayout) rootView, phoneEditText,
          phoneErrorText, regionSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
