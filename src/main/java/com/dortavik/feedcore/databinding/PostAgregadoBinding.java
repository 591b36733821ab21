/*
 * Binds the post_agregado layout, a single LinearLayout root that bind casts and exposes both
 * through getRoot and as agregado. There is no child lookup, so the only failures are a null root
 * or a root of another type.
 */
package com.dortavik.feedcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavik.feedcore.R;

public final class PostAgregadoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agregado;

  private PostAgregadoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout agregado) {
    this.rootView = rootView;
    this.agregado = agregado;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostAgregadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostAgregadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_agregado, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostAgregadoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a LinearLayout, before any
    // binding is created.
    LinearLayout agregado = (LinearLayout) rootView;
    return new PostAgregadoBinding((LinearLayout) rootView, agregado);
  }
}
