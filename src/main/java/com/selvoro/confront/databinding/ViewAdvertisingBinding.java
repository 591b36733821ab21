/*
 * Wraps the view_advertising layout, a FrameLayout root with one inner FrameLayout exposed as
 * containerAdvertising. Inflating builds the tree and calls bind, which finds the inner container
 * by id, casts the root and constructs the binding. A layout without the container ends in an
 * exception rather than a binding with a null field.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

public final class ViewAdvertisingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerAdvertising;

  private ViewAdvertisingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerAdvertising) {
    this.rootView = rootView;
    this.containerAdvertising = containerAdvertising;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from parent while
    // attachToRoot stays false. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdvertisingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerAdvertising;
      FrameLayout containerAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (containerAdvertising == null) {
        break missingId;
      }

      return new ViewAdvertisingBinding((FrameLayout) rootView, containerAdvertising);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
