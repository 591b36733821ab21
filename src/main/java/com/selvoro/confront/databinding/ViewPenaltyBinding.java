/*
 * Wraps the view_penalty layout, a ConstraintLayout root holding a nested ConstraintLayout, two
 * TextViews and two plain Views, as one object with typed fields. Inflation builds the tree and
 * delegates to bind, which resolves the five children in a fixed order and builds the binding only
 * when all are found. Otherwise it throws with the name of the first one missing.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

public final class ViewPenaltyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPenalty;

  @NonNull
  public final TextView txtPenaltyScoreboardAway;

  @NonNull
  public final TextView txtPenaltyScoreboardHome;

  /**
   * Typed as plain View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View viewDivisorPenalty;

  @NonNull
  public final View viewDivisorScoreboard;

  private ViewPenaltyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPenalty, @NonNull TextView txtPenaltyScoreboardAway,
      @NonNull TextView txtPenaltyScoreboardHome, @NonNull View viewDivisorPenalty,
      @NonNull View viewDivisorScoreboard) {
    this.rootView = rootView;
    this.clPenalty = clPenalty;
    this.txtPenaltyScoreboardAway = txtPenaltyScoreboardAway;
    this.txtPenaltyScoreboardHome = txtPenaltyScoreboardHome;
    this.viewDivisorPenalty = viewDivisorPenalty;
    this.viewDivisorScoreboard = viewDivisorScoreboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPenaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPenaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root its layout params, while the addView below does the attaching and
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_penalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPenaltyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. A null result breaks out with id still naming that view, and
    // later lookups are skipped.
    missingId: {
      id = R.id.cl_penalty;
      ConstraintLayout clPenalty = ViewBindings.findChildViewById(rootView, id);
      if (clPenalty == null) {
        break missingId;
      }

      id = R.id.txt_penalty_scoreboard_away;
      TextView txtPenaltyScoreboardAway = ViewBindings.findChildViewById(rootView, id);
      if (txtPenaltyScoreboardAway == null) {
        break missingId;
      }

      id = R.id.txt_penalty_scoreboard_home;
      TextView txtPenaltyScoreboardHome = ViewBindings.findChildViewById(rootView, id);
      if (txtPenaltyScoreboardHome == null) {
        break missingId;
      }

      id = R.id.view_divisor_penalty;
      // Since View is the widest type, this lookup and the next cannot fail on type, only on
      // absence.
      View viewDivisorPenalty = ViewBindings.findChildViewById(rootView, id);
      if (viewDivisorPenalty == null) {
        break missingId;
      }

      id = R.id.view_divisor_scoreboard;
      View viewDivisorScoreboard = ViewBindings.findChildViewById(rootView, id);
      if (viewDivisorScoreboard == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a wrong root type surfaces as
      // ClassCastException only in an otherwise complete layout.
      return new ViewPenaltyBinding((ConstraintLayout) rootView, clPenalty, txtPenaltyScoreboardAway,
          txtPenaltyScoreboardHome, viewDivisorPenalty, viewDivisorScoreboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
