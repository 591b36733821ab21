/*
 * Wraps the item_youtube_video_web_view layout, which consists of a single WebView. bind checks
 * for null, casts the root and stores it as both rootView and itemYoutubeWebView, so the two refer
 * to one view and there are no children to look up.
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

public final class ItemYoutubeVideoWebViewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView itemYoutubeWebView;

  private ItemYoutubeVideoWebViewBinding(@NonNull WebView rootView,
      @NonNull WebView itemYoutubeWebView) {
    this.rootView = rootView;
    this.itemYoutubeWebView = itemYoutubeWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYoutubeVideoWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the XML are not applied, so callers that
    // place the view in a container should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYoutubeVideoWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_youtube_video_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYoutubeVideoWebViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WebView itemYoutubeWebView = (WebView) rootView;

    return new ItemYoutubeVideoWebViewBinding((WebView) rootView, itemYoutubeWebView);
  }
}
