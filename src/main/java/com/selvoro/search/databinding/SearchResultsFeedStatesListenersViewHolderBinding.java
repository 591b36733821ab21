/*
 * Binds a LinearLayout layout that holds an error TextView, a retry AppCompatButton and a
 * ProgressBar, exposing each as a final non-null field. Both inflate overloads inflate without
 * attaching, optionally add the root to a parent, then call bind. bind checks the three ids in
 * order and throws a NullPointerException naming the first absent one, so a returned instance
 * never has a null field.
 */
package com.selvoro.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.search.R;

public final class SearchResultsFeedStatesListenersViewHolderBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final ProgressBar searchProgressBar;

  private SearchResultsFeedStatesListenersViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMsg, @NonNull AppCompatButton retryButton,
      @NonNull ProgressBar searchProgressBar) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.retryButton = retryButton;
    this.searchProgressBar = searchProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsFeedStatesListenersViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsFeedStatesListenersViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout params while the
    // call still returns the inflated root; attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.search_results_feed_states_listeners_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsFeedStatesListenersViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.retry_button;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.search_progress_bar;
      ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      return new SearchResultsFeedStatesListenersViewHolderBinding((LinearLayout) rootView, errorMsg,
          retryButton, searchProgressBar);
    }
    // Reached only after a break, so id is the failed lookup; getResourceName gives the full
    // package, type and entry name of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
