/*
 * Binds the view_top_banner layout inside a caller-supplied container. inflate requires a non-null
 * parent, inflates the layout into it and binds that parent, so getRoot returns the container
 * rather than a layout root. bind requires the single FrameLayout child and throws with its
 * resource name if it is absent.
 */
package com.selvoro.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.core.R;

public final class ViewTopBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout topBannerAdContainer;

  private ViewTopBannerBinding(@NonNull View rootView,
      @NonNull FrameLayout topBannerAdContainer) {
    this.rootView = rootView;
    this.topBannerAdContainer = topBannerAdContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the binding's root is the parent itself.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_top_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTopBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top_banner_ad_container;
      FrameLayout topBannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBannerAdContainer == null) {
        break missingId;
      }

      // rootView is not cast, so any View holding this child can be bound.
      return new ViewTopBannerBinding(rootView, topBannerAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
