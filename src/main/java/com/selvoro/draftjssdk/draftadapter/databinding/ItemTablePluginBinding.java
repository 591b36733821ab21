/*
 * Binds the item_table_plugin layout, whose ConstraintLayout root contains a text view and a
 * divider view. inflate builds the root, and bind collects both children or throws naming the
 * first one it cannot find.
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

public final class ItemTablePluginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id, and callers get only
   * View methods such as visibility without a cast.
   */
  @NonNull
  public final View tablePluginEndDivisor;

  @NonNull
  public final TextView tablePluginText;

  private ItemTablePluginBinding(@NonNull ConstraintLayout rootView,
      @NonNull View tablePluginEndDivisor, @NonNull TextView tablePluginText) {
    this.rootView = rootView;
    this.tablePluginEndDivisor = tablePluginEndDivisor;
    this.tablePluginText = tablePluginText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTablePluginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTablePluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; the inflater then gives the root no layout params from a container.
    View root = inflater.inflate(R.layout.item_table_plugin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTablePluginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is looked up before the text, so if both are missing the message names
      // table_plugin_end_divisor.
      id = R.id.table_plugin_end_divisor;
      View tablePluginEndDivisor = ViewBindings.findChildViewById(rootView, id);
      if (tablePluginEndDivisor == null) {
        break missingId;
      }

      id = R.id.table_plugin_text;
      TextView tablePluginText = ViewBindings.findChildViewById(rootView, id);
      if (tablePluginText == null) {
        break missingId;
      }

      return new ItemTablePluginBinding((ConstraintLayout) rootView, tablePluginEndDivisor,
          tablePluginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
