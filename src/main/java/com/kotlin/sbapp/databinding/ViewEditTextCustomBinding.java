/*
 * Binds the inflated view_edit_text_custom tree: a ConstraintLayout root with seven required
 * children, among them an EditText, four TextViews, an ImageView and a constraint Group. inflate
 * builds the tree from the layout resource and passes it to bind, which resolves each id in field
 * order and creates the binding only when all seven are present. A missing id ends bind with a
 * NullPointerException naming it, so every public field is non-null.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds R.layout.view_edit_text_custom, the content of EditTextCustomView: title, country code,
 * input, send-code button and error text.
 */
public final class ViewEditTextCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView countryArrow;

  @NonNull
  public final TextView countryCode;

  /**
   * A ConstraintLayout Group applies its visibility to the views it lists, so changing it shows or
   * hides those views together.
   */
  @NonNull
  public final Group countryGroup;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView sendVerifyCode;

  @NonNull
  public final TextView titleText;

  private ViewEditTextCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView countryArrow, @NonNull TextView countryCode, @NonNull Group countryGroup,
      @NonNull EditText editText, @NonNull TextView errorText, @NonNull TextView sendVerifyCode,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.countryArrow = countryArrow;
    this.countryCode = countryCode;
    this.countryGroup = countryGroup;
    this.editText = editText;
    this.errorText = errorText;
    this.sendVerifyCode = sendVerifyCode;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditTextCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditTextCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.view_edit_text_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditTextCustomBinding bind(@NonNull View rootView) {
    // id tracks the id being looked up so that, after a break out of the block, it names the first
    // missing view.
    int id;
    missingId: {
      id = R.id.country_arrow;
      ImageView countryArrow = ViewBindings.findChildViewById(rootView, id);
      if (countryArrow == null) {
        break missingId;
      }

      id = R.id.country_code;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.country_group;
      // Group is found by id like any view; the generic lookup casts to Group, so another view
      // type under country_group throws a ClassCastException.
      Group countryGroup = ViewBindings.findChildViewById(rootView, id);
      if (countryGroup == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.send_verify_code;
      TextView sendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (sendVerifyCode == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point; the cast requires a ConstraintLayout root.
      return new ViewEditTextCustomBinding((ConstraintLayout) rootView, countryArrow, countryCode,
          countryGroup, editText, errorText, sendVerifyCode, titleText);
    }
    // For example, a missing edit_text yields a message ending in id/edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
