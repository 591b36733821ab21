/*
 * Binds the add-profile button cell of a profile grid: a ConstraintLayout root with a single image
 * view. inflate inflates the layout and passes its root to bind. bind requires profile_add_button
 * to be present and otherwise throws a NullPointerException carrying that id's resource name.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;

public final class ViewProfileGridItemButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView profileAddButton;

  @NonNull
  public final ConstraintLayout sessionItem;

  private ViewProfileGridItemButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView profileAddButton, @NonNull ConstraintLayout sessionItem) {
    this.rootView = rootView;
    this.profileAddButton = profileAddButton;
    this.sessionItem = sessionItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileGridItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileGridItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, then adds the root to parent itself. A
    // null parent is valid only with attachToParent false.
    View root = inflater.inflate(R.layout.view_profile_grid_item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileGridItemButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed one breaks out with the id to report.
    int id;
    missingId: {
      id = R.id.profile_add_button;
      AppCompatImageView profileAddButton = ViewBindings.findChildViewById(rootView, id);
      if (profileAddButton == null) {
        break missingId;
      }

      // sessionItem is the root cast again, so profile_add_button is the only id that can end up
      // in the error message.
      ConstraintLayout sessionItem = (ConstraintLayout) rootView;

      // The root cast throws ClassCastException when the layout's top element is not a
      // ConstraintLayout.
      return new ViewProfileGridItemButtonBinding((ConstraintLayout) rootView, profileAddButton,
          sessionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
