/*
 * Holds typed references to the views of the activity_main_two layout so callers need no
 * findViewById calls of their own. A caller either inflates the layout through one of the inflate
 * methods, which hand the new root straight to bind, or passes an existing tree to bind directly.
 * bind resolves every required id in a fixed order and builds the binding through the private
 * constructor only after all lookups succeed. The first missing id ends the call with an exception
 * that names it, so no partly filled binding is ever returned.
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
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * final and set once by the private constructor, which only bind calls.
 */
public final class ActivityMainTwoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout to
   * match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomAppBar;

  @NonNull
  public final View bottomAppBar2;

  @NonNull
  public final TextView finishTheApp;

  @NonNull
  public final ImageView iconHome;

  @NonNull
  public final ImageView ivNavDeposite;

  @NonNull
  public final ImageView ivNavEvent;

  @NonNull
  public final ImageView ivNavHome;

  @NonNull
  public final ImageView ivNavMy;

  @NonNull
  public final ImageView ivNavPromos;

  @NonNull
  public final ConstraintLayout navDeposite;

  @NonNull
  public final ConstraintLayout navEvent;

  @NonNull
  public final ConstraintLayout navHome;

  @NonNull
  public final ConstraintLayout navMy;

  @NonNull
  public final ConstraintLayout navPromos;

  /**
   * As a ConstraintLayout Group, changing this view's visibility applies to every widget it
   * references, not just to itself.
   */
  @NonNull
  public final Group notSelectHomeGroup;

  @NonNull
  public final TextView tvNavBonus;

  @NonNull
  public final TextView tvNavDeposite;

  @NonNull
  public final TextView tvNavEvent;

  @NonNull
  public final TextView tvNavHome;

  @NonNull
  public final TextView tvNavMy;

  /**
   * Arguments are positional and follow the same order as the lookups in bind, so adding a view
   * means inserting it at matching positions in the field list, this signature and the constructor
   * call at the end of bind.
   */
  private ActivityMainTwoBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomAppBar,
      @NonNull View bottomAppBar2, @NonNull TextView finishTheApp, @NonNull ImageView iconHome,
      @NonNull ImageView ivNavDeposite, @NonNull ImageView ivNavEvent,
      @NonNull ImageView ivNavHome, @NonNull ImageView ivNavMy, @NonNull ImageView ivNavPromos,
      @NonNull ConstraintLayout navDeposite, @NonNull ConstraintLayout navEvent,
      @NonNull ConstraintLayout navHome, @NonNull ConstraintLayout navMy,
      @NonNull ConstraintLayout navPromos, @NonNull Group notSelectHomeGroup,
      @NonNull TextView tvNavBonus, @NonNull TextView tvNavDeposite, @NonNull TextView tvNavEvent,
      @NonNull TextView tvNavHome, @NonNull TextView tvNavMy) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.bottomAppBar2 = bottomAppBar2;
    this.finishTheApp = finishTheApp;
    this.iconHome = iconHome;
    this.ivNavDeposite = ivNavDeposite;
    this.ivNavEvent = ivNavEvent;
    this.ivNavHome = ivNavHome;
    this.ivNavMy = ivNavMy;
    this.ivNavPromos = ivNavPromos;
    this.navDeposite = navDeposite;
    this.navEvent = navEvent;
    this.navHome = navHome;
    this.navMy = navMy;
    this.navPromos = navPromos;
    this.notSelectHomeGroup = notSelectHomeGroup;
    this.tvNavBonus = tvNavBonus;
    this.tvNavDeposite = tvNavDeposite;
    this.tvNavEvent = tvNavEvent;
    this.tvNavHome = tvNavHome;
    this.tvNavMy = tvNavMy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityMainTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_main_two, parent, false);
    // Passing true requires a non-null parent, because parent.addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that holds every required id, but rootView itself must be a ConstraintLayout
   * or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityMainTwoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call while id still holds
    // the id searched last, so the code after the block knows which view was missing.
    missingId: {
      id = R.id.bottomAppBar;
      // findChildViewById searches the views below rootView, so a match can sit at any depth, but
      // rootView's own id is not checked.
      View bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottomAppBar2;
      View bottomAppBar2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar2 == null) {
        break missingId;
      }

      id = R.id.finish_the_app;
      TextView finishTheApp = ViewBindings.findChildViewById(rootView, id);
      if (finishTheApp == null) {
        break missingId;
      }

      id = R.id.iconHome;
      ImageView iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.ivNavDeposite;
      ImageView ivNavDeposite = ViewBindings.findChildViewById(rootView, id);
      if (ivNavDeposite == null) {
        break missingId;
      }

      id = R.id.ivNavEvent;
      ImageView ivNavEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivNavEvent == null) {
        break missingId;
      }

      // This id is read from the R class of the com.kotlin.sbapp.bonus365 package instead of the
      // imported com.kotlin.sbapp.R, so the lookup uses that class's value for ivNavHome.
      id = com.kotlin.sbapp.bonus365.R.id.ivNavHome;
      ImageView ivNavHome = ViewBindings.findChildViewById(rootView, id);
      if (ivNavHome == null) {
        break missingId;
      }

      id = R.id.ivNavMy;
      ImageView ivNavMy = ViewBindings.findChildViewById(rootView, id);
      if (ivNavMy == null) {
        break missingId;
      }

      id = R.id.ivNavPromos;
      ImageView ivNavPromos = ViewBindings.findChildViewById(rootView, id);
      if (ivNavPromos == null) {
        break missingId;
      }

      id = R.id.navDeposite;
      ConstraintLayout navDeposite = ViewBindings.findChildViewById(rootView, id);
      if (navDeposite == null) {
        break missingId;
      }

      id = R.id.navEvent;
      ConstraintLayout navEvent = ViewBindings.findChildViewById(rootView, id);
      if (navEvent == null) {
        break missingId;
      }

      id = R.id.navHome;
      ConstraintLayout navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.navMy;
      ConstraintLayout navMy = ViewBindings.findChildViewById(rootView, id);
      if (navMy == null) {
        break missingId;
      }

      id = R.id.navPromos;
      ConstraintLayout navPromos = ViewBindings.findChildViewById(rootView, id);
      if (navPromos == null) {
        break missingId;
      }

      // A Group is a View subclass, so it is found by id like the visible widgets.
      id = R.id.notSelectHomeGroup;
      Group notSelectHomeGroup = ViewBindings.findChildViewById(rootView, id);
      if (notSelectHomeGroup == null) {
        break missingId;
      }

      id = R.id.tvNavBonus;
      TextView tvNavBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvNavBonus == null) {
        break missingId;
      }

      id = R.id.tvNavDeposite;
      TextView tvNavDeposite = ViewBindings.findChildViewById(rootView, id);
      if (tvNavDeposite == null) {
        break missingId;
      }

      id = R.id.tvNavEvent;
      TextView tvNavEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvNavEvent == null) {
        break missingId;
      }

      id = R.id.tvNavHome;
      TextView tvNavHome = ViewBindings.findChildViewById(rootView, id);
      if (tvNavHome == null) {
        break missingId;
      }

      id = R.id.tvNavMy;
      TextView tvNavMy = ViewBindings.findChildViewById(rootView, id);
      if (tvNavMy == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what keeps the @NonNull
      // promise on each field.
      return new ActivityMainTwoBinding((ConstraintLayout) rootView, bottomAppBar, bottomAppBar2,
          finishTheApp, iconHome, ivNavDeposite, ivNavEvent, ivNavHome, ivNavMy, ivNavPromos,
          navDeposite, navEvent, navHome, navMy, navPromos, notSelectHomeGroup, tvNavBonus,
          tvNavDeposite, tvNavEvent, tvNavHome, tvNavMy);
    }
    // getResourceName turns the numeric id into its full name, for example a missing
    // finish_the_app becomes <package>:id/finish_the_app, so the message names the layout id
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so a caller that wants to handle a layout
    // without one of these ids must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
