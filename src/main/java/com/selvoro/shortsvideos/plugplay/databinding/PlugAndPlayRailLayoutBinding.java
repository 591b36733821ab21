/*
 * Binds a plug-and-play rail layout: inflate puts the layout straight into a required parent, and
 * bind then searches that parent for its single RailLayout child, returning a binding rooted at
 * parent or throwing with the id's resource name when it is absent.
 */
package com.selvoro.shortsvideos.plugplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.rentenex.ui.rail.RailLayout;

import plugplayresources.PlugPlayIds;
import plugplayresources.PlugPlayLayoutIds;

public final class PlugAndPlayRailLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RailLayout rail;

  private PlugAndPlayRailLayoutBinding(@NonNull View rootView, @NonNull RailLayout rail) {
    this.rootView = rootView;
    this.rail = rail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlugAndPlayRailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected because the layout is inflated into parent, which then becomes the root
    // passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(PlugPlayLayoutIds.railLayout, parent);
    return bind(parent);
  }

  @NonNull
  public static PlugAndPlayRailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = PlugPlayIds.rail;
      RailLayout rail = ViewBindings.findChildViewById(rootView, id);
      if (rail == null) {
        break missingId;
      }

      // rootView is stored as given, so the root is the parent passed to inflate, not the rail
      // itself.
      return new PlugAndPlayRailLayoutBinding(rootView, rail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
