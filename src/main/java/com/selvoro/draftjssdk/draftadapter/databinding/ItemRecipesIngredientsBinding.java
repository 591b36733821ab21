/*
 * Binds the item_recipes_ingredients layout, whose LinearLayoutCompat root holds one text view for
 * an ingredient line; inflate produces the root and bind finds the text view and wraps both.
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

public final class ItemRecipesIngredientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView recipeIngredient;

  private ItemRecipesIngredientsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView recipeIngredient) {
    this.rootView = rootView;
    this.recipeIngredient = recipeIngredient;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipesIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipesIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recipes_ingredients, parent, false);
    // When attachToParent is true the root is added as parent's last child, since addView without
    // an index appends.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipesIngredientsBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the block either returns at once or falls through to the throw
    // with id still set to recipeIngredient.
    missingId: {
      id = R.id.recipeIngredient;
      TextView recipeIngredient = ViewBindings.findChildViewById(rootView, id);
      if (recipeIngredient == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayoutCompat; a root of another type fails
      // here with a ClassCastException.
      return new ItemRecipesIngredientsBinding((LinearLayoutCompat) rootView, recipeIngredient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
