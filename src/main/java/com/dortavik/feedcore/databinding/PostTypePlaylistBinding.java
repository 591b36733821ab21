/*
 * Binds the post_type_playlist layout: a CardView root holding one CardView and two MediaWidget
 * children, each exposed as a public final field. Both inflate overloads funnel into bind, which
 * looks each child up by id in the order written and throws a NullPointerException naming the
 * first id not found. On success every field is non-null and fixed for the binding's life.
 */
package com.dortavik.feedcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.feedcore.R;
import com.dortavik.feedcore.presentation.widget.MediaWidget;

public final class PostTypePlaylistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardviewPlaylist;

  @NonNull
  public final MediaWidget postMedia;

  @NonNull
  public final MediaWidget thumbnailMain;

  private PostTypePlaylistBinding(@NonNull CardView rootView, @NonNull CardView cardviewPlaylist,
      @NonNull MediaWidget postMedia, @NonNull MediaWidget thumbnailMain) {
    this.rootView = rootView;
    this.cardviewPlaylist = cardviewPlaylist;
    this.postMedia = postMedia;
    this.thumbnailMain = thumbnailMain;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostTypePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostTypePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, so bind works on it rather
    // than on parent; parent, when given, only supplies layout params. A true attachToParent needs
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.post_type_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostTypePlaylistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed;
      // if post_media is absent, the message names post_media even though cardview_playlist was
      // found.
      id = R.id.cardview_playlist;
      CardView cardviewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (cardviewPlaylist == null) {
        break missingId;
      }

      id = R.id.post_media;
      MediaWidget postMedia = ViewBindings.findChildViewById(rootView, id);
      if (postMedia == null) {
        break missingId;
      }

      id = R.id.thumbnailMain;
      MediaWidget thumbnailMain = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailMain == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose top view is not a CardView fails here with
      // ClassCastException even when all three children were found.
      return new PostTypePlaylistBinding((CardView) rootView, cardviewPlaylist, postMedia,
          thumbnailMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
