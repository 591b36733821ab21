/*
 * Binds the item_list_tab_video layout: a ConstraintLayout root containing a nested
 * ConstraintLayout, a background image, a circular player image, a shield image, the LinearLayout
 * around them and six text views. bind looks up all eleven children in order, and the root itself
 * is never one of them. The first missing id stops the search and is reported in a
 * NullPointerException; otherwise the private constructor receives every view.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemListTabVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root-alias fields in the other bindings, clVideo is found by id among the
   * descendants, so it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final ImageView imgBackgroundVideo;

  /**
   * Typed as CircleImageView, so the view under img_player must be that class or a subclass, and
   * anything else throws ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final ImageView imgShield;

  @NonNull
  public final LinearLayout llPlayerAndShield;

  @NonNull
  public final TextView txtNameClub;

  @NonNull
  public final TextView txtNameClubOrPlayer;

  @NonNull
  public final TextView txtSubtitleVideo;

  /**
   * txtTimeVideo and txtTimerVideo have similar ids but are two distinct required views, each
   * looked up and checked on its own.
   */
  @NonNull
  public final TextView txtTimeVideo;

  @NonNull
  public final TextView txtTimerVideo;

  @NonNull
  public final TextView txtTitleVideo;

  private ItemListTabVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideo, @NonNull ImageView imgBackgroundVideo,
      @NonNull CircleImageView imgPlayer, @NonNull ImageView imgShield,
      @NonNull LinearLayout llPlayerAndShield, @NonNull TextView txtNameClub,
      @NonNull TextView txtNameClubOrPlayer, @NonNull TextView txtSubtitleVideo,
      @NonNull TextView txtTimeVideo, @NonNull TextView txtTimerVideo,
      @NonNull TextView txtTitleVideo) {
    this.rootView = rootView;
    this.clVideo = clVideo;
    this.imgBackgroundVideo = imgBackgroundVideo;
    this.imgPlayer = imgPlayer;
    this.imgShield = imgShield;
    this.llPlayerAndShield = llPlayerAndShield;
    this.txtNameClub = txtNameClub;
    this.txtNameClubOrPlayer = txtNameClubOrPlayer;
    this.txtSubtitleVideo = txtSubtitleVideo;
    this.txtTimeVideo = txtTimeVideo;
    this.txtTimerVideo = txtTimerVideo;
    this.txtTitleVideo = txtTitleVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTabVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTabVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and never attached by the inflater. addView below
    // attaches the view when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_tab_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTabVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.cl_video;
      // findChildViewById walks the root's children and their subtrees but never matches the root,
      // so giving the root this id would not satisfy the lookup.
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.img_background_video;
      ImageView imgBackgroundVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgBackgroundVideo == null) {
        break missingId;
      }

      id = R.id.img_player;
      // The assignment casts the found view, so a plain ImageView under this id throws
      // ClassCastException here instead of the missing-view error.
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.img_shield;
      ImageView imgShield = ViewBindings.findChildViewById(rootView, id);
      if (imgShield == null) {
        break missingId;
      }

      id = R.id.ll_player_and_shield;
      LinearLayout llPlayerAndShield = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerAndShield == null) {
        break missingId;
      }

      id = R.id.txt_name_club;
      TextView txtNameClub = ViewBindings.findChildViewById(rootView, id);
      if (txtNameClub == null) {
        break missingId;
      }

      id = R.id.txt_name_club_or_player;
      TextView txtNameClubOrPlayer = ViewBindings.findChildViewById(rootView, id);
      if (txtNameClubOrPlayer == null) {
        break missingId;
      }

      id = R.id.txt_subtitle_video;
      TextView txtSubtitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitleVideo == null) {
        break missingId;
      }

      id = R.id.txt_time_video;
      TextView txtTimeVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeVideo == null) {
        break missingId;
      }

      id = R.id.txt_timer_video;
      TextView txtTimerVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerVideo == null) {
        break missingId;
      }

      id = R.id.txt_title_video;
      TextView txtTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleVideo == null) {
        break missingId;
      }

      // The root cast comes last, after all eleven views were found, so a root of another type
      // throws ClassCastException only once every child exists.
      return new ItemListTabVideoBinding((ConstraintLayout) rootView, clVideo, imgBackgroundVideo,
          imgPlayer, imgShield, llPlayerAndShield, txtNameClub, txtNameClubOrPlayer,
          txtSubtitleVideo, txtTimeVideo, txtTimerVideo, txtTitleVideo);
    }
    // Because id keeps the last value tried, a layout lacking only txt_timer_video produces a
    // message ending in id/txt_timer_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
