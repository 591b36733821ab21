/*
 * Wraps the item_web_view layout, whose root is itself the WebView. bind casts the root once and
 * stores it as both rootView and itemWebView, so both names reach the same object and no child
 * lookup can fail.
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

public final class ItemWebViewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView itemWebView;

  private ItemWebViewBinding(@NonNull WebView rootView, @NonNull WebView itemWebView) {
    this.rootView = rootView;
    this.itemWebView = itemWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebViewBinding bind(@NonNull View rootView) {
    // This explicit guard is needed because no lookup touches rootView first; a root that is not a
    // WebView fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WebView itemWebView = (WebView) rootView;

    return new ItemWebViewBinding((WebView) rootView, itemWebView);
  }
}
