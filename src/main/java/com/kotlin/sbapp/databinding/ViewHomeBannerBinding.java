/*
 * Binds the inflated view_home_banner tree to a ViewPager and a DotsIndicator under a
 * ConstraintLayout root. inflate builds the tree from the layout resource and calls bind. bind
 * looks up bannerView, then dotsIndicator, and builds the binding only when both exist.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.kotlin.sbapp.R;
import com.kotlin.sbapp.customview.DotsIndicator;

/**
 * Binds R.layout.view_home_banner: the banner pager and its dots, both required.
 */
public final class ViewHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager bannerView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  private ViewHomeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager bannerView, @NonNull DotsIndicator dotsIndicator) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.dotsIndicator = dotsIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params from the XML are not applied and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeBannerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found; if both
    // are absent the message names bannerView.
    int id;
    missingId: {
      id = R.id.bannerView;
      ViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ViewHomeBannerBinding((ConstraintLayout) rootView, bannerView, dotsIndicator);
    }
    // The message uses the full package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
