/*
 * Binds the item_list_assistants layout, a ConstraintLayout holding one TextView. inflate builds
 * the views and passes them to bind, which finds the text view or throws; the private constructor
 * makes bind the only way an instance is made.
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

public final class ItemListAssistantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtAssistant;

  private ItemListAssistantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtAssistant) {
    this.rootView = rootView;
    this.txtAssistant = txtAssistant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAssistantsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAssistantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_assistants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAssistantsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup: if txt_assistant is absent, id already holds its ID, so the
      // message names that view. The root is cast to ConstraintLayout only when the lookup
      // succeeds.
      id = R.id.txt_assistant;
      TextView txtAssistant = ViewBindings.findChildViewById(rootView, id);
      if (txtAssistant == null) {
        break missingId;
      }

      return new ItemListAssistantsBinding((ConstraintLayout) rootView, txtAssistant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
