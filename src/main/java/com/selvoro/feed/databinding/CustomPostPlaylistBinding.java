/*
 * Wraps the custom_post_playlist layout: a CardView root holding a TextView and a RecyclerView
 * carousel. inflate creates the tree, and bind resolves both children by id in that order. If a
 * child is not found, bind throws a NullPointerException naming the first missing id.
 */
package com.selvoro.feed.databinding;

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

import com.selvoro.feed.R;

public final class CustomPostPlaylistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView postChapeu;

  @NonNull
  public final RecyclerView postTypePlaylistCarousel;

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
    // The root is sized using the parent's layout params but added to it only below. Parent must
    // therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_post_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPostPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id keeps the value just tried. For example, if post_chapeu resolves and
    // post_type_playlist_carousel does not, the message names the carousel id.
    missingId: {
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

      // A root that is not a CardView fails this cast with ClassCastException, even after both
      // children were found.
      return new CustomPostPlaylistBinding((CardView) rootView, postChapeu,
          postTypePlaylistCarousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
