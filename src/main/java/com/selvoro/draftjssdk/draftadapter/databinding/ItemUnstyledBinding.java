/*
 * Wraps the item_unstyled layout, whose root must be a FrameLayout holding a TextView with ID
 * blockTextUnstyled. inflate builds the views and defers to bind, which finds that TextView and
 * pairs it with the root; a missing child ends in a NullPointerException that names it.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemUnstyledBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView blockTextUnstyled;

  private ItemUnstyledBinding(@NonNull FrameLayout rootView,
      @NonNull TextView blockTextUnstyled) {
    this.rootView = rootView;
    this.blockTextUnstyled = blockTextUnstyled;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnstyledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnstyledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never letting the inflater attach keeps the parent's layout
    // params on the root, while attachment is left to the check below.
    View root = inflater.inflate(R.layout.item_unstyled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnstyledBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blockTextUnstyled;
      TextView blockTextUnstyled = ViewBindings.findChildViewById(rootView, id);
      if (blockTextUnstyled == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemUnstyledBinding((FrameLayout) rootView, blockTextUnstyled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
