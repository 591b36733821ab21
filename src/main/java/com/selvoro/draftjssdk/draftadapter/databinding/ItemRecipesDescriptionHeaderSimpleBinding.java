/*
 * Binds the views of the item_recipes_description_header_simple layout, whose root must be a
 * ConstraintLayout. An image view and a text view are looked up by id and exposed as final fields
 * beside the root. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. So an instance exists only once every lookup has succeeded, and its fields are
 * never null.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemRecipesDescriptionHeaderSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView recipeSimpleChannel;

  @NonNull
  public final AppCompatTextView recipeSimpleProgramName;

  private ItemRecipesDescriptionHeaderSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView recipeSimpleChannel,
      @NonNull AppCompatTextView recipeSimpleProgramName) {
    this.rootView = rootView;
    this.recipeSimpleChannel = recipeSimpleChannel;
    this.recipeSimpleProgramName = recipeSimpleProgramName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipesDescriptionHeaderSimpleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipesDescriptionHeaderSimpleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is refused here so the call returns the layout's own root rather than the parent.
    // The parent only supplies the root's layout params, and attaching is done by hand below when
    // requested.
    View root = inflater.inflate(R.layout.item_recipes_description_header_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipesDescriptionHeaderSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view not found. For example, if the channel icon exists but the program name does
    // not, the message names recipeSimpleProgramName.
    missingId: {
      id = R.id.recipeSimpleChannel;
      AppCompatImageView recipeSimpleChannel = ViewBindings.findChildViewById(rootView, id);
      if (recipeSimpleChannel == null) {
        break missingId;
      }

      id = R.id.recipeSimpleProgramName;
      AppCompatTextView recipeSimpleProgramName = ViewBindings.findChildViewById(rootView, id);
      if (recipeSimpleProgramName == null) {
        break missingId;
      }

      return new ItemRecipesDescriptionHeaderSimpleBinding((ConstraintLayout) rootView,
          recipeSimpleChannel, recipeSimpleProgramName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
