/*
 * Wraps the list_recipes_how_to layout: a ConstraintLayout root with a Guideline, a title text
 * view and a RecyclerView named recipesSteps. inflate builds the tree and hands it to bind, which
 * requires all three children and stops at the first one it cannot find. The result gives callers
 * a direct field for each of the three children, plus getRoot() for the container.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ListRecipesHowToBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline draws nothing and only positions other children, yet bind treats it as required
   * like the other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView recipeHowToTitle;

  @NonNull
  public final RecyclerView recipesSteps;

  private ListRecipesHowToBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatTextView recipeHowToTitle, @NonNull RecyclerView recipesSteps) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.recipeHowToTitle = recipeHowToTitle;
    this.recipesSteps = recipesSteps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRecipesHowToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRecipesHowToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the inflater never attaches.
    View root = inflater.inflate(R.layout.list_recipes_how_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRecipesHowToBinding bind(@NonNull View rootView) {
    int id;
    // The order is guideline, recipeHowToTitle, recipesSteps. For example, a layout lacking only
    // recipesSteps passes two lookups, and the message then names recipesSteps.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.recipeHowToTitle;
      AppCompatTextView recipeHowToTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeHowToTitle == null) {
        break missingId;
      }

      id = R.id.recipesSteps;
      RecyclerView recipesSteps = ViewBindings.findChildViewById(rootView, id);
      if (recipesSteps == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new ListRecipesHowToBinding((ConstraintLayout) rootView, guideline, recipeHowToTitle,
          recipesSteps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
