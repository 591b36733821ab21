/*
 * Binds a recommendation item layout, with its play icons, duration and title text, preview image
 * and thumbnail card, to typed fields. bind checks six children one after another and returns a
 * single instance only when all six are found. Otherwise it throws with the name of the first
 * missing ID. The inflate overloads are thin wrappers that produce a root view and pass it to
 * bind.
 */
package com.dortavik.multicontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.multicontent.R;

public final class ItemMultiContentRecomendationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView itemContentPlayBtn;

  @NonNull
  public final ImageView postPlayVideoIconCenter;

  @NonNull
  public final TextView railContentDurationTime;

  @NonNull
  public final TextView railContentTitle;

  @NonNull
  public final ImageView recommendationItemImageview;

  @NonNull
  public final CardView thumbnailCardView;

  private ItemMultiContentRecomendationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView itemContentPlayBtn, @NonNull ImageView postPlayVideoIconCenter,
      @NonNull TextView railContentDurationTime, @NonNull TextView railContentTitle,
      @NonNull ImageView recommendationItemImageview, @NonNull CardView thumbnailCardView) {
    this.rootView = rootView;
    this.itemContentPlayBtn = itemContentPlayBtn;
    this.postPlayVideoIconCenter = postPlayVideoIconCenter;
    this.railContentDurationTime = railContentDurationTime;
    this.railContentTitle = railContentTitle;
    this.recommendationItemImageview = recommendationItemImageview;
    this.thumbnailCardView = thumbnailCardView;
  }

  /**
   * Exposes the root with its concrete LinearLayoutCompat type. The binding only stores this
   * reference and does not manage it.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiContentRecomendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiContentRecomendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root, not the parent, is what this call returns, because attachToRoot is false.
    // bind depends on that, since it casts the value to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.item_multi_content_recomendation, parent, false);
    // attachToParent set to true with parent null ends in a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiContentRecomendationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups stop at the first miss. For example, if item_content_play_btn is found but
    // post_play_video_icon_center is not, id still holds the second ID, and the thrown message
    // names post_play_video_icon_center. The four lookups after it never run.
    missingId: {
      id = R.id.item_content_play_btn;
      ImageView itemContentPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemContentPlayBtn == null) {
        break missingId;
      }

      id = R.id.post_play_video_icon_center;
      ImageView postPlayVideoIconCenter = ViewBindings.findChildViewById(rootView, id);
      if (postPlayVideoIconCenter == null) {
        break missingId;
      }

      id = R.id.rail_content_duration_time;
      TextView railContentDurationTime = ViewBindings.findChildViewById(rootView, id);
      if (railContentDurationTime == null) {
        break missingId;
      }

      id = R.id.rail_content_title;
      TextView railContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (railContentTitle == null) {
        break missingId;
      }

      id = R.id.recommendation_item_imageview;
      ImageView recommendationItemImageview = ViewBindings.findChildViewById(rootView, id);
      if (recommendationItemImageview == null) {
        break missingId;
      }

      id = R.id.thumbnail_cardView;
      CardView thumbnailCardView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCardView == null) {
        break missingId;
      }

      // Reached only once all six lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top element is some other type.
      return new ItemMultiContentRecomendationBinding((LinearLayoutCompat) rootView,
          itemContentPlayBtn, postPlayVideoIconCenter, railContentDurationTime, railContentTitle,
          recommendationItemImageview, thumbnailCardView);
    }
    // Runs only after a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
