/*
 * Holds typed references to the views of a header layout made of a title, a feature image and a
 * signature. Both inflate overloads end in bind, which can also take a root inflated elsewhere.
 * bind confirms that every required child exists, wraps the title and signature children in their
 * own binding types, and builds one instance whose fields never change afterwards.
 */
package com.dortavik.multicontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.multicontent.R;

public final class ItemMultiContentHeaderFeatureImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the child found under the author-signature-title ID, not the raw
   * child view itself.
   */
  @NonNull
  public final MultiContentHeaderTitleBinding itemMultiContentHeaderAuthorSignatureTitle;

  @NonNull
  public final ImageView itemMultiContentHeaderFeatureImage;

  @NonNull
  public final MultiContentHeaderSignatureBinding itemMultiContentHeaderFeatureImageSignature;

  private ItemMultiContentHeaderFeatureImageBinding(@NonNull LinearLayout rootView,
      @NonNull MultiContentHeaderTitleBinding itemMultiContentHeaderAuthorSignatureTitle,
      @NonNull ImageView itemMultiContentHeaderFeatureImage,
      @NonNull MultiContentHeaderSignatureBinding itemMultiContentHeaderFeatureImageSignature) {
    this.rootView = rootView;
    this.itemMultiContentHeaderAuthorSignatureTitle = itemMultiContentHeaderAuthorSignatureTitle;
    this.itemMultiContentHeaderFeatureImage = itemMultiContentHeaderFeatureImage;
    this.itemMultiContentHeaderFeatureImageSignature = itemMultiContentHeaderFeatureImageSignature;
  }

  /**
   * Returns the root as a LinearLayout, narrower than the View the ViewBinding interface declares,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiContentHeaderFeatureImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiContentHeaderFeatureImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent, when given, only supplies layout parameters, and
    // attaching is left to addView below so that bind always gets the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_multi_content_header_feature_image, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView, so attaching needs
    // a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiContentHeaderFeatureImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is set before every lookup, so after a break it holds the ID that failed, and the message
    // below names that exact view.
    missingId: {
      id = R.id.item_multi_content_header_author_signature_title;
      View itemMultiContentHeaderAuthorSignatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMultiContentHeaderAuthorSignatureTitle == null) {
        break missingId;
      }
      MultiContentHeaderTitleBinding binding_itemMultiContentHeaderAuthorSignatureTitle = MultiContentHeaderTitleBinding.bind(itemMultiContentHeaderAuthorSignatureTitle);

      id = R.id.item_multi_content_header_feature_image;
      ImageView itemMultiContentHeaderFeatureImage = ViewBindings.findChildViewById(rootView, id);
      if (itemMultiContentHeaderFeatureImage == null) {
        break missingId;
      }

      id = R.id.item_multi_content_header_feature_image_signature;
      View itemMultiContentHeaderFeatureImageSignature = ViewBindings.findChildViewById(rootView, id);
      if (itemMultiContentHeaderFeatureImageSignature == null) {
        break missingId;
      }
      MultiContentHeaderSignatureBinding binding_itemMultiContentHeaderFeatureImageSignature = MultiContentHeaderSignatureBinding.bind(itemMultiContentHeaderFeatureImageSignature);

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ItemMultiContentHeaderFeatureImageBinding((LinearLayout) rootView,
          binding_itemMultiContentHeaderAuthorSignatureTitle, itemMultiContentHeaderFeatureImage,
          binding_itemMultiContentHeaderFeatureImageSignature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
