/*
 * Binds a fragment layout whose root view is itself a ZalnozaPagerLayout, so the binding needs no
 * child lookups. inflate builds the root detached, optionally attaches it, and bind casts that
 * root, storing the same object as both getRoot's value and the zalnoza field.
 */
package com.selvoro.shortsvideos.plugplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvoro.rentenex.ui.consumption.ZalnozaPagerLayout;

import plugplayresources.PlugPlayLayoutIds;

public final class FragmentZalnozaBinding implements ViewBinding {
  @NonNull
  private final ZalnozaPagerLayout rootView;

  /**
   * Same object as rootView, set from the single cast in bind.
   */
  @NonNull
  public final ZalnozaPagerLayout zalnoza;

  private FragmentZalnozaBinding(@NonNull ZalnozaPagerLayout rootView,
      @NonNull ZalnozaPagerLayout zalnoza) {
    this.rootView = rootView;
    this.zalnoza = zalnoza;
  }

  @Override
  @NonNull
  public ZalnozaPagerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZalnozaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZalnozaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView below throws NullPointerException.
    View root = inflater.inflate(PlugPlayLayoutIds.zalnozaFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZalnozaBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the layout root is a ZalnozaPagerLayout.
    ZalnozaPagerLayout zalnoza = (ZalnozaPagerLayout) rootView;

    return new FragmentZalnozaBinding((ZalnozaPagerLayout) rootView, zalnoza);
  }
}
