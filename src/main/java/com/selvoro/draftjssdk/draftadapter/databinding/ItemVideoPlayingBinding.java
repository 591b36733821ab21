/*
 * Wraps the item_video_playing layout, which exposes no child views: the binding holds only the
 * ConstraintLayout root. inflate builds the view tree and bind wraps it, so getRoot() is the only
 * way to reach the views.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemVideoPlayingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemVideoPlayingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPlayingBinding bind(@NonNull View rootView) {
    // No child lookups follow, so this explicit check is the only null guard; a root that is not a
    // ConstraintLayout instead fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemVideoPlayingBinding((ConstraintLayout) rootView);
  }
}
