/*
 * Binds the post_custom_recommended layout, a ConstraintLayout root holding a RecyclerView and an
 * AppCompatTextView title. inflate inflates the layout and then calls bind, which resolves both
 * children by id in order. It returns the binding only when both are present.
 */
package com.dortavik.feedcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.feedcore.R;

public final class PostCustomRecommendedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView reference is held here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView trendsCustomRecycleView;

  @NonNull
  public final AppCompatTextView trendsCustomTitle;

  private PostCustomRecommendedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView trendsCustomRecycleView,
      @NonNull AppCompatTextView trendsCustomTitle) {
    this.rootView = rootView;
    this.trendsCustomRecycleView = trendsCustomRecycleView;
    this.trendsCustomTitle = trendsCustomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostCustomRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and, only when attachToParent is true, adds the root with
   * addView afterwards.
   */
  @NonNull
  public static PostCustomRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_custom_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostCustomRecommendedBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved so the error path can name it after a break.
    int id;
    // The RecyclerView is checked first, then the title. If the RecyclerView is missing, id stays
    // at trends_custom_recycle_view and the title is never looked up, so the message reports only
    // the first gap.
    missingId: {
      id = R.id.trends_custom_recycle_view;
      RecyclerView trendsCustomRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (trendsCustomRecycleView == null) {
        break missingId;
      }

      id = R.id.trends_custom_title;
      AppCompatTextView trendsCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (trendsCustomTitle == null) {
        break missingId;
      }

      // Both lookups succeeded at this point. A root that is not a ConstraintLayout makes the cast
      // throw ClassCastException.
      return new PostCustomRecommendedBinding((ConstraintLayout) rootView,
          trendsCustomRecycleView, trendsCustomTitle);
    }
    // Maps the failing id to its resource name to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
