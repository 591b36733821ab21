/*
 * Wraps item_link_button_view_holder, whose whole layout is one AppCompatButton, and exposes it
 * both as the root and as linkButton. inflate creates the view and delegates to bind, which casts
 * the given root without searching children. The same bind works on a button inflated elsewhere.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemLinkButtonViewHolderBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton linkButton;

  private ItemLinkButtonViewHolderBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton linkButton) {
    this.rootView = rootView;
    this.linkButton = linkButton;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkButtonViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkButtonViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false lets the button get layout params from that
    // parent. It is added below only if asked, and parent must then exist.
    View root = inflater.inflate(R.layout.item_link_button_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkButtonViewHolderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatButton linkButton = (AppCompatButton) rootView;

    return new ItemLinkButtonViewHolderBinding((AppCompatButton) rootView, linkButton);
  }
}
