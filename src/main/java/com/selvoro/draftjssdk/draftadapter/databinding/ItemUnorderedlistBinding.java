/*
 * Wraps the item_unorderedlist layout. inflate turns the layout into views and hands the root to
 * bind, which looks up the one required TextView and stores it beside the LinearLayout root.
 * Callers read itemUnorderedText directly and attach getRoot() wherever the row belongs.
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

public final class ItemUnorderedlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemUnorderedText;

  private ItemUnorderedlistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemUnorderedText) {
    this.rootView = rootView;
    this.itemUnorderedText = itemUnorderedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnorderedlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnorderedlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit that parent. Attaching is
    // always done by hand below, and with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_unorderedlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnorderedlistBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this labeled block with id still holding the ID
    // that failed, so the exception below names it, e.g. item_unordered_text.
    missingId: {
      id = R.id.item_unordered_text;
      TextView itemUnorderedText = ViewBindings.findChildViewById(rootView, id);
      if (itemUnorderedText == null) {
        break missingId;
      }

      return new ItemUnorderedlistBinding((LinearLayout) rootView, itemUnorderedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
