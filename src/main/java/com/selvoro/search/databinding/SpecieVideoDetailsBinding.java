/*
 * Binds a ConstraintLayout layout holding a duration text view and two image views, one named as a
 * play icon and one as a circle background, as final non-null fields. Callers either use the
 * inflate overloads, which always finish by calling bind, or call bind directly on an already
 * inflated root. bind resolves the three ids in declaration order and returns an instance only
 * when all of them exist.
 */
package com.selvoro.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.search.R;

public final class SpecieVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final AppCompatImageView nativeVideoContentPlaylistDurationCircleBackground;

  @NonNull
  public final AppCompatImageView playIcon;

  private SpecieVideoDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView duration,
      @NonNull AppCompatImageView nativeVideoContentPlaylistDurationCircleBackground,
      @NonNull AppCompatImageView playIcon) {
    // The constructor stores the references without checks; only bind calls it, and bind has
    // already rejected any null child.
    this.rootView = rootView;
    this.duration = duration;
    this.nativeVideoContentPlaylistDurationCircleBackground = nativeVideoContentPlaylistDurationCircleBackground;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecieVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecieVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.specie_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecieVideoDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw below,
    // with id set to the view that was not found.
    missingId: {
      id = R.id.duration;
      AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.native_video_content_playlist_duration_circle_background;
      AppCompatImageView nativeVideoContentPlaylistDurationCircleBackground = ViewBindings.findChildViewById(rootView, id);
      if (nativeVideoContentPlaylistDurationCircleBackground == null) {
        break missingId;
      }

      id = R.id.play_icon;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // when all three children exist.
      return new SpecieVideoDetailsBinding((ConstraintLayout) rootView, duration,
          nativeVideoContentPlaylistDurationCircleBackground, playIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
