/*
 * Wraps the fragment_safe_feed layout: a ConstraintLayout root with a FragmentContainerView and a
 * circular progress indicator. bind looks up both views by id, the container first, and throws a
 * NullPointerException naming the first one missing. inflate builds the tree and routes it through
 * bind.
 */
package com.selvoro.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.feed.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentSafeFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView safeFeedContainer;

  @NonNull
  public final CircularProgressIndicator safeFeedLoading;

  private FragmentSafeFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView safeFeedContainer,
      @NonNull CircularProgressIndicator safeFeedLoading) {
    this.rootView = rootView;
    this.safeFeedContainer = safeFeedContainer;
    this.safeFeedLoading = safeFeedLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below runs only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_safe_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeFeedBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if the container is present but safe_feed_loading
    // is missing, the message names safe_feed_loading.
    missingId: {
      id = R.id.safe_feed_container;
      FragmentContainerView safeFeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (safeFeedContainer == null) {
        break missingId;
      }

      id = R.id.safe_feed_loading;
      CircularProgressIndicator safeFeedLoading = ViewBindings.findChildViewById(rootView, id);
      if (safeFeedLoading == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentSafeFeedBinding((ConstraintLayout) rootView, safeFeedContainer,
          safeFeedLoading);
    }
    // getResourceName gives the readable package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
