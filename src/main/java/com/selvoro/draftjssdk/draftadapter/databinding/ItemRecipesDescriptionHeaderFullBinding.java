/*
 * Binds the item_recipes_description_header_full layout, a ConstraintLayout root with a circular
 * author image, author and program-name text views, a channel image and a separator view. bind
 * checks the five child IDs in declaration order and throws a NullPointerException naming the
 * first missing one; otherwise it builds the binding. ItemRecipesDescriptionBinding.bind calls
 * this bind on its recipeDescriptionFull child, so a failure here also ends that outer bind.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRecipesDescriptionHeaderFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CircleImageView from the circleimageview library; a view of another class under this ID
   * fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CircleImageView recipeAuthorImage;

  @NonNull
  public final AppCompatTextView recipeAuthors;

  @NonNull
  public final AppCompatImageView recipeFullChannel;

  @NonNull
  public final AppCompatTextView recipeProgramName;

  /**
   * Typed as plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View recipeViewSeparator;

  private ItemRecipesDescriptionHeaderFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView recipeAuthorImage, @NonNull AppCompatTextView recipeAuthors,
      @NonNull AppCompatImageView recipeFullChannel, @NonNull AppCompatTextView recipeProgramName,
      @NonNull View recipeViewSeparator) {
    this.rootView = rootView;
    this.recipeAuthorImage = recipeAuthorImage;
    this.recipeAuthors = recipeAuthors;
    this.recipeFullChannel = recipeFullChannel;
    this.recipeProgramName = recipeProgramName;
    this.recipeViewSeparator = recipeViewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipesDescriptionHeaderFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipesDescriptionHeaderFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recipes_description_header_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipesDescriptionHeaderFullBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.recipeAuthorImage;
      // Lookups search only the descendants of rootView; if rootView itself carries this ID, it is
      // not matched.
      CircleImageView recipeAuthorImage = ViewBindings.findChildViewById(rootView, id);
      if (recipeAuthorImage == null) {
        break missingId;
      }

      id = R.id.recipeAuthors;
      AppCompatTextView recipeAuthors = ViewBindings.findChildViewById(rootView, id);
      if (recipeAuthors == null) {
        break missingId;
      }

      id = R.id.recipeFullChannel;
      AppCompatImageView recipeFullChannel = ViewBindings.findChildViewById(rootView, id);
      if (recipeFullChannel == null) {
        break missingId;
      }

      id = R.id.recipeProgramName;
      AppCompatTextView recipeProgramName = ViewBindings.findChildViewById(rootView, id);
      if (recipeProgramName == null) {
        break missingId;
      }

      id = R.id.recipeViewSeparator;
      View recipeViewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (recipeViewSeparator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs after all five lookups, so missing IDs
      // are reported before a wrong root type.
      return new ItemRecipesDescriptionHeaderFullBinding((ConstraintLayout) rootView,
          recipeAuthorImage, recipeAuthors, recipeFullChannel, recipeProgramName,
          recipeViewSeparator);
    }
    // Example: with recipeAuthors absent, the first check passes, id becomes R.id.recipeAuthors,
    // the break skips the other three lookups, and the message ends :id/recipeAuthors.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
