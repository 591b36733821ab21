/*
 * Wraps an inflated tutorial layout whose root is a ConstraintLayout and gives typed access to its
 * two Guidelines and three ImageViews. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id in a fixed order and throws on the first one it cannot
 * find. Instances come only from bind, so every field of a built object is non-null.
 */
package com.selvoro.rentenex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui3.LayoutIds;
import app.ui3.ViewIds;

public final class TutorialLayoutBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Guideline firstGuideline;

  @NonNull public final ImageView nextView;

  @NonNull public final ImageView pauseView;

  @NonNull public final ImageView previousView;

  @NonNull public final Guideline secondGuideline;

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull public final ConstraintLayout tutorial;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after all lookups
   * succeed.
   */
  private TutorialLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline firstGuideline, @NonNull ImageView nextView,
      @NonNull ImageView pauseView, @NonNull ImageView previousView,
      @NonNull Guideline secondGuideline, @NonNull ConstraintLayout tutorial) {
    this.rootView = rootView;
    this.firstGuideline = firstGuideline;
    this.nextView = nextView;
    this.pauseView = pauseView;
    this.previousView = previousView;
    this.secondGuideline = secondGuideline;
    this.tutorial = tutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done
    // separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.tutorial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root itself. A root of any other type fails the cast
   * with ClassCastException, and only after every child has been found.
   */
  @NonNull
  public static TutorialLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = ViewIds.first_guideline;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = ViewIds.next_view;
      ImageView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = ViewIds.pause_view;
      ImageView pauseView = ViewBindings.findChildViewById(rootView, id);
      if (pauseView == null) {
        break missingId;
      }

      id = ViewIds.previous_view;
      ImageView previousView = ViewBindings.findChildViewById(rootView, id);
      if (previousView == null) {
        break missingId;
      }

      id = ViewIds.second_guideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      ConstraintLayout tutorial = (ConstraintLayout) rootView;

      return new TutorialLayoutBinding((ConstraintLayout) rootView, firstGuideline, nextView,
          pauseView, previousView, secondGuideline, tutorial);
    }
    // For example, if first_guideline and next_view are found but pause_view is not, id still
    // holds ViewIds.pause_view here. The message then names that resource in Android's
    // package:type/entry form, and later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
