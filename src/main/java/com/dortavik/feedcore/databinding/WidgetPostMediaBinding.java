/*
 * Inflates or wraps a media-post layout and keeps typed references to its card, image, foreground
 * overlay, label, trademark image and play-icon views. Both inflate overloads end in bind, which
 * is the only place an instance is built. bind looks up every required child in a fixed order and
 * stops at the first one that is absent, reporting that view's resource name.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.feedcore.R;

public final class WidgetPostMediaBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; bind casts the given view to LinearLayout, so a root of another
   * type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView postCardview;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final View postImageForeground;

  @NonNull
  public final TextView postMediaIconLabel;

  @NonNull
  public final ImageView postMediaTrademark;

  @NonNull
  public final ImageView postPlayVideoIconCenter;

  @NonNull
  public final ImageView postPlayVideoIconCircle;

  @NonNull
  public final ConstraintLayout postPlayVideoIconContainer;

  /**
   * Private, so callers get instances only through bind after every child lookup has succeeded.
   */
  private WidgetPostMediaBinding(@NonNull LinearLayout rootView, @NonNull CardView postCardview,
      @NonNull ImageView postImage, @NonNull View postImageForeground,
      @NonNull TextView postMediaIconLabel, @NonNull ImageView postMediaTrademark,
      @NonNull ImageView postPlayVideoIconCenter, @NonNull ImageView postPlayVideoIconCircle,
      @NonNull ConstraintLayout postPlayVideoIconContainer) {
    this.rootView = rootView;
    this.postCardview = postCardview;
    this.postImage = postImage;
    this.postImageForeground = postImageForeground;
    this.postMediaIconLabel = postMediaIconLabel;
    this.postMediaTrademark = postMediaTrademark;
    this.postPlayVideoIconCenter = postPlayVideoIconCenter;
    this.postPlayVideoIconCircle = postPlayVideoIconCircle;
    this.postPlayVideoIconContainer = postPlayVideoIconContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPostMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPostMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a non-null parent only supplies layout params;
    // attaching, when asked, is done by the addView below. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.widget_post_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPostMediaBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
    // was not found. For example, if post_image is absent, the search stops there, later views are
    // never checked, and id still equals R.id.post_image.
    missingId: {
      id = R.id.post_cardview;
      CardView postCardview = ViewBindings.findChildViewById(rootView, id);
      if (postCardview == null) {
        break missingId;
      }

      id = R.id.post_image;
      ImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.post_image_foreground;
      View postImageForeground = ViewBindings.findChildViewById(rootView, id);
      if (postImageForeground == null) {
        break missingId;
      }

      id = R.id.post_media_icon_label;
      TextView postMediaIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (postMediaIconLabel == null) {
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
      ConstraintLayout postPlayVideoIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (postPlayVideoIconContainer == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new WidgetPostMediaBinding((LinearLayout) rootView, postCardview, postImage,
          postImageForeground, postMediaIconLabel, postMediaTrademark, postPlayVideoIconCenter,
          postPlayVideoIconCircle, postPlayVideoIconContainer);
    }
    // Turns the failing ID into its full resource name so that the exception message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
