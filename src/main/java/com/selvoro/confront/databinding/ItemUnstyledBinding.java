/*
 * Wraps the item_unstyled layout, a FrameLayout root holding one TextView, in an object with typed
 * fields. Both inflate overloads build the view tree and hand it to bind, which looks up the child
 * and runs the private constructor. bind can also be called on a view inflated elsewhere.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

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
    // Parent only supplies layout params here, and the adding happens below, so parent must be
    // non-null when attachToParent is true.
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
      // If the child is absent, control leaves the labeled block and the exception below names
      // that id.
      if (blockTextUnstyled == null) {
        break missingId;
      }

      return new ItemUnstyledBinding((FrameLayout) rootView, blockTextUnstyled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
