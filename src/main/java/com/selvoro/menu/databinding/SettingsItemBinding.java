/*
 * Binds the views of the settings_item layout to typed final fields, so callers can reach each
 * child without repeated id lookups. Both inflate methods end in bind, and callers can also hand
 * an existing root to bind directly. bind looks up eleven children by id in a fixed order and
 * fails on the first one that is absent. Only after all eleven are found does it cast the root and
 * build the binding. The three Group fields are ConstraintLayout helpers, and the profile picture
 * is a CircleImageView from the hdodenhof library.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.menu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Setting
   * visibility on one of these three fields therefore shows or hides a whole set of header views
   * at once.
   */
  @NonNull
  public final Group headerGroupCompleteItem;

  @NonNull
  public final Group headerGroupLoggedItem;

  @NonNull
  public final Group headerGroupLoginItem;

  /**
   * This field and the two other View-typed fields are plain View references, so only View methods
   * such as visibility or click listeners are available without a cast.
   */
  @NonNull
  public final View menuGroupBottomDividerItem;

  @NonNull
  public final View menuHeaderConfigBtnItem;

  @NonNull
  public final ImageView menuHeaderConfigImgItem;

  @NonNull
  public final View menuHeaderLoginBtnItem;

  @NonNull
  public final TextView menuHeaderLoginTxtItem;

  @NonNull
  public final CircleImageView menuHeaderProfileImgItem;

  @NonNull
  public final TextView menuHeaderSignUpTxtItem;

  @NonNull
  public final TextView menuHeaderUserNameTxtItem;

  /**
   * bind fills this field with the root itself, so it is the same object that getRoot returns and
   * not a separate child.
   */
  @NonNull
  public final ConstraintLayout menuHeaderView;

  private SettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group headerGroupCompleteItem, @NonNull Group headerGroupLoggedItem,
      @NonNull Group headerGroupLoginItem, @NonNull View menuGroupBottomDividerItem,
      @NonNull View menuHeaderConfigBtnItem, @NonNull ImageView menuHeaderConfigImgItem,
      @NonNull View menuHeaderLoginBtnItem, @NonNull TextView menuHeaderLoginTxtItem,
      @NonNull CircleImageView menuHeaderProfileImgItem,
      @NonNull TextView menuHeaderSignUpTxtItem, @NonNull TextView menuHeaderUserNameTxtItem,
      @NonNull ConstraintLayout menuHeaderView) {
    this.rootView = rootView;
    this.headerGroupCompleteItem = headerGroupCompleteItem;
    this.headerGroupLoggedItem = headerGroupLoggedItem;
    this.headerGroupLoginItem = headerGroupLoginItem;
    this.menuGroupBottomDividerItem = menuGroupBottomDividerItem;
    this.menuHeaderConfigBtnItem = menuHeaderConfigBtnItem;
    this.menuHeaderConfigImgItem = menuHeaderConfigImgItem;
    this.menuHeaderLoginBtnItem = menuHeaderLoginBtnItem;
    this.menuHeaderLoginTxtItem = menuHeaderLoginTxtItem;
    this.menuHeaderProfileImgItem = menuHeaderProfileImgItem;
    this.menuHeaderSignUpTxtItem = menuHeaderSignUpTxtItem;
    this.menuHeaderUserNameTxtItem = menuHeaderUserNameTxtItem;
    this.menuHeaderView = menuHeaderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done below with addView. This
    // way bind always sees the layout's own root and never the parent. If attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before checking the result, and the first null breaks out of
    // this labeled block. id then names exactly the missing child. For example, if the profile
    // image is absent, the first eight lookups succeed, the ninth breaks, and the error names
    // menu_header_profile_img_item.
    missingId: {
      id = R.id.header_group_complete_item;
      Group headerGroupCompleteItem = ViewBindings.findChildViewById(rootView, id);
      if (headerGroupCompleteItem == null) {
        break missingId;
      }

      id = R.id.header_group_logged_item;
      Group headerGroupLoggedItem = ViewBindings.findChildViewById(rootView, id);
      if (headerGroupLoggedItem == null) {
        break missingId;
      }

      id = R.id.header_group_login_item;
      Group headerGroupLoginItem = ViewBindings.findChildViewById(rootView, id);
      if (headerGroupLoginItem == null) {
        break missingId;
      }

      id = R.id.menu_group_bottom_divider_item;
      View menuGroupBottomDividerItem = ViewBindings.findChildViewById(rootView, id);
      if (menuGroupBottomDividerItem == null) {
        break missingId;
      }

      id = R.id.menu_header_config_btn_item;
      View menuHeaderConfigBtnItem = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderConfigBtnItem == null) {
        break missingId;
      }

      id = R.id.menu_header_config_img_item;
      ImageView menuHeaderConfigImgItem = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderConfigImgItem == null) {
        break missingId;
      }

      id = R.id.menu_header_login_btn_item;
      View menuHeaderLoginBtnItem = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderLoginBtnItem == null) {
        break missingId;
      }

      id = R.id.menu_header_login_txt_item;
      TextView menuHeaderLoginTxtItem = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderLoginTxtItem == null) {
        break missingId;
      }

      id = R.id.menu_header_profile_img_item;
      CircleImageView menuHeaderProfileImgItem = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderProfileImgItem == null) {
        break missingId;
      }

      id = R.id.menu_header_sign_up_txt_item;
      TextView menuHeaderSignUpTxtItem = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderSignUpTxtItem == null) {
        break missingId;
      }

      id = R.id.menu_header_user_name_txt_item;
      TextView menuHeaderUserNameTxtItem = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderUserNameTxtItem == null) {
        break missingId;
      }

      // The cast comes only after all eleven lookups succeed. A root that is not a
      // ConstraintLayout then fails with a ClassCastException instead of the missing-view error.
      ConstraintLayout menuHeaderView = (ConstraintLayout) rootView;

      return new SettingsItemBinding((ConstraintLayout) rootView, headerGroupCompleteItem,
          headerGroupLoggedItem, headerGroupLoginItem, menuGroupBottomDividerItem,
          menuHeaderConfigBtnItem, menuHeaderConfigImgItem, menuHeaderLoginBtnItem,
          menuHeaderLoginTxtItem, menuHeaderProfileImgItem, menuHeaderSignUpTxtItem,
          menuHeaderUserNameTxtItem, menuHeaderView);
    }
    // This point is reached only through a break. The stored id is converted to its resource name
    // so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
