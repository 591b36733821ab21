/*
 * Binds the fragment_transmission layout, whose ConstraintLayout root holds an overlay, a
 * RecyclerView and two included sub-layouts. inflate builds the tree and calls bind, which finds
 * each child in turn. The two includes are handed to their own binding classes' bind, so callers
 * reach their inner views through nested binding objects rather than raw Views. Any missing child
 * stops bind with a NullPointerException that names that child's ID.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

public final class FragmentTransmissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout transmissionContainer;

  @NonNull
  public final ConstraintLayout transmissionOverlay;

  @NonNull
  public final RecyclerView transmissionRecycler;

  @NonNull
  public final ItemSingleTransmissionLiveBinding transmissionSingleContainer;

  @NonNull
  public final ViewTrTopButtonsBinding transmissionTopButtons;

  private FragmentTransmissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout transmissionContainer,
      @NonNull ConstraintLayout transmissionOverlay, @NonNull RecyclerView transmissionRecycler,
      @NonNull ItemSingleTransmissionLiveBinding transmissionSingleContainer,
      @NonNull ViewTrTopButtonsBinding transmissionTopButtons) {
    this.rootView = rootView;
    this.transmissionContainer = transmissionContainer;
    this.transmissionOverlay = transmissionOverlay;
    this.transmissionRecycler = transmissionRecycler;
    this.transmissionSingleContainer = transmissionSingleContainer;
    this.transmissionTopButtons = transmissionTopButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; with attachToParent true the root is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transmission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransmissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as transmissionContainer, so that field and getRoot return one object; a
      // root of another type throws ClassCastException here, before any lookup.
      ConstraintLayout transmissionContainer = (ConstraintLayout) rootView;

      id = R.id.transmission_overlay;
      ConstraintLayout transmissionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (transmissionOverlay == null) {
        break missingId;
      }

      id = R.id.transmission_recycler;
      RecyclerView transmissionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (transmissionRecycler == null) {
        break missingId;
      }

      id = R.id.transmission_single_container;
      // This lookup is typed as a plain View because ItemSingleTransmissionLiveBinding.bind
      // interprets its contents. The null check comes first, so a missing include is reported by
      // its own ID.
      View transmissionSingleContainer = ViewBindings.findChildViewById(rootView, id);
      if (transmissionSingleContainer == null) {
        break missingId;
      }
      ItemSingleTransmissionLiveBinding binding__transmissionSingleContainer = ItemSingleTransmissionLiveBinding.bind(transmissionSingleContainer);

      id = R.id.transmission_top_buttons;
      View transmissionTopButtons = ViewBindings.findChildViewById(rootView, id);
      if (transmissionTopButtons == null) {
        break missingId;
      }
      // The nested binds run in step with the outer lookups, so the single-container binding is
      // built before the top-buttons view is looked up. An exception thrown by a nested bind is
      // not caught here and passes straight out of this method.
      ViewTrTopButtonsBinding binding__transmissionTopButtons = ViewTrTopButtonsBinding.bind(transmissionTopButtons);

      return new FragmentTransmissionBinding((ConstraintLayout) rootView, transmissionContainer,
          transmissionOverlay, transmissionRecycler, binding__transmissionSingleContainer,
          binding__transmissionTopButtons);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into a
    // package:id/name string. For example, it is R.id.transmission_recycler when the overlay was
    // found but the recycler was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
