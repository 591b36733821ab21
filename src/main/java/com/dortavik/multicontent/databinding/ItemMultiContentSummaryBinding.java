/*
 * Binds a summary layout made of a title, a down-arrow image and a RecyclerView meant for the
 * bullet text. bind locates the three children in order and builds the binding once all are
 * present. The first missing ID ends the process with a NullPointerException naming it.
 */
package com.dortavik.multicontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.multicontent.R;

public final class ItemMultiContentSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowDownImageview;

  /**
   * bind only locates this list. No adapter or layout manager is set anywhere in this class.
   */
  @NonNull
  public final RecyclerView summaryBulletTextRecyclerView;

  @NonNull
  public final TextView summaryTitle;

  private ItemMultiContentSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowDownImageview,
      @NonNull RecyclerView summaryBulletTextRecyclerView, @NonNull TextView summaryTitle) {
    this.rootView = rootView;
    this.arrowDownImageview = arrowDownImageview;
    this.summaryBulletTextRecyclerView = summaryBulletTextRecyclerView;
    this.summaryTitle = summaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiContentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiContentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout parameters. Attachment is decided by the flag
    // below, not by the inflater.
    View root = inflater.inflate(R.layout.item_multi_content_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiContentSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run in the order arrow, list, title. Whichever ID is missing first becomes the one
    // named in the error, and the remaining lookups are skipped.
    missingId: {
      id = R.id.arrow_down_imageview;
      ImageView arrowDownImageview = ViewBindings.findChildViewById(rootView, id);
      if (arrowDownImageview == null) {
        break missingId;
      }

      id = R.id.summary_bullet_text_recycler_view;
      RecyclerView summaryBulletTextRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (summaryBulletTextRecyclerView == null) {
        break missingId;
      }

      id = R.id.summary_title;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMultiContentSummaryBinding((ConstraintLayout) rootView, arrowDownImageview,
          summaryBulletTextRecyclerView, summaryTitle);
    }
    // id still holds the ID whose lookup failed, because each lookup assigns it immediately before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
