/*
 * Binds the item_recipes_description layout: a ConstraintLayout root with text views for
 * description, time and portions, two LinearLayoutCompat containers and two header sub-layouts.
 * bind looks up seven child IDs in order and passes the two header children to their own binding
 * classes, so the result nests ItemRecipesDescriptionHeaderFullBinding and
 * ItemRecipesDescriptionHeaderSimpleBinding. An absent view, at this level or inside a header,
 * ends bind with a NullPointerException naming it.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemRecipesDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView recipeDescription;

  /**
   * Both header bindings are required; bind fails unless the layout contains both the full and the
   * simple header children.
   */
  @NonNull
  public final ItemRecipesDescriptionHeaderFullBinding recipeDescriptionFull;

  @NonNull
  public final ItemRecipesDescriptionHeaderSimpleBinding recipeDescriptionSimple;

  @NonNull
  public final AppCompatTextView recipeDescriptionTime;

  /**
   * Holds the time text view, but the two are looked up independently, so bind does not check that
   * one sits inside the other.
   */
  @NonNull
  public final LinearLayoutCompat recipeDescriptionTimeContainer;

  @NonNull
  public final LinearLayoutCompat recipeHeaderContainer;

  @NonNull
  public final AppCompatTextView recipePortions;

  private ItemRecipesDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView recipeDescription,
      @NonNull ItemRecipesDescriptionHeaderFullBinding recipeDescriptionFull,
      @NonNull ItemRecipesDescriptionHeaderSimpleBinding recipeDescriptionSimple,
      @NonNull AppCompatTextView recipeDescriptionTime,
      @NonNull LinearLayoutCompat recipeDescriptionTimeContainer,
      @NonNull LinearLayoutCompat recipeHeaderContainer,
      @NonNull AppCompatTextView recipePortions) {
    this.rootView = rootView;
    this.recipeDescription = recipeDescription;
    this.recipeDescriptionFull = recipeDescriptionFull;
    this.recipeDescriptionSimple = recipeDescriptionSimple;
    this.recipeDescriptionTime = recipeDescriptionTime;
    this.recipeDescriptionTimeContainer = recipeDescriptionTimeContainer;
    this.recipeHeaderContainer = recipeHeaderContainer;
    this.recipePortions = recipePortions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipesDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipesDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent with attach false, so the root gets parent's layout params but stays
    // detached. Attaching here rather than in the inflater keeps the returned view the root, not
    // parent.
    View root = inflater.inflate(R.layout.item_recipes_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipesDescriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.recipeDescription;
      AppCompatTextView recipeDescription = ViewBindings.findChildViewById(rootView, id);
      if (recipeDescription == null) {
        break missingId;
      }

      id = R.id.recipeDescriptionFull;
      // Looked up as a plain View because only the nested binding needs its concrete type. Its
      // bind runs at once, so a view missing inside the full header is reported before
      // recipeDescriptionSimple is checked.
      View recipeDescriptionFull = ViewBindings.findChildViewById(rootView, id);
      if (recipeDescriptionFull == null) {
        break missingId;
      }
      ItemRecipesDescriptionHeaderFullBinding binding_recipeDescriptionFull = ItemRecipesDescriptionHeaderFullBinding.bind(recipeDescriptionFull);

      id = R.id.recipeDescriptionSimple;
      View recipeDescriptionSimple = ViewBindings.findChildViewById(rootView, id);
      if (recipeDescriptionSimple == null) {
        break missingId;
      }
      // The simple header's own bind decides which of its children are required.
      ItemRecipesDescriptionHeaderSimpleBinding binding_recipeDescriptionSimple = ItemRecipesDescriptionHeaderSimpleBinding.bind(recipeDescriptionSimple);

      id = R.id.recipeDescriptionTime;
      AppCompatTextView recipeDescriptionTime = ViewBindings.findChildViewById(rootView, id);
      if (recipeDescriptionTime == null) {
        break missingId;
      }

      id = R.id.recipeDescriptionTimeContainer;
      LinearLayoutCompat recipeDescriptionTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (recipeDescriptionTimeContainer == null) {
        break missingId;
      }

      id = R.id.recipeHeaderContainer;
      LinearLayoutCompat recipeHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (recipeHeaderContainer == null) {
        break missingId;
      }

      id = R.id.recipePortions;
      AppCompatTextView recipePortions = ViewBindings.findChildViewById(rootView, id);
      if (recipePortions == null) {
        break missingId;
      }

      // Reached only when all seven lookups and both nested binds succeed; the root cast to
      // ConstraintLayout is the last step that can fail.
      return new ItemRecipesDescriptionBinding((ConstraintLayout) rootView, recipeDescription,
          binding_recipeDescriptionFull, binding_recipeDescriptionSimple, recipeDescriptionTime,
          recipeDescriptionTimeContainer, recipeHeaderContainer, recipePortions);
    }
    // If recipePortions is the only absent view, every earlier step succeeds and the message names
    // :id/recipePortions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
