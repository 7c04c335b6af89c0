/*
 * Gives the forgot-password screen typed access to its back control, send button and phone number
 * input. The inflate overloads delegate to bind. bind finds the three views under the root, builds
 * the binding only when all are present, and otherwise throws naming the first missing id.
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
import com.kotlin.sbapp.customview.PhoneEditTextCustomView;

/**
 * Binds R.layout.activity_forget_password: the back button, the phone field and the send button.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backArrow;

  @NonNull
  public final TextView btnSend;

  /**
   * Typed as the app's PhoneEditTextCustomView. The layout must declare that class, or a subclass,
   * under custom_edit_phonenumber, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PhoneEditTextCustomView customEditPhonenumber;

  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView backArrow,
      @NonNull TextView btnSend, @NonNull PhoneEditTextCustomView customEditPhonenumber) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.btnSend = btnSend;
    this.customEditPhonenumber = customEditPhonenumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment manual. With attachToParent true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the failed lookup. The order back_arrow,
    // btn_send, custom_edit_phonenumber decides which one is reported when several are absent.
    missingId: {
      id = R.id.back_arrow;
      TextView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.custom_edit_phonenumber;
      PhoneEditTextCustomView customEditPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (customEditPhonenumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, backArrow, btnSend,
          customEditPhonenumber);
    }
    // Example: a layout lacking btn_send stops at the second lookup, and the message ends with its
    // package:id/btn_send resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
