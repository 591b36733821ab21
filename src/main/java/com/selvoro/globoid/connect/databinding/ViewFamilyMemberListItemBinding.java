/*
 * Binds a family member list item, rooted at a LinearLayout, to its icon, divider, name and email
 * texts, and an expiration date text with its container. inflate produces the view and may attach
 * it to a parent before calling bind, which is also used directly on existing views. bind requires
 * all six children and throws a NullPointerException naming the first one not found, so a returned
 * binding holds every reference.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;
import com.selvoro.globoid.connect.core.view.components.UserAvatarImageView;

public final class ViewFamilyMemberListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserAvatarImageView deviceTypeIcon;

  @NonNull
  public final View divisor;

  @NonNull
  public final AppCompatTextView expirationDate;

  /**
   * Bound separately from expirationDate, so callers can reach the container view and the date
   * text independently.
   */
  @NonNull
  public final LinearLayout expirationDateContainer;

  @NonNull
  public final AppCompatTextView subtitleEmail;

  @NonNull
  public final AppCompatTextView titleName;

  private ViewFamilyMemberListItemBinding(@NonNull LinearLayout rootView,
      @NonNull UserAvatarImageView deviceTypeIcon, @NonNull View divisor,
      @NonNull AppCompatTextView expirationDate,
      @NonNull LinearLayout expirationDateContainer,
      @NonNull AppCompatTextView subtitleEmail, @NonNull AppCompatTextView titleName) {
    this.rootView = rootView;
    this.deviceTypeIcon = deviceTypeIcon;
    this.divisor = divisor;
    this.expirationDate = expirationDate;
    this.expirationDateContainer = expirationDateContainer;
    this.subtitleEmail = subtitleEmail;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below so the item root is what
    // bind receives, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_family_member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyMemberListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Checks device_type_icon, divisor, expiration_date, expiration_date_container,
    // subtitle_email, title_name in that order, stopping at the first null.
    missingId: {
      id = R.id.device_type_icon;
      UserAvatarImageView deviceTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeIcon == null) {
        break missingId;
      }

      id = R.id.divisor;
      View divisor = ViewBindings.findChildViewById(rootView, id);
      if (divisor == null) {
        break missingId;
      }

      id = R.id.expiration_date;
      AppCompatTextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.expiration_date_container;
      LinearLayout expirationDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_email;
      AppCompatTextView subtitleEmail = ViewBindings.findChildViewById(rootView, id);
      if (subtitleEmail == null) {
        break missingId;
      }

      id = R.id.title_name;
      AppCompatTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other type throws
      // ClassCastException even when all six children were found.
      return new ViewFamilyMemberListItemBinding((LinearLayout) rootView, deviceTypeIcon, divisor,
          expirationDate, expirationDateContainer, subtitleEmail, titleName);
    }
    // Example: if both expiration_date and title_name are missing, the block exits at
    // expiration_date, so only that id's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
