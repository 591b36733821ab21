/*
 * Wraps the teams_grid_header_shimmer layout, whose ShimmerFrameLayout root has no named children,
 * so the binding holds only the root.
 */
package com.selvoro.myteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selvoro.myteam.R;

public final class TeamsGridHeaderShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private TeamsGridHeaderShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamsGridHeaderShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamsGridHeaderShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.teams_grid_header_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamsGridHeaderShimmerBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is checked here directly.
    // @NonNull is not enforced at runtime, so without this check a null would pass through
    // silently; with it, the failure is a NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ShimmerFrameLayout.
    return new TeamsGridHeaderShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
