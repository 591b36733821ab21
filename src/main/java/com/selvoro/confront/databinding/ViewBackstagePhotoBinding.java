/*
 * Wraps the view_backstage_photo layout, a LinearLayout root holding a caption TextView and an
 * ImageView, as one object with typed fields. Inflation builds the tree and delegates to bind,
 * which looks up the caption first and then the image, stopping at the first one that is absent.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

public final class ViewBackstagePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backstagePhotoCaption;

  @NonNull
  public final ImageView backstagePhotoImage;

  private ViewBackstagePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backstagePhotoCaption, @NonNull ImageView backstagePhotoImage) {
    this.rootView = rootView;
    this.backstagePhotoCaption = backstagePhotoCaption;
    this.backstagePhotoImage = backstagePhotoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBackstagePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBackstagePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_backstage_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBackstagePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it holds the id of the view that was
      // not found.
      id = R.id.backstagePhotoCaption;
      TextView backstagePhotoCaption = ViewBindings.findChildViewById(rootView, id);
      if (backstagePhotoCaption == null) {
        break missingId;
      }

      id = R.id.backstagePhotoImage;
      ImageView backstagePhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (backstagePhotoImage == null) {
        break missingId;
      }

      return new ViewBackstagePhotoBinding((LinearLayout) rootView, backstagePhotoCaption,
          backstagePhotoImage);
    }
    // For example, if the caption is present but the image is not, id is still backstagePhotoImage
    // and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
