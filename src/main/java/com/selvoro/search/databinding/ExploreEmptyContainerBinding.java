/*
 * Wraps the explore_empty_container layout, whose only bound view is its LinearLayoutCompat root.
 * No child views are looked up, so binding fails only on a null or wrongly typed root.
 */
package com.selvoro.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.selvoro.search.R;

public final class ExploreEmptyContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ExploreEmptyContainerBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreEmptyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreEmptyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.explore_empty_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreEmptyContainerBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at run time, and casting null does not throw, so without this
    // check a null root would pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayoutCompat fails here with ClassCastException.
    return new ExploreEmptyContainerBinding((LinearLayoutCompat) rootView);
  }
}
