/*
 * Wraps the game-transfer dialog's ConstraintLayout root and six child views in final fields.
 * inflate reads dialog_game_transfer and always goes through bind. bind looks up the ids in the
 * order btnCancel, btnSure, editAmount, errorText, gameBalance, mainWallet. The first id not found
 * ends the search and is named in a NullPointerException, so callers never get a binding with a
 * null field.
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

import com.kotlin.sbapp.R;

/**
 * Binds R.layout.dialog_game_transfer: the two balances, the amount field, its error text and the
 * two buttons, all required.
 */
public final class DialogGameTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  /**
   * Declared as EditText, so the layout's view for editAmount must be an EditText or a subclass;
   * anything else fails with ClassCastException in bind.
   */
  @NonNull
  public final EditText editAmount;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView gameBalance;

  @NonNull
  public final TextView mainWallet;

  private DialogGameTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSure, @NonNull EditText editAmount,
      @NonNull TextView errorText, @NonNull TextView gameBalance, @NonNull TextView mainWallet) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.editAmount = editAmount;
    this.errorText = errorText;
    this.gameBalance = gameBalance;
    this.mainWallet = mainWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the result stays the dialog's root, which bind
    // requires.
    View root = inflater.inflate(R.layout.dialog_game_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameTransferBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the throw below can name the view that failed.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      // If both editAmount and mainWallet are missing, this lookup fails first and the message
      // names editAmount; mainWallet is never searched.
      id = R.id.editAmount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.gameBalance;
      TextView gameBalance = ViewBindings.findChildViewById(rootView, id);
      if (gameBalance == null) {
        break missingId;
      }

      id = R.id.mainWallet;
      TextView mainWallet = ViewBindings.findChildViewById(rootView, id);
      if (mainWallet == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new DialogGameTransferBinding((ConstraintLayout) rootView, btnCancel, btnSure,
          editAmount, errorText, gameBalance, mainWallet);
    }
    // Reached only through a break; a successful bind returns inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
