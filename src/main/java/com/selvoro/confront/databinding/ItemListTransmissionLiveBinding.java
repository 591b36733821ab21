/*
 * Looks up the thirteen child views of a live-transmission list item by id, in a fixed order, and
 * keeps them with the root as typed fields. inflate creates the root unattached and passes it to
 * bind. bind returns a binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

/**
 * Holds typed references to the views of the item_list_transmission_live layout.
 * transmissionLiveItem and the root are the same view.
 */
public final class ItemListTransmissionLiveBinding implements ViewBinding {
  /**
   * Holds the same object as transmissionLiveItem, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing it
   * shows or hides those views together.
   */
  @NonNull
  public final Group transmissionLiveBtnGroup;

  @NonNull
  public final ImageView transmissionLiveChannelLogo;

  @NonNull
  public final ImageView transmissionLiveImgPlay;

  /**
   * Not looked up by id. bind fills it with the root itself, because findChildViewById searches
   * only the root's descendants and would never match the root.
   */
  @NonNull
  public final ConstraintLayout transmissionLiveItem;

  /**
   * Every public field is final and set once by the constructor, so a binding keeps pointing at
   * the views it was built with.
   */
  @NonNull
  public final TextView transmissionLivePrimaryBtn;

  @NonNull
  public final TextView transmissionLiveSecondaryBtn;

  @NonNull
  public final TextView transmissionLiveSubscriberLabel;

  @NonNull
  public final TextView transmissionLiveTitleTxt;

  @NonNull
  public final ConstraintLayout transmissionMainBtnContainer;

  @NonNull
  public final TextView transmissionMainBtnTitle;

  @NonNull
  public final ConstraintLayout transmissionPrimaryBtnContainer;

  @NonNull
  public final ConstraintLayout transmissionSecondaryBtnContainer;

  @NonNull
  public final ConstraintLayout transmissionToastLocationContainer;

  @NonNull
  public final TextView transmissionToastLocationTxt;

  /**
   * Parameters follow the field names in alphabetical order, not the lookup order in bind. Adding
   * a view means matching the field list, this signature and the call at the end of bind.
   */
  private ItemListTransmissionLiveBinding(@NonNull ConstraintLayout rootView, @NonNull Group transmissionLiveBtnGroup, @NonNull ImageView transmissionLiveChannelLogo, @NonNull ImageView transmissionLiveImgPlay, @NonNull ConstraintLayout transmissionLiveItem, @NonNull TextView transmissionLivePrimaryBtn, @NonNull TextView transmissionLiveSecondaryBtn, @NonNull TextView transmissionLiveSubscriberLabel, @NonNull TextView transmissionLiveTitleTxt, @NonNull ConstraintLayout transmissionMainBtnContainer, @NonNull TextView transmissionMainBtnTitle, @NonNull ConstraintLayout transmissionPrimaryBtnContainer, @NonNull ConstraintLayout transmissionSecondaryBtnContainer, @NonNull ConstraintLayout transmissionToastLocationContainer, @NonNull TextView transmissionToastLocationTxt) {
    this.rootView = rootView;
    this.transmissionLiveBtnGroup = transmissionLiveBtnGroup;
    this.transmissionLiveChannelLogo = transmissionLiveChannelLogo;
    this.transmissionLiveImgPlay = transmissionLiveImgPlay;
    this.transmissionLiveItem = transmissionLiveItem;
    this.transmissionLivePrimaryBtn = transmissionLivePrimaryBtn;
    this.transmissionLiveSecondaryBtn = transmissionLiveSecondaryBtn;
    this.transmissionLiveSubscriberLabel = transmissionLiveSubscriberLabel;
    this.transmissionLiveTitleTxt = transmissionLiveTitleTxt;
    this.transmissionMainBtnContainer = transmissionMainBtnContainer;
    this.transmissionMainBtnTitle = transmissionMainBtnTitle;
    this.transmissionPrimaryBtnContainer = transmissionPrimaryBtnContainer;
    this.transmissionSecondaryBtnContainer = transmissionSecondaryBtnContainer;
    this.transmissionToastLocationContainer = transmissionToastLocationContainer;
    this.transmissionToastLocationTxt = transmissionToastLocationTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTransmissionLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that add the view themselves: no parent is given and nothing is attached, so the
    // root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTransmissionLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it
    // while still returning the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.item_list_transmission_live, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTransmissionLiveBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves id at the missing ID, so the exception names it.
    missingId: {
      // Order matters only for the error. With both the logo and the title missing, the message
      // names the logo's id.
      id = R.id.transmission_live_channel_logo;
      ImageView transmissionLiveChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (transmissionLiveChannelLogo == null) {
        break missingId;
      }

      id = R.id.transmission_live_title_txt;
      TextView transmissionLiveTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (transmissionLiveTitleTxt == null) {
        break missingId;
      }

      id = R.id.transmission_live_subscriber_label;
      TextView transmissionLiveSubscriberLabel = ViewBindings.findChildViewById(rootView, id);
      if (transmissionLiveSubscriberLabel == null) {
        break missingId;
      }

      id = R.id.transmission_live_img_play;
      ImageView transmissionLiveImgPlay = ViewBindings.findChildViewById(rootView, id);
      if (transmissionLiveImgPlay == null) {
        break missingId;
      }

      id = R.id.transmission_live_btn_group;
      Group transmissionLiveBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (transmissionLiveBtnGroup == null) {
        break missingId;
      }

      id = R.id.transmission_primary_btn_container;
      ConstraintLayout transmissionPrimaryBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (transmissionPrimaryBtnContainer == null) {
        break missingId;
      }

      id = R.id.transmission_live_primary_btn;
      TextView transmissionLivePrimaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (transmissionLivePrimaryBtn == null) {
        break missingId;
      }

      id = R.id.transmission_secondary_btn_container;
      ConstraintLayout transmissionSecondaryBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (transmissionSecondaryBtnContainer == null) {
        break missingId;
      }

      id = R.id.transmission_live_secondary_btn;
      TextView transmissionLiveSecondaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (transmissionLiveSecondaryBtn == null) {
        break missingId;
      }

      id = R.id.transmission_main_btn_container;
      ConstraintLayout transmissionMainBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (transmissionMainBtnContainer == null) {
        break missingId;
      }

      id = R.id.transmission_main_btn_title;
      TextView transmissionMainBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (transmissionMainBtnTitle == null) {
        break missingId;
      }

      id = R.id.transmission_toast_location_container;
      ConstraintLayout transmissionToastLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (transmissionToastLocationContainer == null) {
        break missingId;
      }

      id = R.id.transmission_toast_location_txt;
      TextView transmissionToastLocationTxt = ViewBindings.findChildViewById(rootView, id);
      if (transmissionToastLocationTxt == null) {
        break missingId;
      }

      // The root itself is the item. A layout whose root is not a ConstraintLayout fails here with
      // a ClassCastException after all lookups have passed.
      ConstraintLayout transmissionLiveItem = (ConstraintLayout) rootView;

      // The arguments follow the constructor's alphabetical order, so the root is passed both as
      // rootView and as transmissionLiveItem.
      return new ItemListTransmissionLiveBinding((ConstraintLayout) rootView, transmissionLiveBtnGroup, transmissionLiveChannelLogo, transmissionLiveImgPlay, transmissionLiveItem, transmissionLivePrimaryBtn, transmissionLiveSecondaryBtn, transmissionLiveSubscriberLabel, transmissionLiveTitleTxt, transmissionMainBtnContainer, transmissionMainBtnTitle, transmissionPrimaryBtnContainer, transmissionSecondaryBtnContainer, transmissionToastLocationContainer, transmissionToastLocationTxt);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
