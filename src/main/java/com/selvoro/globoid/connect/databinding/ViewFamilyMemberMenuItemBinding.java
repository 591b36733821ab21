/*
 * Binds one family member menu row: a LinearLayout root holding a divisor view, an icon and a text
 * label. inflate builds the layout and passes its root to bind, while callers that already hold an
 * inflated root call bind directly. bind resolves every child by id before it constructs the
 * instance, so no field is ever left null. If a child is missing, it throws a NullPointerException
 * instead.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;

public final class ViewFamilyMemberMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divisor;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final AppCompatTextView menuLabel;

  private ViewFamilyMemberMenuItemBinding(@NonNull LinearLayout rootView, @NonNull View divisor,
      @NonNull ImageView menuIcon, @NonNull AppCompatTextView menuLabel) {
    this.rootView = rootView;
    this.divisor = divisor;
    this.menuIcon = menuIcon;
    this.menuLabel = menuLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyMemberMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params come from a container and the returned root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyMemberMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. parent is
    // still passed so the root gets layout params that fit that container. With attachToParent
    // true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_family_member_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyMemberMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed one breaks out with the id to report.
    int id;
    missingId: {
      id = R.id.divisor;
      View divisor = ViewBindings.findChildViewById(rootView, id);
      if (divisor == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_label;
      AppCompatTextView menuLabel = ViewBindings.findChildViewById(rootView, id);
      if (menuLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewFamilyMemberMenuItemBinding((LinearLayout) rootView, divisor, menuIcon,
          menuLabel);
    }
    // Turns the failed id into its full name, such as com.selvoro.globoid.connect:id/menu_icon,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
