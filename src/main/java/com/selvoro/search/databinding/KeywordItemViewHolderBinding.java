/*
 * Binds the keyword_item_view_holder layout: a ConstraintLayout root holding an icon image, a
 * plain View named as a separator and a TextView. inflate creates the tree, attaching it only when
 * asked, and passes it to bind. bind resolves search_item_icon, search_item_separator and
 * search_item_text in that order and throws on the first one not found.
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

public final class KeywordItemViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView searchItemIcon;

  /**
   * Kept as a plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View searchItemSeparator;

  @NonNull
  public final TextView searchItemText;

  private KeywordItemViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView searchItemIcon, @NonNull View searchItemSeparator,
      @NonNull TextView searchItemText) {
    this.rootView = rootView;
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
  public static KeywordItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeywordItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given and attach false, the parent generates LayoutParams for this root while
    // the caller keeps control of attaching.
    View root = inflater.inflate(R.layout.keyword_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordItemViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      // Declared as TextView rather than AppCompatTextView, so any TextView subclass in the layout
      // fits.
      TextView searchItemText = ViewBindings.findChildViewById(rootView, id);
      if (searchItemText == null) {
        break missingId;
      }

      return new KeywordItemViewHolderBinding((ConstraintLayout) rootView, searchItemIcon,
          searchItemSeparator, searchItemText);
    }
    // Here id names the absent view, e.g. search_item_separator when the icon was found but the
    // separator was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
