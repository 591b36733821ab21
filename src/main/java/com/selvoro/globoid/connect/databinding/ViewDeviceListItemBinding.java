/*
 * Binds one row of the view_device_list_item layout: inflate builds the row and bind looks up its
 * arrow, name and divider children, then keeps them with the root. bind throws a
 * NullPointerException naming the first missing child. The root is stored twice, as the private
 * root and as the public sessionItem field.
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

public final class ViewDeviceListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final View divisor;

  /**
   * bind fills this field from the root, not from a child lookup, so this field and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout sessionItem;

  private ViewDeviceListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull AppCompatTextView deviceName,
      @NonNull View divisor, @NonNull ConstraintLayout sessionItem) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.deviceName = deviceName;
    this.divisor = divisor;
    this.sessionItem = sessionItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; with attachToParent true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.view_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Lookups go arrow_icon, device_name, divisor; the error names the first missing one, so
      // with all three gone it reports arrow_icon.
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.device_name;
      AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.divisor;
      View divisor = ViewBindings.findChildViewById(rootView, id);
      if (divisor == null) {
        break missingId;
      }

      // The cast comes after the three lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException only once every child has been found.
      ConstraintLayout sessionItem = (ConstraintLayout) rootView;

      return new ViewDeviceListItemBinding((ConstraintLayout) rootView, arrowIcon, deviceName,
          divisor, sessionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
