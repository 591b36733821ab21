/*
 * Binds the custom edit text layout: a LinearLayout root holding an edit text, its input layout,
 * and label, tip and error text views. inflate creates the view tree and hands it to bind, which
 * looks up each required child by id in a fixed order and builds the binding only when all five
 * are present. A missing child aborts with a NullPointerException naming its resource, and a root
 * that is not a LinearLayout fails the cast.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;
import com.google.android.material.textfield.TextInputLayout;

public final class CustomEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final TextInputLayout editTextInputLayout;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView tip;

  private CustomEditTextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText editText,
      @NonNull TextInputLayout editTextInputLayout, @NonNull AppCompatTextView errorText,
      @NonNull AppCompatTextView label, @NonNull AppCompatTextView tip) {
    this.rootView = rootView;
    this.editText = editText;
    this.editTextInputLayout = editTextInputLayout;
    this.errorText = errorText;
    this.label = label;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added to it by hand
    // after inflation.
    View root = inflater.inflate(R.layout.custom_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEditTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, when a view is missing, the break leaves id pointing
      // at that view. For example, if edit_text and edit_text_input_layout are present but
      // error_text is absent, the thrown message names error_text.
      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text_input_layout;
      TextInputLayout editTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextInputLayout == null) {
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

      id = R.id.tip;
      AppCompatTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new CustomEditTextBinding((LinearLayout) rootView, editText, editTextInputLayout,
          errorText, label, tip);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
