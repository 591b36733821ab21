/*
 * Binds the view_holder_search_item layout, exposing a ConstraintLayout root, delete and icon
 * image views, two TextViews and a separator View as final non-null fields. The inflate overloads
 * inflate without attaching, optionally add the root to a parent, and end in bind. bind resolves
 * five ids in order and returns an instance only when each is found, otherwise throwing a
 * NullPointerException that names the first missing id. Its ids and field types match
 * SuggestionItemViewHolderBinding, so the two differ only in the layout resource they inflate.
 */
package com.selvoro.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.search.R;

public final class ViewHolderSearchItemBinding implements ViewBinding {
  /**
   * Private, with getRoot returning it as a ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView searchItemDelete;

  @NonNull
  public final TextView searchItemEditoria;

  @NonNull
  public final AppCompatImageView searchItemIcon;

  @NonNull
  public final View searchItemSeparator;

  @NonNull
  public final TextView searchItemText;

  private ViewHolderSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView searchItemDelete, @NonNull TextView searchItemEditoria,
      @NonNull AppCompatImageView searchItemIcon, @NonNull View searchItemSeparator,
      @NonNull TextView searchItemText) {
    this.rootView = rootView;
    this.searchItemDelete = searchItemDelete;
    this.searchItemEditoria = searchItemEditoria;
    this.searchItemIcon = searchItemIcon;
    this.searchItemSeparator = searchItemSeparator;
    this.searchItemText = searchItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attach is false so the inflated root is
    // returned, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_holder_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_item_delete;
      AppCompatImageView searchItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchItemDelete == null) {
        break missingId;
      }

      id = R.id.search_item_editoria;
      TextView searchItemEditoria = ViewBindings.findChildViewById(rootView, id);
      if (searchItemEditoria == null) {
        break missingId;
      }

      id = R.id.search_item_icon;
      AppCompatImageView searchItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchItemIcon == null) {
        break missingId;
      }

      id = R.id.search_item_separator;
      View searchItemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (searchItemSeparator == null) {
        break missingId;
      }

      id = R.id.search_item_text;
      TextView searchItemText = ViewBindings.findChildViewById(rootView, id);
      if (searchItemText == null) {
        break missingId;
      }

      // The root is cast, not looked up; a layout whose root is not a ConstraintLayout makes this
      // throw ClassCastException instead of the missing-id error.
      return new ViewHolderSearchItemBinding((ConstraintLayout) rootView, searchItemDelete,
          searchItemEditoria, searchItemIcon, searchItemSeparator, searchItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
