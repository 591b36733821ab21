/*
 * Binds the item_multi_content_header_author_signature layout, a ConstraintLayout root with
 * feature and author images, biography, date and name texts, and an included title section.
 * inflate delegates to bind. bind finds each child by ID in a fixed order and throws, naming the
 * ID, on the first one that is missing. The title section is not stored as a plain view: bind
 * finds its root by ID and wraps it in a MultiContentHeaderTitleBinding. The outer binding
 * therefore holds that nested binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("all")
public final class ItemMultiContentHeaderAuthorSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemMultiContentHeaderAuthorFeatureImage;

  @NonNull
  public final TextView itemMultiContentHeaderAuthorSignatureBiography;

  @NonNull
  public final TextView itemMultiContentHeaderAuthorSignatureDate;

  /**
   * Typed as the third-party CircleImageView, so the view with this ID must be of that class or a
   * subclass.
   */
  @NonNull
  public final CircleImageView itemMultiContentHeaderAuthorSignatureImage;

  @NonNull
  public final TextView itemMultiContentHeaderAuthorSignatureName;

  /**
   * Holds a nested binding, not a view; it is created in bind from the view found under the
   * included title's ID.
   */
  @NonNull
  public final MultiContentHeaderTitleBinding itemMultiContentHeaderAuthorSignatureTitle;

  /**
   * Private, so instances come only from bind after every lookup, including the nested title
   * binding, has succeeded.
   */
  private ItemMultiContentHeaderAuthorSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemMultiContentHeaderAuthorFeatureImage,
      @NonNull TextView itemMultiContentHeaderAuthorSignatureBiography,
      @NonNull TextView itemMultiContentHeaderAuthorSignatureDate,
      @NonNull CircleImageView itemMultiContentHeaderAuthorSignatureImage,
      @NonNull TextView itemMultiContentHeaderAuthorSignatureName,
      @NonNull MultiContentHeaderTitleBinding itemMultiContentHeaderAuthorSignatureTitle) {
    this.rootView = rootView;
    this.itemMultiContentHeaderAuthorFeatureImage = itemMultiContentHeaderAuthorFeatureImage;
    this.itemMultiContentHeaderAuthorSignatureBiography = itemMultiContentHeaderAuthorSignatureBiography;
    this.itemMultiContentHeaderAuthorSignatureDate = itemMultiContentHeaderAuthorSignatureDate;
    this.itemMultiContentHeaderAuthorSignatureImage = itemMultiContentHeaderAuthorSignatureImage;
    this.itemMultiContentHeaderAuthorSignatureName = itemMultiContentHeaderAuthorSignatureName;
    this.itemMultiContentHeaderAuthorSignatureTitle = itemMultiContentHeaderAuthorSignatureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiContentHeaderAuthorSignatureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiContentHeaderAuthorSignatureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflated root comes back to bind; attachToParent true then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_multi_content_header_author_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiContentHeaderAuthorSignatureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; a null result breaks out with id still naming the failing view
    // for the message after the block.
    missingId: {
      id = R.id.item_multi_content_header_author_feature_image;
      ImageView itemMultiContentHeaderAuthorFeatureImage = ViewBindings.findChildViewById(rootView, id);
      if (itemMultiContentHeaderAuthorFeatureImage == null) {
        break missingId;
      }

      id = R.id.item_multi_content_header_author_signature_biography;
      TextView itemMultiContentHeaderAuthorSignatureBiography = ViewBindings.findChildViewById(rootView, id);
      if (itemMultiContentHeaderAuthorSignatureBiography == null) {
        break missingId;
      }

      id = R.id.item_multi_content_header_author_signature_date;
      TextView itemMultiContentHeaderAuthorSignatureDate = ViewBindings.findChildViewById(rootView, id);
      if (itemMultiContentHeaderAuthorSignatureDate == null) {
        break missingId;
      }

      id = R.id.item_multi_content_header_author_signature_image;
      CircleImageView itemMultiContentHeaderAuthorSignatureImage = ViewBindings.findChildViewById(rootView, id);
      if (itemMultiContentHeaderAuthorSignatureImage == null) {
        break missingId;
      }

      id = R.id.item_multi_content_header_author_signature_name;
      TextView itemMultiContentHeaderAuthorSignatureName = ViewBindings.findChildViewById(rootView, id);
      if (itemMultiContentHeaderAuthorSignatureName == null) {
        break missingId;
      }

      id = R.id.item_multi_content_header_author_signature_title;
      // Looked up as a plain View because it is only used as the root handed to the nested
      // binding's bind.
      View itemMultiContentHeaderAuthorSignatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMultiContentHeaderAuthorSignatureTitle == null) {
        break missingId;
      }
      // Runs only after the title root is found; any exception thrown by the nested bind
      // propagates straight out of this bind, bypassing the message below.
      MultiContentHeaderTitleBinding binding_itemMultiContentHeaderAuthorSignatureTitle = MultiContentHeaderTitleBinding.bind(itemMultiContentHeaderAuthorSignatureTitle);

      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMultiContentHeaderAuthorSignatureBinding((ConstraintLayout) rootView,
          itemMultiContentHeaderAuthorFeatureImage, itemMultiContentHeaderAuthorSignatureBiography,
          itemMultiContentHeaderAuthorSignatureDate, itemMultiContentHeaderAuthorSignatureImage,
          itemMultiContentHeaderAuthorSignatureName,
          binding_itemMultiContentHeaderAuthorSignatureTitle);
    }
    // Reached only after a break, so the message names one of the six IDs checked above. For
    // example, a missing date view yields a message ending in
    // id/item_multi_content_header_author_signature_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
