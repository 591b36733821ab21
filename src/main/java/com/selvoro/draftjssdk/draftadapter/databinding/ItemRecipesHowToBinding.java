/*
 * Binds the item_recipes_how_to layout, a LinearLayoutCompat root holding two text views for a
 * step and its description. Callers either inflate the layout through one of the inflate overloads
 * or pass a root they already have to bind. Both paths look up the children the same way and
 * either return a complete binding or throw.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemRecipesHowToBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView recipeStep;

  @NonNull
  public final TextView recipeStepDescription;

  private ItemRecipesHowToBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView recipeStep, @NonNull TextView recipeStepDescription) {
    this.rootView = rootView;
    this.recipeStep = recipeStep;
    this.recipeStepDescription = recipeStepDescription;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipesHowToBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipesHowToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recipes_how_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipesHowToBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order, recipeStep first. A null from either jumps past the return to
    // the throw, which reports the resource name of the id that failed.
    missingId: {
      id = R.id.recipeStep;
      TextView recipeStep = ViewBindings.findChildViewById(rootView, id);
      if (recipeStep == null) {
        break missingId;
      }

      id = R.id.recipeStepDescription;
      TextView recipeStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (recipeStepDescription == null) {
        break missingId;
      }

      return new ItemRecipesHowToBinding((LinearLayoutCompat) rootView, recipeStep,
          recipeStepDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
