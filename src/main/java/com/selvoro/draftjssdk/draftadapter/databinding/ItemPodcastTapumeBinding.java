/*
 * Binds the item_podcast_tapume layout, a ConstraintLayout root with two image views and a text
 * view, into final public fields. inflate creates the views and hands the root to bind. bind
 * checks three child IDs in order and throws a NullPointerException naming the first absent one.
 * podcastPlaceholder is the root object itself, and ItemPodcastContainerBinding.bind also builds
 * this binding from one of its children.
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

public final class ItemPodcastTapumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout podcastPlaceholder;

  @NonNull
  public final ImageView podcastPlaceholderMoreIcon;

  @NonNull
  public final ImageView podcastPlaceholderPlayerIcon;

  @NonNull
  public final TextView podcastPlaceholderPlayerText;

  private ItemPodcastTapumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout podcastPlaceholder,
      @NonNull ImageView podcastPlaceholderMoreIcon,
      @NonNull ImageView podcastPlaceholderPlayerIcon,
      @NonNull TextView podcastPlaceholderPlayerText) {
    this.rootView = rootView;
    this.podcastPlaceholder = podcastPlaceholder;
    this.podcastPlaceholderMoreIcon = podcastPlaceholderMoreIcon;
    this.podcastPlaceholderPlayerIcon = podcastPlaceholderPlayerIcon;
    this.podcastPlaceholderPlayerText = podcastPlaceholderPlayerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastTapumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastTapumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_podcast_tapume, parent, false);
    // Added here after inflating with attach false, so the view passed to bind is the inflated
    // root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastTapumeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with a
      // ClassCastException before any child ID is checked, unlike the placeholder binding, where
      // the cast comes last.
      ConstraintLayout podcastPlaceholder = (ConstraintLayout) rootView;

      id = R.id.podcast_placeholder_more_icon;
      ImageView podcastPlaceholderMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (podcastPlaceholderMoreIcon == null) {
        break missingId;
      }

      id = R.id.podcast_placeholder_player_icon;
      // Lookups only search below rootView; a view with this ID elsewhere in the window's
      // hierarchy is not found.
      ImageView podcastPlaceholderPlayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (podcastPlaceholderPlayerIcon == null) {
        break missingId;
      }

      id = R.id.podcast_placeholder_player_text;
      TextView podcastPlaceholderPlayerText = ViewBindings.findChildViewById(rootView, id);
      if (podcastPlaceholderPlayerText == null) {
        break missingId;
      }

      return new ItemPodcastTapumeBinding((ConstraintLayout) rootView, podcastPlaceholder, podcastPlaceholderMoreIcon, podcastPlaceholderPlayerIcon, podcastPlaceholderPlayerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
