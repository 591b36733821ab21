/*
 * Wraps one playlist carousel item whose root is a ConstraintLayout, exposing the media widget,
 * the nested media description binding, and the see-more arrow, rectangle and text with their
 * groups. inflate creates the item view detached, optionally adds it to a parent, then hands it to
 * bind. bind looks up each child in turn, throws with the first missing ID's name, and otherwise
 * builds the instance. The description view is wrapped by PostMediaDescriptionBinding, whose bind
 * casts it to TextView.
 */
package com.selvoro.ge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.appsplatform.main.core.MediaWidgetGe;
import com.selvoro.ge.app.R;

public final class ItemPlaylistCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediaWidgetGe itemPostCarouselMedia;

  /**
   * A nested binding over the description child; its getRoot returns that same view cast to
   * TextView.
   */
  @NonNull
  public final PostMediaDescriptionBinding itemPostCarouselMediaDescription;

  @NonNull
  public final Group itemPostCarouselMediaGroup;

  @NonNull
  public final ImageView itemPostCarouselSeeMoreArrow;

  @NonNull
  public final Group itemPostCarouselSeeMoreGroup;

  @NonNull
  public final ImageView itemPostCarouselSeeMoreRect;

  @NonNull
  public final TextView itemPostCarouselSeeMoreTxt;

  private ItemPlaylistCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaWidgetGe itemPostCarouselMedia,
      @NonNull PostMediaDescriptionBinding itemPostCarouselMediaDescription,
      @NonNull Group itemPostCarouselMediaGroup, @NonNull ImageView itemPostCarouselSeeMoreArrow,
      @NonNull Group itemPostCarouselSeeMoreGroup, @NonNull ImageView itemPostCarouselSeeMoreRect,
      @NonNull TextView itemPostCarouselSeeMoreTxt) {
    this.rootView = rootView;
    this.itemPostCarouselMedia = itemPostCarouselMedia;
    this.itemPostCarouselMediaDescription = itemPostCarouselMediaDescription;
    this.itemPostCarouselMediaGroup = itemPostCarouselMediaGroup;
    this.itemPostCarouselSeeMoreArrow = itemPostCarouselSeeMoreArrow;
    this.itemPostCarouselSeeMoreGroup = itemPostCarouselSeeMoreGroup;
    this.itemPostCarouselSeeMoreRect = itemPostCarouselSeeMoreRect;
    this.itemPostCarouselSeeMoreTxt = itemPostCarouselSeeMoreTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params against, so the root's
   * layout attributes produce no layout params on the returned view.
   */
  @NonNull
  public static ItemPlaylistCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // root's layout attributes without adding the view; attaching is done separately below, so
    // root is always the item view itself.
    View root = inflater.inflate(R.layout.item_playlist_carousel, parent, false);
    // parent may be null only when attachToParent is false; when it is true, addView is called on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast to one when the instance is built
   * after all lookups pass.
   */
  @NonNull
  public static ItemPlaylistCarouselBinding bind(@NonNull View rootView) {
    int id;
    // As in HomeLiveLayoutBinding, each break leaves id set to the child that was not found, which
    // the message after the block reports.
    missingId: {
      id = R.id.item_post_carousel_media;
      MediaWidgetGe itemPostCarouselMedia = ViewBindings.findChildViewById(rootView, id);
      if (itemPostCarouselMedia == null) {
        break missingId;
      }

      id = R.id.item_post_carousel_media_description;
      // Looked up as a plain View and then bound, so a description that is present but is not a
      // TextView fails in PostMediaDescriptionBinding.bind with a ClassCastException.
      View itemPostCarouselMediaDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemPostCarouselMediaDescription == null) {
        break missingId;
      }
      PostMediaDescriptionBinding itemPostCarouselMediaDescriptionBinding = PostMediaDescriptionBinding.bind(itemPostCarouselMediaDescription);

      id = R.id.item_post_carousel_media_group;
      Group itemPostCarouselMediaGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemPostCarouselMediaGroup == null) {
        break missingId;
      }

      id = R.id.item_post_carousel_see_more_arrow;
      ImageView itemPostCarouselSeeMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemPostCarouselSeeMoreArrow == null) {
        break missingId;
      }

      id = R.id.item_post_carousel_see_more_group;
      Group itemPostCarouselSeeMoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemPostCarouselSeeMoreGroup == null) {
        break missingId;
      }

      id = R.id.item_post_carousel_see_more_rect;
      ImageView itemPostCarouselSeeMoreRect = ViewBindings.findChildViewById(rootView, id);
      if (itemPostCarouselSeeMoreRect == null) {
        break missingId;
      }

      id = R.id.item_post_carousel_see_more_txt;
      TextView itemPostCarouselSeeMoreTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemPostCarouselSeeMoreTxt == null) {
        break missingId;
      }

      // The root cast happens here, after the child checks, so a missing child is reported before
      // a wrong root type.
      return new ItemPlaylistCarouselBinding((ConstraintLayout) rootView, itemPostCarouselMedia,
          itemPostCarouselMediaDescriptionBinding, itemPostCarouselMediaGroup,
          itemPostCarouselSeeMoreArrow, itemPostCarouselSeeMoreGroup, itemPostCarouselSeeMoreRect,
          itemPostCarouselSeeMoreTxt);
    }
    // Converts the failed ID to its resource name for the exception message; for example, a
    // missing see-more text gives a message ending in its item_post_carousel_see_more_txt entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
