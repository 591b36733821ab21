/*
 * Wraps the view_backstage_video layout, a ConstraintLayout root with seven required descendants:
 * a caption TextView, four ShapeableImageViews, a FrameLayout container and a nested
 * ConstraintLayout. Inflation builds the tree and delegates to bind, which resolves the children
 * one by one in a fixed order. It builds the binding only when all seven are found, so every field
 * is final and non-null for the binding's lifetime.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewBackstageVideoBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. Unlike the other fields it is not looked up but cast
   * from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backstageVideoCaption;

  @NonNull
  public final ShapeableImageView backstageVideoClickOverlay;

  @NonNull
  public final FrameLayout backstageVideoContainer;

  @NonNull
  public final ShapeableImageView backstageVideoImage;

  @NonNull
  public final ShapeableImageView backstageVideoPlayIcon;

  /**
   * A ConstraintLayout nested under the root, distinct from rootView even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout backstageVideoPlayingContent;

  @NonNull
  public final ShapeableImageView backstageVideoPlayingOverlay;

  private ViewBackstageVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backstageVideoCaption,
      @NonNull ShapeableImageView backstageVideoClickOverlay,
      @NonNull FrameLayout backstageVideoContainer, @NonNull ShapeableImageView backstageVideoImage,
      @NonNull ShapeableImageView backstageVideoPlayIcon,
      @NonNull ConstraintLayout backstageVideoPlayingContent,
      @NonNull ShapeableImageView backstageVideoPlayingOverlay) {
    this.rootView = rootView;
    this.backstageVideoCaption = backstageVideoCaption;
    this.backstageVideoClickOverlay = backstageVideoClickOverlay;
    this.backstageVideoContainer = backstageVideoContainer;
    this.backstageVideoImage = backstageVideoImage;
    this.backstageVideoPlayIcon = backstageVideoPlayIcon;
    this.backstageVideoPlayingContent = backstageVideoPlayingContent;
    this.backstageVideoPlayingOverlay = backstageVideoPlayingOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBackstageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBackstageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends its layout params to the root without attaching. The attaching happens just
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_backstage_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBackstageVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so the first absent view in this order
    // decides the message, and later views are never searched.
    missingId: {
      id = R.id.backstage_video_caption;
      TextView backstageVideoCaption = ViewBindings.findChildViewById(rootView, id);
      if (backstageVideoCaption == null) {
        break missingId;
      }

      id = R.id.backstage_video_click_overlay;
      ShapeableImageView backstageVideoClickOverlay = ViewBindings.findChildViewById(rootView, id);
      if (backstageVideoClickOverlay == null) {
        break missingId;
      }

      id = R.id.backstage_video_container;
      FrameLayout backstageVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (backstageVideoContainer == null) {
        break missingId;
      }

      id = R.id.backstage_video_image;
      ShapeableImageView backstageVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (backstageVideoImage == null) {
        break missingId;
      }

      id = R.id.backstage_video_play_icon;
      ShapeableImageView backstageVideoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (backstageVideoPlayIcon == null) {
        break missingId;
      }

      id = R.id.backstage_video_playing_content;
      // findChildViewById takes its return type from this variable, so a view with this id but of
      // another type surfaces here as a ClassCastException rather than a null.
      ConstraintLayout backstageVideoPlayingContent = ViewBindings.findChildViewById(rootView, id);
      if (backstageVideoPlayingContent == null) {
        break missingId;
      }

      id = R.id.backstage_video_playing_overlay;
      ShapeableImageView backstageVideoPlayingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (backstageVideoPlayingOverlay == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a layout missing a child reports that
      // id even if its root has the wrong type.
      return new ViewBackstageVideoBinding((ConstraintLayout) rootView, backstageVideoCaption,
          backstageVideoClickOverlay, backstageVideoContainer, backstageVideoImage,
          backstageVideoPlayIcon, backstageVideoPlayingContent, backstageVideoPlayingOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
