/*
 * Binds the item_list_knockout_phase_match layout: a ConstraintLayout root with goal, date, hour,
 * team name, status and live text views, two team shield images, a winner indicator, a divider, a
 * button and a status bar. bind checks sixteen child ids one after another and hands them, with
 * the root, to the private constructor. The first missing id ends the search with a
 * NullPointerException. ItemListKnockoutPhaseBracketBinding creates one instance per match
 * subtree, so these ids occur more than once in that card and are told apart only by the subtree
 * each binding was bound to.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;
import com.google.android.material.divider.MaterialDivider;

public final class ItemListKnockoutPhaseMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awayTeamGoalsKnockout;

  /**
   * The same ConstraintLayout as rootView; bind casts the root once for each field.
   */
  @NonNull
  public final ConstraintLayout containerMatch;

  @NonNull
  public final TextView dateKnockout;

  @NonNull
  public final MaterialDivider dividerKnockoutPhase;

  /**
   * The binding exposes this button but sets no listener on it, so click handling belongs to
   * whoever fills the views.
   */
  @NonNull
  public final Button goToTheGame;

  @NonNull
  public final TextView homeTeamGoalsKnockout;

  @NonNull
  public final TextView hourKnockout;

  @NonNull
  public final ImageView imgAwayTeamShieldKnockout;

  @NonNull
  public final ImageView imgHomeTeamShieldKnockout;

  @NonNull
  public final ImageView imgWinnerIndicatorKnockout;

  @NonNull
  public final TextView matchesStatus;

  @NonNull
  public final LinearLayout statusBarKnockout;

  @NonNull
  public final TextView textAwayTeamNameKnockout;

  @NonNull
  public final TextView textDayOfWeek;

  @NonNull
  public final TextView textHomeTeamNameKnockout;

  @NonNull
  public final TextView textLive;

  @NonNull
  public final TextView textRealTime;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only non-null views.
   */
  private ItemListKnockoutPhaseMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView awayTeamGoalsKnockout, @NonNull ConstraintLayout containerMatch,
      @NonNull TextView dateKnockout, @NonNull MaterialDivider dividerKnockoutPhase,
      @NonNull Button goToTheGame, @NonNull TextView homeTeamGoalsKnockout,
      @NonNull TextView hourKnockout, @NonNull ImageView imgAwayTeamShieldKnockout,
      @NonNull ImageView imgHomeTeamShieldKnockout, @NonNull ImageView imgWinnerIndicatorKnockout,
      @NonNull TextView matchesStatus, @NonNull LinearLayout statusBarKnockout,
      @NonNull TextView textAwayTeamNameKnockout, @NonNull TextView textDayOfWeek,
      @NonNull TextView textHomeTeamNameKnockout, @NonNull TextView textLive,
      @NonNull TextView textRealTime) {
    this.rootView = rootView;
    this.awayTeamGoalsKnockout = awayTeamGoalsKnockout;
    this.containerMatch = containerMatch;
    this.dateKnockout = dateKnockout;
    this.dividerKnockoutPhase = dividerKnockoutPhase;
    this.goToTheGame = goToTheGame;
    this.homeTeamGoalsKnockout = homeTeamGoalsKnockout;
    this.hourKnockout = hourKnockout;
    this.imgAwayTeamShieldKnockout = imgAwayTeamShieldKnockout;
    this.imgHomeTeamShieldKnockout = imgHomeTeamShieldKnockout;
    this.imgWinnerIndicatorKnockout = imgWinnerIndicatorKnockout;
    this.matchesStatus = matchesStatus;
    this.statusBarKnockout = statusBarKnockout;
    this.textAwayTeamNameKnockout = textAwayTeamNameKnockout;
    this.textDayOfWeek = textDayOfWeek;
    this.textHomeTeamNameKnockout = textHomeTeamNameKnockout;
    this.textLive = textLive;
    this.textRealTime = textRealTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListKnockoutPhaseMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListKnockoutPhaseMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, but the inflater never attaches the
    // view itself. Only addView below attaches it, when attachToParent is true, and that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_knockout_phase_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListKnockoutPhaseMatchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // This lookup runs before the root cast below, so a missing away goals view is reported even
      // when the root is not a ConstraintLayout.
      id = R.id.away_team_goals_knockout;
      TextView awayTeamGoalsKnockout = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamGoalsKnockout == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after the first lookup has
      // succeeded and before the rest run.
      ConstraintLayout containerMatch = (ConstraintLayout) rootView;

      id = R.id.date_knockout;
      TextView dateKnockout = ViewBindings.findChildViewById(rootView, id);
      if (dateKnockout == null) {
        break missingId;
      }

      // findChildViewById takes its return type from the assignment, so a view of another type
      // under this id throws ClassCastException here rather than giving null.
      id = R.id.divider_knockout_phase;
      MaterialDivider dividerKnockoutPhase = ViewBindings.findChildViewById(rootView, id);
      if (dividerKnockoutPhase == null) {
        break missingId;
      }

      id = R.id.go_to_the_game;
      Button goToTheGame = ViewBindings.findChildViewById(rootView, id);
      if (goToTheGame == null) {
        break missingId;
      }

      id = R.id.home_team_goals_knockout;
      TextView homeTeamGoalsKnockout = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamGoalsKnockout == null) {
        break missingId;
      }

      id = R.id.hour_knockout;
      TextView hourKnockout = ViewBindings.findChildViewById(rootView, id);
      if (hourKnockout == null) {
        break missingId;
      }

      id = R.id.img_away_team_shield_knockout;
      ImageView imgAwayTeamShieldKnockout = ViewBindings.findChildViewById(rootView, id);
      if (imgAwayTeamShieldKnockout == null) {
        break missingId;
      }

      id = R.id.img_home_team_shield_knockout;
      ImageView imgHomeTeamShieldKnockout = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeTeamShieldKnockout == null) {
        break missingId;
      }

      id = R.id.img_winner_indicator_knockout;
      ImageView imgWinnerIndicatorKnockout = ViewBindings.findChildViewById(rootView, id);
      if (imgWinnerIndicatorKnockout == null) {
        break missingId;
      }

      // The order decides which id is reported: if both matches_status and text_live are missing,
      // the message names matches_status because it is checked first.
      id = R.id.matches_status;
      TextView matchesStatus = ViewBindings.findChildViewById(rootView, id);
      if (matchesStatus == null) {
        break missingId;
      }

      id = R.id.status_bar_knockout;
      LinearLayout statusBarKnockout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarKnockout == null) {
        break missingId;
      }

      id = R.id.text_away_team_name_knockout;
      TextView textAwayTeamNameKnockout = ViewBindings.findChildViewById(rootView, id);
      if (textAwayTeamNameKnockout == null) {
        break missingId;
      }

      id = R.id.text_day_of_week;
      TextView textDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (textDayOfWeek == null) {
        break missingId;
      }

      id = R.id.text_home_team_name_knockout;
      TextView textHomeTeamNameKnockout = ViewBindings.findChildViewById(rootView, id);
      if (textHomeTeamNameKnockout == null) {
        break missingId;
      }

      id = R.id.text_live;
      TextView textLive = ViewBindings.findChildViewById(rootView, id);
      if (textLive == null) {
        break missingId;
      }

      id = R.id.text_real_time;
      TextView textRealTime = ViewBindings.findChildViewById(rootView, id);
      if (textRealTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so every argument here is non-null.
      return new ItemListKnockoutPhaseMatchBinding((ConstraintLayout) rootView,
          awayTeamGoalsKnockout, containerMatch, dateKnockout, dividerKnockoutPhase, goToTheGame,
          homeTeamGoalsKnockout, hourKnockout, imgAwayTeamShieldKnockout, imgHomeTeamShieldKnockout,
          imgWinnerIndicatorKnockout, matchesStatus, statusBarKnockout, textAwayTeamNameKnockout,
          textDayOfWeek, textHomeTeamNameKnockout, textLive, textRealTime);
    }
    // getResourceName turns the stored id into package:type/entry form, so a missing hour view
    // yields a message ending in id/hour_knockout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
