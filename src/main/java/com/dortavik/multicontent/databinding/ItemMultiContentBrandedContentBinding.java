/*
 * Binds the item_multi_content_branded_content layout: a ConstraintLayout root with a badge
 * TextView, a thumbnail ImageView and a title TextView. inflate delegates to bind, which resolves
 * the three children by ID in order and throws on the first missing one.
 */
package com.dortavik.multicontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.multicontent.R;

@SuppressWarnings("all")
public final class ItemMultiContentBrandedContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brandedContentBadge;

  @NonNull
  public final ImageView brandedContentThumbnail;

  @NonNull
  public final TextView brandedContentTitle;

  private ItemMultiContentBrandedContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brandedContentBadge, @NonNull ImageView brandedContentThumbnail,
      @NonNull TextView brandedContentTitle) {
    this.rootView = rootView;
    this.brandedContentBadge = brandedContentBadge;
    this.brandedContentThumbnail = brandedContentThumbnail;
    this.brandedContentTitle = brandedContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiContentBrandedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiContentBrandedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that it returns the root for bind; a true
    // attachToParent then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_multi_content_branded_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiContentBrandedContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run badge, thumbnail, then title; a null result breaks out of this block with id set
    // to the ID that failed.
    missingId: {
      id = R.id.branded_content_badge;
      TextView brandedContentBadge = ViewBindings.findChildViewById(rootView, id);
      if (brandedContentBadge == null) {
        break missingId;
      }

      id = R.id.branded_content_thumbnail;
      ImageView brandedContentThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (brandedContentThumbnail == null) {
        break missingId;
      }

      id = R.id.branded_content_title;
      TextView brandedContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandedContentTitle == null) {
        break missingId;
      }

      // Built only when all three lookups succeeded; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemMultiContentBrandedContentBinding((ConstraintLayout) rootView,
          brandedContentBadge, brandedContentThumbnail, brandedContentTitle);
    }
    // Reached only through a break; if only the title is missing, the message ends in
    // id/branded_content_title, since earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
