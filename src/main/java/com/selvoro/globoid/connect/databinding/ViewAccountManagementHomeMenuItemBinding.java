/*
 * Binds one account-management menu item layout, rooted at a ConstraintLayout, to its arrow and
 * icon images, divider, title and subtitle. A caller inflates it, optionally attaching it to a
 * parent, or binds an existing view; both routes go through bind. bind requires all five children
 * and otherwise throws a NullPointerException naming the first missing one in lookup order, and
 * each field is final and assigned once in the private constructor.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;

public final class ViewAccountManagementHomeMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuArrow;

  @NonNull
  public final View menuDivisor;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final AppCompatTextView menuSubtitle;

  @NonNull
  public final AppCompatTextView menuTitle;

  private ViewAccountManagementHomeMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView menuArrow, @NonNull View menuDivisor, @NonNull ImageView menuIcon,
      @NonNull AppCompatTextView menuSubtitle, @NonNull AppCompatTextView menuTitle) {
    this.rootView = rootView;
    this.menuArrow = menuArrow;
    this.menuDivisor = menuDivisor;
    this.menuIcon = menuIcon;
    this.menuSubtitle = menuSubtitle;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountManagementHomeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountManagementHomeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the item's root; attaching is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_account_management_home_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountManagementHomeMenuItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Lookup order is arrow, divider, icon, subtitle, title; if both menu_icon and menu_title are
    // missing, only menu_icon is reported because the block is left at the first null.
    missingId: {
      id = R.id.menu_arrow;
      // Typed as plain ImageView, so any ImageView subclass under this id passes the assignment.
      ImageView menuArrow = ViewBindings.findChildViewById(rootView, id);
      if (menuArrow == null) {
        break missingId;
      }

      id = R.id.menu_divisor;
      View menuDivisor = ViewBindings.findChildViewById(rootView, id);
      if (menuDivisor == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_subtitle;
      AppCompatTextView menuSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (menuSubtitle == null) {
        break missingId;
      }

      id = R.id.menu_title;
      AppCompatTextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a root of another type throws ClassCastException here rather
      // than the missing-view error.
      return new ViewAccountManagementHomeMenuItemBinding((ConstraintLayout) rootView, menuArrow,
          menuDivisor, menuIcon, menuSubtitle, menuTitle);
    }
    // Example: a missing menu_subtitle leaves id at R.id.menu_subtitle, so the message ends with
    // its resource name in package:id/menu_subtitle form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
