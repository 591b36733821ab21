/*
 * Wraps the views of the layout_globo_toolbar layout in typed fields, so callers need no repeated
 * lookups. Both inflate overloads inflate that layout and hand the root to bind. bind requires the
 * root itself to be a Toolbar and two icon children to exist, while two other children may be
 * absent. The binding keeps only the views it was given and does no lookup after it is built.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;

/**
 * Every field is set once in the private constructor, so instances come only from bind or inflate.
 */
public final class LayoutGloboToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field.
   */
  @NonNull
  public final Toolbar accountManagementToolbar;

  /**
   * Null when the inflated layout has no child with this id, so callers must check it before use.
   */
  @Nullable
  public final View header;

  @Nullable
  public final AppCompatTextView titleTextView;

  @NonNull
  public final ImageView toolbarIcon;

  @NonNull
  public final ImageView toolbarSecondaryIcon;

  private LayoutGloboToolbarBinding(@NonNull Toolbar rootView,
      @NonNull Toolbar accountManagementToolbar, @Nullable View header,
      @Nullable AppCompatTextView titleTextView, @NonNull ImageView toolbarIcon,
      @NonNull ImageView toolbarSecondaryIcon) {
    this.rootView = rootView;
    this.accountManagementToolbar = accountManagementToolbar;
    this.header = header;
    this.titleTextView = titleTextView;
    this.toolbarIcon = toolbarIcon;
    this.toolbarSecondaryIcon = toolbarSecondaryIcon;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGloboToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGloboToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent only supply layout parameters; when attachToParent
    // is true, addView attaches the view, and parent must then be non-null or addView fails.
    View root = inflater.inflate(R.layout.layout_globo_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGloboToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // This cast throws ClassCastException if the given root is not a Toolbar, and no id lookup
      // guards it.
      Toolbar accountManagementToolbar = (Toolbar) rootView;

      // Optional views; null when the layout lacks them.
      View header = ViewBindings.findChildViewById(rootView, R.id.header);

      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);

      // The checks run in this order and stop at the first gap, so with both icons missing the
      // message names only toolbar_icon.
      id = R.id.toolbar_icon;
      ImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_secondary_icon;
      ImageView toolbarSecondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSecondaryIcon == null) {
        break missingId;
      }

      return new LayoutGloboToolbarBinding((Toolbar) rootView, accountManagementToolbar, header,
          titleTextView, toolbarIcon, toolbarSecondaryIcon);
    }
    // Reached only through a break, so id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
