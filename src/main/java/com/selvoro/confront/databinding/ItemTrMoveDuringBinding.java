/*
 * Gives typed access to the item_tr_move_during layout, a FrameLayout root holding a ComposeView
 * and a second FrameLayout. inflate creates the layout and passes its root to bind. bind finds
 * both children by id, throws a NullPointerException naming the first id that is missing, and
 * stores both children with the root.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

public final class ItemTrMoveDuringBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView itemTrMoveDuringCompose;

  @NonNull
  public final FrameLayout itemTrMoveDuringDefault;

  private ItemTrMoveDuringBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView itemTrMoveDuringCompose, @NonNull FrameLayout itemTrMoveDuringDefault) {
    this.rootView = rootView;
    this.itemTrMoveDuringCompose = itemTrMoveDuringCompose;
    this.itemTrMoveDuringDefault = itemTrMoveDuringDefault;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrMoveDuringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrMoveDuringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind always receives the layout's own root; when attaching is
    // requested it is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tr_move_during, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrMoveDuringBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of the failed lookup after a break; itemTrMoveDuringCompose is checked
    // first, so if both children are missing only its id is named.
    missingId: {
      id = R.id.itemTrMoveDuringCompose;
      ComposeView itemTrMoveDuringCompose = ViewBindings.findChildViewById(rootView, id);
      if (itemTrMoveDuringCompose == null) {
        break missingId;
      }

      id = R.id.itemTrMoveDuringDefault;
      FrameLayout itemTrMoveDuringDefault = ViewBindings.findChildViewById(rootView, id);
      if (itemTrMoveDuringDefault == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a layout with another root type fails with a
      // ClassCastException even after both lookups succeed.
      return new ItemTrMoveDuringBinding((FrameLayout) rootView, itemTrMoveDuringCompose,
          itemTrMoveDuringDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
