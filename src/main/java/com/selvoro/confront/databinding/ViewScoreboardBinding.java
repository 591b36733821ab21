/*
 * Binds the view_scoreboard layout to typed fields: two team badges, names and scores, a timer or
 * status text, and an embedded penalty section. inflate builds the tree from the layout and hands
 * its root to bind. bind finds each child by id in declaration order, wraps the penalty include in
 * its own ViewPenaltyBinding, and only then builds the instance. The ConstraintLayout root is kept
 * for getRoot, while clScoreboard is a separate child found by id.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

public final class ViewScoreboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clScoreboard;

  @NonNull
  public final ImageView imgAwayBadge;

  @NonNull
  public final ImageView imgHomeBadge;

  /**
   * A nested binding rather than a view: reach the included layout's inner views through this
   * object, and its top view through its own getRoot.
   */
  @NonNull
  public final ViewPenaltyBinding itemViewScoreboardPenalty;

  @NonNull
  public final TextView txtAwayName;

  @NonNull
  public final TextView txtAwayScoreboard;

  @NonNull
  public final TextView txtHomeName;

  @NonNull
  public final TextView txtHomeScoreboard;

  @NonNull
  public final TextView txtTimerOrStatusMatch;

  private ViewScoreboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScoreboard, @NonNull ImageView imgAwayBadge,
      @NonNull ImageView imgHomeBadge,
      @NonNull ViewPenaltyBinding itemViewScoreboardPenalty, @NonNull TextView txtAwayName,
      @NonNull TextView txtAwayScoreboard, @NonNull TextView txtHomeName,
      @NonNull TextView txtHomeScoreboard, @NonNull TextView txtTimerOrStatusMatch) {
    this.rootView = rootView;
    this.clScoreboard = clScoreboard;
    this.imgAwayBadge = imgAwayBadge;
    this.imgHomeBadge = imgHomeBadge;
    this.itemViewScoreboardPenalty = itemViewScoreboardPenalty;
    this.txtAwayName = txtAwayName;
    this.txtAwayScoreboard = txtAwayScoreboard;
    this.txtHomeName = txtHomeName;
    this.txtHomeScoreboard = txtHomeScoreboard;
    this.txtTimerOrStatusMatch = txtTimerOrStatusMatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets the parent's layout params; attaching is done
    // here only when asked, and asking with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_scoreboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScoreboardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cl_scoreboard;
      // Unlike the roots used directly by the other bindings here, cl_scoreboard is looked up as a
      // child, so it must sit below the root and cannot be the root itself.
      ConstraintLayout clScoreboard = ViewBindings.findChildViewById(rootView, id);
      if (clScoreboard == null) {
        break missingId;
      }

      id = R.id.img_away_badge;
      ImageView imgAwayBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgAwayBadge == null) {
        break missingId;
      }

      id = R.id.img_home_badge;
      ImageView imgHomeBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeBadge == null) {
        break missingId;
      }

      id = R.id.item_view_scoreboard_penalty;
      // Kept as a plain View because only its id matters at this point; the nested bind below
      // resolves the views inside the included layout.
      View itemViewScoreboardPenalty = ViewBindings.findChildViewById(rootView, id);
      if (itemViewScoreboardPenalty == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything the nested bind throws leaves this method
      // before the name, score and timer views are checked.
      ViewPenaltyBinding binditemViewScoreboardPenalty = ViewPenaltyBinding.bind(itemViewScoreboardPenalty);

      id = R.id.txt_away_name;
      TextView txtAwayName = ViewBindings.findChildViewById(rootView, id);
      if (txtAwayName == null) {
        break missingId;
      }

      id = R.id.txt_away_scoreboard;
      TextView txtAwayScoreboard = ViewBindings.findChildViewById(rootView, id);
      if (txtAwayScoreboard == null) {
        break missingId;
      }

      id = R.id.txt_home_name;
      TextView txtHomeName = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeName == null) {
        break missingId;
      }

      id = R.id.txt_home_scoreboard;
      TextView txtHomeScoreboard = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeScoreboard == null) {
        break missingId;
      }

      id = R.id.txt_timer_or_status_match;
      TextView txtTimerOrStatusMatch = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerOrStatusMatch == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all nine lookups succeed, so a root of
      // another type throws ClassCastException only once every child has been found.
      return new ViewScoreboardBinding((ConstraintLayout) rootView, clScoreboard, imgAwayBadge,
          imgHomeBadge, binditemViewScoreboardPenalty, txtAwayName, txtAwayScoreboard, txtHomeName,
          txtHomeScoreboard, txtTimerOrStatusMatch);
    }
    // id holds the last value assigned before the break. For example, a missing txt_home_name
    // leaves R.id.txt_home_name in id, so the exception names that entry and not a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
