/*
 * Binds the suggestion item layout: a ConstraintLayout root with a delete image, an icon image,
 * two TextViews (searchItemEditoria and searchItemText) and a plain View separator. inflate
 * inflates without attaching, attaches to the parent on request and passes the root to bind. bind
 * looks up the five ids one by one and either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find. It declares the same ids and field
 * types as ViewHolderSearchItemBinding but inflates a different layout resource.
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

public final class SuggestionItemViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView searchItemDelete;

  @NonNull
  public final TextView searchItemEditoria;

  @NonNull
  public final AppCompatImageView searchItemIcon;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View searchItemSeparator;

  @NonNull
  public final TextView searchItemText;

  private SuggestionItemViewHolderBinding(@NonNull ConstraintLayout rootView,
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
  public static SuggestionItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.suggestion_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionItemViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first miss; for example, if search_item_delete and
    // search_item_editoria resolve but search_item_icon does not, the remaining two ids are never
    // checked and the message names search_item_icon.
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

      return new SuggestionItemViewHolderBinding((ConstraintLayout) rootView, searchItemDelete,
          searchItemEditoria, searchItemIcon, searchItemSeparator, searchItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
