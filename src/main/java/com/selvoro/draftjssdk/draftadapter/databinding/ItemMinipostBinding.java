/*
 * Exposes the item_minipost layout, a ConstraintLayout holding a button, a text view and an image
 * view, as typed fields. Both inflate overloads lead into bind, which searches the root's
 * descendants by id in the order button, description, image. It returns a holder only when all
 * three are found; otherwise it throws a NullPointerException naming the first one missing.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemMinipostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonToKnowMoreMinipost;

  @NonNull
  public final TextView descriptionMinipost;

  @NonNull
  public final AppCompatImageView imgMinipost;

  private ItemMinipostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonToKnowMoreMinipost, @NonNull TextView descriptionMinipost,
      @NonNull AppCompatImageView imgMinipost) {
    this.rootView = rootView;
    this.buttonToKnowMoreMinipost = buttonToKnowMoreMinipost;
    this.descriptionMinipost = descriptionMinipost;
    this.imgMinipost = imgMinipost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinipostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinipostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater, and attachment is a separate addView.
    // parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_minipost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinipostBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of the block leaves it on the failing view. If
    // img_minipost alone were missing, the button and description would be found first and the
    // message would name img_minipost.
    missingId: {
      id = R.id.button_to_know_more_minipost;
      AppCompatButton buttonToKnowMoreMinipost = ViewBindings.findChildViewById(rootView, id);
      if (buttonToKnowMoreMinipost == null) {
        break missingId;
      }

      id = R.id.description_minipost;
      TextView descriptionMinipost = ViewBindings.findChildViewById(rootView, id);
      if (descriptionMinipost == null) {
        break missingId;
      }

      id = R.id.img_minipost;
      AppCompatImageView imgMinipost = ViewBindings.findChildViewById(rootView, id);
      if (imgMinipost == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemMinipostBinding((ConstraintLayout) rootView, buttonToKnowMoreMinipost,
          descriptionMinipost, imgMinipost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
