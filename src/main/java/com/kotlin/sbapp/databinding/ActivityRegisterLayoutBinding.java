/*
 * Binds the activity_register_layout layout, whose root is a NestedScrollView, to typed fields:
 * stock widgets, project-specific input views, two ConstraintLayout Groups and a nested binding
 * for an included layout. inflate creates the tree and passes its root to bind, and bind can also
 * be called on a tree that already exists. bind resolves each id in a fixed order and turns the
 * included layout into its own binding as it reaches it. It calls the private constructor only
 * after every lookup succeeds; otherwise the first missing id ends the call with an exception
 * naming it.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;
import com.kotlin.sbapp.customview.EditTextCustomView;
import com.kotlin.sbapp.customview.PhoneEditTextCustomView;

/**
 * All public fields are final and set once by the constructor, which only bind calls, so a binding
 * stays tied to the one tree it was built from.
 */
public final class ActivityRegisterLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a NestedScrollView, the type bind casts the given root to.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView alreadyRead;

  @NonNull
  public final TextView btnCreateAccount;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final Group chinaGroup;

  @NonNull
  public final ImageView chinaIcon;

  @NonNull
  public final ConstraintLayout chooseCountryLayout;

  /**
   * The custom input views are typed by their own classes, so the view carrying each id must be an
   * instance of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditTextCustomView customEditConfirmPassword;

  @NonNull
  public final EditTextCustomView customEditGcashCode;

  @NonNull
  public final EditTextCustomView customEditPassword;

  @NonNull
  public final EditTextCustomView customEditPhoneVerifycode;

  /**
   * Unlike the other input fields this one is a PhoneEditTextCustomView, so the view with
   * custom_edit_phonenumber must be of that class and not merely an EditTextCustomView.
   */
  @NonNull
  public final PhoneEditTextCustomView customEditPhonenumber;

  @NonNull
  public final EditTextCustomView customEditProxyCode;

  @NonNull
  public final EditTextCustomView customEditUsername;

  @NonNull
  public final TextView gotoLogin;

  /**
   * Holds the included layout's binding rather than its root View, so its root is reached with
   * includeTopTitle.getRoot().
   */
  @NonNull
  public final ViewTopSportsbetTitleBinding includeTopTitle;

  @NonNull
  public final TextView registerCommandInfo;

  /**
   * Like chinaGroup, a ConstraintLayout Group whose visibility change applies to every widget it
   * references.
   */
  @NonNull
  public final Group taiwanGroup;

  @NonNull
  public final ImageView taiwanIcon;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView9;

  /**
   * Arguments are positional in the same order as the lookups in bind, so a new view must go at
   * matching positions in the fields, this signature and the final constructor call in bind.
   */
  private ActivityRegisterLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView alreadyRead, @NonNull TextView btnCreateAccount,
      @NonNull CheckBox checkbox, @NonNull Group chinaGroup, @NonNull ImageView chinaIcon,
      @NonNull ConstraintLayout chooseCountryLayout,
      @NonNull EditTextCustomView customEditConfirmPassword,
      @NonNull EditTextCustomView customEditGcashCode, @NonNull EditTextCustomView customEditPassword,
      @NonNull EditTextCustomView customEditPhoneVerifycode,
      @NonNull PhoneEditTextCustomView customEditPhonenumber,
      @NonNull EditTextCustomView customEditProxyCode,
      @NonNull EditTextCustomView customEditUsername, @NonNull TextView gotoLogin,
      @NonNull ViewTopSportsbetTitleBinding includeTopTitle,
      @NonNull TextView registerCommandInfo, @NonNull Group taiwanGroup,
      @NonNull ImageView taiwanIcon, @NonNull TextView textView10, @NonNull TextView textView12,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.alreadyRead = alreadyRead;
    this.btnCreateAccount = btnCreateAccount;
    this.checkbox = checkbox;
    this.chinaGroup = chinaGroup;
    this.chinaIcon = chinaIcon;
    this.chooseCountryLayout = chooseCountryLayout;
    this.customEditConfirmPassword = customEditConfirmPassword;
    this.customEditGcashCode = customEditGcashCode;
    this.customEditPassword = customEditPassword;
    this.customEditPhoneVerifycode = customEditPhoneVerifycode;
    this.customEditPhonenumber = customEditPhonenumber;
    this.customEditProxyCode = customEditProxyCode;
    this.customEditUsername = customEditUsername;
    this.gotoLogin = gotoLogin;
    this.includeTopTitle = includeTopTitle;
    this.registerCommandInfo = registerCommandInfo;
    this.taiwanGroup = taiwanGroup;
    this.taiwanIcon = taiwanIcon;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind expects; a non-null
    // parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_register_layout, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView, or the cast in the constructor call throws
   * ClassCastException even when every id is found.
   */
  @NonNull
  public static ActivityRegisterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just searched, so
    // the code after the block reports exactly that view.
    missingId: {
      id = R.id.alreadyRead;
      // findChildViewById looks only below rootView, so a match may be nested at any depth but
      // rootView's own id is never checked.
      TextView alreadyRead = ViewBindings.findChildViewById(rootView, id);
      if (alreadyRead == null) {
        break missingId;
      }

      id = R.id.btn_create_account;
      TextView btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.china_group;
      Group chinaGroup = ViewBindings.findChildViewById(rootView, id);
      if (chinaGroup == null) {
        break missingId;
      }

      id = R.id.china_icon;
      ImageView chinaIcon = ViewBindings.findChildViewById(rootView, id);
      if (chinaIcon == null) {
        break missingId;
      }

      id = R.id.choose_country_layout;
      ConstraintLayout chooseCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseCountryLayout == null) {
        break missingId;
      }

      id = R.id.custom_edit_confirm_password;
      EditTextCustomView customEditConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (customEditConfirmPassword == null) {
        break missingId;
      }

      id = R.id.custom_edit_gcash_code;
      EditTextCustomView customEditGcashCode = ViewBindings.findChildViewById(rootView, id);
      if (customEditGcashCode == null) {
        break missingId;
      }

      id = R.id.custom_edit_password;
      EditTextCustomView customEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (customEditPassword == null) {
        break missingId;
      }

      id = R.id.custom_edit_phone_verifycode;
      EditTextCustomView customEditPhoneVerifycode = ViewBindings.findChildViewById(rootView, id);
      if (customEditPhoneVerifycode == null) {
        break missingId;
      }

      id = R.id.custom_edit_phonenumber;
      PhoneEditTextCustomView customEditPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (customEditPhonenumber == null) {
        break missingId;
      }

      id = R.id.custom_edit_proxy_code;
      EditTextCustomView customEditProxyCode = ViewBindings.findChildViewById(rootView, id);
      if (customEditProxyCode == null) {
        break missingId;
      }

      id = R.id.custom_edit_username;
      EditTextCustomView customEditUsername = ViewBindings.findChildViewById(rootView, id);
      if (customEditUsername == null) {
        break missingId;
      }

      id = R.id.goto_login;
      TextView gotoLogin = ViewBindings.findChildViewById(rootView, id);
      if (gotoLogin == null) {
        break missingId;
      }

      id = R.id.include_top_title;
      // The view found here is handed to ViewTopSportsbetTitleBinding.bind, so it must be the root
      // of that binding's layout.
      View includeTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTopTitle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws propagates
      // before the ids below are checked.
      ViewTopSportsbetTitleBinding binding_includeTopTitle = ViewTopSportsbetTitleBinding.bind(includeTopTitle);

      id = R.id.register_command_info;
      TextView registerCommandInfo = ViewBindings.findChildViewById(rootView, id);
      if (registerCommandInfo == null) {
        break missingId;
      }

      id = R.id.taiwan_group;
      Group taiwanGroup = ViewBindings.findChildViewById(rootView, id);
      if (taiwanGroup == null) {
        break missingId;
      }

      id = R.id.taiwan_icon;
      ImageView taiwanIcon = ViewBindings.findChildViewById(rootView, id);
      if (taiwanIcon == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the nested binding, not the raw included View,
      // goes into the includeTopTitle position.
      return new ActivityRegisterLayoutBinding((NestedScrollView) rootView, alreadyRead,
          btnCreateAccount, checkbox, chinaGroup, chinaIcon, chooseCountryLayout,
          customEditConfirmPassword, customEditGcashCode, customEditPassword,
          customEditPhoneVerifycode, customEditPhonenumber, customEditProxyCode,
          customEditUsername, gotoLogin, binding_includeTopTitle, registerCommandInfo, taiwanGroup,
          taiwanIcon, textView10, textView12, textView9);
    }
    // getResourceName maps the numeric id to its full name, for example a missing goto_login gives
    // <package>:id/goto_login for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that bind layouts lacking one of these ids must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
