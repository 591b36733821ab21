/*
 * Binds the explore_item_view_holder layout: a CardView root holding two AppCompatImageView views
 * and one AppCompatTextView. inflate creates the view tree and defers to bind. bind resolves the
 * three views in a fixed order and either returns a binding with all of them set or throws.
 */
package com.selvoro.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.search.R;

public final class ExploreItemViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView exploreItemThumbnail;

  @NonNull
  public final AppCompatImageView exploreItemThumbnailGradient;

  @NonNull
  public final AppCompatTextView exploreItemTitle;

  private ExploreItemViewHolderBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView exploreItemThumbnail,
      @NonNull AppCompatImageView exploreItemThumbnailGradient,
      @NonNull AppCompatTextView exploreItemTitle) {
    this.rootView = rootView;
    this.exploreItemThumbnail = exploreItemThumbnail;
    this.exploreItemThumbnailGradient = exploreItemThumbnailGradient;
    this.exploreItemTitle = exploreItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the card itself rather than the
    // parent, which is the view bind expects to cast to CardView.
    View root = inflater.inflate(R.layout.explore_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreItemViewHolderBinding bind(@NonNull View rootView) {
    // id is declared outside the block so the throw after it can read whichever id was tried last.
    int id;
    missingId: {
      // Lookups run thumbnail, gradient, title, and the first absent one ends the search. If both
      // the thumbnail and the title are missing, only the thumbnail's id is reported.
      id = R.id.explore_item_thumbnail;
      AppCompatImageView exploreItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (exploreItemThumbnail == null) {
        break missingId;
      }

      id = R.id.explore_item_thumbnail_gradient;
      AppCompatImageView exploreItemThumbnailGradient = ViewBindings.findChildViewById(rootView, id);
      if (exploreItemThumbnailGradient == null) {
        break missingId;
      }

      id = R.id.explore_item_title;
      AppCompatTextView exploreItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (exploreItemTitle == null) {
        break missingId;
      }

      return new ExploreItemViewHolderBinding((CardView) rootView, exploreItemThumbnail,
          exploreItemThumbnailGradient, exploreItemTitle);
    }
    // getResourceName turns the int id into package:type/entry form, ending for example in
    // id/explore_item_title, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
