/*
 * Wraps the view_no_classification layout, whose binding exposes only its ConstraintLayout root
 * and no child views. Inflation builds the tree and delegates to bind, which checks for null and
 * casts the root without any lookups.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvoro.confront.R;

public final class ViewNoClassificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewNoClassificationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root its layout params without attaching. The addView below needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.view_no_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoClassificationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type ends here in ClassCastException.
    return new ViewNoClassificationBinding((ConstraintLayout) rootView);
  }
}
