/*
 * Gives typed access to one row of the item_list_championship_table layout. The row is a
 * ConstraintLayout with a divider, a shield image, a rating indicator and five TextViews for
 * position, team name, games, wins and points. inflate builds the row and hands it to bind, which
 * looks up each child in a fixed order and throws on the first one absent. The root is exposed
 * both through getRoot and as itemListClassification.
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
import com.google.android.material.divider.MaterialDivider;

public final class ItemListChampionshipTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageView imgTeamShield;

  @NonNull
  public final ConstraintLayout itemListClassification;

  @NonNull
  public final TextView numberOfGames;

  @NonNull
  public final TextView numberOfPoints;

  @NonNull
  public final TextView numberOfWins;

  @NonNull
  public final TextView textPositionClassification;

  @NonNull
  public final TextView textTeamName;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View viewRatingIndicator;

  private ItemListChampionshipTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider divider, @NonNull ImageView imgTeamShield,
      @NonNull ConstraintLayout itemListClassification, @NonNull TextView numberOfGames,
      @NonNull TextView numberOfPoints, @NonNull TextView numberOfWins,
      @NonNull TextView textPositionClassification, @NonNull TextView textTeamName,
      @NonNull View viewRatingIndicator) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgTeamShield = imgTeamShield;
    this.itemListClassification = itemListClassification;
    this.numberOfGames = numberOfGames;
    this.numberOfPoints = numberOfPoints;
    this.numberOfWins = numberOfWins;
    this.textPositionClassification = textPositionClassification;
    this.textTeamName = textTeamName;
    this.viewRatingIndicator = viewRatingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListChampionshipTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListChampionshipTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is manual and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_championship_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListChampionshipTableBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and read only after a break, so it always names the view
    // that was not found. Example: with divider and img_team_shield present but number_of_points
    // absent, number_of_games passes and id becomes R.id.number_of_points. The break then fires,
    // the message names number_of_points, and number_of_wins and later views are never looked up.
    int id;
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_team_shield;
      ImageView imgTeamShield = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamShield == null) {
        break missingId;
      }

      // The root is cast between lookups, so a missing divider or shield is reported first; a
      // wrong root type throws ClassCastException only after both were found.
      ConstraintLayout itemListClassification = (ConstraintLayout) rootView;

      id = R.id.number_of_games;
      TextView numberOfGames = ViewBindings.findChildViewById(rootView, id);
      if (numberOfGames == null) {
        break missingId;
      }

      id = R.id.number_of_points;
      TextView numberOfPoints = ViewBindings.findChildViewById(rootView, id);
      if (numberOfPoints == null) {
        break missingId;
      }

      id = R.id.number_of_wins;
      TextView numberOfWins = ViewBindings.findChildViewById(rootView, id);
      if (numberOfWins == null) {
        break missingId;
      }

      id = R.id.text_position_classification;
      TextView textPositionClassification = ViewBindings.findChildViewById(rootView, id);
      if (textPositionClassification == null) {
        break missingId;
      }

      id = R.id.text_team_name;
      TextView textTeamName = ViewBindings.findChildViewById(rootView, id);
      if (textTeamName == null) {
        break missingId;
      }

      id = R.id.view_rating_indicator;
      // No type is asked of this lookup, so any kind of View with this ID is accepted.
      View viewRatingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewRatingIndicator == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the root appears twice, cast again for rootView
      // and already cast as itemListClassification.
      return new ItemListChampionshipTableBinding((ConstraintLayout) rootView, divider,
          imgTeamShield, itemListClassification, numberOfGames, numberOfPoints, numberOfWins,
          textPositionClassification, textTeamName, viewRatingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
