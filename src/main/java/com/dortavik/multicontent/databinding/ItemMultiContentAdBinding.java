/*
 * Binds the item_multi_content_ad layout, a LinearLayout root holding an ad container FrameLayout
 * and a ShimmerFrameLayout. inflate delegates to bind. bind finds both children by ID and throws,
 * naming the ID, if either is absent.
 */
package com.dortavik.multicontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dortavik.multicontent.R;

@SuppressWarnings("all")
public final class ItemMultiContentAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout itemMultiContentAdContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ItemMultiContentAdBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout itemMultiContentAdContainer,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.itemMultiContentAdContainer = itemMultiContentAdContainer;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiContentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiContentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflated root is what bind receives; attaching happens
    // afterwards only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_multi_content_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiContentAdBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block; id keeps the failing ID for the message below.
    missingId: {
      id = R.id.item_multi_content_ad_container;
      FrameLayout itemMultiContentAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemMultiContentAdContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout.
      return new ItemMultiContentAdBinding((LinearLayout) rootView, itemMultiContentAdContainer,
          shimmerLayout);
    }
    // Reached only after a break; for example, an absent shimmer view gives a message ending in
    // id/shimmer_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
