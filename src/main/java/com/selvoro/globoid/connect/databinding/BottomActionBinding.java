/*
 * Binds the bottom action component, which holds a spacer, a primary button, an HTML-capable
 * secondary text view and a shadow view. inflate builds the bottom_action layout and passes it to
 * bind, which finds each child by id or throws naming the first one missing.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;
import com.selvoro.globoid.connect.core.view.components.HtmlTextView;

public final class BottomActionBinding implements ViewBinding {
  /**
   * The root is kept as a plain View with no cast, so the layout may use any root type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Space marginSpace;

  @NonNull
  public final AppCompatButton primaryAction;

  @NonNull
  public final HtmlTextView secondAction;

  @NonNull
  public final View shadow;

  private BottomActionBinding(@NonNull View rootView, @NonNull Space marginSpace,
      @NonNull AppCompatButton primaryAction, @NonNull HtmlTextView secondAction,
      @NonNull View shadow) {
    this.rootView = rootView;
    this.marginSpace = marginSpace;
    this.primaryAction = primaryAction;
    this.secondAction = secondAction;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so the value returned by inflate is always the layout
    // root and never the parent.
    View root = inflater.inflate(R.layout.bottom_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and the first one that misses breaks out with its id; if
    // primary_action is absent, the error names primary_action even if second_action and shadow
    // are missing as well.
    missingId: {
      id = R.id.margin_space;
      Space marginSpace = ViewBindings.findChildViewById(rootView, id);
      if (marginSpace == null) {
        break missingId;
      }

      id = R.id.primary_action;
      AppCompatButton primaryAction = ViewBindings.findChildViewById(rootView, id);
      if (primaryAction == null) {
        break missingId;
      }

      id = R.id.second_action;
      // Finding the view by id gives no type check, so a second_action that is not an HtmlTextView
      // fails with ClassCastException rather than the missing-view error.
      HtmlTextView secondAction = ViewBindings.findChildViewById(rootView, id);
      if (secondAction == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      return new BottomActionBinding(rootView, marginSpace, primaryAction, secondAction, shadow);
    }
    // Reached only through a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
