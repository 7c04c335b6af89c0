/*
 * Binds the children of the view_myinfo_detail_new layout to typed final fields, so callers can
 * reach each child without looking it up again. Callers either inflate the layout through one of
 * the two inflate methods, which hand the new root to bind, or pass an already inflated root to
 * bind directly. bind finds every required child under the root by resource ID and calls the
 * private constructor only when all of them are present. The resulting instance never changes, and
 * getRoot returns the root ConstraintLayout so it can be shown or added to a parent.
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

/**
 * Instances come only from bind, because the constructor is private, so every instance holds all
 * of its child references.
 */
public final class ViewMyinfoDetailNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View accountDetailGroup;

  @NonNull
  public final TextView accountdetailText;

  @NonNull
  public final ImageView accountinfoIcon;

  /**
   * A child found by ID under the root, not the root itself; the root is held in rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView depositeIcon;

  @NonNull
  public final TextView depositeText;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView infoUserWallet;

  @NonNull
  public final ImageView infobottomImage;

  @NonNull
  public final ImageView infotopImage;

  @NonNull
  public final TextView memberCanWithdrawal;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberWallet;

  @NonNull
  public final TextView pointTitle;

  @NonNull
  public final TextView pointType;

  @NonNull
  public final TextView pointWallet;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final ImageView refreshUserWallet;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final ImageView transferIcon;

  @NonNull
  public final TextView transferText;

  /**
   * These three are plain View references, like accountDetailGroup, so they carry only View
   * behaviour such as visibility and click handling.
   */
  @NonNull
  public final View viewDeposite;

  @NonNull
  public final View viewTransfer;

  @NonNull
  public final View viewWithdraw;

  @NonNull
  public final ImageView withdrawIcon;

  @NonNull
  public final TextView withdrawText;

  /**
   * Performs no null checks of its own. The non-null contract holds because bind calls this only
   * after every lookup succeeded, and it passes the views in the same order as these parameters.
   */
  private ViewMyinfoDetailNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View accountDetailGroup, @NonNull TextView accountdetailText,
      @NonNull ImageView accountinfoIcon, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView depositeIcon, @NonNull TextView depositeText,
      @NonNull ImageView imageView13, @NonNull ImageView infoUserWallet,
      @NonNull ImageView infobottomImage, @NonNull ImageView infotopImage,
      @NonNull TextView memberCanWithdrawal, @NonNull TextView memberName,
      @NonNull TextView memberWallet, @NonNull TextView pointTitle, @NonNull TextView pointType,
      @NonNull TextView pointWallet, @NonNull ImageView profileIcon,
      @NonNull ImageView refreshUserWallet, @NonNull TextView textView22,
      @NonNull TextView textView23, @NonNull TextView textView24, @NonNull TextView textView25,
      @NonNull ImageView transferIcon, @NonNull TextView transferText, @NonNull View viewDeposite,
      @NonNull View viewTransfer, @NonNull View viewWithdraw, @NonNull ImageView withdrawIcon,
      @NonNull TextView withdrawText) {
    this.rootView = rootView;
    this.accountDetailGroup = accountDetailGroup;
    this.accountdetailText = accountdetailText;
    this.accountinfoIcon = accountinfoIcon;
    this.constraintLayout = constraintLayout;
    this.depositeIcon = depositeIcon;
    this.depositeText = depositeText;
    this.imageView13 = imageView13;
    this.infoUserWallet = infoUserWallet;
    this.infobottomImage = infobottomImage;
    this.infotopImage = infotopImage;
    this.memberCanWithdrawal = memberCanWithdrawal;
    this.memberName = memberName;
    this.memberWallet = memberWallet;
    this.pointTitle = pointTitle;
    this.pointType = pointType;
    this.pointWallet = pointWallet;
    this.profileIcon = profileIcon;
    this.refreshUserWallet = refreshUserWallet;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.transferIcon = transferIcon;
    this.transferText = transferText;
    this.viewDeposite = viewDeposite;
    this.viewTransfer = viewTransfer;
    this.viewWithdraw = viewWithdraw;
    this.withdrawIcon = withdrawIcon;
    this.withdrawText = withdrawText;
  }

  /**
   * Returns the same ConstraintLayout that bind received, cast once when the binding was built.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root has no parent to build LayoutParams from, so the
   * layout_ attributes on the root element are not applied to it.
   */
  @NonNull
  public static ViewMyinfoDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyinfoDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create LayoutParams that suit it, but attachment is
    // always false here. Attaching is done by hand below, so the returned root is the inflated
    // layout rather than the parent.
    View root = inflater.inflate(R.layout.view_myinfo_detail_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required child that the inflated layout lacks makes bind throw, so inflate either
    // returns a complete binding or throws.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast happens only after all lookups succeed, so a
   * wrong root type shows up as a ClassCastException, not as a missing-view error.
   */
  @NonNull
  public static ViewMyinfoDetailNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search.
    int id;
    // A labeled block stands in for a chain of nested ifs. Reaching the return inside the block
    // means success; any break jumps to the error path with id still naming the failed lookup.
    missingId: {
      // id is assigned before each lookup so that after a break it names the view that was not
      // found. For example, if member_name is absent, the search stops there and id equals
      // R.id.member_name, and later IDs are never checked.
      id = R.id.account_Detail_group;
      // The search runs through the views below rootView. A null result is treated as a missing
      // required view.
      View accountDetailGroup = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailGroup == null) {
        break missingId;
      }

      id = R.id.accountdetail_text;
      TextView accountdetailText = ViewBindings.findChildViewById(rootView, id);
      if (accountdetailText == null) {
        break missingId;
      }

      id = R.id.accountinfo_icon;
      ImageView accountinfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountinfoIcon == null) {
        break missingId;
      }

      // The target type is inferred from the variable, so a view with this ID but of another class
      // fails with a ClassCastException here instead of reaching the missing-view error.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.deposite_icon;
      ImageView depositeIcon = ViewBindings.findChildViewById(rootView, id);
      if (depositeIcon == null) {
        break missingId;
      }

      id = R.id.deposite_text;
      TextView depositeText = ViewBindings.findChildViewById(rootView, id);
      if (depositeText == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.info_user_wallet;
      ImageView infoUserWallet = ViewBindings.findChildViewById(rootView, id);
      if (infoUserWallet == null) {
        break missingId;
      }

      id = R.id.infobottom_image;
      ImageView infobottomImage = ViewBindings.findChildViewById(rootView, id);
      if (infobottomImage == null) {
        break missingId;
      }

      id = R.id.infotop_image;
      ImageView infotopImage = ViewBindings.findChildViewById(rootView, id);
      if (infotopImage == null) {
        break missingId;
      }

      id = R.id.member_can_withdrawal;
      TextView memberCanWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (memberCanWithdrawal == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.member_wallet;
      TextView memberWallet = ViewBindings.findChildViewById(rootView, id);
      if (memberWallet == null) {
        break missingId;
      }

      id = R.id.pointTitle;
      TextView pointTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointTitle == null) {
        break missingId;
      }

      id = R.id.pointType;
      TextView pointType = ViewBindings.findChildViewById(rootView, id);
      if (pointType == null) {
        break missingId;
      }

      id = R.id.point_wallet;
      TextView pointWallet = ViewBindings.findChildViewById(rootView, id);
      if (pointWallet == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.refresh_user_wallet;
      ImageView refreshUserWallet = ViewBindings.findChildViewById(rootView, id);
      if (refreshUserWallet == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.transfer_icon;
      ImageView transferIcon = ViewBindings.findChildViewById(rootView, id);
      if (transferIcon == null) {
        break missingId;
      }

      id = R.id.transfer_text;
      TextView transferText = ViewBindings.findChildViewById(rootView, id);
      if (transferText == null) {
        break missingId;
      }

      id = R.id.view_deposite;
      View viewDeposite = ViewBindings.findChildViewById(rootView, id);
      if (viewDeposite == null) {
        break missingId;
      }

      id = R.id.view_transfer;
      View viewTransfer = ViewBindings.findChildViewById(rootView, id);
      if (viewTransfer == null) {
        break missingId;
      }

      id = R.id.view_withdraw;
      View viewWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (viewWithdraw == null) {
        break missingId;
      }

      id = R.id.withdraw_icon;
      ImageView withdrawIcon = ViewBindings.findChildViewById(rootView, id);
      if (withdrawIcon == null) {
        break missingId;
      }

      id = R.id.withdraw_text;
      TextView withdrawText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawText == null) {
        break missingId;
      }

      // The constructor receives the views in declaration order. Adding a view to the layout means
      // adding it to the fields, the constructor and this call in the same position.
      return new ViewMyinfoDetailNewBinding((ConstraintLayout) rootView, accountDetailGroup,
          accountdetailText, accountinfoIcon, constraintLayout, depositeIcon, depositeText,
          imageView13, infoUserWallet, infobottomImage, infotopImage, memberCanWithdrawal,
          memberName, memberWallet, pointTitle, pointType, pointWallet, profileIcon,
          refreshUserWallet, textView22, textView23, textView24, textView25, transferIcon,
          transferText, viewDeposite, viewTransfer, viewWithdraw, withdrawIcon, withdrawText);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the missing view, for example com.kotlin.sbapp:id/member_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch a layout mismatch must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
