/*
 * Binds the fragment_web_content layout to typed fields for a progress bar, an error view and a
 * web view. inflate builds the view tree and passes its root to bind. bind checks that each
 * required view exists under that root and throws, naming the first missing id, if one does not.
 * Callers inflate inside a container or bind a view they already have, then reach the child views
 * through the public final fields and the root through getRoot.
 */
package com.selvoro.webcontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.core.viewcomponents.ErrorView;
import com.selvoro.webcontent.R;

public final class FragmentWebContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar baseProgress;

  @NonNull
  public final ErrorView webContentFragmentErrorView;

  @NonNull
  public final WebView webContentFragmentWebView;

  /**
   * Only bind calls this, after every lookup has succeeded, so all three view fields are non-null.
   */
  private FragmentWebContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar baseProgress, @NonNull ErrorView webContentFragmentErrorView,
      @NonNull WebView webContentFragmentWebView) {
    this.rootView = rootView;
    this.baseProgress = baseProgress;
    this.webContentFragmentErrorView = webContentFragmentErrorView;
    this.webContentFragmentWebView = webContentFragmentWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over the parent while passing false for attach still gives the root correct layout
    // params for that parent. The optional addView below then attaches it.
    View root = inflater.inflate(R.layout.fragment_web_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebContentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // The checks run progress bar, error view, then web view. A break skips straight to the
    // exception, with id still set to the view that was not found. For example, if only the error
    // view is missing, the message names web_content_fragment_error_view.
    missingId: {
      id = R.id.base_progress;
      ProgressBar baseProgress = ViewBindings.findChildViewById(rootView, id);
      if (baseProgress == null) {
        break missingId;
      }

      id = R.id.web_content_fragment_error_view;
      ErrorView webContentFragmentErrorView = ViewBindings.findChildViewById(rootView, id);
      if (webContentFragmentErrorView == null) {
        break missingId;
      }

      id = R.id.web_content_fragment_web_view;
      WebView webContentFragmentWebView = ViewBindings.findChildViewById(rootView, id);
      if (webContentFragmentWebView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's root is
      // another view type.
      return new FragmentWebContentBinding((ConstraintLayout) rootView, baseProgress,
          webContentFragmentErrorView, webContentFragmentWebView);
    }
    // The numeric id is converted to its resource name so the exception message reads as
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
