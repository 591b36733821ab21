/*
 * Binds the post_trends layout: a ConstraintLayout root with a title text view, a separator view
 * and a RecyclerView. inflate inflates the layout and hands the root to bind. bind looks up the
 * three children in the order title, separator, list and passes them to the private constructor.
 * The first absent child stops the lookups, and a NullPointerException reports its resource name.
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

public final class PostTrendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView trendTitle;

  /**
   * Typed as plain View, so a view of any class under trend_title_separator is accepted.
   */
  @NonNull
  public final View trendTitleSeparator;

  @NonNull
  public final RecyclerView trendsRecycleView;

  private PostTrendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView trendTitle, @NonNull View trendTitleSeparator,
      @NonNull RecyclerView trendsRecycleView) {
    this.rootView = rootView;
    this.trendTitle = trendTitle;
    this.trendTitleSeparator = trendTitleSeparator;
    this.trendsRecycleView = trendsRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_trends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostTrendsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the error names the missing view.
    int id;
    // All three lookups must succeed for the return to run; for example, with the separator
    // missing, id stays R.id.trend_title_separator and the list is never looked up.
    missingId: {
      id = R.id.trend_title;
      AppCompatTextView trendTitle = ViewBindings.findChildViewById(rootView, id);
      if (trendTitle == null) {
        break missingId;
      }

      id = R.id.trend_title_separator;
      View trendTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (trendTitleSeparator == null) {
        break missingId;
      }

      id = R.id.trends_recycle_view;
      RecyclerView trendsRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (trendsRecycleView == null) {
        break missingId;
      }

      return new PostTrendsBinding((ConstraintLayout) rootView, trendTitle, trendTitleSeparator,
          trendsRecycleView);
    }
    // getResourceName turns the int id into a readable name, such as one ending in
    // id/trend_title_separator, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
