/*
 * Wraps the item_playlist_carousel layout for one carousel item. bind resolves a media widget, two
 * constraint Groups, two see-more images and a see-more text by id. It also turns the media
 * description child into its own nested PostMediaDescriptionBinding, and the root doubles as
 * itemPostCarouselLayout. The lookups run in a fixed order, and the first missing view ends
 * binding with a NullPointerException naming its id. A caller therefore receives either a binding
 * with every reference set or an exception.
 */
package com.selvoro.feed.databinding;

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

import com.selvoro.feed.MediaWidgetGe;
import com.selvoro.feed.R;

public final class ItemPlaylistCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemPostCarouselLayout;

  @NonNull
  public final MediaWidgetGe itemPostCarouselMedia;

  /**
   * Holds a nested binding rather than a view. Its getRoot is the child view found under
   * item_post_carousel_media_description.
   */
  @NonNull
  public final PostMediaDescriptionBinding itemPostCarouselMediaDescription;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to every view it
   * references; the same holds for the see-more group.
   */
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
      @NonNull ConstraintLayout itemPostCarouselLayout, @NonNull MediaWidgetGe itemPostCarouselMedia,
      @NonNull PostMediaDescriptionBinding itemPostCarouselMediaDescription,
      @NonNull Group itemPostCarouselMediaGroup, @NonNull ImageView itemPostCarouselSeeMoreArrow,
      @NonNull Group itemPostCarouselSeeMoreGroup, @NonNull ImageView itemPostCarouselSeeMoreRect,
      @NonNull TextView itemPostCarouselSeeMoreTxt) {
    this.rootView = rootView;
    this.itemPostCarouselLayout = itemPostCarouselLayout;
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

  @NonNull
  public static ItemPlaylistCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent yields matching layout params without attaching. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_playlist_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check. The same object is also stored later as
      // rootView.
      ConstraintLayout itemPostCarouselLayout = (ConstraintLayout) rootView;

      id = R.id.item_post_carousel_media;
      MediaWidgetGe itemPostCarouselMedia = ViewBindings.findChildViewById(rootView, id);
      if (itemPostCarouselMedia == null) {
        break missingId;
      }

      id = R.id.item_post_carousel_media_description;
      // This is read as a plain View because it is handed to the nested binding next rather than
      // stored directly.
      View itemPostCarouselMediaDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemPostCarouselMediaDescription == null) {
        break missingId;
      }
      // PostMediaDescriptionBinding.bind casts this view to TextView, so the view under this id
      // must be a TextView. Any other type throws ClassCastException here, not the missing-view
      // exception.
      PostMediaDescriptionBinding binding_itemPostCarouselMediaDescription = PostMediaDescriptionBinding.bind(itemPostCarouselMediaDescription);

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

      // This is the last lookup. If every earlier view resolves and
      // item_post_carousel_see_more_txt does not, id still holds that value and the message names
      // it.
      id = R.id.item_post_carousel_see_more_txt;
      TextView itemPostCarouselSeeMoreTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemPostCarouselSeeMoreTxt == null) {
        break missingId;
      }

      return new ItemPlaylistCarouselBinding((ConstraintLayout) rootView, itemPostCarouselLayout,
          itemPostCarouselMedia, binding_itemPostCarouselMediaDescription,
          itemPostCarouselMediaGroup, itemPostCarouselSeeMoreArrow, itemPostCarouselSeeMoreGroup,
          itemPostCarouselSeeMoreRect, itemPostCarouselSeeMoreTxt);
    }
    // getResourceName maps the int id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
