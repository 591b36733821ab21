/*
 * Binds the item_list_penalties layout: a ConstraintLayout root holding a center Guideline and one
 * penalty image per team. bind resolves the three child ids in order, then reuses the root itself
 * as itemListPenalty. It throws a NullPointerException naming the first missing id.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

public final class ItemListPenaltiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a View, so it must exist under this id like any other required child, even
   * though it only serves as a positioning reference for the images.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView imgPenaltyAwayTeam;

  @NonNull
  public final ImageView imgPenaltyHomeTeam;

  /**
   * Not a child: this is the root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemListPenalty;

  private ItemListPenaltiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCenter, @NonNull ImageView imgPenaltyAwayTeam,
      @NonNull ImageView imgPenaltyHomeTeam, @NonNull ConstraintLayout itemListPenalty) {
    this.rootView = rootView;
    this.guidelineCenter = guidelineCenter;
    this.imgPenaltyAwayTeam = imgPenaltyAwayTeam;
    this.imgPenaltyHomeTeam = imgPenaltyHomeTeam;
    this.itemListPenalty = itemListPenalty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPenaltiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPenaltiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_list_penalties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPenaltiesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.img_penalty_away_team;
      ImageView imgPenaltyAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (imgPenaltyAwayTeam == null) {
        break missingId;
      }

      id = R.id.img_penalty_home_team;
      ImageView imgPenaltyHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (imgPenaltyHomeTeam == null) {
        break missingId;
      }

      // The cast happens after all three lookups, so missing children are reported before a wrong
      // root type raises ClassCastException.
      ConstraintLayout itemListPenalty = (ConstraintLayout) rootView;

      return new ItemListPenaltiesBinding((ConstraintLayout) rootView, guidelineCenter,
          imgPenaltyAwayTeam, imgPenaltyHomeTeam, itemListPenalty);
    }
    // With img_penalty_home_team absent, id still holds that value when the loop exits, and the
    // message ends in id/img_penalty_home_team.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
