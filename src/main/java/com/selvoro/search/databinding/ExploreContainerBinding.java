/*
 * Ties the explore_container layout to typed references: its LinearLayout root and the
 * RecyclerView with id search_explore_recycler_view. Both inflate overloads end in bind. bind
 * looks the list up and refuses to build a binding when it is absent, so a held instance always
 * has a non-null list.
 */
package com.selvoro.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.search.R;

public final class ExploreContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView searchExploreRecyclerView;

  private ExploreContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView searchExploreRecyclerView) {
    this.rootView = rootView;
    this.searchExploreRecyclerView = searchExploreRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching; attaching
    // is done separately below. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.explore_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreContainerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.search_explore_recycler_view;
      RecyclerView searchExploreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchExploreRecyclerView == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeded, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new ExploreContainerBinding((LinearLayout) rootView, searchExploreRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
