/*
 * Holds the views of the fragment_transmission_player layout: a FragmentContainerView, an included
 * top-buttons sub-layout wrapped in ViewTrTopButtonsBinding, and an ImageView. inflate builds the
 * tree and calls bind, which finds each view in order and throws on the first one missing. No
 * field other than rootView holds the root, so it is reachable only through getRoot.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

public final class FragmentTransmissionPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView trPlayerContainer;

  @NonNull
  public final ViewTrTopButtonsBinding trPlayerTopButtons;

  @NonNull
  public final ImageView trPlayerTransmissionLogo;

  private FragmentTransmissionPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView trPlayerContainer,
      @NonNull ViewTrTopButtonsBinding trPlayerTopButtons,
      @NonNull ImageView trPlayerTransmissionLogo) {
    this.rootView = rootView;
    this.trPlayerContainer = trPlayerContainer;
    this.trPlayerTopButtons = trPlayerTopButtons;
    this.trPlayerTransmissionLogo = trPlayerTransmissionLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransmissionPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransmissionPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; when attachToParent is true the root is added by
    // hand, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_transmission_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransmissionPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No root cast happens before the lookups, so a missing child is reported even when the root
      // has the wrong type; the cast to ConstraintLayout runs only at construction.
      id = R.id.tr_player_container;
      FragmentContainerView trPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (trPlayerContainer == null) {
        break missingId;
      }

      id = R.id.tr_player_top_buttons;
      View trPlayerTopButtons = ViewBindings.findChildViewById(rootView, id);
      if (trPlayerTopButtons == null) {
        break missingId;
      }
      // Only the wrapping binding is kept, not the raw View. It is built before the logo is looked
      // up, so a failed logo check still throws after this nested bind has run.
      ViewTrTopButtonsBinding binding__trPlayerTopButtons = ViewTrTopButtonsBinding.bind(trPlayerTopButtons);

      id = R.id.tr_player_transmission_logo;
      ImageView trPlayerTransmissionLogo = ViewBindings.findChildViewById(rootView, id);
      if (trPlayerTransmissionLogo == null) {
        break missingId;
      }

      return new FragmentTransmissionPlayerBinding((ConstraintLayout) rootView, trPlayerContainer,
          binding__trPlayerTopButtons, trPlayerTransmissionLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
