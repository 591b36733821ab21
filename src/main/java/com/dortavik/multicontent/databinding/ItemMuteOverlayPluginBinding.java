/*
 * Binds a mute overlay layout with a close button, a mute button with icon and text, and a root
 * ConstraintLayout that also serves as the card. bind looks up five children in a fixed order and
 * takes the card straight from the root. It throws a NullPointerException naming the first child
 * ID it cannot find.
 */
package com.dortavik.multicontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.multicontent.R;

public final class ItemMuteOverlayPluginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnCloseContainer;

  @NonNull
  public final ImageView btnCloseIcon;

  /**
   * Points to the same ConstraintLayout as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout cardViewItemMute;

  @NonNull
  public final LinearLayout muteBtnContainer;

  @NonNull
  public final ImageView muteBtnIcon;

  @NonNull
  public final TextView muteBtnText;

  private ItemMuteOverlayPluginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCloseContainer, @NonNull ImageView btnCloseIcon,
      @NonNull ConstraintLayout cardViewItemMute, @NonNull LinearLayout muteBtnContainer,
      @NonNull ImageView muteBtnIcon, @NonNull TextView muteBtnText) {
    this.rootView = rootView;
    this.btnCloseContainer = btnCloseContainer;
    this.btnCloseIcon = btnCloseIcon;
    this.cardViewItemMute = cardViewItemMute;
    this.muteBtnContainer = muteBtnContainer;
    this.muteBtnIcon = muteBtnIcon;
    this.muteBtnText = muteBtnText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMuteOverlayPluginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMuteOverlayPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the overlay's own root and not the parent.
    View root = inflater.inflate(R.layout.item_mute_overlay_plugin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMuteOverlayPluginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The close container is checked first, so a layout missing several children reports
      // btn_close_container whenever that one is absent.
      id = R.id.btn_close_container;
      LinearLayout btnCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseContainer == null) {
        break missingId;
      }

      id = R.id.btn_close_icon;
      ImageView btnCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseIcon == null) {
        break missingId;
      }

      // The card is the root itself, so it is cast rather than looked up. id keeps the previous
      // value, btn_close_icon, but that lookup has already succeeded, so nothing here can reach
      // the error.
      ConstraintLayout cardViewItemMute = (ConstraintLayout) rootView;

      id = R.id.mute_btn_container;
      LinearLayout muteBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (muteBtnContainer == null) {
        break missingId;
      }

      id = R.id.mute_btn_icon;
      ImageView muteBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteBtnIcon == null) {
        break missingId;
      }

      id = R.id.mute_btn_text;
      TextView muteBtnText = ViewBindings.findChildViewById(rootView, id);
      if (muteBtnText == null) {
        break missingId;
      }

      // Both the root argument and cardViewItemMute refer to one ConstraintLayout instance.
      return new ItemMuteOverlayPluginBinding((ConstraintLayout) rootView, btnCloseContainer,
          btnCloseIcon, cardViewItemMute, muteBtnContainer, muteBtnIcon, muteBtnText);
    }
    // The name reported here is always one of the five looked-up IDs, never the card's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
