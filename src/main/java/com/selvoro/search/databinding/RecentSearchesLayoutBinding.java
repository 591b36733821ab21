/*
 * Wraps the recent-searches layout so callers get its root LinearLayout, a RecyclerView and a
 * title TextView as typed, non-null fields. Either inflate overload ends in bind, which resolves
 * each child by id in a fixed order and builds the instance only when both are present; otherwise
 * it throws, naming the first id not found.
 */
package com.selvoro.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.search.R;

public final class RecentSearchesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recentSearchRecycler;

  @NonNull
  public final TextView recentSearchTitle;

  private RecentSearchesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recentSearchRecycler, @NonNull TextView recentSearchTitle) {
    this.rootView = rootView;
    this.recentSearchRecycler = recentSearchRecycler;
    this.recentSearchTitle = recentSearchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSearchesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSearchesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so LayoutInflater returns the layout root itself; with
    // attach true it would return the parent instead. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.recent_searches_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchesLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recent_search_recycler;
      RecyclerView recentSearchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchRecycler == null) {
        break missingId;
      }

      id = R.id.recent_search_title;
      TextView recentSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchTitle == null) {
        break missingId;
      }

      return new RecentSearchesLayoutBinding((LinearLayout) rootView, recentSearchRecycler,
          recentSearchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
