/*
 * Binds the custom_post_playlist layout, a CardView root holding a header text view and a
 * RecyclerView carousel, to typed fields. inflate creates the tree, optionally attaches it to a
 * parent, and hands it to bind. bind looks up each child by id in a fixed order and builds the
 * holder only once both are found; otherwise it reports the first missing id.
 */
package com.selvoro.ge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.ge.app.R;

public final class CustomPostPlaylistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView postChapeu;

  @NonNull
  public final RecyclerView postTypePlaylistCarousel;

  /**
   * Private, so instances come only from bind, and each field is set once from a view that was
   * found.
   */
  private CustomPostPlaylistBinding(@NonNull CardView rootView, @NonNull TextView postChapeu,
      @NonNull RecyclerView postTypePlaylistCarousel) {
    this.rootView = rootView;
    this.postChapeu = postChapeu;
    this.postTypePlaylistCarousel = postTypePlaylistCarousel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPostPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPostPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card itself; attaching happens below
    // only when asked, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.custom_post_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPostPlaylistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in field order, so if both children are missing only post_chapeu is reported,
      // because the first failure breaks out.
      id = R.id.post_chapeu;
      TextView postChapeu = ViewBindings.findChildViewById(rootView, id);
      if (postChapeu == null) {
        break missingId;
      }

      id = R.id.post_type_playlist_carousel;
      RecyclerView postTypePlaylistCarousel = ViewBindings.findChildViewById(rootView, id);
      if (postTypePlaylistCarousel == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a CardView throws
      // ClassCastException instead of the missing-view error.
      return new CustomPostPlaylistBinding((CardView) rootView, postChapeu,
          postTypePlaylistCarousel);
    }
    // id still holds the value assigned just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
