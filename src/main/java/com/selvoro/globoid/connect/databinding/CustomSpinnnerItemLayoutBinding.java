/*
 * Binds the spinner item layout, whose root is itself a single AppCompatTextView with no children
 * to resolve. inflate builds the view and bind casts it, so a layout whose root is another view
 * type fails with a ClassCastException.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selvoro.globoid.connect.R;

public final class CustomSpinnnerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private CustomSpinnnerItemLayoutBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent throws on the addView that follows.
    View root = inflater.inflate(R.layout.custom_spinnner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnnerItemLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected before the cast, with "rootView" as the exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomSpinnnerItemLayoutBinding((AppCompatTextView) rootView);
  }
}
