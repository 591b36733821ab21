/*
 * Wraps one item_shield_teams_grid view, a LinearLayout root holding an ImageView and a TextView,
 * for use as a single shield entry. inflate creates the view and bind resolves the two children,
 * throwing a NullPointerException with the missing id's name if either is absent.
 */
package com.selvoro.myteam.databinding;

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

import com.selvoro.myteam.R;

public final class ItemShieldTeamsGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the root LinearLayout itself, not at a child, so it and getRoot() return the same
   * view.
   */
  @NonNull
  public final LinearLayout itemShieldTeamBg;

  @NonNull
  public final ImageView itemShieldTeamImg;

  @NonNull
  public final TextView textTeamShield;

  private ItemShieldTeamsGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemShieldTeamBg, @NonNull ImageView itemShieldTeamImg,
      @NonNull TextView textTeamShield) {
    this.rootView = rootView;
    this.itemShieldTeamBg = itemShieldTeamBg;
    this.itemShieldTeamImg = itemShieldTeamImg;
    this.textTeamShield = textTeamShield;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShieldTeamsGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShieldTeamsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_shield_teams_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShieldTeamsGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Set by cast with no id check, so it can never trigger the missing-view exit; only the
      // image and text lookups can.
      LinearLayout itemShieldTeamBg = (LinearLayout) rootView;

      id = R.id.item_shield_team_img;
      ImageView itemShieldTeamImg = ViewBindings.findChildViewById(rootView, id);
      if (itemShieldTeamImg == null) {
        break missingId;
      }

      id = R.id.text_team_shield;
      TextView textTeamShield = ViewBindings.findChildViewById(rootView, id);
      if (textTeamShield == null) {
        break missingId;
      }

      // Reached only when both the image and the text were found; the root must be a LinearLayout
      // for both casts to hold.
      return new ItemShieldTeamsGridBinding((LinearLayout) rootView, itemShieldTeamBg,
          itemShieldTeamImg, textTeamShield);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
