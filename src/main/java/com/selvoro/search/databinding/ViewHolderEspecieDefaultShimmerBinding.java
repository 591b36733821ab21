/*
 * Binds the view_holder_especie_default_shimmer layout, which has a ConstraintLayout root, a
 * Guideline, four strip views and a thumbnail view, each exposed as a final non-null field.
 * inflate always inflates without attaching, optionally attaches the root to a given parent, then
 * passes it to bind. bind checks six ids in the order they are declared and constructs the binding
 * only if every one resolves. Otherwise it reports the first missing id through a
 * NullPointerException, so a caller never receives a partly filled binding.
 */
package com.selvoro.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.search.R;

public final class ViewHolderEspecieDefaultShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper, yet bind requires it like any other child, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * The four strip fields and the thumbnail field are typed as View, so their lookups accept a
   * view of any class that carries those ids.
   */
  @NonNull
  public final View nativeVideoContenPlaylistShimerStrip1;

  @NonNull
  public final View nativeVideoContenPlaylistShimerStrip2;

  @NonNull
  public final View nativeVideoContenPlaylistShimerStrip3;

  @NonNull
  public final View nativeVideoContenPlaylistShimerStrip4;

  @NonNull
  public final View nativeVideoContentPlaylistThumbnailShimmer;

  private ViewHolderEspecieDefaultShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull View nativeVideoContenPlaylistShimerStrip1,
      @NonNull View nativeVideoContenPlaylistShimerStrip2,
      @NonNull View nativeVideoContenPlaylistShimerStrip3,
      @NonNull View nativeVideoContenPlaylistShimerStrip4,
      @NonNull View nativeVideoContentPlaylistThumbnailShimmer) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.nativeVideoContenPlaylistShimerStrip1 = nativeVideoContenPlaylistShimerStrip1;
    this.nativeVideoContenPlaylistShimerStrip2 = nativeVideoContenPlaylistShimerStrip2;
    this.nativeVideoContenPlaylistShimerStrip3 = nativeVideoContenPlaylistShimerStrip3;
    this.nativeVideoContenPlaylistShimerStrip4 = nativeVideoContenPlaylistShimerStrip4;
    this.nativeVideoContentPlaylistThumbnailShimmer = nativeVideoContentPlaylistThumbnailShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderEspecieDefaultShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without attaching and with no parent; the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderEspecieDefaultShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so LayoutInflater returns the inflated root rather than parent. The
    // separate addView then attaches it when asked, and throws if attachToParent is true with a
    // null parent.
    View root = inflater.inflate(R.layout.view_holder_especie_default_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderEspecieDefaultShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before the lookup, so after a break id names exactly the missing
    // child; for example, native_video_conten_playlist_shimer_strip_3 when guideline2 and strips 1
    // and 2 resolved.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.native_video_conten_playlist_shimer_strip_1;
      View nativeVideoContenPlaylistShimerStrip1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeVideoContenPlaylistShimerStrip1 == null) {
        break missingId;
      }

      id = R.id.native_video_conten_playlist_shimer_strip_2;
      View nativeVideoContenPlaylistShimerStrip2 = ViewBindings.findChildViewById(rootView, id);
      if (nativeVideoContenPlaylistShimerStrip2 == null) {
        break missingId;
      }

      id = R.id.native_video_conten_playlist_shimer_strip_3;
      View nativeVideoContenPlaylistShimerStrip3 = ViewBindings.findChildViewById(rootView, id);
      if (nativeVideoContenPlaylistShimerStrip3 == null) {
        break missingId;
      }

      id = R.id.native_video_conten_playlist_shimer_strip_4;
      View nativeVideoContenPlaylistShimerStrip4 = ViewBindings.findChildViewById(rootView, id);
      if (nativeVideoContenPlaylistShimerStrip4 == null) {
        break missingId;
      }

      id = R.id.native_video_content_playlist_thumbnail_shimmer;
      View nativeVideoContentPlaylistThumbnailShimmer = ViewBindings.findChildViewById(rootView, id);
      if (nativeVideoContentPlaylistThumbnailShimmer == null) {
        break missingId;
      }

      return new ViewHolderEspecieDefaultShimmerBinding((ConstraintLayout) rootView, guideline2,
          nativeVideoContenPlaylistShimerStrip1, nativeVideoContenPlaylistShimerStrip2,
          nativeVideoContenPlaylistShimerStrip3, nativeVideoContenPlaylistShimerStrip4,
          nativeVideoContentPlaylistThumbnailShimmer);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message, and it is resolved only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
