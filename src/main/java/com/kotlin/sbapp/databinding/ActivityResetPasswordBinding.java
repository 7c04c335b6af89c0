/*
 * Gives typed access to the password reset form: two custom password fields and a confirm button.
 * inflate creates the tree and passes the root to bind. bind looks up btn_confirm, then the
 * confirmation field, then the new-password field, and either returns the complete binding or
 * throws naming the first missing id.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;
import com.kotlin.sbapp.customview.EditTextCustomView;

/**
 * Binds R.layout.activity_reset_password: the new password, its confirmation and the confirm
 * button.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Declared and looked up before the new-password field; only the id tells the two
   * EditTextCustomView fields apart.
   */
  @NonNull
  public final EditTextCustomView customEditConfirmPassword;

  @NonNull
  public final EditTextCustomView customEditNewPassword;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull EditTextCustomView customEditConfirmPassword,
      @NonNull EditTextCustomView customEditNewPassword) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.customEditConfirmPassword = customEditConfirmPassword;
    this.customEditNewPassword = customEditNewPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attaching is separate and happens only on
    // request, and a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // If btn_confirm is absent the block is left at once, so the two password fields are never
    // searched.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.custom_edit_confirm_password;
      EditTextCustomView customEditConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (customEditConfirmPassword == null) {
        break missingId;
      }

      id = R.id.custom_edit_new_password;
      EditTextCustomView customEditNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (customEditNewPassword == null) {
        break missingId;
      }

      // The root is cast after all three lookups; a root that is not a LinearLayout fails here
      // with a ClassCastException.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, btnConfirm,
          customEditConfirmPassword, customEditNewPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
