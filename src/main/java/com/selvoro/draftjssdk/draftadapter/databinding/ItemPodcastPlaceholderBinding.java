/*
 * Holds typed references to the views of the item_podcast_placeholder layout, whose root is a
 * ConstraintLayout. Both inflate overloads funnel into bind, which checks five child IDs in a
 * fixed order, stops at the first one missing and throws with its resource name. When all five are
 * present it returns a binding whose fields are final and non-null. The podcastPlaceholder field
 * refers to the same object as the root.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemPodcastPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView draftjsAuthorPodcastChunk;

  @NonNull
  public final AppCompatTextView draftjsHeaderPodcastChunk;

  @NonNull
  public final AppCompatImageView draftjsPodcastImage;

  /**
   * Typed as CardView; if the view found under this ID is of another type, the assignment in bind
   * fails with a ClassCastException rather than the missing-ID exception.
   */
  @NonNull
  public final CardView draftjsThumbnailPodcastChunk;

  @NonNull
  public final AppCompatTextView draftjsTitlePodcastChunk;

  /**
   * Same instance as rootView, exposed publicly; getRoot returns it too.
   */
  @NonNull
  public final ConstraintLayout podcastPlaceholder;

  private ItemPodcastPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView draftjsAuthorPodcastChunk,
      @NonNull AppCompatTextView draftjsHeaderPodcastChunk,
      @NonNull AppCompatImageView draftjsPodcastImage,
      @NonNull CardView draftjsThumbnailPodcastChunk,
      @NonNull AppCompatTextView draftjsTitlePodcastChunk,
      @NonNull ConstraintLayout podcastPlaceholder) {
    this.rootView = rootView;
    this.draftjsAuthorPodcastChunk = draftjsAuthorPodcastChunk;
    this.draftjsHeaderPodcastChunk = draftjsHeaderPodcastChunk;
    this.draftjsPodcastImage = draftjsPodcastImage;
    this.draftjsThumbnailPodcastChunk = draftjsThumbnailPodcastChunk;
    this.draftjsTitlePodcastChunk = draftjsTitlePodcastChunk;
    this.podcastPlaceholder = podcastPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_podcast_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastPlaceholderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.draftjs_author_podcast_chunk;
      // findChildViewById returns its type parameter, so the cast to AppCompatTextView happens at
      // this assignment; a null result means no view below the root carries the ID.
      AppCompatTextView draftjsAuthorPodcastChunk = ViewBindings.findChildViewById(rootView, id);
      if (draftjsAuthorPodcastChunk == null) {
        break missingId;
      }

      id = R.id.draftjs_header_podcast_chunk;
      AppCompatTextView draftjsHeaderPodcastChunk = ViewBindings.findChildViewById(rootView, id);
      if (draftjsHeaderPodcastChunk == null) {
        break missingId;
      }

      id = R.id.draftjs_podcast_image;
      AppCompatImageView draftjsPodcastImage = ViewBindings.findChildViewById(rootView, id);
      if (draftjsPodcastImage == null) {
        break missingId;
      }

      id = R.id.draftjs_thumbnail_podcast_chunk;
      CardView draftjsThumbnailPodcastChunk = ViewBindings.findChildViewById(rootView, id);
      if (draftjsThumbnailPodcastChunk == null) {
        break missingId;
      }

      id = R.id.draftjs_title_podcast_chunk;
      AppCompatTextView draftjsTitlePodcastChunk = ViewBindings.findChildViewById(rootView, id);
      if (draftjsTitlePodcastChunk == null) {
        break missingId;
      }

      // The root itself is used here instead of a lookup, so this field needs no missing-ID check.
      // The cast runs only after all five lookups succeed, so if the root is not a
      // ConstraintLayout and a child is also absent, the missing ID is reported first.
      ConstraintLayout podcastPlaceholder = (ConstraintLayout) rootView;

      return new ItemPodcastPlaceholderBinding((ConstraintLayout) rootView, draftjsAuthorPodcastChunk, draftjsHeaderPodcastChunk, draftjsPodcastImage, draftjsThumbnailPodcastChunk, draftjsTitlePodcastChunk, podcastPlaceholder);
    }
    // Example: if draftjs_podcast_image is absent, id still holds R.id.draftjs_podcast_image from
    // the third step, and the message ends with :id/draftjs_podcast_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
