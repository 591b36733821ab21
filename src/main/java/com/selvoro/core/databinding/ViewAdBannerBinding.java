/*
 * Binds the view_ad_banner layout by inflating it into a caller's container, so the binding's root
 * is that parent rather than a root of its own. inflate requires a non-null parent, inflates into
 * it and binds the parent itself. bind then looks up the ad container FrameLayout and the loader
 * ImageView in order, throwing with the resource name of the first one missing.
 */
package com.selvoro.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.core.R;

public final class ViewAdBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frmAdContainer;

  @NonNull
  public final ImageView imgAdLoader;

  private ViewAdBannerBinding(@NonNull View rootView, @NonNull FrameLayout frmAdContainer,
      @NonNull ImageView imgAdLoader) {
    this.rootView = rootView;
    this.frmAdContainer = frmAdContainer;
    this.imgAdLoader = imgAdLoader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind then finds the children
    // under parent itself.
    inflater.inflate(R.layout.view_ad_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAdBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, and id holds the last one tried, so the error names the
      // first missing view.
      id = R.id.frm_ad_container;
      FrameLayout frmAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (frmAdContainer == null) {
        break missingId;
      }

      id = R.id.img_ad_loader;
      ImageView imgAdLoader = ViewBindings.findChildViewById(rootView, id);
      if (imgAdLoader == null) {
        break missingId;
      }

      return new ViewAdBannerBinding(rootView, frmAdContainer, imgAdLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
