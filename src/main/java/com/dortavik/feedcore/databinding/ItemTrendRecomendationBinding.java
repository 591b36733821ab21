/*
 * Binds the item_trend_recomendation layout to typed fields. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id and fails fast with the missing
 * resource name. The root ConstraintLayout is both the private rootView and the public
 * itemTrendRecommendation field. The card child is exposed as a CardRecommendationPostBinding
 * rather than as a raw view.
 */
package com.dortavik.feedcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.feedcore.R;

public final class ItemTrendRecomendationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a CardRecommendationPostBinding built from the card_recommended_content child, not the
   * found view itself.
   */
  @NonNull
  public final CardRecommendationPostBinding cardRecommendedContent;

  @NonNull
  public final ConstraintLayout itemTrendRecommendation;

  @NonNull
  public final TextView recommendedItemTitle;

  private ItemTrendRecomendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardRecommendationPostBinding cardRecommendedContent,
      @NonNull ConstraintLayout itemTrendRecommendation,
      @NonNull TextView recommendedItemTitle) {
    this.rootView = rootView;
    this.cardRecommendedContent = cardRecommendedContent;
    this.itemTrendRecommendation = itemTrendRecommendation;
    this.recommendedItemTitle = recommendedItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendRecomendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendRecomendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from parent without
    // attaching it. Attaching is done by hand below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_trend_recomendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendRecomendationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_recommended_content;
      View cardRecommendedContent = ViewBindings.findChildViewById(rootView, id);
      if (cardRecommendedContent == null) {
        break missingId;
      }
      CardRecommendationPostBinding binding_cardRecommendedContent = CardRecommendationPostBinding.bind(cardRecommendedContent);

      // The root itself is reused as itemTrendRecommendation rather than searched for, so this
      // cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout itemTrendRecommendation = (ConstraintLayout) rootView;

      id = R.id.recommended_item_title;
      TextView recommendedItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendedItemTitle == null) {
        break missingId;
      }

      return new ItemTrendRecomendationBinding((ConstraintLayout) rootView,
          binding_cardRecommendedContent, itemTrendRecommendation, recommendedItemTitle);
    }
    // id still holds the last id tried, so the message names the first absent view in check order:
    // with both children missing it reports card_recommended_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
