/*
 * Wraps the view_info_table_caption layout, a ConstraintLayout root holding a Barrier, a
 * RecyclerView and eight TextViews, as one object with typed fields. Inflation builds the tree and
 * delegates to bind, which looks up each child in a fixed order and constructs the binding once
 * all are found. The root is stored twice, as rootView and as captionClassification, so both
 * fields and getRoot return the same object.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

public final class ViewInfoTableCaptionBinding implements ViewBinding {
  /**
   * Same object as captionClassification, because the constructor receives the root in both
   * parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout captionClassification;

  @NonNull
  public final TextView captionGames;

  @NonNull
  public final TextView captionPoints;

  /**
   * The list inside the caption. This binding only exposes it and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView captionRecyclerview;

  @NonNull
  public final TextView captionWins;

  @NonNull
  public final TextView contentSubTitleClassification;

  @NonNull
  public final TextView txtContentSubtitleAbbreviation;

  @NonNull
  public final TextView txtGames;

  @NonNull
  public final TextView txtPoints;

  @NonNull
  public final TextView txtWins;

  private ViewInfoTableCaptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout captionClassification,
      @NonNull TextView captionGames, @NonNull TextView captionPoints,
      @NonNull RecyclerView captionRecyclerview, @NonNull TextView captionWins,
      @NonNull TextView contentSubTitleClassification,
      @NonNull TextView txtContentSubtitleAbbreviation, @NonNull TextView txtGames,
      @NonNull TextView txtPoints, @NonNull TextView txtWins) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.captionClassification = captionClassification;
    this.captionGames = captionGames;
    this.captionPoints = captionPoints;
    this.captionRecyclerview = captionRecyclerview;
    this.captionWins = captionWins;
    this.contentSubTitleClassification = contentSubTitleClassification;
    this.txtContentSubtitleAbbreviation = txtContentSubtitleAbbreviation;
    this.txtGames = txtGames;
    this.txtPoints = txtPoints;
    this.txtWins = txtWins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoTableCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoTableCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root proper layout params while attaching is deferred to the
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_info_table_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoTableCaptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always names the view being sought, so a break leaves the failing id for the message
      // below.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root layout itself is the classification caption container.
      ConstraintLayout captionClassification = (ConstraintLayout) rootView;

      // The cast above runs once the barrier is found, so a root of another type fails with
      // ClassCastException before any caption view is checked. This lookup and the next eight
      // search only below the root.
      id = R.id.caption_games;
      TextView captionGames = ViewBindings.findChildViewById(rootView, id);
      if (captionGames == null) {
        break missingId;
      }

      id = R.id.caption_points;
      TextView captionPoints = ViewBindings.findChildViewById(rootView, id);
      if (captionPoints == null) {
        break missingId;
      }

      id = R.id.caption_recyclerview;
      RecyclerView captionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (captionRecyclerview == null) {
        break missingId;
      }

      id = R.id.caption_wins;
      TextView captionWins = ViewBindings.findChildViewById(rootView, id);
      if (captionWins == null) {
        break missingId;
      }

      // A missing view here, for example, stops the chain with id equal to
      // content_subTitle_classification, and the four later views are never sought.
      id = R.id.content_subTitle_classification;
      TextView contentSubTitleClassification = ViewBindings.findChildViewById(rootView, id);
      if (contentSubTitleClassification == null) {
        break missingId;
      }

      id = R.id.txt_content_subtitle_abbreviation;
      TextView txtContentSubtitleAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (txtContentSubtitleAbbreviation == null) {
        break missingId;
      }

      id = R.id.txt_games;
      TextView txtGames = ViewBindings.findChildViewById(rootView, id);
      if (txtGames == null) {
        break missingId;
      }

      id = R.id.txt_points;
      TextView txtPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtPoints == null) {
        break missingId;
      }

      id = R.id.txt_wins;
      TextView txtWins = ViewBindings.findChildViewById(rootView, id);
      if (txtWins == null) {
        break missingId;
      }

      // captionClassification fills both the root and captionClassification parameters, so the two
      // fields point to one view and changes made through either show in both.
      return new ViewInfoTableCaptionBinding(captionClassification, barrier,
          captionClassification, captionGames, captionPoints, captionRecyclerview, captionWins,
          contentSubTitleClassification, txtContentSubtitleAbbreviation, txtGames, txtPoints,
          txtWins);
    }
    // getResourceName turns the int id into a readable name, so the message identifies the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
