/*
 * Binds the activity_web_content layout to typed fields. inflate builds the view tree from the
 * layout and passes its root to bind. bind finds the error view and the web view by id and stores
 * them, with the root, in final fields. Callers either inflate a new tree or bind one that already
 * exists, then use getRoot as the content view.
 */
package com.selvoro.webcontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.core.viewcomponents.ErrorView;
import com.selvoro.webcontent.R;

public final class ActivityWebContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView webContentErrorView;

  @NonNull
  public final WebView webContentWebView;

  /**
   * Private, so bind is the only way to make an instance, and every instance holds both child
   * views non-null.
   */
  private ActivityWebContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView webContentErrorView, @NonNull WebView webContentWebView) {
    this.rootView = rootView;
    this.webContentErrorView = webContentErrorView;
    this.webContentWebView = webContentWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from that parent. Attaching is done separately just below, before binding.
    View root = inflater.inflate(R.layout.activity_web_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebContentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Lookups run in order and the first null breaks out of the block, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.web_content_error_view;
      ErrorView webContentErrorView = ViewBindings.findChildViewById(rootView, id);
      if (webContentErrorView == null) {
        break missingId;
      }

      id = R.id.web_content_web_view;
      WebView webContentWebView = ViewBindings.findChildViewById(rootView, id);
      if (webContentWebView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWebContentBinding((ConstraintLayout) rootView, webContentErrorView,
          webContentWebView);
    }
    // getResourceName turns the numeric id into its readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
