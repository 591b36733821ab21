/*
 * Binds the post_recommended layout, whose ConstraintLayout root holds a RecyclerView and a title
 * text view. Both inflate overloads inflate the layout and pass the root to bind. bind finds the
 * two children by id, list first, and builds the instance through the private constructor. If
 * either child is absent, bind throws a NullPointerException naming the resource of the first
 * missing id.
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

public final class PostRecommendedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView trendsRecycleView;

  @NonNull
  public final AppCompatTextView trendsTitle;

  private PostRecommendedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView trendsRecycleView, @NonNull AppCompatTextView trendsTitle) {
    this.rootView = rootView;
    this.trendsRecycleView = trendsRecycleView;
    this.trendsTitle = trendsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostRecommendedBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the error names the missing view.
    int id;
    // Breaking out skips the return and reaches the throw with id still set to the lookup that
    // failed; for example, if trends_title is absent, id equals R.id.trends_title.
    missingId: {
      id = R.id.trends_recycle_view;
      RecyclerView trendsRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (trendsRecycleView == null) {
        break missingId;
      }

      id = R.id.trends_title;
      AppCompatTextView trendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (trendsTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the view passed in, otherwise
      // ClassCastException is thrown.
      return new PostRecommendedBinding((ConstraintLayout) rootView, trendsRecycleView,
          trendsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
