/*
 * Binds the media-control layout to typed references for its ten children: call-to-action, close,
 * like, mute, share and play-or-pause buttons, two progress bars, and left and right guidelines.
 * inflate turns the layout resource into a view and hands it to bind; bind walks the ids in a
 * fixed order and stops at the first one not found. A successful bind returns a binding whose
 * public final fields all hold non-null views, so callers can use them without checks. The root
 * field stays private and is reached through getRoot.
 */
package com.selvoro.rentenex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui3.LayoutIds;
import app.ui3.ViewIds;

public final class MediaControlLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton callToActionButton;

  @NonNull
  public final ImageButton closeImageButton;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ImageButton likeImageButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ImageButton muteImageButton;

  @NonNull
  public final ImageButton playOrPauseButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final ImageButton shareImageButton;

  private MediaControlLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton callToActionButton, @NonNull ImageButton closeImageButton,
      @NonNull Guideline leftGuideline, @NonNull ImageButton likeImageButton,
      @NonNull ProgressBar loadingIndicator, @NonNull ImageButton muteImageButton,
      @NonNull ImageButton playOrPauseButton, @NonNull ProgressBar progressBar,
      @NonNull Guideline rightGuideline, @NonNull ImageButton shareImageButton) {
    this.rootView = rootView;
    this.callToActionButton = callToActionButton;
    this.closeImageButton = closeImageButton;
    this.leftGuideline = leftGuideline;
    this.likeImageButton = likeImageButton;
    this.loadingIndicator = loadingIndicator;
    this.muteImageButton = muteImageButton;
    this.playOrPauseButton = playOrPauseButton;
    this.progressBar = progressBar;
    this.rightGuideline = rightGuideline;
    this.shareImageButton = shareImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root from parent
    // without adding it; the addView below does the attaching.
    View root = inflater.inflate(LayoutIds.mediaControlLayout, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so attachToParent true with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaControlLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in declaration order, so if several views are missing the exception names
      // the earliest one; callToActionButton comes first.
      id = ViewIds.callToActionButton;
      AppCompatButton callToActionButton = ViewBindings.findChildViewById(rootView, id);
      if (callToActionButton == null) {
        break missingId;
      }

      id = ViewIds.closeImageButton;
      ImageButton closeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (closeImageButton == null) {
        break missingId;
      }

      // Guidelines are matched by id like any other child; a Guideline absent from the layout
      // fails the bind just as a missing button would.
      id = ViewIds.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = ViewIds.likeImageButton;
      ImageButton likeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (likeImageButton == null) {
        break missingId;
      }

      id = ViewIds.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = ViewIds.muteImageButton;
      ImageButton muteImageButton = ViewBindings.findChildViewById(rootView, id);
      if (muteImageButton == null) {
        break missingId;
      }

      id = ViewIds.playOrPauseButton;
      ImageButton playOrPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playOrPauseButton == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = ViewIds.shareImageButton;
      ImageButton shareImageButton = ViewBindings.findChildViewById(rootView, id);
      if (shareImageButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MediaControlLayoutBinding((ConstraintLayout) rootView, callToActionButton,
          closeImageButton, leftGuideline, likeImageButton, loadingIndicator, muteImageButton,
          playOrPauseButton, progressBar, rightGuideline, shareImageButton);
    }
    // id still holds the failing lookup: if muteImageButton is null, the first five views were
    // found and getResourceName(ViewIds.muteImageButton) supplies the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
