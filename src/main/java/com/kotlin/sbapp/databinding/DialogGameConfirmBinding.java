/*
 * Binds the game-confirm dialog's ConstraintLayout root and its three text-view buttons. inflate
 * reads dialog_game_confirm, attaches the result to parent only on request, and passes the root to
 * bind. bind checks btnCancel, btnGoIn and btnTransfer in that order and throws a
 * NullPointerException naming the first one absent.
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
 * Binds R.layout.dialog_game_confirm: the go-in, transfer and cancel buttons, all required.
 */
public final class DialogGameConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnGoIn;

  @NonNull
  public final TextView btnTransfer;

  private DialogGameConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnGoIn, @NonNull TextView btnTransfer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGoIn = btnGoIn;
    this.btnTransfer = btnTransfer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_game_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameConfirmBinding bind(@NonNull View rootView) {
    // Holds the id being checked; after a break it names the view that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below without a flag;
    // normal completion exits through the return.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGoIn;
      TextView btnGoIn = ViewBindings.findChildViewById(rootView, id);
      if (btnGoIn == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      TextView btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogGameConfirmBinding((ConstraintLayout) rootView, btnCancel, btnGoIn,
          btnTransfer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
