/*
 * Wraps the item_list_post_game layout in a typed holder. inflate builds the view tree and passes
 * its root to bind, which looks up the subtitle and title TextViews by id, in that order. If
 * either view is absent, bind throws a NullPointerException that names the missing id. Callers
 * then read the two TextViews through the public fields and attach the tree via getRoot.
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

public final class ItemListPostGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtSubTitlePostGameItemList;

  @NonNull
  public final TextView txtTitlePostGameItemList;

  private ItemListPostGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtSubTitlePostGameItemList, @NonNull TextView txtTitlePostGameItemList) {
    this.rootView = rootView;
    this.txtSubTitlePostGameItemList = txtSubTitlePostGameItemList;
    this.txtTitlePostGameItemList = txtTitlePostGameItemList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPostGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPostGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the root being attached. Attaching happens below
    // only on request, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_post_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPostGameBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried. For
    // example, if the subtitle resolves but txtTitlePostGameItemList does not, the message names
    // the title id.
    missingId: {
      id = R.id.txtSubTitlePostGameItemList;
      TextView txtSubTitlePostGameItemList = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitlePostGameItemList == null) {
        break missingId;
      }

      id = R.id.txtTitlePostGameItemList;
      TextView txtTitlePostGameItemList = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePostGameItemList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even after
      // both children were found.
      return new ItemListPostGameBinding((ConstraintLayout) rootView, txtSubTitlePostGameItemList,
          txtTitlePostGameItemList);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
