/*
 * Binds the pager screen layout: a ConstraintLayout root holding a ViewPager2 and two included
 * sub-layouts, wrapped in ErrorScreenLayoutBinding and TutorialLayoutBinding. bind finds each
 * child by id in order; for the included ones it hands the found view to the nested binding's own
 * bind, so a view missing inside the error screen throws from ErrorScreenLayoutBinding.bind with
 * that view's id. inflate builds the root detached and optionally attaches it before binding.
 */
package com.selvoro.rentenex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ui3.LayoutIds;
import app.ui3.ViewIds;

public final class ZalnozaPagerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorScreenLayoutBinding errorLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TutorialLayoutBinding tutorial;

  private ZalnozaPagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorScreenLayoutBinding errorLayout, @NonNull ViewPager2 pager,
      @NonNull TutorialLayoutBinding tutorial) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.pager = pager;
    this.tutorial = tutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalnozaPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalnozaPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.zalnozaPagerLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalnozaPagerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Runs before pager is looked up, so a broken error screen is reported even when pager is
      // also missing.
      ErrorScreenLayoutBinding binding_errorLayout = ErrorScreenLayoutBinding.bind(errorLayout);

      id = ViewIds.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ViewIds.tutorial;
      View tutorial = ViewBindings.findChildViewById(rootView, id);
      if (tutorial == null) {
        break missingId;
      }
      // Nested binding for the tutorial include; it is only reached once errorLayout and pager
      // have both been found.
      TutorialLayoutBinding binding_tutorial = TutorialLayoutBinding.bind(tutorial);

      // The cast requires the root to be a ConstraintLayout, else ClassCastException.
      return new ZalnozaPagerLayoutBinding((ConstraintLayout) rootView, binding_errorLayout, pager,
          binding_tutorial);
    }
    // Only covers this layout's three ids; for example a missing pager reports the resource name
    // of ViewIds.pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
