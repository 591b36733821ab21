/*
 * Binds the post_type_sticky_banner layout, whose FrameLayout root holds a single FrameLayout
 * container reached through a public field. inflate builds the view tree and hands its root to
 * bind. bind checks that the container id exists under the root and throws a NullPointerException
 * carrying the resource name when it does not.
 */
package com.dortavik.feedcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.feedcore.R;

public final class PostTypeStickyBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPostTypeStickyBannerContainer;

  private PostTypeStickyBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPostTypeStickyBannerContainer) {
    this.rootView = rootView;
    this.flPostTypeStickyBannerContainer = flPostTypeStickyBannerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostTypeStickyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostTypeStickyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_type_sticky_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostTypeStickyBannerBinding bind(@NonNull View rootView) {
    // With only one required child, the lookup is a plain if rather than the labelled block the
    // multi-view bindings use; the message format is the same.
    int id = R.id.fl_post_type_sticky_banner_container;
    FrameLayout flPostTypeStickyBannerContainer = ViewBindings.findChildViewById(rootView, id);
    if (flPostTypeStickyBannerContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast unchecked: a root other than FrameLayout throws ClassCastException.
    return new PostTypeStickyBannerBinding((FrameLayout) rootView,
        flPostTypeStickyBannerContainer);
  }
}
