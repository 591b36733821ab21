/*
 * Binds one profile management grid cell: a ConstraintLayout root with an avatar, name and type
 * texts, an edit icon, an edit overlay and a kid-profile icon. inflate creates the layout and
 * forwards its root to bind. bind looks up the six children one after another and builds the
 * binding only after all six are found. The first missing one stops the chain and is reported by
 * resource name in a NullPointerException. The root doubles as the sessionItem field.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;
import com.selvoro.globoid.connect.core.view.components.CircularImageView;
import com.selvoro.globoid.connect.core.view.components.UserAvatarImageView;

public final class ViewProfileManagementGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView editProfileIcon;

  @NonNull
  public final CircularImageView editProfileOverlay;

  @NonNull
  public final AppCompatImageView kidProfileIcon;

  @NonNull
  public final UserAvatarImageView profileAvatar;

  @NonNull
  public final AppCompatTextView profileName;

  @NonNull
  public final AppCompatTextView profileType;

  @NonNull
  public final ConstraintLayout sessionItem;

  private ViewProfileManagementGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView editProfileIcon,
      @NonNull CircularImageView editProfileOverlay, @NonNull AppCompatImageView kidProfileIcon,
      @NonNull UserAvatarImageView profileAvatar, @NonNull AppCompatTextView profileName,
      @NonNull AppCompatTextView profileType, @NonNull ConstraintLayout sessionItem) {
    this.rootView = rootView;
    this.editProfileIcon = editProfileIcon;
    this.editProfileOverlay = editProfileOverlay;
    this.kidProfileIcon = kidProfileIcon;
    this.profileAvatar = profileAvatar;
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
  public static ViewProfileManagementGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileManagementGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so bind always sees the bare root. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_profile_management_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileManagementGridItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed one breaks out with the id to report.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first gap. With both edit_profile_overlay and
      // profile_name absent, only edit_profile_overlay is reported.
      id = R.id.edit_profile_icon;
      AppCompatImageView editProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (editProfileIcon == null) {
        break missingId;
      }

      id = R.id.edit_profile_overlay;
      CircularImageView editProfileOverlay = ViewBindings.findChildViewById(rootView, id);
      if (editProfileOverlay == null) {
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

      // Taken from the root rather than looked up, so it adds no failure case and is the same
      // object getRoot returns.
      ConstraintLayout sessionItem = (ConstraintLayout) rootView;

      // Arguments follow the constructor order exactly, and the root fills both the first and the
      // last slot.
      return new ViewProfileManagementGridItemBinding((ConstraintLayout) rootView, editProfileIcon,
          editProfileOverlay, kidProfileIcon, profileAvatar, profileName, profileType,
          sessionItem);
    }
    // getResourceName turns the int id into a readable name such as
    // com.selvoro.globoid.connect:id/profile_type for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
