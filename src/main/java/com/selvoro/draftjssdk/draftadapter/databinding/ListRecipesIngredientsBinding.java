/*
 * Wraps the list_recipes_ingredients layout: a ConstraintLayout root with the RecyclerView
 * recipeIngredients and the title recipeIngredientsTitle. inflate creates the tree and calls bind,
 * which finds both children by ID and throws a NullPointerException naming the first absent one,
 * so a binding never holds a null field.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ListRecipesIngredientsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recipeIngredients;

  @NonNull
  public final AppCompatTextView recipeIngredientsTitle;

  private ListRecipesIngredientsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recipeIngredients,
      @NonNull AppCompatTextView recipeIngredientsTitle) {
    this.rootView = rootView;
    this.recipeIngredients = recipeIngredients;
    this.recipeIngredientsTitle = recipeIngredientsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRecipesIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRecipesIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params but attach is false; the explicit addView keeps
    // attaching separate from bind.
    View root = inflater.inflate(R.layout.list_recipes_ingredients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRecipesIngredientsBinding bind(@NonNull View rootView) {
    int id;
    // The list is looked up before the title. id is reassigned just before each lookup, so a break
    // leaves it on the view that failed, and getResourceName below turns it into a readable name.
    missingId: {
      id = R.id.recipeIngredients;
      RecyclerView recipeIngredients = ViewBindings.findChildViewById(rootView, id);
      if (recipeIngredients == null) {
        break missingId;
      }

      id = R.id.recipeIngredientsTitle;
      AppCompatTextView recipeIngredientsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeIngredientsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException here if the root is not a ConstraintLayout.
      return new ListRecipesIngredientsBinding((ConstraintLayout) rootView, recipeIngredients,
          recipeIngredientsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
