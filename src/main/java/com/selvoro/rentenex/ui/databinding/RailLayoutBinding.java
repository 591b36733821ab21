/*
 * Binds the rail layout to typed references: a sound check text, a sound option button, a
 * RecyclerView of rail items and a title. It has no standalone inflate: the layout is inflated
 * straight into a required parent, and that parent becomes the root the binding searches and
 * returns. bind looks up the four children by id in order and throws naming the first one missing.
 */
package com.selvoro.rentenex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui3.LayoutIds;
import app.ui3.ViewIds;

public final class RailLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView flRailCheckSound;

  @NonNull
  public final ImageButton ibRailSoundOption;

  @NonNull
  public final RecyclerView rvRailItems;

  @NonNull
  public final TextView txtTitleRail;

  private RailLayoutBinding(@NonNull View rootView, @NonNull TextView flRailCheckSound,
      @NonNull ImageButton ibRailSoundOption, @NonNull RecyclerView rvRailItems,
      @NonNull TextView txtTitleRail) {
    this.rootView = rootView;
    this.flRailCheckSound = flRailCheckSound;
    this.ibRailSoundOption = ibRailSoundOption;
    this.rvRailItems = rvRailItems;
    this.txtTitleRail = txtTitleRail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it and it serves as the binding's
    // root; null is rejected up front with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so no addView follows.
    inflater.inflate(LayoutIds.railLayout, parent);
    return bind(parent);
  }

  @NonNull
  public static RailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.flRailCheckSound;
      TextView flRailCheckSound = ViewBindings.findChildViewById(rootView, id);
      if (flRailCheckSound == null) {
        break missingId;
      }

      id = ViewIds.ibRailSoundOption;
      ImageButton ibRailSoundOption = ViewBindings.findChildViewById(rootView, id);
      if (ibRailSoundOption == null) {
        break missingId;
      }

      id = ViewIds.rvRailItems;
      RecyclerView rvRailItems = ViewBindings.findChildViewById(rootView, id);
      if (rvRailItems == null) {
        break missingId;
      }

      id = ViewIds.txtTitleRail;
      TextView txtTitleRail = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleRail == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type works as the root here.
      return new RailLayoutBinding(rootView, flRailCheckSound, ibRailSoundOption, rvRailItems,
          txtTitleRail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
