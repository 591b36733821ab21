/*
 * Binds the post_type_cobertura layout, a CardView root with one MediaWidget child. inflate
 * inflates the layout and passes its root to bind. bind finds the MediaWidget by id and builds the
 * instance through the private constructor, or throws a NullPointerException naming post_media if
 * it is absent.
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

public final class PostTypeCoberturaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MediaWidget postMedia;

  private PostTypeCoberturaBinding(@NonNull CardView rootView, @NonNull MediaWidget postMedia) {
    this.rootView = rootView;
    this.postMedia = postMedia;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostTypeCoberturaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostTypeCoberturaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_type_cobertura, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostTypeCoberturaBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the error names the missing view.
    int id;
    // With a single lookup the labeled block still routes a miss to the shared error path, so id
    // is always R.id.post_media when the throw runs.
    missingId: {
      id = R.id.post_media;
      MediaWidget postMedia = ViewBindings.findChildViewById(rootView, id);
      if (postMedia == null) {
        break missingId;
      }

      // Casting requires the root to be a CardView.
      return new PostTypeCoberturaBinding((CardView) rootView, postMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
