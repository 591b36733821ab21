/*
 * Binds the profile management screen's view tree to typed fields. inflate builds it from
 * R.layout.fragment_profile_management and passes the root to bind. bind finds five required
 * descendants, wraps the toolbar in its own binding, and builds the instance. It has no loading or
 * feedback-scene fields. Any missing id ends bind with an exception naming that id.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;

public final class FragmentProfileManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final View divisor;

  @NonNull
  public final RecyclerView profilesGrid;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Binding wrapping the view at R.id.toolbar; the toolbar's children are reached through it.
   */
  @NonNull
  public final LayoutGloboToolbarBinding toolbar;

  private FragmentProfileManagementBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView container, @NonNull View divisor,
      @NonNull RecyclerView profilesGrid, @NonNull AppCompatTextView title,
      @NonNull LayoutGloboToolbarBinding toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.divisor = divisor;
    this.profilesGrid = profilesGrid;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.fragment_profile_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileManagementBinding bind(@NonNull View rootView) {
    // Returns once every view is found; otherwise leaves the block with the id of the missing one.
    int id;
    // Lookup order is container, divisor, profiles_grid, title, toolbar, and the first miss ends
    // the block.
    missingId: {
      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divisor;
      View divisor = ViewBindings.findChildViewById(rootView, id);
      if (divisor == null) {
        break missingId;
      }

      id = R.id.profiles_grid;
      RecyclerView profilesGrid = ViewBindings.findChildViewById(rootView, id);
      if (profilesGrid == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's nested bind runs only after the other four views were found, so a failure
      // inside it is the last check made.
      LayoutGloboToolbarBinding binding_toolbar = LayoutGloboToolbarBinding.bind(toolbar);

      // Succeeds only when rootView is a LinearLayout; otherwise the cast throws even though all
      // ids resolved.
      return new FragmentProfileManagementBinding((LinearLayout) rootView, container, divisor,
          profilesGrid, title, binding_toolbar);
    }
    // Builds the message from the id of the first lookup that failed, e.g. ":id/profiles_grid" at
    // the end when the grid is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
