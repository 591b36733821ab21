/*
 * Binds a video page layout rooted at a ConstraintLayout. The page holds a player container, a
 * thumbnail, a title text, two gradient views and an included media control block, which is
 * wrapped in its own MediaControlLayoutBinding. inflate creates the tree and defers to bind. bind
 * resolves each required child in order and throws on the first absent one, reporting its resource
 * name. A finished instance therefore holds non-null references to every part of the page.
 */
package com.selvoro.rentenex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui3.LayoutIds;
import app.ui3.ViewIds;

public final class VideoPageViewHolderBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  /**
   * A nested binding for the included media control rather than the raw view; that view's own
   * children are reached through it.
   */
  @NonNull public final MediaControlLayoutBinding mediaControl;

  @NonNull public final FrameLayout playerView;

  @NonNull public final ImageView thumbImageView;

  @NonNull public final TextView txtTitleVideoPage;

  @NonNull public final View viewGradientBottom;

  @NonNull public final View viewGradientTop;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private VideoPageViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaControlLayoutBinding mediaControl, @NonNull FrameLayout playerView,
      @NonNull ImageView thumbImageView, @NonNull TextView txtTitleVideoPage,
      @NonNull View viewGradientBottom, @NonNull View viewGradientTop) {
    this.rootView = rootView;
    this.mediaControl = mediaControl;
    this.playerView = playerView;
    this.thumbImageView = thumbImageView;
    this.txtTitleVideoPage = txtTitleVideoPage;
    this.viewGradientBottom = viewGradientBottom;
    this.viewGradientTop = viewGradientTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPageViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attach, which yields a root
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPageViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does that instead. The parent still supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.video_page_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPageViewHolderBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = ViewIds.media_control;
      View mediaControl = ViewBindings.findChildViewById(rootView, id);
      if (mediaControl == null) {
        break missingId;
      }
      // Runs as soon as the include is found, so the nested bind happens before player_view is
      // searched for, even if a later lookup then fails.
      MediaControlLayoutBinding binding_mediaControl = MediaControlLayoutBinding.bind(mediaControl);

      id = ViewIds.player_view;
      FrameLayout playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = ViewIds.thumb_image_view;
      ImageView thumbImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbImageView == null) {
        break missingId;
      }

      id = ViewIds.txt_title_video_page;
      TextView txtTitleVideoPage = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleVideoPage == null) {
        break missingId;
      }

      id = ViewIds.view_gradient_bottom;
      View viewGradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientBottom == null) {
        break missingId;
      }

      id = ViewIds.view_gradient_top;
      View viewGradientTop = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children are found; a root of
      // another type throws ClassCastException.
      return new VideoPageViewHolderBinding((ConstraintLayout) rootView, binding_mediaControl,
          playerView, thumbImageView, txtTitleVideoPage, viewGradientBottom, viewGradientTop);
    }
    // For example, with every view present except view_gradient_top, id was last set to
    // ViewIds.view_gradient_top, so that resource name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
