/*
 * Gives typed access to the home page header's views. inflate builds include_home_top and hands
 * its root to bind. bind finds eight required children in a fixed order and passes them to the
 * private constructor. The first missing one ends the search with an exception naming it. All
 * fields refer into the ConstraintLayout returned by getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds R.layout.include_home_top, the home page's header: logo, drawer icon, login prompt and the
 * member's name, VIP image and wallet. Every view is required.
 */
public final class IncludeHomeTopBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout must use that class or a subclass as
   * its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group. Changing its visibility changes that of every view it references in
   * the layout.
   */
  @NonNull
  public final Group alreadyLoginGroup;

  @NonNull
  public final ImageView bigLogo;

  @NonNull
  public final ImageView iconDrawer;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userWallet;

  @NonNull
  public final TextView viewNotlogin;

  @NonNull
  public final ImageView vipImage;

  /**
   * Private, so instances are made only by bind once all eight views have been found.
   */
  private IncludeHomeTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group alreadyLoginGroup, @NonNull ImageView bigLogo, @NonNull ImageView iconDrawer,
      @NonNull ImageView imageView12, @NonNull TextView userName, @NonNull TextView userWallet,
      @NonNull TextView viewNotlogin, @NonNull ImageView vipImage) {
    this.rootView = rootView;
    this.alreadyLoginGroup = alreadyLoginGroup;
    this.bigLogo = bigLogo;
    this.iconDrawer = iconDrawer;
    this.imageView12 = imageView12;
    this.userName = userName;
    this.userWallet = userWallet;
    this.viewNotlogin = viewNotlogin;
    this.vipImage = vipImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the header's own root. Attaching, if requested, is
    // done with addView below.
    View root = inflater.inflate(R.layout.include_home_top, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeTopBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // Labeled block: a failed lookup breaks to the exception after it, and success leaves only
    // through the return at its end. The checks follow the order below, so the earliest missing
    // view is the one reported.
    missingId: {
      id = R.id.alreadyLoginGroup;
      Group alreadyLoginGroup = ViewBindings.findChildViewById(rootView, id);
      if (alreadyLoginGroup == null) {
        break missingId;
      }

      id = R.id.bigLogo;
      ImageView bigLogo = ViewBindings.findChildViewById(rootView, id);
      if (bigLogo == null) {
        break missingId;
      }

      id = R.id.iconDrawer;
      ImageView iconDrawer = ViewBindings.findChildViewById(rootView, id);
      if (iconDrawer == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userWallet;
      TextView userWallet = ViewBindings.findChildViewById(rootView, id);
      if (userWallet == null) {
        break missingId;
      }

      id = R.id.viewNotlogin;
      TextView viewNotlogin = ViewBindings.findChildViewById(rootView, id);
      if (viewNotlogin == null) {
        break missingId;
      }

      id = R.id.vipImage;
      ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views. The cast is the last check on
      // the root's type.
      return new IncludeHomeTopBinding((ConstraintLayout) rootView, alreadyLoginGroup, bigLogo,
          iconDrawer, imageView12, userName, userWallet, viewNotlogin, vipImage);
    }
    // Example: if userWallet is the first one missing, id is R.id.userWallet, and the message ends
    // with id/userWallet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
