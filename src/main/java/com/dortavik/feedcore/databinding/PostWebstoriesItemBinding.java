/*
 * Binds the post_webstories_item layout, whose CardView root also serves as one of the exposed
 * views. Four children are looked up by id in order (bottom line, icon, image, title), and the
 * first missing one stops bind with a NullPointerException naming it. nativeWebstoriesCard is not
 * looked up but taken from the root itself. Both inflate overloads feed the inflated root into
 * bind, so the binding references the root twice, through getRoot and the card field.
 */
package com.dortavik.feedcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.feedcore.R;

public final class PostWebstoriesItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View nativeWebstoriesAmpItemBottomLine;

  @NonNull
  public final AppCompatImageView nativeWebstoriesAmpItemIcon;

  /**
   * Always the same object that getRoot returns, because bind assigns the cast root to it.
   */
  @NonNull
  public final CardView nativeWebstoriesCard;

  @NonNull
  public final AppCompatImageView postImageWebstories;

  @NonNull
  public final TextView postWebstoriesTitle;

  private PostWebstoriesItemBinding(@NonNull CardView rootView,
      @NonNull View nativeWebstoriesAmpItemBottomLine,
      @NonNull AppCompatImageView nativeWebstoriesAmpItemIcon,
      @NonNull CardView nativeWebstoriesCard,
      @NonNull AppCompatImageView postImageWebstories, @NonNull TextView postWebstoriesTitle) {
    this.rootView = rootView;
    this.nativeWebstoriesAmpItemBottomLine = nativeWebstoriesAmpItemBottomLine;
    this.nativeWebstoriesAmpItemIcon = nativeWebstoriesAmpItemIcon;
    this.nativeWebstoriesCard = nativeWebstoriesCard;
    this.postImageWebstories = postImageWebstories;
    this.postWebstoriesTitle = postWebstoriesTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostWebstoriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostWebstoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_webstories_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostWebstoriesItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.native_webstories_amp_item_bottom_line;
      // Typed as View, so any view class with this id passes.
      View nativeWebstoriesAmpItemBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (nativeWebstoriesAmpItemBottomLine == null) {
        break missingId;
      }

      id = R.id.native_webstories_amp_item_icon;
      AppCompatImageView nativeWebstoriesAmpItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeWebstoriesAmpItemIcon == null) {
        break missingId;
      }

      // No lookup for the card: findChildViewById skips the root itself, and the root is used
      // directly. This cast happens before the image and title lookups, so a non-CardView root
      // fails with ClassCastException even if those children exist.
      CardView nativeWebstoriesCard = (CardView) rootView;

      id = R.id.post_image_webstories;
      AppCompatImageView postImageWebstories = ViewBindings.findChildViewById(rootView, id);
      if (postImageWebstories == null) {
        break missingId;
      }

      id = R.id.post_webstories_title;
      TextView postWebstoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (postWebstoriesTitle == null) {
        break missingId;
      }

      return new PostWebstoriesItemBinding((CardView) rootView, nativeWebstoriesAmpItemBottomLine,
          nativeWebstoriesAmpItemIcon, nativeWebstoriesCard, postImageWebstories,
          postWebstoriesTitle);
    }
    // id holds whichever of the four looked-up ids failed; the card never reaches this path since
    // it is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
