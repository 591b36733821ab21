/*
 * Gives typed access to the views of the settings layout, so callers can reach each child without
 * repeated id lookups. Both inflate methods create the layout and hand its root to bind. bind
 * looks up each required child by id in a fixed order and then either builds an instance holding
 * all of them or throws, naming the first id it could not find. Every field is final and set once
 * in the private constructor, so instances come only from bind or inflate and never change
 * afterwards. getRoot returns the top scroll view, which is also exposed as settingsRootCtn.
 */
package com.selvoro.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.settings.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The layout's top view. It is the same object as settingsRootCtn, because bind passes the one
   * root cast to NestedScrollView for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View settingsAlignmentView;

  /**
   * A host for Compose content inside this view tree. bind only locates it and sets no content on
   * it.
   */
  @NonNull
  public final ComposeView settingsComposeNewBadge;

  @NonNull
  public final ImageView settingsIconExcludeAccount;

  @NonNull
  public final ImageView settingsImgAppThemeArrow;

  @NonNull
  public final ImageView settingsImgAppThemeLogo;

  @NonNull
  public final ImageView settingsImgAppVersion;

  @NonNull
  public final ImageView settingsImgArrowNotifications;

  @NonNull
  public final ImageView settingsImgCustomCellIcon;

  @NonNull
  public final ImageView settingsImgCustomCellNavigationIcon;

  @NonNull
  public final ImageView settingsImgLogoutIcon;

  @NonNull
  public final ImageView settingsImgMyPreferencesLogo;

  @NonNull
  public final ImageView settingsImgNotificationsIcon;

  @NonNull
  public final ImageView settingsImgRateAppLogo;

  /**
   * Typed as the third-party CircleImageView, so the layout must declare that class for this id.
   * Otherwise the assignment in bind fails with a ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final CircleImageView settingsImgUserPicture;

  @NonNull
  public final ConstraintLayout settingsLayoutAppTheme;

  @NonNull
  public final ConstraintLayout settingsLayoutContainerCustomCell;

  @NonNull
  public final ConstraintLayout settingsLayoutExcludeAccount;

  @NonNull
  public final ConstraintLayout settingsLayoutLogout;

  @NonNull
  public final ConstraintLayout settingsLayoutMyPreferences;

  @NonNull
  public final ConstraintLayout settingsLayoutNotifications;

  @NonNull
  public final ConstraintLayout settingsLayoutProfile;

  @NonNull
  public final ConstraintLayout settingsLayoutRateApp;

  @NonNull
  public final ConstraintLayout settingsLayoutVersion;

  @NonNull
  public final ConstraintLayout settingsMainLayout;

  /**
   * Unlike the other public fields, this one is not found by id. It is the root view itself, so it
   * can never trigger the missing-view exception.
   */
  @NonNull
  public final NestedScrollView settingsRootCtn;

  /**
   * Declared as the platform Switch, so code that needs a different switch class cannot read this
   * field as one.
   */
  @NonNull
  public final Switch settingsSwitchNotifications;

  @NonNull
  public final TextView settingsTxtAppTheme;

  @NonNull
  public final TextView settingsTxtAppVersionNumber;

  @NonNull
  public final TextView settingsTxtCustomCellPresentation;

  @NonNull
  public final TextView settingsTxtNotifications;

  @NonNull
  public final TextView settingsTxtSelectedCustomCell;

  @NonNull
  public final TextView settingsTxtUserEmail;

  @NonNull
  public final TextView settingsTxtUserName;

  @NonNull
  public final FrameLayout settingsViewCustomCell;

  /**
   * Only copies each argument into its field. Many parameters share a type, so swapping two of
   * them in the call from bind would still compile but would wire the wrong view to a field.
   */
  private FragmentSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull View settingsAlignmentView, @NonNull ComposeView settingsComposeNewBadge,
      @NonNull ImageView settingsIconExcludeAccount, @NonNull ImageView settingsImgAppThemeArrow,
      @NonNull ImageView settingsImgAppThemeLogo, @NonNull ImageView settingsImgAppVersion,
      @NonNull ImageView settingsImgArrowNotifications,
      @NonNull ImageView settingsImgCustomCellIcon,
      @NonNull ImageView settingsImgCustomCellNavigationIcon,
      @NonNull ImageView settingsImgLogoutIcon, @NonNull ImageView settingsImgMyPreferencesLogo,
      @NonNull ImageView settingsImgNotificationsIcon, @NonNull ImageView settingsImgRateAppLogo,
      @NonNull CircleImageView settingsImgUserPicture,
      @NonNull ConstraintLayout settingsLayoutAppTheme,
      @NonNull ConstraintLayout settingsLayoutContainerCustomCell,
      @NonNull ConstraintLayout settingsLayoutExcludeAccount,
      @NonNull ConstraintLayout settingsLayoutLogout,
      @NonNull ConstraintLayout settingsLayoutMyPreferences,
      @NonNull ConstraintLayout settingsLayoutNotifications,
      @NonNull ConstraintLayout settingsLayoutProfile, @NonNull ConstraintLayout settingsLayoutRateApp,
      @NonNull ConstraintLayout settingsLayoutVersion, @NonNull ConstraintLayout settingsMainLayout,
      @NonNull NestedScrollView settingsRootCtn,
      @NonNull Switch settingsSwitchNotifications, @NonNull TextView settingsTxtAppTheme,
      @NonNull TextView settingsTxtAppVersionNumber,
      @NonNull TextView settingsTxtCustomCellPresentation,
      @NonNull TextView settingsTxtNotifications,
      @NonNull TextView settingsTxtSelectedCustomCell, @NonNull TextView settingsTxtUserEmail,
      @NonNull TextView settingsTxtUserName, @NonNull FrameLayout settingsViewCustomCell) {
    this.rootView = rootView;
    this.settingsAlignmentView = settingsAlignmentView;
    this.settingsComposeNewBadge = settingsComposeNewBadge;
    this.settingsIconExcludeAccount = settingsIconExcludeAccount;
    this.settingsImgAppThemeArrow = settingsImgAppThemeArrow;
    this.settingsImgAppThemeLogo = settingsImgAppThemeLogo;
    this.settingsImgAppVersion = settingsImgAppVersion;
    this.settingsImgArrowNotifications = settingsImgArrowNotifications;
    this.settingsImgCustomCellIcon = settingsImgCustomCellIcon;
    this.settingsImgCustomCellNavigationIcon = settingsImgCustomCellNavigationIcon;
    this.settingsImgLogoutIcon = settingsImgLogoutIcon;
    this.settingsImgMyPreferencesLogo = settingsImgMyPreferencesLogo;
    this.settingsImgNotificationsIcon = settingsImgNotificationsIcon;
    this.settingsImgRateAppLogo = settingsImgRateAppLogo;
    this.settingsImgUserPicture = settingsImgUserPicture;
    this.settingsLayoutAppTheme = settingsLayoutAppTheme;
    this.settingsLayoutContainerCustomCell = settingsLayoutContainerCustomCell;
    this.settingsLayoutExcludeAccount = settingsLayoutExcludeAccount;
    this.settingsLayoutLogout = settingsLayoutLogout;
    this.settingsLayoutMyPreferences = settingsLayoutMyPreferences;
    this.settingsLayoutNotifications = settingsLayoutNotifications;
    this.settingsLayoutProfile = settingsLayoutProfile;
    this.settingsLayoutRateApp = settingsLayoutRateApp;
    this.settingsLayoutVersion = settingsLayoutVersion;
    this.settingsMainLayout = settingsMainLayout;
    this.settingsRootCtn = settingsRootCtn;
    this.settingsSwitchNotifications = settingsSwitchNotifications;
    this.settingsTxtAppTheme = settingsTxtAppTheme;
    this.settingsTxtAppVersionNumber = settingsTxtAppVersionNumber;
    this.settingsTxtCustomCellPresentation = settingsTxtCustomCellPresentation;
    this.settingsTxtNotifications = settingsTxtNotifications;
    this.settingsTxtSelectedCustomCell = settingsTxtSelectedCustomCell;
    this.settingsTxtUserEmail = settingsTxtUserEmail;
    this.settingsTxtUserName = settingsTxtUserName;
    this.settingsViewCustomCell = settingsViewCustomCell;
  }

  /**
   * Fulfils the ViewBinding contract, returning the scroll view that bind received.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout root is created without parent layout params and is not added
   * to any view group.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than the parent, which bind needs in order to cast it to NestedScrollView. Passing the
    // parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached. If a child is missing, the exception is thrown
    // while the root stays inside the parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a NestedScrollView, otherwise the cast below throws a
   * ClassCastException. A child whose id is found but whose class differs from the declared field
   * type also fails at its assignment with a ClassCastException.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break anywhere in this labelled block skips the return and lands on the throw after the
    // block, with id still holding the last id assigned. Example: if settings_img_logout_icon is
    // absent, the nine lookups before it succeed, id is set to that entry, the null check breaks,
    // and the message names it. No later id is checked.
    missingId: {
      id = R.id.settings_alignment_view;
      // Searches the views under rootView for this id and returns null when none matches, which
      // the check below turns into the failure path.
      View settingsAlignmentView = ViewBindings.findChildViewById(rootView, id);
      if (settingsAlignmentView == null) {
        break missingId;
      }

      id = R.id.settings_compose_new_badge;
      ComposeView settingsComposeNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (settingsComposeNewBadge == null) {
        break missingId;
      }

      id = R.id.settings_icon_exclude_account;
      ImageView settingsIconExcludeAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingsIconExcludeAccount == null) {
        break missingId;
      }

      id = R.id.settings_img_app_theme_arrow;
      ImageView settingsImgAppThemeArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingsImgAppThemeArrow == null) {
        break missingId;
      }

      id = R.id.settings_img_app_theme_logo;
      ImageView settingsImgAppThemeLogo = ViewBindings.findChildViewById(rootView, id);
      if (settingsImgAppThemeLogo == null) {
        break missingId;
      }

      id = R.id.settings_img_app_version;
      ImageView settingsImgAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingsImgAppVersion == null) {
        break missingId;
      }

      id = R.id.settings_img_arrow_notifications;
      ImageView settingsImgArrowNotifications = ViewBindings.findChildViewById(rootView, id);
      if (settingsImgArrowNotifications == null) {
        break missingId;
      }

      id = R.id.settings_img_custom_cell_icon;
      ImageView settingsImgCustomCellIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsImgCustomCellIcon == null) {
        break missingId;
      }

      id = R.id.settings_img_custom_cell_navigation_icon;
      ImageView settingsImgCustomCellNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsImgCustomCellNavigationIcon == null) {
        break missingId;
      }

      id = R.id.settings_img_logout_icon;
      ImageView settingsImgLogoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsImgLogoutIcon == null) {
        break missingId;
      }

      id = R.id.settings_img_my_preferences_logo;
      ImageView settingsImgMyPreferencesLogo = ViewBindings.findChildViewById(rootView, id);
      if (settingsImgMyPreferencesLogo == null) {
        break missingId;
      }

      id = R.id.settings_img_notifications_icon;
      ImageView settingsImgNotificationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsImgNotificationsIcon == null) {
        break missingId;
      }

      id = R.id.settings_img_rate_app_logo;
      ImageView settingsImgRateAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (settingsImgRateAppLogo == null) {
        break missingId;
      }

      // The picture view must match the CircleImageView type declared for its field.
      id = R.id.settings_img_user_picture;
      CircleImageView settingsImgUserPicture = ViewBindings.findChildViewById(rootView, id);
      if (settingsImgUserPicture == null) {
        break missingId;
      }

      // Lookups for the container layouts begin here. Each follows the same assign-id, find,
      // break-on-null pattern, so the order of these steps decides which id is reported when
      // several are missing.
      id = R.id.settings_layout_app_theme;
      ConstraintLayout settingsLayoutAppTheme = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayoutAppTheme == null) {
        break missingId;
      }

      id = R.id.settings_layout_container_custom_cell;
      ConstraintLayout settingsLayoutContainerCustomCell = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayoutContainerCustomCell == null) {
        break missingId;
      }

      id = R.id.settings_layout_exclude_account;
      ConstraintLayout settingsLayoutExcludeAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayoutExcludeAccount == null) {
        break missingId;
      }

      id = R.id.settings_layout_logout;
      ConstraintLayout settingsLayoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayoutLogout == null) {
        break missingId;
      }

      id = R.id.settings_layout_my_preferences;
      ConstraintLayout settingsLayoutMyPreferences = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayoutMyPreferences == null) {
        break missingId;
      }

      id = R.id.settings_layout_notifications;
      ConstraintLayout settingsLayoutNotifications = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayoutNotifications == null) {
        break missingId;
      }

      id = R.id.settings_layout_profile;
      ConstraintLayout settingsLayoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayoutProfile == null) {
        break missingId;
      }

      id = R.id.settings_layout_rate_app;
      ConstraintLayout settingsLayoutRateApp = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayoutRateApp == null) {
        break missingId;
      }

      id = R.id.settings_layout_version;
      ConstraintLayout settingsLayoutVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayoutVersion == null) {
        break missingId;
      }

      id = R.id.settings_main_layout;
      ConstraintLayout settingsMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsMainLayout == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, so this step sits between lookups
      // without changing id. If an earlier lookup had already failed, control would never reach
      // this cast.
      NestedScrollView settingsRootCtn = (NestedScrollView) rootView;

      // Cast to the platform Switch type declared for the field.
      id = R.id.settings_switch_notifications;
      Switch settingsSwitchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwitchNotifications == null) {
        break missingId;
      }

      id = R.id.settings_txt_app_theme;
      TextView settingsTxtAppTheme = ViewBindings.findChildViewById(rootView, id);
      if (settingsTxtAppTheme == null) {
        break missingId;
      }

      id = R.id.settings_txt_app_version_number;
      TextView settingsTxtAppVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (settingsTxtAppVersionNumber == null) {
        break missingId;
      }

      id = R.id.settings_txt_custom_cell_presentation;
      TextView settingsTxtCustomCellPresentation = ViewBindings.findChildViewById(rootView, id);
      if (settingsTxtCustomCellPresentation == null) {
        break missingId;
      }

      id = R.id.settings_txt_notifications;
      TextView settingsTxtNotifications = ViewBindings.findChildViewById(rootView, id);
      if (settingsTxtNotifications == null) {
        break missingId;
      }

      id = R.id.settings_txt_selected_custom_cell;
      TextView settingsTxtSelectedCustomCell = ViewBindings.findChildViewById(rootView, id);
      if (settingsTxtSelectedCustomCell == null) {
        break missingId;
      }

      id = R.id.settings_txt_user_email;
      TextView settingsTxtUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (settingsTxtUserEmail == null) {
        break missingId;
      }

      id = R.id.settings_txt_user_name;
      TextView settingsTxtUserName = ViewBindings.findChildViewById(rootView, id);
      if (settingsTxtUserName == null) {
        break missingId;
      }

      // Last required child. Once it is found, every lookup has succeeded and the instance can be
      // built.
      id = R.id.settings_view_custom_cell;
      FrameLayout settingsViewCustomCell = ViewBindings.findChildViewById(rootView, id);
      if (settingsViewCustomCell == null) {
        break missingId;
      }

      // Passes the root twice, once as the binding root and once as settingsRootCtn. The argument
      // order must match the constructor parameter for parameter.
      return new FragmentSettingsBinding((NestedScrollView) rootView, settingsAlignmentView,
          settingsComposeNewBadge, settingsIconExcludeAccount, settingsImgAppThemeArrow,
          settingsImgAppThemeLogo, settingsImgAppVersion, settingsImgArrowNotifications,
          settingsImgCustomCellIcon, settingsImgCustomCellNavigationIcon, settingsImgLogoutIcon,
          settingsImgMyPreferencesLogo, settingsImgNotificationsIcon, settingsImgRateAppLogo,
          settingsImgUserPicture, settingsLayoutAppTheme, settingsLayoutContainerCustomCell,
          settingsLayoutExcludeAccount, settingsLayoutLogout, settingsLayoutMyPreferences,
          settingsLayoutNotifications, settingsLayoutProfile, settingsLayoutRateApp,
          settingsLayoutVersion, settingsMainLayout, settingsRootCtn, settingsSwitchNotifications,
          settingsTxtAppTheme, settingsTxtAppVersionNumber, settingsTxtCustomCellPresentation,
          settingsTxtNotifications, settingsTxtSelectedCustomCell, settingsTxtUserEmail,
          settingsTxtUserName, settingsViewCustomCell);
    }
    // Converts the numeric id into its full resource name, so the message says which layout entry
    // was absent rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException. The message prefix is fixed and the resource
    // name is appended to it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
