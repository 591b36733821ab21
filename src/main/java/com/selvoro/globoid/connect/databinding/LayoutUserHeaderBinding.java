/*
 * Binds the user header layout, rooted at a ConstraintLayout, to its divider, avatar image and
 * name text view. It is used on its own through inflate or bind, and as the nested header binding
 * of the sessions screen, where the outer bind hands it the included header view. bind checks the
 * three children in order and throws on the first one missing, so a returned instance holds all of
 * them.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;
import com.selvoro.globoid.connect.core.view.components.UserAvatarImageView;

public final class LayoutUserHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View menuDivisor;

  @NonNull
  public final UserAvatarImageView profileImage;

  @NonNull
  public final AppCompatTextView userName;

  private LayoutUserHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View menuDivisor,
      @NonNull UserAvatarImageView profileImage, @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.menuDivisor = menuDivisor;
    this.profileImage = profileImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so the returned view is
    // this layout's root, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Lookup order is menu_divisor, profile_image, user_name; when more than one is absent, only
    // the first in that order is named.
    missingId: {
      id = R.id.menu_divisor;
      View menuDivisor = ViewBindings.findChildViewById(rootView, id);
      if (menuDivisor == null) {
        break missingId;
      }

      id = R.id.profile_image;
      UserAvatarImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // When reached from the sessions binding, rootView is the view found under R.id.header, so
      // that included view must itself be a ConstraintLayout for this cast to succeed.
      return new LayoutUserHeaderBinding((ConstraintLayout) rootView, menuDivisor, profileImage,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
