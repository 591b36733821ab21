/*
 * Binds the item_teams_grid_header layout, whose LinearLayout root holds the group title TextView.
 * Callers get an instance through inflate or bind. bind finds the TextView once, and a layout
 * without it ends in a NullPointerException carrying the resource name of
 * shield_list_txt_title_group.
 */
package com.selvoro.myteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.myteam.R;

public final class ItemTeamsGridHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shieldListTxtTitleGroup;

  private ItemTeamsGridHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shieldListTxtTitleGroup) {
    this.rootView = rootView;
    this.shieldListTxtTitleGroup = shieldListTxtTitleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamsGridHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamsGridHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflating rather than by the inflater, so the returned
    // root is the header view itself. A null parent with attachToParent true fails at that
    // addView.
    View root = inflater.inflate(R.layout.item_teams_grid_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamsGridHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.shield_list_txt_title_group;
      TextView shieldListTxtTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (shieldListTxtTitleGroup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new ItemTeamsGridHeaderBinding((LinearLayout) rootView, shieldListTxtTitleGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
