/*
 * Wraps the item_wv_webstories layout, where the WebView is the whole layout. inflate builds it
 * and bind casts the root, keeping the same instance as rootView and itemWVWebView, so getRoot()
 * and the field are interchangeable.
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

public final class ItemWvWebstoriesBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView itemWVWebView;

  private ItemWvWebstoriesBinding(@NonNull WebView rootView, @NonNull WebView itemWVWebView) {
    this.rootView = rootView;
    this.itemWVWebView = itemWVWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWvWebstoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWvWebstoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the WebView layout params for that parent; it is
    // added only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wv_webstories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWvWebstoriesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused rather than searched for, so no missing-ID path exists; a root of another
    // type fails here with ClassCastException.
    WebView itemWvWebstories = (WebView) rootView;

    return new ItemWvWebstoriesBinding((WebView) rootView, itemWvWebstories);
  }
}
