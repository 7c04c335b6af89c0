/*
 * Turns the login screen's view tree into an object of typed references, so callers skip repeated
 * id lookups. inflate builds the tree from the layout, optionally adds it to a parent, then hands
 * the root to bind; bind can also be called on a tree that already exists. bind looks up each
 * required id in a fixed order and either returns a fully filled binding or throws on the first id
 * it cannot find, so a caller never gets a binding with a null field.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;
import com.kotlin.sbapp.customview.EditTextCustomView;
import com.kotlin.sbapp.customview.LoginTabCustomView;
import com.kotlin.sbapp.customview.PhoneEditTextCustomView;

/**
 * Holds every view with an id in the activity_login_layout layout, rooted at a NestedScrollView.
 * The included title is bound through ViewTopSportsbetTitleBinding on the include's root.
 */
public final class ActivityLoginLayoutBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind casts it, so a root that is not a NestedScrollView fails
   * there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnCreateAccount;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout chooseCountryLayout;

  @NonNull
  public final EditTextCustomView customEditPassword;

  @NonNull
  public final PhoneEditTextCustomView customEditPhonenumber;

  @NonNull
  public final EditTextCustomView customEditUsername;

  @NonNull
  public final TextView forgetPassword;

  /**
   * A nested binding object for the included title rather than a view, so the title's views are
   * reached through its own fields.
   */
  @NonNull
  public final ViewTopSportsbetTitleBinding includeTopTitle;

  @NonNull
  public final LoginTabCustomView nameLoginLayout;

  @NonNull
  public final TextView notLoginGuestIn;

  @NonNull
  public final LoginTabCustomView phoneLoginLayout;

  @NonNull
  public final TextView registerCommandInfo;

  @NonNull
  public final TextView rememberName;

  /**
   * Only bind calls this, after every lookup has succeeded, so all fields are non-null once built
   * and stay fixed because they are final.
   */
  private ActivityLoginLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnCreateAccount, @NonNull TextView btnLogin, @NonNull CheckBox checkbox,
      @NonNull ConstraintLayout chooseCountryLayout, @NonNull EditTextCustomView customEditPassword,
      @NonNull PhoneEditTextCustomView customEditPhonenumber,
      @NonNull EditTextCustomView customEditUsername, @NonNull TextView forgetPassword,
      @NonNull ViewTopSportsbetTitleBinding includeTopTitle,
      @NonNull LoginTabCustomView nameLoginLayout, @NonNull TextView notLoginGuestIn,
      @NonNull LoginTabCustomView phoneLoginLayout, @NonNull TextView registerCommandInfo,
      @NonNull TextView rememberName) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.btnLogin = btnLogin;
    this.checkbox = checkbox;
    this.chooseCountryLayout = chooseCountryLayout;
    this.customEditPassword = customEditPassword;
    this.customEditPhonenumber = customEditPhonenumber;
    this.customEditUsername = customEditUsername;
    this.forgetPassword = forgetPassword;
    this.includeTopTitle = includeTopTitle;
    this.nameLoginLayout = nameLoginLayout;
    this.notLoginGuestIn = notLoginGuestIn;
    this.phoneLoginLayout = phoneLoginLayout;
    this.registerCommandInfo = registerCommandInfo;
    this.rememberName = rememberName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; without a parent the root gets no layout params from
   * one.
   */
  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the parent's layout params
    // on the root while letting attachToParent alone decide attaching; a true flag with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.activity_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so when the block is left by break it names the view that was
    // missing; the block has no other exit but the return.
    int id;
    // Lookups run in this order and stop at the first miss: if both btn_login and checkbox are
    // absent, only btn_login is reported.
    missingId: {
      id = R.id.btn_create_account;
      TextView btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.choose_country_layout;
      ConstraintLayout chooseCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseCountryLayout == null) {
        break missingId;
      }

      id = R.id.custom_edit_password;
      EditTextCustomView customEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (customEditPassword == null) {
        break missingId;
      }

      id = R.id.custom_edit_phonenumber;
      PhoneEditTextCustomView customEditPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (customEditPhonenumber == null) {
        break missingId;
      }

      id = R.id.custom_edit_username;
      EditTextCustomView customEditUsername = ViewBindings.findChildViewById(rootView, id);
      if (customEditUsername == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.include_top_title;
      // Fetched as a plain View because it is the root of an included layout; it is passed to the
      // include's own binding class instead of being stored.
      View includeTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTopTitle == null) {
        break missingId;
      }
      ViewTopSportsbetTitleBinding binding_includeTopTitle = ViewTopSportsbetTitleBinding.bind(includeTopTitle);

      id = R.id.name_login_layout;
      LoginTabCustomView nameLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLoginLayout == null) {
        break missingId;
      }

      id = R.id.not_login_guest_in;
      TextView notLoginGuestIn = ViewBindings.findChildViewById(rootView, id);
      if (notLoginGuestIn == null) {
        break missingId;
      }

      id = R.id.phone_login_layout;
      LoginTabCustomView phoneLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginLayout == null) {
        break missingId;
      }

      id = R.id.register_command_info;
      TextView registerCommandInfo = ViewBindings.findChildViewById(rootView, id);
      if (registerCommandInfo == null) {
        break missingId;
      }

      id = R.id.remember_name;
      TextView rememberName = ViewBindings.findChildViewById(rootView, id);
      if (rememberName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the root is cast only here, after the
      // lookups.
      return new ActivityLoginLayoutBinding((NestedScrollView) rootView, btnCreateAccount, btnLogin,
          checkbox, chooseCountryLayout, customEditPassword, customEditPhonenumber,
          customEditUsername, forgetPassword, binding_includeTopTitle, nameLoginLayout,
          notLoginGuestIn, phoneLoginLayout, registerCommandInfo, rememberName);
    }
    // Turns the numeric id into its full resource name, so a missing remember_name gives the
    // message "Missing required view with ID: <package>:id/remember_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
