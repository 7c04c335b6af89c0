/*
 * Exposes the view_account_detail layout as seventeen typed final fields under a ConstraintLayout
 * root: a ConstraintLayout Group, two progress bars, six image views and eight text views.
 * Instances come only from bind, reached directly or through either inflate overload. bind
 * succeeds only when every one of the seventeen ids resolves under the root. The fields are set
 * once in the private constructor and never reassigned, so a binding stays tied to the view tree
 * it was built from.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

public final class ViewAccountDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references as one unit, so
   * changing this field's visibility also changes those views.
   */
  @NonNull
  public final Group accountDetailGroup;

  @NonNull
  public final ImageView completeDeposit;

  @NonNull
  public final ImageView completeWater;

  @NonNull
  public final ProgressBar depositeProgressBar;

  @NonNull
  public final TextView depositeText;

  @NonNull
  public final ImageView infobottomImage;

  @NonNull
  public final ImageView infotopImage;

  @NonNull
  public final TextView lastupdateText;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView upgradeDeposite;

  @NonNull
  public final TextView upgradeWater;

  @NonNull
  public final TextView validbetText;

  @NonNull
  public final TextView vipLevel;

  @NonNull
  public final ImageView vipimage;

  @NonNull
  public final ProgressBar waterProgressBar;

  /**
   * Private, so bind, after checking every lookup, is the only way to create an instance. The
   * argument order must match the field order exactly: many parameters share a type, so a swapped
   * pair would still compile and bind the wrong view.
   */
  private ViewAccountDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group accountDetailGroup, @NonNull ImageView completeDeposit,
      @NonNull ImageView completeWater, @NonNull ProgressBar depositeProgressBar,
      @NonNull TextView depositeText, @NonNull ImageView infobottomImage,
      @NonNull ImageView infotopImage, @NonNull TextView lastupdateText,
      @NonNull TextView memberName, @NonNull ImageView profileIcon, @NonNull TextView textView26,
      @NonNull TextView upgradeDeposite, @NonNull TextView upgradeWater,
      @NonNull TextView validbetText, @NonNull TextView vipLevel, @NonNull ImageView vipimage,
      @NonNull ProgressBar waterProgressBar) {
    this.rootView = rootView;
    this.accountDetailGroup = accountDetailGroup;
    this.completeDeposit = completeDeposit;
    this.completeWater = completeWater;
    this.depositeProgressBar = depositeProgressBar;
    this.depositeText = depositeText;
    this.infobottomImage = infobottomImage;
    this.infotopImage = infotopImage;
    this.lastupdateText = lastupdateText;
    this.memberName = memberName;
    this.profileIcon = profileIcon;
    this.textView26 = textView26;
    this.upgradeDeposite = upgradeDeposite;
    this.upgradeWater = upgradeWater;
    this.validbetText = validbetText;
    this.vipLevel = vipLevel;
    this.vipimage = vipimage;
    this.waterProgressBar = waterProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the parent only provides layout parameters; the
    // optional attach is done by addView below and requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps to the same error path. id is overwritten before each search, so
    // after a break it names the first view not found. For example, if complete_water is absent,
    // the group and complete_deposit lookups succeed, id becomes R.id.complete_water, and the
    // message names that resource even if later ids are missing too.
    missingId: {
      id = R.id.account_Detail_group;
      Group accountDetailGroup = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailGroup == null) {
        break missingId;
      }

      id = R.id.complete_deposit;
      ImageView completeDeposit = ViewBindings.findChildViewById(rootView, id);
      if (completeDeposit == null) {
        break missingId;
      }

      id = R.id.complete_water;
      ImageView completeWater = ViewBindings.findChildViewById(rootView, id);
      if (completeWater == null) {
        break missingId;
      }

      id = R.id.deposite_progressBar;
      ProgressBar depositeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (depositeProgressBar == null) {
        break missingId;
      }

      id = R.id.deposite_text;
      TextView depositeText = ViewBindings.findChildViewById(rootView, id);
      if (depositeText == null) {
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

      id = R.id.lastupdateText;
      TextView lastupdateText = ViewBindings.findChildViewById(rootView, id);
      if (lastupdateText == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.upgrade_deposite;
      TextView upgradeDeposite = ViewBindings.findChildViewById(rootView, id);
      if (upgradeDeposite == null) {
        break missingId;
      }

      id = R.id.upgrade_water;
      TextView upgradeWater = ViewBindings.findChildViewById(rootView, id);
      if (upgradeWater == null) {
        break missingId;
      }

      id = R.id.validbet_text;
      TextView validbetText = ViewBindings.findChildViewById(rootView, id);
      if (validbetText == null) {
        break missingId;
      }

      id = R.id.vip_level;
      TextView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      id = R.id.vipimage;
      ImageView vipimage = ViewBindings.findChildViewById(rootView, id);
      if (vipimage == null) {
        break missingId;
      }

      id = R.id.water_progressBar;
      ProgressBar waterProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (waterProgressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException rather than the missing-view error.
      return new ViewAccountDetailBinding((ConstraintLayout) rootView, accountDetailGroup,
          completeDeposit, completeWater, depositeProgressBar, depositeText, infobottomImage,
          infotopImage, lastupdateText, memberName, profileIcon, textView26, upgradeDeposite,
          upgradeWater, validbetText, vipLevel, vipimage, waterProgressBar);
    }
    // Callers get a NullPointerException instead of a partial binding, so no field of a returned
    // binding is ever null. getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
