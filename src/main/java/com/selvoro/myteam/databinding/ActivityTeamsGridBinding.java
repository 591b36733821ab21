/*
 * Gives typed access to the activity_teams_grid layout, whose ConstraintLayout root holds a single
 * FragmentContainerView. Both inflate overloads end in bind, which resolves that one child and
 * throws a NullPointerException naming its id when the view is absent.
 */
package com.selvoro.myteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.myteam.R;

public final class ActivityTeamsGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView teamsGridContainer;

  private ActivityTeamsGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView teamsGridContainer) {
    this.rootView = rootView;
    this.teamsGridContainer = teamsGridContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamsGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the parent's layout params while
    // still returning the root rather than the parent. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_teams_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamsGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.teams_grid_container;
      FragmentContainerView teamsGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamsGridContainer == null) {
        break missingId;
      }

      // Returns only when the container was found; the root must be a ConstraintLayout for this
      // cast to hold.
      return new ActivityTeamsGridBinding((ConstraintLayout) rootView, teamsGridContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
