/*
 * Binds item_data_wrapper, whose root is itself a WebView, so the root and the itemWebView field
 * refer to the same object. inflate creates the layout and passes it to bind. bind performs no
 * child lookup, only a null check and a cast.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemDataWrapperBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView itemWebView;

  private ItemDataWrapperBinding(@NonNull WebView rootView, @NonNull WebView itemWebView) {
    this.rootView = rootView;
    this.itemWebView = itemWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_data_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataWrapperBinding bind(@NonNull View rootView) {
    // This check throws a NullPointerException naming rootView even though the parameter is
    // annotated non-null. A root that is not a WebView fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WebView itemWebView = (WebView) rootView;

    return new ItemDataWrapperBinding((WebView) rootView, itemWebView);
  }
}
