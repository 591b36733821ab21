/*
 * Binds the post_type_eventos_esportivos layout: a CardView root with a TextView, an included view
 * bound as a nested MatchBinding, a separator view and a MediaWidget. inflate inflates the layout
 * and hands the root to bind. bind looks up the four children in order and builds the instance
 * through the private constructor. A missing child, including the root of the included match
 * layout, ends binding with a NullPointerException naming that id.
 */
package com.dortavik.feedcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.feedcore.R;
import com.dortavik.feedcore.presentation.widget.MediaWidget;

public final class PostTypeEventosEsportivosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView matchInfo;

  /**
   * Holds a MatchBinding rather than a view; it is built from the view found under match_layout.
   */
  @NonNull
  public final MatchBinding matchLayout;

  @NonNull
  public final View matchSeparator;

  @NonNull
  public final MediaWidget postMedia;

  private PostTypeEventosEsportivosBinding(@NonNull CardView rootView, @NonNull TextView matchInfo,
      @NonNull MatchBinding matchLayout, @NonNull View matchSeparator,
      @NonNull MediaWidget postMedia) {
    this.rootView = rootView;
    this.matchInfo = matchInfo;
    this.matchLayout = matchLayout;
    this.matchSeparator = matchSeparator;
    this.postMedia = postMedia;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostTypeEventosEsportivosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostTypeEventosEsportivosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_type_eventos_esportivos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostTypeEventosEsportivosBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the error names the missing view.
    int id;
    missingId: {
      id = R.id.match_info;
      TextView matchInfo = ViewBindings.findChildViewById(rootView, id);
      if (matchInfo == null) {
        break missingId;
      }

      id = R.id.match_layout;
      // Looked up as a plain View first, so a missing include goes through the shared error path
      // before MatchBinding.bind is ever called.
      View matchLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (matchLayoutRoot == null) {
        break missingId;
      }
      // Runs before the separator and media lookups, so any failure inside MatchBinding.bind
      // happens before those ids are checked.
      MatchBinding matchLayout = MatchBinding.bind(matchLayoutRoot);

      id = R.id.match_separator;
      View matchSeparator = ViewBindings.findChildViewById(rootView, id);
      if (matchSeparator == null) {
        break missingId;
      }

      id = R.id.post_media;
      MediaWidget postMedia = ViewBindings.findChildViewById(rootView, id);
      if (postMedia == null) {
        break missingId;
      }

      return new PostTypeEventosEsportivosBinding((CardView) rootView, matchInfo, matchLayout,
          matchSeparator, postMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
