/*
 * Binds the view_tr_penalties layout: a CardView holding two team shield images, two score texts,
 * a separate scoreboard view and a RecyclerView for the penalty rows. inflate creates the tree and
 * passes the root to bind. bind casts the root to CardView, then resolves six children by id in a
 * fixed order before building the instance. The class sets no adapter or data; it only hands out
 * the references.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

public final class ViewTrPenaltiesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same CardView as rootView and getRoot; no inner container is looked up for it.
   */
  @NonNull
  public final CardView containerPenalties;

  @NonNull
  public final ImageView imgAwayTeamShieldPenalty;

  @NonNull
  public final ImageView imgHomeTeamShieldPenalty;

  @NonNull
  public final RecyclerView recyclerViewPenalties;

  @NonNull
  public final TextView txtScoreboardAwayTeam;

  @NonNull
  public final TextView txtScoreboardHomeTeam;

  /**
   * Plain View type, so any widget with id view_scoreboard passes bind.
   */
  @NonNull
  public final View viewScoreboard;

  private ViewTrPenaltiesBinding(@NonNull CardView rootView, @NonNull CardView containerPenalties,
      @NonNull ImageView imgAwayTeamShieldPenalty, @NonNull ImageView imgHomeTeamShieldPenalty,
      @NonNull RecyclerView recyclerViewPenalties, @NonNull TextView txtScoreboardAwayTeam,
      @NonNull TextView txtScoreboardHomeTeam, @NonNull View viewScoreboard) {
    this.rootView = rootView;
    this.containerPenalties = containerPenalties;
    this.imgAwayTeamShieldPenalty = imgAwayTeamShieldPenalty;
    this.imgHomeTeamShieldPenalty = imgHomeTeamShieldPenalty;
    this.recyclerViewPenalties = recyclerViewPenalties;
    this.txtScoreboardAwayTeam = txtScoreboardAwayTeam;
    this.txtScoreboardHomeTeam = txtScoreboardHomeTeam;
    this.viewScoreboard = viewScoreboard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrPenaltiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrPenaltiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root takes the parent's layout params; the manual addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_tr_penalties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrPenaltiesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Cast first, so a root that is not a CardView throws ClassCastException before any child is
      // checked.
      CardView containerPenalties = (CardView) rootView;

      id = R.id.img_away_team_shield_penalty;
      ImageView imgAwayTeamShieldPenalty = ViewBindings.findChildViewById(rootView, id);
      if (imgAwayTeamShieldPenalty == null) {
        break missingId;
      }

      id = R.id.img_home_team_shield_penalty;
      ImageView imgHomeTeamShieldPenalty = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeTeamShieldPenalty == null) {
        break missingId;
      }

      id = R.id.recycler_view_penalties;
      // Only presence is checked; bind sets no adapter or layout manager on the list.
      RecyclerView recyclerViewPenalties = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPenalties == null) {
        break missingId;
      }

      id = R.id.txt_scoreboard_away_team;
      TextView txtScoreboardAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreboardAwayTeam == null) {
        break missingId;
      }

      id = R.id.txt_scoreboard_home_team;
      TextView txtScoreboardHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreboardHomeTeam == null) {
        break missingId;
      }

      id = R.id.view_scoreboard;
      View viewScoreboard = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreboard == null) {
        break missingId;
      }

      return new ViewTrPenaltiesBinding((CardView) rootView, containerPenalties,
          imgAwayTeamShieldPenalty, imgHomeTeamShieldPenalty, recyclerViewPenalties,
          txtScoreboardAwayTeam, txtScoreboardHomeTeam, viewScoreboard);
    }
    // For example, a missing txt_scoreboard_home_team leaves R.id.txt_scoreboard_home_team in id
    // after the two shields, the list and the away score were found. The message then names that
    // entry, and view_scoreboard is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
