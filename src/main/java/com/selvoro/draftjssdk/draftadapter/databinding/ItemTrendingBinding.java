/*
 * Binds the item_trending layout, whose ConstraintLayout root doubles as the item container and
 * holds a header, a position, a title and a separator view. bind takes the container straight from
 * the root, then finds the four children by id in a fixed order, and inflate always ends in bind.
 * Because the container and the root are the same object, getRoot() and trendItemContainer return
 * one view, so changes made through either show in both.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemTrendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled in bind from the root itself, not from an id lookup, so it can never be the cause of
   * the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout trendItemContainer;

  @NonNull
  public final AppCompatTextView trendItemHeader;

  @NonNull
  public final AppCompatTextView trendItemPosition;

  /**
   * Typed as plain View, so any view class under trend_item_separator is accepted.
   */
  @NonNull
  public final View trendItemSeparator;

  @NonNull
  public final AppCompatTextView trendItemTitle;

  private ItemTrendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout trendItemContainer,
      @NonNull AppCompatTextView trendItemHeader, @NonNull AppCompatTextView trendItemPosition,
      @NonNull View trendItemSeparator, @NonNull AppCompatTextView trendItemTitle) {
    this.rootView = rootView;
    this.trendItemContainer = trendItemContainer;
    this.trendItemHeader = trendItemHeader;
    this.trendItemPosition = trendItemPosition;
    this.trendItemSeparator = trendItemSeparator;
    this.trendItemTitle = trendItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than parent because attaching is refused here; addView below
    // does the attaching when requested.
    View root = inflater.inflate(R.layout.item_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as the container view.
      ConstraintLayout trendItemContainer = (ConstraintLayout) rootView;

      id = R.id.trend_item_header;
      AppCompatTextView trendItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (trendItemHeader == null) {
        break missingId;
      }

      id = R.id.trend_item_position;
      AppCompatTextView trendItemPosition = ViewBindings.findChildViewById(rootView, id);
      if (trendItemPosition == null) {
        break missingId;
      }

      // The separator check comes third. If header and position exist but separator and title do
      // not, the message names trend_item_separator.
      id = R.id.trend_item_separator;
      View trendItemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (trendItemSeparator == null) {
        break missingId;
      }

      id = R.id.trend_item_title;
      AppCompatTextView trendItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (trendItemTitle == null) {
        break missingId;
      }

      return new ItemTrendingBinding((ConstraintLayout) rootView, trendItemContainer,
          trendItemHeader, trendItemPosition, trendItemSeparator, trendItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
