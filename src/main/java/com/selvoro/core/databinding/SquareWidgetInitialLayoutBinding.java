/*
 * Gives typed access to a layout whose root is a RelativeLayout with no children bound by ID. Both
 * inflate overloads inflate the root detached and then delegate to bind. bind only null-checks and
 * casts.
 */
package com.selvoro.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvoro.core.R;

public final class SquareWidgetInitialLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SquareWidgetInitialLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareWidgetInitialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareWidgetInitialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root itself is returned; the parent only
    // supplies layout params, and attaching happens manually below.
    View root = inflater.inflate(R.layout.square_widget_initial_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareWidgetInitialLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a RelativeLayout.
    return new SquareWidgetInitialLayoutBinding((RelativeLayout) rootView);
  }
}
