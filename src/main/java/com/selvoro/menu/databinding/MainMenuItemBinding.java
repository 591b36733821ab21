/*
 * Binds the views of the main menu item layout into typed, non-null fields so callers can reach
 * them without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up every required child by id, and the private constructor only stores what
 * bind found. The root layout doubles as the menuItem field, so getRoot and menuItem return the
 * same view.
 */
package com.selvoro.menu.databinding;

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

import com.selvoro.ge.app.R;

public final class MainMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final ConstraintLayout menuItem;

  @NonNull
  public final View menuItemBtn;

  @NonNull
  public final View menuItemDivider;

  @NonNull
  public final TextView menuItemTxt;

  private MainMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView menuImage,
      @NonNull ConstraintLayout menuItem, @NonNull View menuItemBtn, @NonNull View menuItemDivider,
      @NonNull TextView menuItemTxt) {
    this.rootView = rootView;
    this.menuImage = menuImage;
    this.menuItem = menuItem;
    this.menuItemBtn = menuItemBtn;
    this.menuItemDivider = menuItemDivider;
    this.menuItemTxt = menuItemTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is wanted; the root is added by hand
    // below, so bind always receives the layout's own root rather than the parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up before checking it, so after a break id names
    // the first missing child.
    missingId: {
      id = R.id.menu_image;
      ImageView menuImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      // The root is reused as menuItem rather than looked up, and the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout menuItem = (ConstraintLayout) rootView;

      id = R.id.menu_item_btn;
      View menuItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuItemBtn == null) {
        break missingId;
      }

      id = R.id.menu_item_divider;
      View menuItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (menuItemDivider == null) {
        break missingId;
      }

      id = R.id.menu_item_txt;
      TextView menuItemTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuItemTxt == null) {
        break missingId;
      }

      return new MainMenuItemBinding((ConstraintLayout) rootView, menuImage, menuItem, menuItemBtn,
          menuItemDivider, menuItemTxt);
    }
    // For example, if menu_item_btn is absent, id still holds R.id.menu_item_btn and the message
    // ends with its full resource name, of the form package:id/menu_item_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
