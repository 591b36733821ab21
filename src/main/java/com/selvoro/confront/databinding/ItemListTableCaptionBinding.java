/*
 * Finds the caption square and its text inside a layout root and keeps them as typed fields.
 * inflate creates the root and hands it to bind. bind either builds the binding with both views or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

/**
 * Holds typed references to the views of the item_list_table_caption layout.
 */
public final class ItemListTableCaptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null in a binding, because bind throws before constructing one without it.
   */
  @NonNull
  public final View captionSquare;

  @NonNull
  public final TextView txtCaptionSquare;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemListTableCaptionBinding(@NonNull ConstraintLayout rootView, @NonNull View captionSquare, @NonNull TextView txtCaptionSquare) {
    this.rootView = rootView;
    this.captionSquare = captionSquare;
    this.txtCaptionSquare = txtCaptionSquare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTableCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTableCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's own root. Attaching then happens by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_table_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTableCaptionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves id at the missing ID, so the exception names it.
    missingId: {
      id = R.id.caption_square;
      View captionSquare = ViewBindings.findChildViewById(rootView, id);
      if (captionSquare == null) {
        break missingId;
      }

      id = R.id.txt_caption_square;
      TextView txtCaptionSquare = ViewBindings.findChildViewById(rootView, id);
      if (txtCaptionSquare == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemListTableCaptionBinding((ConstraintLayout) rootView, captionSquare, txtCaptionSquare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
