/*
 * Gives final references to two children, big_logo as an ImageView and partner_icon as a TextView,
 * under a ConstraintLayout root. The inflate overloads inflate detached, add the root to a parent
 * only on request, and call bind; bind finds big_logo first, then partner_icon, and builds the
 * binding only when both exist.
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
 * Binds R.layout.view_top_sportsbet_title, the title bar of the login and register screens: the
 * brand logo and the partner button.
 */
public final class ViewTopSportsbetTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bigLogo;

  @NonNull
  public final TextView partnerIcon;

  private ViewTopSportsbetTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bigLogo, @NonNull TextView partnerIcon) {
    this.rootView = rootView;
    this.bigLogo = bigLogo;
    this.partnerIcon = partnerIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopSportsbetTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopSportsbetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_top_sportsbet_title, parent, false);
    if (attachToParent) {
      // A null parent here throws, so attaching needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopSportsbetTitleBinding bind(@NonNull View rootView) {
    // The id being looked up; it survives the labeled block so the throw can name it.
    int id;
    // Breaking out skips construction and falls through to the exception.
    missingId: {
      id = R.id.big_logo;
      ImageView bigLogo = ViewBindings.findChildViewById(rootView, id);
      if (bigLogo == null) {
        break missingId;
      }

      id = R.id.partner_icon;
      TextView partnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (partnerIcon == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, else ClassCastException.
      return new ViewTopSportsbetTitleBinding((ConstraintLayout) rootView, bigLogo, partnerIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if partner_icon is absent, big_logo is found first and the message names
    // partner_icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
