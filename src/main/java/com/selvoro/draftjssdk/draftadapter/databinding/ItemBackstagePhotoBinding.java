/*
 * Binds the item_backstage_photo layout, a LinearLayout with a caption TextView and an ImageView.
 * inflate produces the root detached, attaches it to the parent only on request, and binds it.
 * bind looks up the caption first and the image second, and throws naming whichever ID it was
 * seeking if that view is absent.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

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

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemBackstagePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backstagePhotoCaption;

  @NonNull
  public final ImageView backstagePhotoImage;

  private ItemBackstagePhotoBinding(@NonNull LinearLayout rootView,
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
  public static ItemBackstagePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackstagePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets it supply layout params for the root.
    View root = inflater.inflate(R.layout.item_backstage_photo, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackstagePhotoBinding bind(@NonNull View rootView) {
    int id;
    // The caption is checked before the image, so if both are missing the error names the caption.
    missingId: {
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

      return new ItemBackstagePhotoBinding((LinearLayout) rootView, backstagePhotoCaption,
          backstagePhotoImage);
    }
    // Resolving the name uses the view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
