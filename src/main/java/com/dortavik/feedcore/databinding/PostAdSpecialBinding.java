/*
 * Binds the post_ad_special layout, a single FrameLayout with no children looked up. bind only
 * casts the root, and the same FrameLayout backs both getRoot and containerPostAdSpecial.
 */
package com.dortavik.feedcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavik.feedcore.R;

public final class PostAdSpecialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerPostAdSpecial;

  private PostAdSpecialBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerPostAdSpecial) {
    this.rootView = rootView;
    this.containerPostAdSpecial = containerPostAdSpecial;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostAdSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostAdSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_ad_special, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostAdSpecialBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. Without this check, the cast below would
    // let null through, since casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout containerPostAdSpecial = (FrameLayout) rootView;
    return new PostAdSpecialBinding((FrameLayout) rootView, containerPostAdSpecial);
  }
}
