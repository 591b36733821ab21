/*
 * Binds the widget_post_media_ge layout by inflating it or taking an already inflated view, then
 * looking up seven child views by id and keeping them in final fields next to the ConstraintLayout
 * root. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so an instance exists only when every lookup succeeded. Lookups run in a fixed
 * order, and the first missing id ends bind with a NullPointerException naming that id's resource.
 */
package com.selvoro.feed.databinding;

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

import com.selvoro.feed.R;

@SuppressWarnings("all")
public final class WidgetPostMediaGeBinding implements ViewBinding {
  /**
   * getRoot returns this same object, and it is the view bind received, cast without a check.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final ImageView postImageForeground;

  @NonNull
  public final ImageView postMediaTrademark;

  @NonNull
  public final ImageView postPlayVideoIconCenter;

  @NonNull
  public final ImageView postPlayVideoIconCircle;

  @NonNull
  public final ConstraintLayout postPlayVideoIconContainer;

  @NonNull
  public final TextView videoDuration;

  private WidgetPostMediaGeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView postImage,
      @NonNull ImageView postImageForeground, @NonNull ImageView postMediaTrademark,
      @NonNull ImageView postPlayVideoIconCenter, @NonNull ImageView postPlayVideoIconCircle,
      @NonNull ConstraintLayout postPlayVideoIconContainer, @NonNull TextView videoDuration) {
    this.rootView = rootView;
    this.postImage = postImage;
    this.postImageForeground = postImageForeground;
    this.postMediaTrademark = postMediaTrademark;
    this.postPlayVideoIconCenter = postPlayVideoIconCenter;
    this.postPlayVideoIconCircle = postPlayVideoIconCircle;
    this.postPlayVideoIconContainer = postPlayVideoIconContainer;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPostMediaGeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPostMediaGeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given: the parent only
    // supplies layout params. Attaching by hand below means bind receives the layout's own root
    // rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.widget_post_media_ge, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPostMediaGeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each id is stored in id before its lookup, so a break leaves id holding the view that was
    // not found. For example, if post_media_trademark is absent, the first two lookups pass and
    // the error names the third id.
    missingId: {
      id = R.id.post_image;
      ImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.post_image_foreground;
      ImageView postImageForeground = ViewBindings.findChildViewById(rootView, id);
      if (postImageForeground == null) {
        break missingId;
      }

      id = R.id.post_media_trademark;
      ImageView postMediaTrademark = ViewBindings.findChildViewById(rootView, id);
      if (postMediaTrademark == null) {
        break missingId;
      }

      id = R.id.post_play_video_icon_center;
      ImageView postPlayVideoIconCenter = ViewBindings.findChildViewById(rootView, id);
      if (postPlayVideoIconCenter == null) {
        break missingId;
      }

      id = R.id.post_play_video_icon_circle;
      ImageView postPlayVideoIconCircle = ViewBindings.findChildViewById(rootView, id);
      if (postPlayVideoIconCircle == null) {
        break missingId;
      }

      id = R.id.post_play_video_icon_container;
      // findChildViewById searches below the root and infers its result type from this local, so a
      // view of another class under this id fails here with ClassCastException rather than
      // returning null.
      ConstraintLayout postPlayVideoIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (postPlayVideoIconContainer == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // rootView is cast unchecked; a layout whose root is not a ConstraintLayout fails here,
      // after all lookups passed.
      return new WidgetPostMediaGeBinding((ConstraintLayout) rootView, postImage,
          postImageForeground, postMediaTrademark, postPlayVideoIconCenter,
          postPlayVideoIconCircle, postPlayVideoIconContainer, videoDuration);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; the
    // thrown type is NullPointerException even though the cause is an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
