/*
 * Binds the item_list_knockout_phase_bracket layout, whose CardView root holds a title, a
 * LinearLayout and two match subtrees. Each match subtree gets its own
 * ItemListKnockoutPhaseMatchBinding. inflate always goes through bind, which checks the required
 * ids in a fixed order and stops at the first missing one with a NullPointerException. Both match
 * bindings use one layout class, so their child ids repeat, and each binding resolves them only
 * within its own subtree.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

public final class ItemListKnockoutPhaseBracketBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the private rootView, since bind assigns both from the one cast root.
   */
  @NonNull
  public final CardView cardviewItemKnockoutPhase;

  /**
   * firstMatch and secondMatch each keep their own set of match views. Because the ids inside them
   * repeat, reach those views through these bindings, not by searching the card.
   */
  @NonNull
  public final ItemListKnockoutPhaseMatchBinding firstMatch;

  @NonNull
  public final TextView itemTitleKnockoutPhase;

  @NonNull
  public final LinearLayout linearLayoutListCardItem;

  @NonNull
  public final ItemListKnockoutPhaseMatchBinding secondMatch;

  private ItemListKnockoutPhaseBracketBinding(@NonNull CardView rootView,
      @NonNull CardView cardviewItemKnockoutPhase,
      @NonNull ItemListKnockoutPhaseMatchBinding firstMatch,
      @NonNull TextView itemTitleKnockoutPhase, @NonNull LinearLayout linearLayoutListCardItem,
      @NonNull ItemListKnockoutPhaseMatchBinding secondMatch) {
    this.rootView = rootView;
    this.cardviewItemKnockoutPhase = cardviewItemKnockoutPhase;
    this.firstMatch = firstMatch;
    this.itemTitleKnockoutPhase = itemTitleKnockoutPhase;
    this.linearLayoutListCardItem = linearLayoutListCardItem;
    this.secondMatch = secondMatch;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListKnockoutPhaseBracketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListKnockoutPhaseBracketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the card. Attaching happens in addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_knockout_phase_bracket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListKnockoutPhaseBracketBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException even when every child exists.
      CardView cardviewItemKnockoutPhase = (CardView) rootView;

      id = R.id.first_match;
      View firstMatch = ViewBindings.findChildViewById(rootView, id);
      if (firstMatch == null) {
        break missingId;
      }
      // Failures inside this nested bind report the inner id. A first match lacking its away goals
      // view yields a message ending in id/away_team_goals_knockout, not id/first_match.
      ItemListKnockoutPhaseMatchBinding binding_firstMatch = ItemListKnockoutPhaseMatchBinding.bind(firstMatch);

      id = R.id.item_title_knockout_phase;
      TextView itemTitleKnockoutPhase = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleKnockoutPhase == null) {
        break missingId;
      }

      id = R.id.linearLayoutListCardItem;
      LinearLayout linearLayoutListCardItem = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutListCardItem == null) {
        break missingId;
      }

      id = R.id.second_match;
      View secondMatch = ViewBindings.findChildViewById(rootView, id);
      if (secondMatch == null) {
        break missingId;
      }
      // The second match is bound only after the title and list views are found, so a missing
      // title is reported before any problem inside the second match.
      ItemListKnockoutPhaseMatchBinding binding_secondMatch = ItemListKnockoutPhaseMatchBinding.bind(secondMatch);

      return new ItemListKnockoutPhaseBracketBinding((CardView) rootView,
          cardviewItemKnockoutPhase, binding_firstMatch, itemTitleKnockoutPhase,
          linearLayoutListCardItem, binding_secondMatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
