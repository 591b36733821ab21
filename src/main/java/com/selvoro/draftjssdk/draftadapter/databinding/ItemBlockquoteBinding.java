/*
 * Wraps the item_blockquote layout so callers reach its left bar view and its text view as typed
 * fields instead of looking them up each time. The two inflate overloads create the layout and
 * pass its root to bind, which finds each child by id and builds the holder. Code that already has
 * an inflated view can call bind directly. A root that is not a LinearLayout fails the cast in
 * bind.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemBlockquoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blockQuoteLeftBar;

  @NonNull
  public final TextView blockQuoteText;

  private ItemBlockquoteBinding(@NonNull LinearLayout rootView, @NonNull View blockQuoteLeftBar,
      @NonNull TextView blockQuoteText) {
    this.rootView = rootView;
    this.blockQuoteLeftBar = blockQuoteLeftBar;
    this.blockQuoteText = blockQuoteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockquoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockquoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent stays false lets the inflater build layout params from
    // that parent. The view is attached on the next line only when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_blockquote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockquoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blockQuoteLeftBar;
      View blockQuoteLeftBar = ViewBindings.findChildViewById(rootView, id);
      if (blockQuoteLeftBar == null) {
        break missingId;
      }

      id = R.id.blockQuoteText;
      TextView blockQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (blockQuoteText == null) {
        break missingId;
      }

      return new ItemBlockquoteBinding((LinearLayout) rootView, blockQuoteLeftBar, blockQuoteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
