/*
 * Binds the post_type_story_amp layout: a FrameLayout root with seven required children, namely a
 * CardView, a plain View, two AppCompatImageViews, a MediaWidget and two TextViews. Both inflate
 * overloads end in bind, which checks the ids strictly in the order written and stops at the first
 * one missing, so a layout lacking several ids reports only the earliest. A returned binding holds
 * non-null references to all seven children plus the root, none of which can be reassigned.
 */
package com.dortavik.feedcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.feedcore.R;
import com.dortavik.feedcore.presentation.widget.MediaWidget;

public final class PostTypeStoryAmpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView nativeStoryAmpCard;

  @NonNull
  public final View nativeStoryAmpItemBottomLine;

  @NonNull
  public final AppCompatImageView nativeStoryAmpItemCircle;

  @NonNull
  public final AppCompatImageView nativeStoryAmpItemIcon;

  @NonNull
  public final MediaWidget postMedia;

  @NonNull
  public final TextView postMetadata;

  @NonNull
  public final TextView postTitle;

  private PostTypeStoryAmpBinding(@NonNull FrameLayout rootView,
      @NonNull CardView nativeStoryAmpCard, @NonNull View nativeStoryAmpItemBottomLine,
      @NonNull AppCompatImageView nativeStoryAmpItemCircle,
      @NonNull AppCompatImageView nativeStoryAmpItemIcon, @NonNull MediaWidget postMedia,
      @NonNull TextView postMetadata, @NonNull TextView postTitle) {
    this.rootView = rootView;
    this.nativeStoryAmpCard = nativeStoryAmpCard;
    this.nativeStoryAmpItemBottomLine = nativeStoryAmpItemBottomLine;
    this.nativeStoryAmpItemCircle = nativeStoryAmpItemCircle;
    this.nativeStoryAmpItemIcon = nativeStoryAmpItemIcon;
    this.postMedia = postMedia;
    this.postMetadata = postMetadata;
    this.postTitle = postTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostTypeStoryAmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostTypeStoryAmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root rather than parent, which is the view
    // bind expects; when attachToParent is true the caller must pass a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.post_type_story_amp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostTypeStoryAmpBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that failed; if
    // post_metadata is absent, for instance, the message names post_metadata even though the card,
    // line, circle, icon and media were all found.
    missingId: {
      id = R.id.native_story_amp_card;
      CardView nativeStoryAmpCard = ViewBindings.findChildViewById(rootView, id);
      if (nativeStoryAmpCard == null) {
        break missingId;
      }

      id = R.id.native_story_amp_item_bottom_line;
      // Declared as View, so any view type under this id satisfies the lookup.
      View nativeStoryAmpItemBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (nativeStoryAmpItemBottomLine == null) {
        break missingId;
      }

      id = R.id.native_story_amp_item_circle;
      AppCompatImageView nativeStoryAmpItemCircle = ViewBindings.findChildViewById(rootView, id);
      if (nativeStoryAmpItemCircle == null) {
        break missingId;
      }

      id = R.id.native_story_amp_item_icon;
      AppCompatImageView nativeStoryAmpItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeStoryAmpItemIcon == null) {
        break missingId;
      }

      id = R.id.post_media;
      MediaWidget postMedia = ViewBindings.findChildViewById(rootView, id);
      if (postMedia == null) {
        break missingId;
      }

      id = R.id.post_metadata;
      TextView postMetadata = ViewBindings.findChildViewById(rootView, id);
      if (postMetadata == null) {
        break missingId;
      }

      id = R.id.post_title;
      TextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast is unchecked and a
      // non-FrameLayout root throws ClassCastException.
      return new PostTypeStoryAmpBinding((FrameLayout) rootView, nativeStoryAmpCard,
          nativeStoryAmpItemBottomLine, nativeStoryAmpItemCircle, nativeStoryAmpItemIcon, postMedia,
          postMetadata, postTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
