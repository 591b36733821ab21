/*
 * Binds the match layout, a LinearLayout root holding crest, name and score views for a home and
 * an away side plus one versusOrPenalties text. inflate creates the tree and defers to bind. bind
 * resolves all seven children by id in a fixed order and either returns a binding whose fields are
 * all non-null or throws naming the first absent id. The fields are final and set once in the
 * private constructor, so a binding keeps the views it was built from.
 */
package com.dortavik.feedcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.feedcore.R;

public final class MatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView awayTeamCrest;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final TextView awayTeamScore;

  @NonNull
  public final ImageView homeTeamCrest;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final TextView homeTeamScore;

  @NonNull
  public final TextView versusOrPenalties;

  private MatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView awayTeamCrest,
      @NonNull TextView awayTeamName, @NonNull TextView awayTeamScore,
      @NonNull ImageView homeTeamCrest, @NonNull TextView homeTeamName,
      @NonNull TextView homeTeamScore, @NonNull TextView versusOrPenalties) {
    this.rootView = rootView;
    this.awayTeamCrest = awayTeamCrest;
    this.awayTeamName = awayTeamName;
    this.awayTeamScore = awayTeamScore;
    this.homeTeamCrest = homeTeamCrest;
    this.homeTeamName = homeTeamName;
    this.homeTeamScore = homeTeamScore;
    this.versusOrPenalties = versusOrPenalties;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent.
    // Attaching then happens only through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run away side first, then home, then versusOrPenalties. id is updated before each
    // lookup, so a break carries the id that failed.
    missingId: {
      id = R.id.awayTeamCrest;
      ImageView awayTeamCrest = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamCrest == null) {
        break missingId;
      }

      id = R.id.awayTeamName;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.awayTeamScore;
      TextView awayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamScore == null) {
        break missingId;
      }

      id = R.id.homeTeamCrest;
      ImageView homeTeamCrest = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamCrest == null) {
        break missingId;
      }

      id = R.id.homeTeamName;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.homeTeamScore;
      TextView homeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamScore == null) {
        break missingId;
      }

      id = R.id.versusOrPenalties;
      TextView versusOrPenalties = ViewBindings.findChildViewById(rootView, id);
      if (versusOrPenalties == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after every child is found, so a wrong root type
      // surfaces as ClassCastException only once all lookups pass.
      return new MatchBinding((LinearLayout) rootView, awayTeamCrest, awayTeamName, awayTeamScore,
          homeTeamCrest, homeTeamName, homeTeamScore, versusOrPenalties);
    }
    // Example: a layout lacking both homeTeamName and versusOrPenalties breaks at homeTeamName, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
