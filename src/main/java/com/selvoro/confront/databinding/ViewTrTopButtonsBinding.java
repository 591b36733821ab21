/*
 * Inflates the top-buttons layout and finds its two text buttons, wrapping them with the
 * ConstraintLayout root in an immutable holder. Both inflate forms hand the inflated root to bind,
 * and bind is the only place an instance is built. Bind throws and names the first child ID it
 * cannot find. Callers use the public button fields to set clicks and visibility.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

/**
 * Holds typed references to the views of the view_tr_top_buttons layout.
 */
public final class ViewTrTopButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView trTopButtonsChangeTransmissionButton;

  @NonNull
  public final TextView trTopButtonsSeeMovesButton;

  /**
   * Private, so an instance exists only after bind has found both buttons.
   */
  private ViewTrTopButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView trTopButtonsChangeTransmissionButton, @NonNull TextView trTopButtonsSeeMovesButton) {
    this.rootView = rootView;
    this.trTopButtonsChangeTransmissionButton = trTopButtonsChangeTransmissionButton;
    this.trTopButtonsSeeMovesButton = trTopButtonsSeeMovesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrTopButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrTopButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout's own root and not the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.view_tr_top_buttons, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrTopButtonsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves id at the missing ID, so the exception names it.
    missingId: {
      // The see-moves button is looked up first, so if both buttons are missing the exception
      // names this one.
      id = R.id.tr_top_buttons_see_moves_button;
      TextView trTopButtonsSeeMovesButton = ViewBindings.findChildViewById(rootView, id);
      if (trTopButtonsSeeMovesButton == null) {
        break missingId;
      }

      id = R.id.tr_top_buttons_change_transmission_button;
      TextView trTopButtonsChangeTransmissionButton = ViewBindings.findChildViewById(rootView, id);
      if (trTopButtonsChangeTransmissionButton == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewTrTopButtonsBinding((ConstraintLayout) rootView, trTopButtonsChangeTransmissionButton, trTopButtonsSeeMovesButton);
    }
    // getResourceName gives the full package:id/entry form, for example ending in
    // id/tr_top_buttons_change_transmission_button, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
