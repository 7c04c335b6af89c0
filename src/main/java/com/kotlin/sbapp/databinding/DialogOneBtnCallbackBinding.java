/*
 * Binds the one-button dialog layout: a FrameLayout root with a confirm text view and a content
 * text view. inflate reads dialog_one_btn_callback, attaches to parent only when asked, and hands
 * the root to bind. bind looks up btn_confirm and then dialog_content, and throws a
 * NullPointerException with the resource name of the first one not found.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds R.layout.dialog_one_btn_callback: a message and one confirm button.
 */
public final class DialogOneBtnCallbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView dialogContent;

  private DialogOneBtnCallbackBinding(@NonNull FrameLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView dialogContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.dialogContent = dialogContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneBtnCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneBtnCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true to the inflater would return parent rather than the layout root, so attaching
    // is done separately with addView.
    View root = inflater.inflate(R.layout.dialog_one_btn_callback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneBtnCallbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both ids are missing, only btn_confirm is reported, since the first break skips the
      // second lookup.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException.
      return new DialogOneBtnCallbackBinding((FrameLayout) rootView, btnConfirm, dialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
