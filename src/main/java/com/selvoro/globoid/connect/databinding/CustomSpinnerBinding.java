/*
 * Binds the custom spinner layout, whose ConstraintLayout root holds a label container, a label, a
 * spinner, a tip and an error text. bind resolves the five children in alphabetical order of their
 * ids and constructs the binding only after all of them are found. The first absent child stops
 * the search and is reported by resource name in a NullPointerException.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;

public final class CustomSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout customSpinnerLabelContainer;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final AppCompatTextView tip;

  private CustomSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout customSpinnerLabelContainer, @NonNull AppCompatTextView errorText,
      @NonNull AppCompatTextView label, @NonNull AppCompatSpinner spinner,
      @NonNull AppCompatTextView tip) {
    this.rootView = rootView;
    this.customSpinnerLabelContainer = customSpinnerLabelContainer;
    this.errorText = errorText;
    this.label = label;
    this.spinner = spinner;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is attached by hand only when attachToParent is true, so that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup records its id first. If spinner is missing after the three earlier views were
      // found, id still holds R.id.spinner when the block is left.
      id = R.id.custom_spinner_label_container;
      LinearLayout customSpinnerLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (customSpinnerLabelContainer == null) {
        break missingId;
      }

      id = R.id.error_text;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tip;
      AppCompatTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws a ClassCastException
      // instead of the missing-view error.
      return new CustomSpinnerBinding((ConstraintLayout) rootView, customSpinnerLabelContainer,
          errorText, label, spinner, tip);
    }
    // This line is reached only through a break, so id always names a view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
