/*
 * Gives typed access to the favorites screen: a SwipeRefreshLayout root holding a recycler view, a
 * sort spinner and a FrameLayout. inflate builds the layout detached, attaches it on request and
 * passes it to bind. bind casts the root once and exposes it twice, as rootView and as
 * feedSwipeRefreshLayout, then looks up the other three children by their ViewIds IDs and throws,
 * naming the ID, on the first one missing.
 */
package com.selvoro.nativesdk.myfavorites.databinding;

import resources.LayoutIds;
import resources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyFavoritesFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout feedSwipeRefreshLayout;

  @NonNull
  public final RecyclerView fragmentFavoritesRv;

  @NonNull
  public final Spinner fragmentFavoritesSpnSort;

  @NonNull
  public final FrameLayout fragmentState;

  /**
   * bind passes the same object for rootView and feedSwipeRefreshLayout, so refresh calls on
   * either affect one view.
   */
  private MyFavoritesFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout feedSwipeRefreshLayout,
      @NonNull RecyclerView fragmentFavoritesRv, @NonNull Spinner fragmentFavoritesSpnSort,
      @NonNull FrameLayout fragmentState) {
    this.rootView = rootView;
    this.feedSwipeRefreshLayout = feedSwipeRefreshLayout;
    this.fragmentFavoritesRv = fragmentFavoritesRv;
    this.fragmentFavoritesSpnSort = fragmentFavoritesSpnSort;
    this.fragmentState = fragmentState;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFavoritesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachToParent must stay false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFavoritesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.myFavoritesFragment, parent, false);
    // Requires a non-null parent when true; the view is added after inflation so root stays the
    // layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFavoritesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the swipe refresh layout.
      SwipeRefreshLayout feedSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // The cast above needs no lookup, so a root of the wrong type throws ClassCastException, not
      // the missing-view error; id is first set here.
      id = ViewIds.fragmentFavoritesRv;
      RecyclerView fragmentFavoritesRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFavoritesRv == null) {
        break missingId;
      }

      id = ViewIds.fragmentFavoritesSpnSort;
      Spinner fragmentFavoritesSpnSort = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFavoritesSpnSort == null) {
        break missingId;
      }

      id = ViewIds.fragmentState;
      FrameLayout fragmentState = ViewBindings.findChildViewById(rootView, id);
      if (fragmentState == null) {
        break missingId;
      }

      return new MyFavoritesFragmentBinding((SwipeRefreshLayout) rootView, feedSwipeRefreshLayout,
          fragmentFavoritesRv, fragmentFavoritesSpnSort, fragmentState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
