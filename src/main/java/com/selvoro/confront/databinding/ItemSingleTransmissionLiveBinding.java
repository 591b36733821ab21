/*
 * Looks up the fifteen child views of the single-transmission card by id, in a fixed order, and
 * keeps them with the root as typed fields. inflate creates the root and passes it to bind. bind
 * returns a binding only when every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first missing id. Unlike the list-item binding, no field is filled with the root
 * itself.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

/**
 * Holds typed references to the views of the item_single_transmission_live layout, the card shown
 * when a match has a single transmission.
 */
public final class ItemSingleTransmissionLiveBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a different view from transmissionSingleRoot, which is found among
   * its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is final and non-null, because bind throws before building a binding with any
   * lookup missing.
   */
  @NonNull
  public final ConstraintLayout singleTransmissionToastContainer;

  @NonNull
  public final ConstraintLayout transmissionPrimaryBtnContainer;

  @NonNull
  public final ConstraintLayout transmissionSecondaryBtnContainer;

  @NonNull
  public final TextView transmissionSingleDescription;

  @NonNull
  public final ImageView transmissionSingleImgPlay;

  @NonNull
  public final ImageView transmissionSingleLogo;

  @NonNull
  public final ConstraintLayout transmissionSingleMainBtnContainer;

  @NonNull
  public final TextView transmissionSingleMainBtnTile;

  @NonNull
  public final TextView transmissionSinglePrimaryBtn;

  /**
   * Found by id below the root, since findChildViewById never matches the root itself. If this id
   * sat on the root instead of a descendant, bind would throw.
   */
  @NonNull
  public final ConstraintLayout transmissionSingleRoot;

  @NonNull
  public final TextView transmissionSingleSecondaryBtn;

  @NonNull
  public final TextView transmissionSingleSeeMovesButton;

  @NonNull
  public final TextView transmissionSingleSubscriberTitle;

  @NonNull
  public final TextView transmissionSingleTitle;

  @NonNull
  public final TextView transmissionSingleToastTxt;

  /**
   * Parameters are in alphabetical order of the field names, not the lookup order. A new view
   * needs matching changes in the field list, this constructor and the call at the end of bind.
   */
  private ItemSingleTransmissionLiveBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout singleTransmissionToastContainer, @NonNull ConstraintLayout transmissionPrimaryBtnContainer, @NonNull ConstraintLayout transmissionSecondaryBtnContainer, @NonNull TextView transmissionSingleDescription, @NonNull ImageView transmissionSingleImgPlay, @NonNull ImageView transmissionSingleLogo, @NonNull ConstraintLayout transmissionSingleMainBtnContainer, @NonNull TextView transmissionSingleMainBtnTile, @NonNull TextView transmissionSinglePrimaryBtn, @NonNull ConstraintLayout transmissionSingleRoot, @NonNull TextView transmissionSingleSecondaryBtn, @NonNull TextView transmissionSingleSeeMovesButton, @NonNull TextView transmissionSingleSubscriberTitle, @NonNull TextView transmissionSingleTitle, @NonNull TextView transmissionSingleToastTxt) {
    this.rootView = rootView;
    this.singleTransmissionToastContainer = singleTransmissionToastContainer;
    this.transmissionPrimaryBtnContainer = transmissionPrimaryBtnContainer;
    this.transmissionSecondaryBtnContainer = transmissionSecondaryBtnContainer;
    this.transmissionSingleDescription = transmissionSingleDescription;
    this.transmissionSingleImgPlay = transmissionSingleImgPlay;
    this.transmissionSingleLogo = transmissionSingleLogo;
    this.transmissionSingleMainBtnContainer = transmissionSingleMainBtnContainer;
    this.transmissionSingleMainBtnTile = transmissionSingleMainBtnTile;
    this.transmissionSinglePrimaryBtn = transmissionSinglePrimaryBtn;
    this.transmissionSingleRoot = transmissionSingleRoot;
    this.transmissionSingleSecondaryBtn = transmissionSingleSecondaryBtn;
    this.transmissionSingleSeeMovesButton = transmissionSingleSeeMovesButton;
    this.transmissionSingleSubscriberTitle = transmissionSingleSubscriberTitle;
    this.transmissionSingleTitle = transmissionSingleTitle;
    this.transmissionSingleToastTxt = transmissionSingleToastTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleTransmissionLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleTransmissionLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout's root even when a parent is
    // given. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_single_transmission_live, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the same root whether or not it was attached, so attaching does not change
    // which views are found.
    return bind(root);
  }

  @NonNull
  public static ItemSingleTransmissionLiveBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves id at the missing ID, so the exception names it.
    missingId: {
      // This is the first lookup. If this view and any later one are both missing, the message
      // names transmission_single_root.
      id = R.id.transmission_single_root;
      ConstraintLayout transmissionSingleRoot = ViewBindings.findChildViewById(rootView, id);
      if (transmissionSingleRoot == null) {
        break missingId;
      }

      id = R.id.transmission_single_logo;
      ImageView transmissionSingleLogo = ViewBindings.findChildViewById(rootView, id);
      if (transmissionSingleLogo == null) {
        break missingId;
      }

      id = R.id.transmission_single_title;
      TextView transmissionSingleTitle = ViewBindings.findChildViewById(rootView, id);
      if (transmissionSingleTitle == null) {
        break missingId;
      }

      id = R.id.transmission_single_description;
      TextView transmissionSingleDescription = ViewBindings.findChildViewById(rootView, id);
      if (transmissionSingleDescription == null) {
        break missingId;
      }

      id = R.id.transmission_single_subscriber_title;
      TextView transmissionSingleSubscriberTitle = ViewBindings.findChildViewById(rootView, id);
      if (transmissionSingleSubscriberTitle == null) {
        break missingId;
      }

      id = R.id.transmission_single_img_play;
      ImageView transmissionSingleImgPlay = ViewBindings.findChildViewById(rootView, id);
      if (transmissionSingleImgPlay == null) {
        break missingId;
      }

      // The same id name appears in the list-item layout, but the lookup runs only within this
      // root, so the two never mix.
      id = R.id.transmission_primary_btn_container;
      ConstraintLayout transmissionPrimaryBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (transmissionPrimaryBtnContainer == null) {
        break missingId;
      }

      id = R.id.transmission_single_primary_btn;
      TextView transmissionSinglePrimaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (transmissionSinglePrimaryBtn == null) {
        break missingId;
      }

      id = R.id.transmission_secondary_btn_container;
      ConstraintLayout transmissionSecondaryBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (transmissionSecondaryBtnContainer == null) {
        break missingId;
      }

      id = R.id.transmission_single_secondary_btn;
      TextView transmissionSingleSecondaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (transmissionSingleSecondaryBtn == null) {
        break missingId;
      }

      id = R.id.transmission_single_main_btn_container;
      ConstraintLayout transmissionSingleMainBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (transmissionSingleMainBtnContainer == null) {
        break missingId;
      }

      id = R.id.transmission_single_main_btn_tile;
      TextView transmissionSingleMainBtnTile = ViewBindings.findChildViewById(rootView, id);
      if (transmissionSingleMainBtnTile == null) {
        break missingId;
      }

      id = R.id.single_transmission_toast_container;
      ConstraintLayout singleTransmissionToastContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleTransmissionToastContainer == null) {
        break missingId;
      }

      id = R.id.transmission_single_toast_txt;
      TextView transmissionSingleToastTxt = ViewBindings.findChildViewById(rootView, id);
      if (transmissionSingleToastTxt == null) {
        break missingId;
      }

      // This is the last lookup, so its id is reported only when every other view is present.
      id = R.id.transmission_single_see_moves_button;
      TextView transmissionSingleSeeMovesButton = ViewBindings.findChildViewById(rootView, id);
      if (transmissionSingleSeeMovesButton == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose root is not a ConstraintLayout fails here
      // with a ClassCastException after all fifteen lookups pass.
      return new ItemSingleTransmissionLiveBinding((ConstraintLayout) rootView, singleTransmissionToastContainer, transmissionPrimaryBtnContainer, transmissionSecondaryBtnContainer, transmissionSingleDescription, transmissionSingleImgPlay, transmissionSingleLogo, transmissionSingleMainBtnContainer, transmissionSingleMainBtnTile, transmissionSinglePrimaryBtn, transmissionSingleRoot, transmissionSingleSecondaryBtn, transmissionSingleSeeMovesButton, transmissionSingleSubscriberTitle, transmissionSingleTitle, transmissionSingleToastTxt);
    }
    // id still holds the lookup that failed. getResourceName gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
