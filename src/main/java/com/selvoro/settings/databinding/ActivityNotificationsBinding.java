/*
 * Binds the activity_notifications layout, whose ConstraintLayout root holds one
 * FragmentContainerView. The inflate overloads inflate the layout and pass it to bind. bind finds
 * the container by id and throws with the id's resource name if it is absent.
 */
package com.selvoro.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.settings.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView notificationsContainer;

  private ActivityNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView notificationsContainer) {
    this.rootView = rootView;
    this.notificationsContainer = notificationsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand keeps the parent's layout params and adds the
    // view at most once.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    int id = R.id.notifications_container;
    FragmentContainerView notificationsContainer = ViewBindings.findChildViewById(rootView, id);
    if (notificationsContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the layout root to be a ConstraintLayout; any other type throws a
    // ClassCastException.
    return new ActivityNotificationsBinding((ConstraintLayout) rootView, notificationsContainer);
  }
}
