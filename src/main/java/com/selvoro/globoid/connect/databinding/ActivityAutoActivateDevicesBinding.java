/*
 * Wraps the root view of the activity_auto_activate_devices layout without holding any child
 * views. Both inflate methods build the view without attaching it, add it to the parent only on
 * request, and then pass it to bind.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvoro.globoid.connect.R;

public final class ActivityAutoActivateDevicesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityAutoActivateDevicesBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoActivateDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoActivateDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's own root as the return value, while
    // passing the parent still gives it matching layout params.
    View root = inflater.inflate(R.layout.activity_auto_activate_devices, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoActivateDevicesBinding bind(@NonNull View rootView) {
    // A null root fails here, before any binding object exists.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAutoActivateDevicesBinding(rootView);
  }
}
