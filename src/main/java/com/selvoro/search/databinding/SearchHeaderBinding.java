/*
 * Binds the search header layout, exposing its ConstraintLayout root, back button, progress bar
 * and SearchView as non-null fields. Inflation passes the root to bind, which checks the three
 * children in order and throws a NullPointerException naming the first missing id.
 * searchBarContainer is not looked up: it is the root itself, so it and getRoot return the same
 * object.
 */
package com.selvoro.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.search.R;

public final class SearchHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SearchView searchBar;

  /**
   * Same object as rootView, because the container is the layout root and not a child.
   */
  @NonNull
  public final ConstraintLayout searchBarContainer;

  private SearchHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull ProgressBar progressBar,
      @NonNull SearchView searchBar, @NonNull ConstraintLayout searchBarContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.searchBar = searchBar;
    this.searchBarContainer = searchBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it still holds the id that failed;
    // for example, if back_button is found but progress_bar is not, the message names
    // progress_bar.
    missingId: {
      id = R.id.back_button;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The root is reused rather than looked up; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      ConstraintLayout searchBarContainer = (ConstraintLayout) rootView;

      return new SearchHeaderBinding((ConstraintLayout) rootView, backButton, progressBar,
          searchBar, searchBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
