/*
 * Binds the item_multi_content_ad_container layout, whose only bound view is its FrameLayout root.
 * bind performs no child lookups; it checks for null and casts the root.
 */
package com.dortavik.multicontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavik.multicontent.R;

@SuppressWarnings("all")
public final class ItemMultiContentAdContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemMultiContentAdContainerRoot;

  private ItemMultiContentAdContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemMultiContentAdContainerRoot) {
    this.rootView = rootView;
    this.itemMultiContentAdContainerRoot = itemMultiContentAdContainerRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiContentAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiContentAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multi_content_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiContentAdContainerBinding bind(@NonNull View rootView) {
    // Explicit null check, since there is no child lookup that would fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to this same FrameLayout; the cast throws ClassCastException if the root
    // is another view type.
    FrameLayout itemMultiContentAdContainerRoot = (FrameLayout) rootView;

    return new ItemMultiContentAdContainerBinding((FrameLayout) rootView,
        itemMultiContentAdContainerRoot);
  }
}
