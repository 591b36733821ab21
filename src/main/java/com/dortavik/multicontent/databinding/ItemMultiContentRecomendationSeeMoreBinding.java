/*
 * Binds a "see more" card layout whose root is itself a CardView, holding a background view, an
 * arrow and a text label. bind looks up three children, takes the card directly from the root, and
 * throws a NullPointerException naming any child ID it cannot find.
 */
package com.dortavik.multicontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.multicontent.R;

public final class ItemMultiContentRecomendationSeeMoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView seeMoreArrow;

  /**
   * Points to the same object as rootView, so changes made through either field affect one card.
   */
  @NonNull
  public final CardView seeMoreCardView;

  @NonNull
  public final TextView seeMoreTextview;

  private ItemMultiContentRecomendationSeeMoreBinding(@NonNull CardView rootView,
      @NonNull View backgroundView, @NonNull ImageView seeMoreArrow,
      @NonNull CardView seeMoreCardView, @NonNull TextView seeMoreTextview) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.seeMoreArrow = seeMoreArrow;
    this.seeMoreCardView = seeMoreCardView;
    this.seeMoreTextview = seeMoreTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiContentRecomendationSeeMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiContentRecomendationSeeMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root handed to bind is the card itself.
    View root = inflater.inflate(R.layout.item_multi_content_recomendation_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiContentRecomendationSeeMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.see_more_arrow;
      ImageView seeMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreArrow == null) {
        break missingId;
      }

      // The card is the root, so it is taken by a cast instead of a child lookup. id is not
      // updated for this step, so no error message can ever name the card.
      CardView seeMoreCardView = (CardView) rootView;

      id = R.id.see_more_textview;
      TextView seeMoreTextview = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreTextview == null) {
        break missingId;
      }

      // Both the root argument and seeMoreCardView are the same CardView instance.
      return new ItemMultiContentRecomendationSeeMoreBinding((CardView) rootView, backgroundView,
          seeMoreArrow, seeMoreCardView, seeMoreTextview);
    }
    // The ID name reported here can only be background_view, see_more_arrow or see_more_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
