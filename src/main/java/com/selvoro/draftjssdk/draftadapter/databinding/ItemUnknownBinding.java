/*
 * Binds the item_unknown layout, a ConstraintLayout root that is also exposed as blockTextUnknown
 * and holds an alert icon and two text views. inflate builds the root and hands it to bind. bind
 * fills the block from the root and looks the other three views up by id, returning a full binding
 * or throwing with the name of the first missing one.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemUnknownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout blockTextUnknown;

  @NonNull
  public final ImageView itemUnknownAlertIcon;

  @NonNull
  public final TextView unknownNotSupported;

  /**
   * Like every field here, it is final and non-null once the constructor has run; bind guarantees
   * the non-null part by throwing before construction.
   */
  @NonNull
  public final TextView unknownOpenInBrowser;

  private ItemUnknownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockTextUnknown, @NonNull ImageView itemUnknownAlertIcon,
      @NonNull TextView unknownNotSupported, @NonNull TextView unknownOpenInBrowser) {
    this.rootView = rootView;
    this.blockTextUnknown = blockTextUnknown;
    this.itemUnknownAlertIcon = itemUnknownAlertIcon;
    this.unknownNotSupported = unknownNotSupported;
    this.unknownOpenInBrowser = unknownOpenInBrowser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and the root takes no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnknownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as the text block view.
      ConstraintLayout blockTextUnknown = (ConstraintLayout) rootView;

      id = R.id.itemUnknownAlertIcon;
      ImageView itemUnknownAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemUnknownAlertIcon == null) {
        break missingId;
      }

      id = R.id.unknownNotSupported;
      TextView unknownNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (unknownNotSupported == null) {
        break missingId;
      }

      id = R.id.unknownOpenInBrowser;
      TextView unknownOpenInBrowser = ViewBindings.findChildViewById(rootView, id);
      if (unknownOpenInBrowser == null) {
        break missingId;
      }

      return new ItemUnknownBinding((ConstraintLayout) rootView, blockTextUnknown,
          itemUnknownAlertIcon, unknownNotSupported, unknownOpenInBrowser);
    }
    // Three lookups can fail, and id holds whichever was last assigned before the break. For
    // example, it holds unknownNotSupported when the icon was found but that text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
