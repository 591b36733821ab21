/*
 * The card layout is inflated or bound here, with the CardView root as the only view the binding
 * holds.
 */
package com.dortavik.feedcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortavik.feedcore.R;

/**
 * The card of a recommended post; the including layout reaches it only as a whole.
 */
public final class CardRecommendationPostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private CardRecommendationPostBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRecommendationPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the root view is returned. It is added to the
    // parent only when asked. With attachToParent true, a null parent throws.
    View root = inflater.inflate(R.layout.card_recommendation_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRecommendationPostBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type throws ClassCastException.
    return new CardRecommendationPostBinding((CardView) rootView);
  }
}
