/*
 * Binds one profile selection grid cell: a ConstraintLayout root holding an avatar container, the
 * avatar, a border view, name and type texts and a kid-profile icon. inflate builds the layout and
 * passes its root to bind, which resolves the six child views by id in sequence. Construction
 * happens only after every lookup succeeds, so all public view fields are non-null. Otherwise a
 * NullPointerException names the first missing id. sessionItem is the root itself.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;
import com.selvoro.globoid.connect.core.view.components.UserAvatarImageView;

public final class ViewProfileSelectionGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final AppCompatImageView kidProfileIcon;

  @NonNull
  public final UserAvatarImageView profileAvatar;

  @NonNull
  public final View profileAvatarBorder;

  @NonNull
  public final AppCompatTextView profileName;

  @NonNull
  public final AppCompatTextView profileType;

  @NonNull
  public final ConstraintLayout sessionItem;

  private ViewProfileSelectionGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarContainer, @NonNull AppCompatImageView kidProfileIcon,
      @NonNull UserAvatarImageView profileAvatar, @NonNull View profileAvatarBorder,
      @NonNull AppCompatTextView profileName, @NonNull AppCompatTextView profileType,
      @NonNull ConstraintLayout sessionItem) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.kidProfileIcon = kidProfileIcon;
    this.profileAvatar = profileAvatar;
    this.profileAvatarBorder = profileAvatarBorder;
    this.profileName = profileName;
    this.profileType = profileType;
    this.sessionItem = sessionItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileSelectionGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned view is detached and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileSelectionGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. When parent is given, it only shapes
    // layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.view_profile_selection_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileSelectionGridItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed one breaks out with the id to report.
    int id;
    missingId: {
      // id is overwritten before every lookup, so at any break it holds exactly the id that
      // returned null. For example, it holds R.id.profile_avatar_border when only the border is
      // missing.
      id = R.id.avatar_container;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.kid_profile_icon;
      AppCompatImageView kidProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (kidProfileIcon == null) {
        break missingId;
      }

      id = R.id.profile_avatar;
      UserAvatarImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profile_avatar_border;
      View profileAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarBorder == null) {
        break missingId;
      }

      id = R.id.profile_name;
      AppCompatTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_type;
      AppCompatTextView profileType = ViewBindings.findChildViewById(rootView, id);
      if (profileType == null) {
        break missingId;
      }

      // Reuses the root instead of doing a lookup, so sessionItem and getRoot() return the same
      // ConstraintLayout.
      ConstraintLayout sessionItem = (ConstraintLayout) rootView;

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ViewProfileSelectionGridItemBinding((ConstraintLayout) rootView, avatarContainer,
          kidProfileIcon, profileAvatar, profileAvatarBorder, profileName, profileType,
          sessionItem);
    }
    // Reached only through a break. The resource name, e.g.
    // com.selvoro.globoid.connect:id/avatar_container, makes the message point at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
