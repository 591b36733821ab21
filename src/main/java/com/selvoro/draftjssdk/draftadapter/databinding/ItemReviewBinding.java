/*
 * Binds the item_review layout, a ConstraintLayout root holding a title, a description, a note
 * text and a progress bar. inflate creates the root and defers to bind. bind looks each child up
 * by id and passes all four, with the root, to the private constructor, so a returned binding
 * always has every field filled.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These public final fields give callers direct access to each child; they are set once in the
   * constructor and never reassigned.
   */
  @NonNull
  public final TextView descriptionReview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView reviewNote;

  @NonNull
  public final TextView titleReview;

  private ItemReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionReview, @NonNull ProgressBar progressBar,
      @NonNull TextView reviewNote, @NonNull TextView titleReview) {
    this.rootView = rootView;
    this.descriptionReview = descriptionReview;
    this.progressBar = progressBar;
    this.reviewNote = reviewNote;
    this.titleReview = titleReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order description, progress bar, note, title, and the first miss wins. If
    // both reviewNote and title_review were absent, id would be left at reviewNote and only that
    // name would appear in the exception.
    missingId: {
      id = R.id.description_review;
      TextView descriptionReview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionReview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reviewNote;
      TextView reviewNote = ViewBindings.findChildViewById(rootView, id);
      if (reviewNote == null) {
        break missingId;
      }

      id = R.id.title_review;
      TextView titleReview = ViewBindings.findChildViewById(rootView, id);
      if (titleReview == null) {
        break missingId;
      }

      return new ItemReviewBinding((ConstraintLayout) rootView, descriptionReview, progressBar,
          reviewNote, titleReview);
    }
    // This point is reached only through a break, since the block's last statement returns. The
    // exception type is NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
