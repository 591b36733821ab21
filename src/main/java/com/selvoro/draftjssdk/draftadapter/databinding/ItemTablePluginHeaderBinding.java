/*
 * Binds the item_table_plugin_header layout, a ConstraintLayout root with a single header text
 * view; inflate and bind both yield a binding whose text field is never null.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemTablePluginHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tablePluginHeaderText;

  private ItemTablePluginHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tablePluginHeaderText) {
    this.rootView = rootView;
    this.tablePluginHeaderText = tablePluginHeaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTablePluginHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves placing the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTablePluginHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_table_plugin_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTablePluginHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.table_plugin_header_text;
      // findChildViewById returns null rather than throwing when nothing carries the id, which is
      // why a null check follows.
      TextView tablePluginHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tablePluginHeaderText == null) {
        break missingId;
      }

      // rootView is cast rather than checked, so bind relies on the layout root being a
      // ConstraintLayout.
      return new ItemTablePluginHeaderBinding((ConstraintLayout) rootView, tablePluginHeaderText);
    }
    // This is reached only when the header text is absent, so id here is always
    // table_plugin_header_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
