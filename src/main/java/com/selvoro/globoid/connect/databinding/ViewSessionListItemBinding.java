/*
 * Binds one session list row: a ConstraintLayout root with text views for agent, date, IP address,
 * location and active-session state, plus a delete image and a loading ProgressBar. inflate builds
 * the layout and gives its root to bind. bind looks up seven children in sequence and constructs
 * the binding only once all are found, so every public view field is non-null. The first missing
 * id is reported through a NullPointerException. sessionItem holds the root again.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;

public final class ViewSessionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView agent;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final ImageView deleteSessionButton;

  @NonNull
  public final AppCompatTextView ipAddress;

  @NonNull
  public final AppCompatTextView isActiveSession;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final AppCompatTextView location;

  @NonNull
  public final ConstraintLayout sessionItem;

  private ViewSessionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView agent, @NonNull AppCompatTextView date,
      @NonNull ImageView deleteSessionButton, @NonNull AppCompatTextView ipAddress,
      @NonNull AppCompatTextView isActiveSession, @NonNull ProgressBar loading,
      @NonNull AppCompatTextView location, @NonNull ConstraintLayout sessionItem) {
    this.rootView = rootView;
    this.agent = agent;
    this.date = date;
    this.deleteSessionButton = deleteSessionButton;
    this.ipAddress = ipAddress;
    this.isActiveSession = isActiveSession;
    this.loading = loading;
    this.location = location;
    this.sessionItem = sessionItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSessionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSessionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false here, and attaching is done by addView below when requested. A null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_session_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSessionListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed one breaks out with the id to report.
    int id;
    missingId: {
      // The seven lookups stop at the first missing view. For example, with loading and location
      // both absent, only loading is reported.
      id = R.id.agent;
      AppCompatTextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete_session_button;
      ImageView deleteSessionButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteSessionButton == null) {
        break missingId;
      }

      id = R.id.ip_address;
      AppCompatTextView ipAddress = ViewBindings.findChildViewById(rootView, id);
      if (ipAddress == null) {
        break missingId;
      }

      id = R.id.is_active_session;
      AppCompatTextView isActiveSession = ViewBindings.findChildViewById(rootView, id);
      if (isActiveSession == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.location;
      AppCompatTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // Reuses the root as sessionItem rather than searching by id, so this step cannot fail.
      ConstraintLayout sessionItem = (ConstraintLayout) rootView;

      // Casts the root to ConstraintLayout, so a layout whose top element is another type throws
      // ClassCastException here.
      return new ViewSessionListItemBinding((ConstraintLayout) rootView, agent, date,
          deleteSessionButton, ipAddress, isActiveSession, loading, location, sessionItem);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into a name like
    // com.selvoro.globoid.connect:id/delete_session_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
