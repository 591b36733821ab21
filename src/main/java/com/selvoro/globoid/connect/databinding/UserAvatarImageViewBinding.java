/*
 * Binds the user_avatar_image_view layout: inflate builds the view tree and passes its root to
 * bind, which finds the two required children and stores them with the root. If a child is absent,
 * bind throws a NullPointerException naming the first missing id, so a layout edit that drops or
 * renames one fails here instead of at later use.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;
import com.selvoro.globoid.connect.core.view.components.CircularImageView;

public final class UserAvatarImageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularImageView userAvatarImage;

  @NonNull
  public final AppCompatTextView userAvatarText;

  private UserAvatarImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularImageView userAvatarImage, @NonNull AppCompatTextView userAvatarText) {
    this.rootView = rootView;
    this.userAvatarImage = userAvatarImage;
    this.userAvatarText = userAvatarText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAvatarImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAvatarImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false means parent only shapes the layout parameters; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.user_avatar_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAvatarImageViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // The image is checked before the text, so if both are missing the error names
      // user_avatar_image.
      id = R.id.user_avatar_image;
      CircularImageView userAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImage == null) {
        break missingId;
      }

      id = R.id.user_avatar_text;
      AppCompatTextView userAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new UserAvatarImageViewBinding((RelativeLayout) rootView, userAvatarImage,
          userAvatarText);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
