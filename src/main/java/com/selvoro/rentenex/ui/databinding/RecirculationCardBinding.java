/*
 * Binds a recirculation card to its CardView root, image and title. inflate builds the card
 * detached, optionally adds it to parent, then calls bind, which requires both children and throws
 * naming the first absent one; a returned binding always holds both.
 */
package com.selvoro.rentenex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui3.LayoutIds;
import app.ui3.ViewIds;

public final class RecirculationCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView recirculationCardImage;

  @NonNull
  public final TextView recirculationCardTitle;

  private RecirculationCardBinding(@NonNull CardView rootView,
      @NonNull ImageView recirculationCardImage, @NonNull TextView recirculationCardTitle) {
    this.rootView = rootView;
    this.recirculationCardImage = recirculationCardImage;
    this.recirculationCardTitle = recirculationCardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecirculationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout parameters come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecirculationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.recirculationCard, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecirculationCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.recirculationCardImage;
      ImageView recirculationCardImage = ViewBindings.findChildViewById(rootView, id);
      if (recirculationCardImage == null) {
        break missingId;
      }

      // Reached only after the image was found, so a failure here reports recirculationCardTitle.
      id = ViewIds.recirculationCardTitle;
      TextView recirculationCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (recirculationCardTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a CardView.
      return new RecirculationCardBinding((CardView) rootView, recirculationCardImage,
          recirculationCardTitle);
    }
    // The message is the fixed prefix followed by the full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
