/*
 * Binds the devices screen: scroll and list containers, the device RecyclerView, a loading
 * overlay, troubleshooting sections, a BottomAction for manual activation and a nested toolbar
 * binding. inflate builds the fragment_devices layout and passes it to bind. bind looks up
 * thirteen child views in a fixed order and either returns a binding that holds all of them or
 * throws naming the first id it could not find.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;
import com.selvoro.globoid.connect.mobile.components.BottomAction;

public final class FragmentDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NestedScrollView containerScroll;

  @NonNull
  public final ConstraintLayout devicesCodeTroubleshootingContainer;

  @NonNull
  public final RecyclerView devicesList;

  @NonNull
  public final LinearLayout devicesListContainer;

  @NonNull
  public final LinearLayout devicesTroubleshootingContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout loading;

  /**
   * This is a custom component found by id like the other views; its own parts are not reached
   * through this binding.
   */
  @NonNull
  public final BottomAction manualActivationAction;

  /**
   * Held as a nested binding, not a View, so toolbar children are reached through this field.
   */
  @NonNull
  public final LayoutGloboToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvNotFoundButton;

  private FragmentDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull ConstraintLayout container,
      @NonNull NestedScrollView containerScroll,
      @NonNull ConstraintLayout devicesCodeTroubleshootingContainer,
      @NonNull RecyclerView devicesList, @NonNull LinearLayout devicesListContainer,
      @NonNull LinearLayout devicesTroubleshootingContainer, @NonNull ImageView imageView,
      @NonNull RelativeLayout loading, @NonNull BottomAction manualActivationAction,
      @NonNull LayoutGloboToolbarBinding toolbar, @NonNull AppCompatTextView tvNotFoundButton) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.container = container;
    this.containerScroll = containerScroll;
    this.devicesCodeTroubleshootingContainer = devicesCodeTroubleshootingContainer;
    this.devicesList = devicesList;
    this.devicesListContainer = devicesListContainer;
    this.devicesTroubleshootingContainer = devicesTroubleshootingContainer;
    this.imageView = imageView;
    this.loading = loading;
    this.manualActivationAction = manualActivationAction;
    this.toolbar = toolbar;
    this.tvNotFoundButton = tvNotFoundButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent only when asked, so bind always
    // sees the layout root.
    View root = inflater.inflate(R.layout.fragment_devices, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed; if loading
    // is missing, the error names loading and the lookups for manual_activation_action, toolbar
    // and tv_not_found_button never run.
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_scroll;
      NestedScrollView containerScroll = ViewBindings.findChildViewById(rootView, id);
      if (containerScroll == null) {
        break missingId;
      }

      id = R.id.devices_code_troubleshooting_container;
      // Finding the view by id checks only the id, not the type, so a view of another type here
      // fails with ClassCastException and not with the missing-view error.
      ConstraintLayout devicesCodeTroubleshootingContainer = ViewBindings.findChildViewById(rootView, id);
      if (devicesCodeTroubleshootingContainer == null) {
        break missingId;
      }

      id = R.id.devices_list;
      RecyclerView devicesList = ViewBindings.findChildViewById(rootView, id);
      if (devicesList == null) {
        break missingId;
      }

      id = R.id.devices_list_container;
      LinearLayout devicesListContainer = ViewBindings.findChildViewById(rootView, id);
      if (devicesListContainer == null) {
        break missingId;
      }

      id = R.id.devices_troubleshooting_container;
      LinearLayout devicesTroubleshootingContainer = ViewBindings.findChildViewById(rootView, id);
      if (devicesTroubleshootingContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.manual_activation_action;
      BottomAction manualActivationAction = ViewBindings.findChildViewById(rootView, id);
      if (manualActivationAction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is first found as a View and then wrapped right away, so its nested binding is
      // built before tv_not_found_button has been checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutGloboToolbarBinding binding_toolbar = LayoutGloboToolbarBinding.bind(toolbar);

      id = R.id.tv_not_found_button;
      AppCompatTextView tvNotFoundButton = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFoundButton == null) {
        break missingId;
      }

      // All thirteen lookups succeeded, so every field of the new binding is non-null; the
      // LinearLayout cast is the last thing that can fail.
      return new FragmentDevicesBinding((LinearLayout) rootView, appCompatTextView, container,
          containerScroll, devicesCodeTroubleshootingContainer, devicesList, devicesListContainer,
          devicesTroubleshootingContainer, imageView, loading, manualActivationAction,
          binding_toolbar, tvNotFoundButton);
    }
    // This is reached only by a break from the block above, so id always refers to a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
