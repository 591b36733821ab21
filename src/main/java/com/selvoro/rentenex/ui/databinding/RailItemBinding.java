/*
 * Binds a rail item card to typed references: a CardView root holding a play icon, thumbnail,
 * duration and title text, an ExoPlayer StyledPlayerView and a bottom gradient view. inflate
 * creates the view from the rail item layout and passes it to bind, which resolves each child by
 * id in order and throws on the first that is absent. Each field is assigned once, so a returned
 * binding has all six children.
 */
package com.selvoro.rentenex.ui.databinding;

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

import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.ui3.LayoutIds;
import app.ui3.ViewIds;

public final class RailItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivRailItemPlay;

  @NonNull
  public final ImageView ivRailItemThumb;

  @NonNull
  public final TextView txtRailItemDuration;

  @NonNull
  public final TextView txtRailItemTitle;

  @NonNull
  public final StyledPlayerView videoView;

  @NonNull
  public final View viewGradientBottom;

  private RailItemBinding(@NonNull CardView rootView, @NonNull ImageView ivRailItemPlay,
      @NonNull ImageView ivRailItemThumb, @NonNull TextView txtRailItemDuration,
      @NonNull TextView txtRailItemTitle, @NonNull StyledPlayerView videoView,
      @NonNull View viewGradientBottom) {
    this.rootView = rootView;
    this.ivRailItemPlay = ivRailItemPlay;
    this.ivRailItemThumb = ivRailItemThumb;
    this.txtRailItemDuration = txtRailItemDuration;
    this.txtRailItemTitle = txtRailItemTitle;
    this.videoView = videoView;
    this.viewGradientBottom = viewGradientBottom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; with attachToParent true it is added to parent afterwards,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(LayoutIds.railItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.ivRailItemPlay;
      ImageView ivRailItemPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivRailItemPlay == null) {
        break missingId;
      }

      id = ViewIds.ivRailItemThumb;
      ImageView ivRailItemThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivRailItemThumb == null) {
        break missingId;
      }

      id = ViewIds.txtRailItemDuration;
      TextView txtRailItemDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtRailItemDuration == null) {
        break missingId;
      }

      id = ViewIds.txtRailItemTitle;
      TextView txtRailItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRailItemTitle == null) {
        break missingId;
      }

      // findChildViewById infers its return type from the variable, so a view of another type
      // under this id fails with ClassCastException rather than returning null.
      id = ViewIds.videoView;
      StyledPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = ViewIds.viewGradientBottom;
      // Typed only as View, so any widget with this id satisfies the check.
      View viewGradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientBottom == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if the layout root is some other
      // view type.
      return new RailItemBinding((CardView) rootView, ivRailItemPlay, ivRailItemThumb,
          txtRailItemDuration, txtRailItemTitle, videoView, viewGradientBottom);
    }
    // For example, a missing txtRailItemDuration leaves id at ViewIds.txtRailItemDuration after
    // the two image views were found, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
