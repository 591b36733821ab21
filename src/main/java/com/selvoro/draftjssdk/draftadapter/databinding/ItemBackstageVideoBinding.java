/*
 * Binds the item_backstage_video layout, a ConstraintLayout whose children are a caption, two
 * ShapeableImageViews for the click overlay and thumbnail, a play icon, a second ConstraintLayout,
 * a playing icon, an overlay View and a playing text. Callers inflate the layout detached,
 * optionally attach it to a parent, and bind the root. bind resolves the eight children in
 * constructor order and builds the binding only when all are present. A missing child stops the
 * lookups and raises a NullPointerException naming that child's resource.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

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

import com.selvoro.draftjssdk.draftadapter.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBackstageVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backstageVideoCaption;

  @NonNull
  public final ShapeableImageView backstageVideoClickOverlay;

  @NonNull
  public final ShapeableImageView backstageVideoImage;

  @NonNull
  public final ImageView backstageVideoPlayIcon;

  @NonNull
  public final ConstraintLayout backstageVideoPlayingContent;

  @NonNull
  public final ImageView backstageVideoPlayingIcon;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View backstageVideoPlayingOverlay;

  @NonNull
  public final TextView backstageVideoPlayingText;

  private ItemBackstageVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backstageVideoCaption,
      @NonNull ShapeableImageView backstageVideoClickOverlay,
      @NonNull ShapeableImageView backstageVideoImage, @NonNull ImageView backstageVideoPlayIcon,
      @NonNull ConstraintLayout backstageVideoPlayingContent,
      @NonNull ImageView backstageVideoPlayingIcon, @NonNull View backstageVideoPlayingOverlay,
      @NonNull TextView backstageVideoPlayingText) {
    this.rootView = rootView;
    this.backstageVideoCaption = backstageVideoCaption;
    this.backstageVideoClickOverlay = backstageVideoClickOverlay;
    this.backstageVideoImage = backstageVideoImage;
    this.backstageVideoPlayIcon = backstageVideoPlayIcon;
    this.backstageVideoPlayingContent = backstageVideoPlayingContent;
    this.backstageVideoPlayingIcon = backstageVideoPlayingIcon;
    this.backstageVideoPlayingOverlay = backstageVideoPlayingOverlay;
    this.backstageVideoPlayingText = backstageVideoPlayingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackstageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackstageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the root manually keeps the returned view the ConstraintLayout
    // root even when a parent is given.
    View root = inflater.inflate(R.layout.item_backstage_video, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackstageVideoBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in constructor-parameter order, and each reassigns id before
    // searching, so a break leaves id on the view that was not found.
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

      id = R.id.backstage_video_image;
      ShapeableImageView backstageVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (backstageVideoImage == null) {
        break missingId;
      }

      id = R.id.backstage_video_play_icon;
      ImageView backstageVideoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (backstageVideoPlayIcon == null) {
        break missingId;
      }

      id = R.id.backstage_video_playing_content;
      // The lookup searches the root's children and their descendants, so this view need not be a
      // direct child of the root.
      ConstraintLayout backstageVideoPlayingContent = ViewBindings.findChildViewById(rootView, id);
      if (backstageVideoPlayingContent == null) {
        break missingId;
      }

      id = R.id.backstage_video_playing_icon;
      ImageView backstageVideoPlayingIcon = ViewBindings.findChildViewById(rootView, id);
      if (backstageVideoPlayingIcon == null) {
        break missingId;
      }

      id = R.id.backstage_video_playing_overlay;
      View backstageVideoPlayingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (backstageVideoPlayingOverlay == null) {
        break missingId;
      }

      id = R.id.backstage_video_playing_text;
      TextView backstageVideoPlayingText = ViewBindings.findChildViewById(rootView, id);
      if (backstageVideoPlayingText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast throws ClassCastException if
      // the view is not a ConstraintLayout.
      return new ItemBackstageVideoBinding((ConstraintLayout) rootView, backstageVideoCaption,
          backstageVideoClickOverlay, backstageVideoImage, backstageVideoPlayIcon,
          backstageVideoPlayingContent, backstageVideoPlayingIcon, backstageVideoPlayingOverlay,
          backstageVideoPlayingText);
    }
    // Example: if the playing text is absent, the seven earlier lookups succeed, id is
    // backstage_video_playing_text's ID, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
